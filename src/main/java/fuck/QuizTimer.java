/*
 * Countdown hooks for a QuizSession: each tick shows the remaining time, and at zero the current
 * part is saved and the next question is shown.
 */
package fuck;

final class QuizTimer extends CountdownTimer {
	final QuizSession owner;

	QuizTimer(QuizSession session) {
		super();
		this.owner = session;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		this.owner.view.showRemainingTime(millisUntilFinished);
	}

	@Override
	public final void onFinish() {
		// Saves before advancing, because showNextQuestion replaces currentQuestion.
		this.owner.saveProgress();
		this.owner.showNextQuestion();
	}
}
