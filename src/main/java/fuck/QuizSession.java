/*
 * Drives one timed lesson. The constructor loads the lesson and the app user's saved Result, then
 * moves its iterator past the last answered question. showNextQuestion advances to the next
 * top-level question, computes its display numbers and has the fragment show it. When no such
 * question remains, it pauses the timer and posts a LessonHolder on the EventBus. saveProgress
 * adds the current part's score to the Result, records how far the user got and submits the
 * answers with elapsed time. It needs currentQuestion and questionNumbers from an earlier
 * successful showNextQuestion.
 */
package fuck;

import com.selvodor.toeicguru.ToeicGuruApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.ListIterator;

import de.greenrobot.event.EventBus;

public final class QuizSession {
	Lesson lesson;
	ListIterator<Question> questionIterator;
	CountdownTimer timer;
	TestLessonFragment view;
	private final int timeLimit;
	private Result result;
	Question currentQuestion;
	ArrayList<Integer> questionNumbers;
	int questionIndex;
	long duration;

	public QuizSession(TestLessonFragment view) {
		this.view = view;
		// 50 minutes, in seconds.
		this.timeLimit = 50 * 60;
		this.timer = new QuizTimer(this);
		this.lesson = ToeicGuruApplication
				.getInstance()
				.getSession()
				.getLessonDao()
				.load(this.view.getLessonId());
		this.result = this.lesson.getResultOfUser(ToeicGuruApplication
				.getInstance().getAppUser().getId());
		this.questionIterator = this.lesson.getQuestion().listIterator();
		this.skipAnswered();
	}

	/**
	 * Consumes questions up to and including the one whose id matches the saved latest id, so the
	 * next call to next() returns the question after it. If no id matches, the iterator ends
	 * exhausted.
	 */
	private void skipAnswered() {
		if (this.result != null) {
			while (this.questionIterator.hasNext()) {
				Question question = this.questionIterator.next();
				if (question.getId().equals(this.result.getLatestQuestionId())) {
					break;
				}
			}
		}
	}

	public final void showNextQuestion() {
		this.currentQuestion = null;
		// sub questions are shown together with their parent, so skip them
		while (this.questionIterator.hasNext()) {
			Question question = this.questionIterator.next();
			if (question.getParentId() == null) {
				this.currentQuestion = question;
				break;
			}
		}
		if (this.currentQuestion != null) {
			this.view.stopPart();
			int partSize = this.currentQuestion.getSubQuestions().size();
			// The first number is the 1-based position in getQuestionTest of the first sub
			// question, or of the question itself when it has none. Example: three sub questions
			// with the first at index 9 give 10, 11, 12, while a lone question at index 4 gives
			// just 5.
			int beginQuestionNumber = (partSize > 0) ? this.lesson
					.getQuestionTest().indexOf(
							this.currentQuestion.getSubQuestions().get(0))
					: this.lesson.getQuestionTest().indexOf(
							this.currentQuestion);
			++beginQuestionNumber;
			this.questionNumbers = new ArrayList<Integer>();
			this.questionNumbers.add(Integer.valueOf(beginQuestionNumber));
			for (int i = 1; i < partSize; ++i) {
				this.questionNumbers.add(Integer.valueOf(beginQuestionNumber
						+ i));
			}
			this.view.showQuestion(this.currentQuestion);
			this.view.showProgress(this.questionNumbers,
					this.lesson.getQuestionCount().intValue(),
					"Part "
							+ (this.currentQuestion.getCategory().getId() - 4));
			return;
		}
		// Reached when no top-level question remains: the clock stops and does not resume.
		this.timer.pause();
		this.duration = 0;
		EventBus.getDefault().post(new LessonHolder(this.lesson));
	}

	public final void saveProgress() {
		// The first save creates a Result with score "0" and a zero duration, which
		// insertOrReplace below stores.
		if (this.result == null) {
			this.result = new Result();
			this.result.setUser(ToeicGuruApplication.getInstance().getAppUser());
			this.result.setLesson(this.lesson);
			this.result.setResultScore("0");
			this.result.setDuration(new Date(0));
		}
		// The score is kept as a decimal string and is parsed, increased by this part's score and
		// written back; for example, "7" plus 3 becomes "10".
		int currentCount = Integer.parseInt(this.result.getResultScore());
		currentCount += this.countScore();
		this.result.setResultScore(String.format("%d", currentCount));
		this.result.setLastTimeVisited(new Date());
		// Records the last sub question of a part, so skipAnswered in a later session resumes
		// after the whole part.
		Question lastQuestion = this.currentQuestion.getSubQuestions().size() > 0 ? this.currentQuestion
				.getSubQuestions()
				.get(this.currentQuestion.getSubQuestions().size() - 1)
				: this.currentQuestion;
		this.result.setLatestQuestionId(lastQuestion.getId());
		// Integer percentage taken from the last number shown: number 12 of 200 questions gives
		// 12*100/200 = 6.
		this.result.setProgress(this.questionNumbers.get(this.questionNumbers
				.size() - 1)
				* 100 / this.lesson.getQuestionCount());
		ToeicGuruApplication.getInstance().getSession().getResultDao()
				.insertOrReplace(this.result);
		// A lone question gets all the elapsed time. A parent gets 0, and its sub questions split
		// the elapsed time evenly by integer division, so 100 over 3 gives 33 each.
		if (this.currentQuestion.getSubQuestions() == null
				|| (this.currentQuestion.getSubQuestions() != null && this.currentQuestion
						.getSubQuestions().size() == 0)) {
			this.currentQuestion.submitUserAnswer(this.result,
					this.timer.getElapsed());
		} else {
			this.currentQuestion.submitUserAnswer(this.result, 0L);
			for (Question q : this.currentQuestion.getSubQuestions()) {
				q.submitUserAnswer(this.result, this.timer.getElapsed()
						/ this.currentQuestion.getSubQuestions().size());
			}
		}
	}

	/**
	 * Sums the parent's current score and each sub question's score; getSubQuestions must not be
	 * null here.
	 */
	private int countScore() {
		int score = this.currentQuestion.getCurrentScore();
		for (Question q : this.currentQuestion.getSubQuestions()) {
			score += q.getCurrentScore();
		}
		return score;
	}

}
