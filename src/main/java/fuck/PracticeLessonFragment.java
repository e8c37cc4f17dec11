/*
 * Runs a lesson as a loop of showNextQuestion, displayQuestion, renderQuestion and submitAnswer
 * around one LessonSession, which holds the question iterator, the part numbers, the stopwatch and
 * the Result. Views are rendered on worker threads: LoadQuestionTask renders a question when
 * nothing was prefetched, and LoadNextQuestionTask is started as soon as a question appears so the
 * following view is ready in cachedQuestionView. The shown and answered flags gate the submit
 * button and decide whether the stopwatch runs across pause and resume.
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
import com.selvodor.toeicguru.ToeicGuruApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import de.greenrobot.event.EventBus;

/**
 * Fragment that runs a practice lesson one top-level question at a time. The first submit checks
 * and saves the answers and shows the explanations, the next one shows the next question, which
 * was rendered in the background meanwhile.
 */
public final class PracticeLessonFragment extends EventBusFragment {
    private static final String LESSON_BUNDLE = "LESSON_ID";

    private long lessonId;
    ViewGroup questionContainer;
    private TextView elapsedTimeView;
    private ScrollView scrollView;
    private View loadingView;
    LessonSession progressTracker;
    /**
     * The view on screen; it is released when moving on and when the fragment's view is destroyed.
     */
    QuestionView currentQuestionView;
    /**
     * Cleared before each prefetch starts; while it is non-null but not yet rendered,
     * displayQuestion keeps polling.
     */
    QuestionView cachedQuestionView;
    /**
     * True from renderQuestion until the next showNextQuestion; submitAnswer ignores taps while it
     * is false, so a tap during loading does nothing.
     */
    private boolean shown = false;
    /**
     * Set once a submit has been checked and saved; the next submit then moves on instead of
     * checking again.
     */
    private boolean answered = false;

    public static Fragment newInstance(long lessonId) {
        Fragment fragment = new PracticeLessonFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(LESSON_BUNDLE, lessonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public Long getLessonId() {
        return lessonId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is the default when the argument is absent, so the fragment must be built with
        // newInstance.
        lessonId = getArguments().getLong(LESSON_BUNDLE, -1);
        if (lessonId == -1) {
            throw new IllegalArgumentException("Lesson Id must be included in arguments for this fragment");
        }
        // Created here, before onCreateView, because showNextQuestion reads the session's iterator
        // as soon as the view is built.
        progressTracker = new LessonSession(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_practice_lesson, container, false);
        questionContainer = (ViewGroup) rootView.findViewById(R.id.question_fragment_content);
        elapsedTimeView = (TextView) rootView.findViewById(R.id.status_elapsed_time);
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollbar_lesson_content);
        loadingView = rootView.findViewById(R.id.lesson_loading_view);
        rootView.findViewById(R.id.practice_lesson_submit_question).setOnClickListener(new SubmitClickListener2(this));
        // Called only after the container, loading view and scroll view are assigned, since
        // displayQuestion and renderQuestion use them.
        showNextQuestion();
        return rootView;
    }

    /**
     * Takes the session's next top-level question, or opens the review when none is left.
     */
    private void showNextQuestion() {
        shown = false;
        LessonSession session = progressTracker;
        session.currentQuestion = LessonSession.findTopLevelQuestion(session.questionIterator);
        // No top-level question left: the lesson is posted on the event bus and nothing is
        // displayed.
        if (session.currentQuestion == null) {
            EventBus.getDefault().post(new LessonHolder(session.lesson));
            return;
        }
        // Numbered as QuizSession numbers a part: from the first sub-question when there are any.
        int partSize = session.currentQuestion.getSubQuestions().size();
        // E.g. a part with three sub-questions whose first sits at index 4 of the test list gives
        // partIds [5, 6, 7]; a single question at index 0 gives [1]. A question missing from the
        // list makes indexOf return -1, so begin becomes 0.
        int begin = session.lesson.getQuestionTest().indexOf(
                partSize > 0 ? session.currentQuestion.getSubQuestions().get(0) : session.currentQuestion) + 1;
        session.partIds = new ArrayList<Integer>();
        session.partIds.add(begin);
        for (int i = 1; i < partSize; ++i) {
            session.partIds.add(begin + i);
        }
        displayQuestion(session.currentQuestion);
    }

    /**
     * Shows the prefetched view once it is rendered (retrying after 1 s until then), or renders the
     * question on a new thread when nothing was prefetched.
     */
    void displayQuestion(Question question) {
        // The old view is removed and the loading view shown before any branch, so only the
        // loading view is visible until renderQuestion runs.
        questionContainer.removeAllViews();
        loadingView.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        if (cachedQuestionView != null) {
            if (!cachedQuestionView.rendered) {
                // ShowQuestionTask2 gets the same question for the retry after one second.
                handler.postDelayed(new ShowQuestionTask2(this, question), 1000);
            } else {
                currentQuestionView = cachedQuestionView;
                renderQuestion();
                // The next prefetch starts only after the cached view has been taken, because
                // prefetchNextQuestion clears cachedQuestionView.
                prefetchNextQuestion();
            }
        } else if (question != null) {
            // Nothing was prefetched, as for the first question. The Handler created above belongs
            // to the calling thread's looper, which the task receives for posting back.
            new Thread(new LoadQuestionTask(this, question, handler)).start();
        }
    }

    /**
     * Puts the current question view on screen and starts its stopwatch.
     */
    void renderQuestion() {
        loadingView.setVisibility(View.GONE);
        questionContainer.addView(currentQuestionView.getView());
        // Back to the top, so the new question does not open at the previous scroll position.
        scrollView.scrollTo(0, 0);
        shown = true;
        answered = false;
        // Timing starts only once the view is on screen, so render time is not counted.
        progressTracker.stopwatch.start();
        if (AppSettings.isAudioAutoPlay()) {
            currentQuestionView.play();
        }
    }

    void prefetchNextQuestion() {
        cachedQuestionView = null;
        new Thread(new LoadNextQuestionTask(this)).start();
    }

    void updateElapsedTime(long elapsed) {
        SimpleDateFormat format = new SimpleDateFormat("m:ss");
        // UTC keeps the local zone offset out of a duration: 75,000 ms formats as 1:15.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        elapsedTimeView.setText(format.format(new Date(elapsed)));
    }

    void submitAnswer() {
        if (!shown) {
            return;
        }
        if (answered) {
            // Second tap after checking: the old view's resources are freed before moving on.
            currentQuestionView.release();
            showNextQuestion();
            return;
        }
        currentQuestionView.validate();
        if (!currentQuestionView.invalidQuestions.isEmpty()) {
            // An incomplete answer scrolls to the first invalid sub-question and returns with the
            // stopwatch still running.
            UiHelper.scrollToView(scrollView, currentQuestionView.invalidQuestions.get(0).getView());
            return;
        }
        // Paused before saveProgress reads the elapsed time.
        progressTracker.stopwatch.pause();
        currentQuestionView.clearState();
        currentQuestionView.markAnswers();
        currentQuestionView.showExplanations();
        saveProgress();
        answered = true;
    }

    /**
     * Saves as QuizSession.saveProgress does: the score added up, the last question, the progress
     * and the answers with the time spent.
     */
    private void saveProgress() {
        LessonSession session = progressTracker;
        if (session.result == null) {
            // The first save of a session creates the Result with score "0" and a zero duration;
            // later saves change the same object.
            session.result = new Result();
            session.result.setUser(ToeicGuruApplication.getInstance().getAppUser());
            session.result.setLesson(session.lesson);
            session.result.setResultScore("0");
            session.result.setDuration(new Date(0));
        }
        // The score is stored as text, so it is parsed, added to and formatted back: "3" plus 2
        // right answers gives "5".
        int score = Integer.parseInt(session.result.getResultScore()) + session.getTotalScore();
        session.result.setResultScore(String.format("%d", score));
        session.result.setLastTimeVisited(new Date());
        int partSize = session.currentQuestion.getSubQuestions().size();
        Question lastQuestion = partSize > 0 ? session.currentQuestion.getSubQuestions().get(partSize - 1) : session.currentQuestion;
        session.result.setLatestQuestionId(lastQuestion.getId());
        // Integer percentage from the last number of the part: question 7 of 20 gives 700 / 20 =
        // 35, and the last question gives 100, which Result.isFinish reads as finished.
        session.result.setProgress(session.partIds.get(session.partIds.size() - 1) * 100 / session.lesson.getQuestionCount());
        // Written before the answers, since submitUserAnswer stores result.getId() with each
        // answer.
        ToeicGuruApplication.getInstance().getSession().getResultDao().insertOrReplace(session.result);
        long elapsed = session.stopwatch.getElapsed();
        // A single question gets the whole time; a group's own row gets 0 and each sub-question an
        // equal share, e.g. 90,000 ms over 3 gives 30,000 each.
        if (partSize == 0) {
            session.currentQuestion.submitUserAnswer(session.result, elapsed);
        } else {
            session.currentQuestion.submitUserAnswer(session.result, 0L);
            for (Question q : session.currentQuestion.getSubQuestions()) {
                q.submitUserAnswer(session.result, elapsed / partSize);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Timing resumes only while a question is on screen and not yet checked, whereas onPause
        // pauses in every case.
        if (shown && !answered) {
            progressTracker.stopwatch.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        progressTracker.stopwatch.pause();
        // Null until the first question has been rendered.
        if (currentQuestionView != null) {
            currentQuestionView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (currentQuestionView != null) {
            currentQuestionView.release();
        }
    }
}
