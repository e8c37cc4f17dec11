/*
 * Runs a timed test lesson one part at a time. onCreate requires a lesson id argument and creates
 * the QuizSession, and onCreateView wires the submit button and asks the session for the first
 * question. showQuestion either waits for the preloaded part to finish rendering, or shows it and
 * starts loading the next one, or loads the question on a background thread. displayPart adds the
 * part's view and starts the countdown, and a submit saves progress and moves on only after a part
 * is shown. onResume and onPause resume and pause the timer and audio.
 */
package fuck;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvodor.toeicguru.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class TestLessonFragment extends EventBusFragment {
    /**
     * Key for the lesson id in the arguments bundle.
     */
    private static final String LESSON_BUNDLE = "LESSON_ID";

    private long lessonId;
    ViewGroup contentContainer;
    private ViewGroup rootView;
    private TextView remainingTimeView;
    private TextView questionNumberView;
    private TextView submitButton;
    private ScrollView scrollView;
    private View loadingView;
    QuizSession quizSession;
    private QuestionMediaPlayer currentPlayer;
    QuestionView currentPart;
    QuestionView pendingPart;
    /**
     * False while a part is loading; displayPart sets it, and submitPart checks it.
     */
    private boolean started = false;

    public static Fragment newInstance(long lessonId) {
        Fragment fragment = new TestLessonFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(LESSON_BUNDLE, lessonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the current part's first sound view, or null when there is no part or the part has
     * no sound views.
     */
    private QuestionMediaPlayer getFirstPlayer() {
        if (currentPart != null) {
            List<QuestionMediaPlayer> players = currentPart.getSoundViews();
            return players.size() > 0 ? players.get(0) : null;
        } else {
            return null;
        }
    }

    public Long getLessonId() {
        return lessonId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 is the default when the key is absent, so a lesson id of -1 is rejected as well.
        lessonId = getArguments().getLong(LESSON_BUNDLE, -1);
        if (lessonId == -1) {
            throw new IllegalArgumentException("Lesson Id must be included in arguments for this fragment");
        }

        // Created once per fragment instance, while onCreateView, which may run again, calls
        // startLesson each time.
        quizSession = new QuizSession(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_test_lesson, container, false);
        contentContainer = (ViewGroup) rootView.findViewById(R.id.question_fragment_content);
        questionNumberView = (TextView) rootView.findViewById(R.id.status_current_question_number);
        remainingTimeView = (TextView) rootView.findViewById(R.id.status_remaining_time);
        submitButton = (TextView) rootView.findViewById(R.id.test_lesson_submit_question);
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollbar_lesson_content);
        loadingView = rootView.findViewById(R.id.lesson_loading_view);

        // Not null here, because the field initializer further down runs while the fragment is
        // constructed.
        submitButton.setOnClickListener(submitClickListener);

        startLesson();
        return rootView;
    }

    private void startLesson() {
        // Resetting first means a submit that arrives before the next part is shown is ignored.
        started = false;
        quizSession.showNextQuestion();
    }

    public void showQuestion(Question question) {
        contentContainer.removeAllViews();
        loadingView.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        if (pendingPart != null) {
            // A preloaded part that is not yet rendered makes this retry after 1000 ms with the
            // same question, until it is rendered.
            if (!pendingPart.rendered)
                handler.postDelayed(new ShowQuestionTask(this, question), 1000);
            else {
                // Promotes the ready part, shows it, and then starts loading the following part.
                currentPart = pendingPart;
                displayPart();
                loadPart();
            }
        } else if (question != null) {
            new Thread(new ShowQuestionRunnable(this, question, handler)).start();
        }
    }

    /**
     * Requires currentPart to be set. Setting started lets submitPart move on to the next part.
     */
    void displayPart() {
        loadingView.setVisibility(View.GONE);
        contentContainer.addView(currentPart.getView());
        started = true;
        ViewGroup fragmentView = (ViewGroup) rootView.findViewById(R.id.fragment_test_less_container);
        UiHelper.moveMediaPlayer(rootView, fragmentView);
        currentPlayer = getFirstPlayer();
        if (currentPlayer != null) {
            currentPlayer.lockControls();
        }

        // Listening parts get the audio length plus 3 s per question, other parts 48 s per question
        QuizSession session = quizSession;
        session.view.currentPart.onShown();
        int size = session.questionNumbers.size();
        // The part counts as listening when its parent category name starts with "listening" in
        // any case. For example, 90,000 ms of audio and 3 questions give 99,000 ms, and 4
        // non-listening questions give 192,000 ms.
        if (session.currentQuestion.getCategory().getParentCategory().getName().toLowerCase().startsWith("listening")) {
            session.duration = session.view.currentPlayer.getDuration();
            session.duration = size * 3000 + session.duration;
        } else {
            session.duration = size * 48000;
        }
        session.timer.start(session.duration);

        // findViewById returns null when the layout has no such view, so this guards against that.
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    protected void submitPart() {
        if (started) {
            // Saves before startLesson clears started and asks the session for the next question.
            quizSession.saveProgress();
            startLesson();
        }
    }

    /**
     * Only minutes and seconds are printed, so an hour or more does not appear. The interval is
     * formatted in UTC, so the device's time zone does not shift it.
     */
    public void showRemainingTime(long remainingTime) {
        // For example, 125,000 ms is formatted as "2:05".
        SimpleDateFormat format = new SimpleDateFormat("m:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String strInterval = format.format(new Date(remainingTime));
        remainingTimeView.setText(strInterval);
    }

    void loadPart() {
        // Cleared before the loader thread starts, so a showQuestion call made before a new part
        // is stored takes the question != null path.
        pendingPart = null;
        new Thread(new NextQuestionLoader(this)).start();
    }

    /**
     * Question numbers are joined with '-'. For example [3, 4], 6, "Part 6" gives "3-4/6 -
     * Part 6". The list must not be empty, or get(0) throws.
     */
    public void showProgress(ArrayList<Integer> questionNumbers, int total, String partName) {
        String strNumbers = questionNumbers.get(0).toString();
        for (int i = 1 ; i < questionNumbers.size() ; ++i) {
            strNumbers += "-" + questionNumbers.get(i);
        }
        String strProgress = String.format("%s/%d - %s", strNumbers, total, partName);
        questionNumberView.setText(strProgress);
    }

    @Override
    public void onResume() {
        super.onResume();
        QuizSession session = quizSession;
        // Resumes only when a duration was set and time remains, so a timer that ran out is not
        // restarted. Audio resumes only when a part is shown.
        if (session.duration > 0 && session.timer.getRemainingTime() > 0L) {
            session.timer.resume();
            TestLessonFragment fragment = session.view;
            if (fragment.currentPart != null) {
                QuestionMediaPlayer player = fragment.getFirstPlayer();
                if (player != null) {
                    player.resume();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        QuizSession session = quizSession;
        // The timer is paused first, then the session view's part, then this fragment's current
        // part.
        session.timer.pause();
        session.view.pauseCurrentPart();
        pauseCurrentPart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the part's media when the view is torn down. The currentPart reference is kept.
        if (currentPart != null)
            currentPart.release();
    }

    private void pauseCurrentPart() {
        if (currentPart != null) {
            currentPart.pause();
        }
    }

    /**
     * Runs during construction, so it is set before onCreateView uses it.
     */
    private View.OnClickListener submitClickListener = new SubmitClickListener(this);

    /**
     * Releases the current part but keeps the reference, so a later pause or release still reaches
     * it.
     */
    public void stopPart() {
        if (currentPart != null)
            currentPart.release();
    }
}
