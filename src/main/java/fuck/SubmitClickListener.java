package fuck;

import android.view.View;

/**
 * The submit button only delegates to onTimerRestart on the fragment.
 */
final class SubmitClickListener implements View.OnClickListener {
	final TestLessonFragment activity;

	SubmitClickListener(TestLessonFragment fragment) {
		this.activity = fragment;
	}

	@Override
	public final void onClick(View v) {
		this.activity.onTimerRestart();
	}
}
