/*
 * Shows the review of one question, named by an intent extra, next to a dictionary panel. If the
 * question is a child, it is swapped for its parent. The question is then handed to a
 * LoadQuestionRunnable on a new thread together with a Handler bound to the main thread. Static
 * accessors expose the question id, content view, scroll view and the QuestionView reviewer, which
 * is set from outside through setReviewer. Pause and destroy are forwarded to the reviewer only
 * once one has been set.
 */
package com.selvodor.toeicguru;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.Toast;

import fuck.AppSettings;
import fuck.BaseActivity2;
import fuck.DictionaryWidget;
import fuck.ExamType;
import fuck.Label;
import fuck.LoadQuestionRunnable;
import fuck.Question;
import fuck.QuestionView;
import fuck.RefreshRunnable;
import fuck.UiHelper;

public class QuestionReviewActivity extends BaseActivity2 {
    private long questionId;
    private DictionaryWidget dictionaryPanel;
    private ViewGroup contentView;
    private QuestionView reviewer;
    private ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_question_review);

        // Sets the application-wide exam type to PRACTICE regardless of the lesson's category;
        // LessonActivity writes the same shared value.
        ToeicGuruApplication.getInstance().setExamType(ExamType.PRACTICE);

        ViewGroup dictRoot = (ViewGroup) findViewById(R.id.dictionary_viewholder);

        dictionaryPanel = new DictionaryWidget(dictRoot, AppSettings.getTargetLanguage());
        dictionaryPanel.initView();
        dictRoot.addView(dictionaryPanel.dictionaryView);
        contentView = (ViewGroup) findViewById(R.id.question_review_content);

        scrollView = (ScrollView) findViewById(R.id.question_review_scroll_view);

        // A default of -1 marks a missing id and aborts creation with an exception.
        questionId = getIntent().getExtras().getLong("EXTRA_QUESTION_ID", -1);
        if (questionId == -1) {
            throw new IllegalArgumentException("Lesson Id must be set in intent");
        }

        Question question = ToeicGuruApplication.getInstance().getSession().getQuestionDao().load(questionId);
        if (question == null) {
            throw new IllegalArgumentException("Question doesn't exist");
        } else {
            // A child question is replaced by its parent, so the whole group is loaded; only one
            // level is climbed.
            if (question.getParentId() != null) {
                question = question.getParentQuestion();
            }
            // new Handler() here binds to the main thread's looper, which gives the background
            // runnable a way to post back to the UI thread.
            new Thread(new LoadQuestionRunnable(this, question, new Handler())).start();
        }
    }

    public void onEventMainThread(Label event) {
        if (ToeicGuruApplication.getInstance().isNetworkConnected()) {
            dictionaryPanel.lookup(event.text);
        } else {
            UiHelper.showToast("Internet is required for dictionary", Toast.LENGTH_SHORT, this);
        }
    }

    /**
     * Safe to call from any thread, because the Handler is bound explicitly to the main looper.
     */
    public final void refreshOnMainThread() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new RefreshRunnable(this));
    }

    public static Intent newIntent(Long questionId) {
        Intent intent = new Intent(ToeicGuruApplication.getInstance(), QuestionReviewActivity.class);
        intent.putExtra("EXTRA_QUESTION_ID", questionId);
        return intent;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The reviewer stays null until setReviewer is called, so a pause before loading finishes
        // does nothing.
        if (reviewer != null)
            reviewer.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (reviewer != null)
            reviewer.release();
    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the superclass behaviour.
        super.onResume();
    }

    public static long getQuestionId(QuestionReviewActivity activity){
        return activity.questionId;
    }

    public static ViewGroup getContentView(QuestionReviewActivity activity){
        return activity.contentView;
    }

    public static QuestionView getReviewer(QuestionReviewActivity activity){
        return activity.reviewer;
    }

    /**
     * Lets code outside the class install the QuestionView that onPause and onDestroy forward to.
     */
    public static void setReviewer(QuestionReviewActivity activity, QuestionView view){
        activity.reviewer = view;
    }

    public static ScrollView getScrollView(QuestionReviewActivity activity){
        return activity.scrollView;
    }
}
