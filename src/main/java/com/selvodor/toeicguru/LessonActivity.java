/*
 * Runs one lesson screen. It wraps the window's content in a drawer layout that holds a history
 * list and adds a dictionary panel. It then loads the lesson whose id is in the intent and shows
 * either a review fragment, when the current user's result is finished, or a practice or test
 * fragment in fullscreen. Event handlers switch between those fragments, open question reviews,
 * run dictionary lookups and open the drawer. Both fragment paths replace whatever is in
 * lesson_content, so lessonFragment always holds the last fragment committed.
 */
package com.selvodor.toeicguru;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import fuck.AppSettings;
import fuck.BaseActivity2;
import fuck.CacheFiles;
import fuck.DictionaryWidget;
import fuck.DrawerAdapter2;
import fuck.DrawerItemClickListener;
import fuck.DrawerKeyListener;
import fuck.DrawerStateListener;
import fuck.EmptyHolder;
import fuck.EmptyPlaceholder;
import fuck.ExamType;
import fuck.Label;
import fuck.Lesson;
import fuck.LessonHolder;
import fuck.LessonReviewFragment;
import fuck.LongValueHolder;
import fuck.PracticeLessonFragment;
import fuck.Result;
import fuck.TestLessonFragment;
import fuck.UiHelper;

public class LessonActivity extends BaseActivity2 {
    private long lessonId;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private Fragment lessonFragment;

    private DictionaryWidget dictionaryPanel;

    /**
     * Static accessor that lets code outside the class reach the private drawer layout of a given
     * activity.
     */
    public static DrawerLayout getDrawerLayout(LessonActivity activity){
        return activity.drawerLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lesson);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The decor's first child holds the content that setContentView just installed; it is
        // detached so it can be re-parented, because a view that still has a parent cannot be
        // added elsewhere.
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        View child = decor.getChildAt(0);
        decor.removeView(child);
        // The decor is passed only for layout params (attachToRoot is false); the drawer is
        // attached explicitly once its list is wired up.
        drawerLayout = (DrawerLayout) inflater.inflate(R.layout.decor_dicionaryhistory, decor, false);

        // move the window's original content into the drawer's content area
        ((LinearLayout) drawerLayout.findViewById(R.id.drawer_content)).addView(child);

        drawerList = (ListView) drawerLayout.findViewById(R.id.drawer);
        // The header is added before setAdapter, which older Android versions require for ListView
        // headers.
        View drawerHeader = inflater.inflate(R.layout.view_historyword_header, drawerList, false);
        drawerList.addHeaderView(drawerHeader);
        drawerList.setOnKeyListener(new DrawerKeyListener(this));
        DrawerAdapter2 adapter = new DrawerAdapter2();
        drawerList.setAdapter(adapter);
        drawerLayout.setDrawerListener(new DrawerStateListener(this, adapter));
        // Keeps child views from taking focus, so item clicks reach the item click listener.
        drawerList.setItemsCanFocus(false);
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this, adapter));

        // The drawer now becomes the decor's child and wraps the original content.
        decor.addView(drawerLayout);

        // The activity's findViewById searches from the decor, so this lookup works only now that
        // the original content is back in the hierarchy inside the drawer.
        ViewGroup dictRoot = (ViewGroup) findViewById(R.id.dictionary_viewholder);

        dictionaryPanel = new DictionaryWidget(dictRoot, AppSettings.getTargetLanguage());
        dictionaryPanel.initView();
        // The history button is made visible only on this screen; QuestionReviewActivity leaves it
        // as initView set it.
        dictionaryPanel.historyButton.setVisibility(View.VISIBLE);
        dictRoot.addView(dictionaryPanel.dictionaryView);

        // A default of -1 marks a missing id, and creation is aborted with an exception rather
        // than loading an unknown lesson.
        lessonId = getIntent().getExtras().getLong("LESSON_ID", -1);
        if (lessonId == -1) {
            throw new IllegalArgumentException("Lesson Id must be set in intent");
        }
        Lesson lesson = ToeicGuruApplication.getInstance().getSession().getLessonDao().load(lessonId);
        Result result = lesson.getResultOfUser(ToeicGuruApplication.getInstance().getAppUser().getId());

        //if result exists and it has been finished
        if (result != null && result.isFinish()) {
            // A finished result skips straight to review, and the window stays non-fullscreen.
            showReviewFragment(lessonId);
        } else {
            //fullscreen
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Fullscreen is set only on this path, before the active lesson fragment is loaded.
            loadLessonFragment();
        }
        // The signature check runs after the fragment setup and is skipped in developer mode.
        if (!ToeicGuruApplication.getInstance().isDeveloperMode()) {
            super.verifySignature();
        }
    }

    private void loadLessonFragment() {
        // The lesson is reloaded by id. Category 2, or a lesson that cannot be found, selects
        // REALTEST and TestLessonFragment; any other category, such as 1, selects PRACTICE and
        // PracticeLessonFragment.
        Lesson lesson = ToeicGuruApplication.getInstance().getSession().getLessonDao().load(lessonId);
        if (lesson != null && lesson.getCategoryId() != 2L) {
            // The exam type is stored on the application singleton before the fragment is created,
            // so it is set by the time the fragment can read it.
            ToeicGuruApplication.getInstance().setExamType(ExamType.PRACTICE);
            lessonFragment = PracticeLessonFragment.newInstance(lessonId);
        } else {
            ToeicGuruApplication.getInstance().setExamType(ExamType.REALTEST);
            lessonFragment = TestLessonFragment.newInstance(lessonId);
        }
        FragmentTransaction fragmentTx = fragmentManager.beginTransaction();
        // replace() removes any fragment already in lesson_content, such as the review or one
        // restored after re-creation.
        fragmentTx.replace(R.id.lesson_content, lessonFragment);
        // commit() schedules the transaction rather than running it at once.
        fragmentTx.commit();
    }

    /**
     * Shows the review for the lesson carried by the event, using that id rather than the lessonId
     * field.
     */
    public void onEventMainThread(LessonHolder event) {
        showReviewFragment(event.lesson.getId());
    }

    public void onEventMainThread(LongValueHolder event) {
        // The event's long value is passed on as the question id for QuestionReviewActivity.
        startActivity(QuestionReviewActivity.newIntent(event.value));
    }

    public void onEventMainThread(EmptyHolder event) {
        // Reloads the lesson fragment and recomputes the exam type. It does not set the fullscreen
        // flag, which is set only in onCreate.
        loadLessonFragment();
    }

    public void onEventMainThread(Label event) {
        if (!ToeicGuruApplication.getInstance().isNetworkConnected()) {
            UiHelper.showToast("Internet is required for dictionary", Toast.LENGTH_SHORT, this);
        } else {
            String lang = AppSettings.getTargetLanguage();
            // The case-insensitive check rejects "EN" as well as "en", so a lookup runs only with
            // network access and a target language other than English.
            if (lang.equalsIgnoreCase("en")) {
                UiHelper.showToast("Please set 'Target language for Dictionary' first\nSettings > Target language for Dictionary",
                        Toast.LENGTH_LONG, this);
            } else {
                dictionaryPanel.lookup(event.text);
            }
        }
    }

    public void onEventMainThread(EmptyPlaceholder event) {
        // Opens the drawer on the START edge, which is left or right depending on layout
        // direction.
        drawerLayout.openDrawer(Gravity.START);
    }

    private void showReviewFragment(long lessonId) {
        // The dictionary panel is hidden so the review starts without it open.
        if (dictionaryPanel != null) {
            dictionaryPanel.hide();
        }
        lessonFragment = LessonReviewFragment.newInstance(lessonId);
        FragmentTransaction fragmentTx = fragmentManager.beginTransaction();
        fragmentTx.replace(R.id.lesson_content, lessonFragment);
        fragmentTx.commit();
    }

    @Override
    public void onDestroy() {
        // Cache clearing runs after the superclass teardown, each time this activity is destroyed.
        super.onDestroy();
        CacheFiles.clearLegacyStorage();
        CacheFiles.clearCacheDirectory();
        CacheFiles.clearExternalCache();
    }

    /**
     * The extra key must match the one onCreate reads.
     */
    public static Intent newIntent(Long lessonId) {
        Intent intent = new Intent(ToeicGuruApplication.getInstance(), LessonActivity.class);
        intent.putExtra("LESSON_ID", lessonId);
        return intent;
    }
}
