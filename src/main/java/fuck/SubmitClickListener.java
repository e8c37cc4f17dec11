package fuck;

import android.view.View;

/**
 * The submit button only delegates to submitPart on the fragment.
 */
final class SubmitClickListener implements View.OnClickListener {
	final TestLessonFragment fragment;

	SubmitClickListener(TestLessonFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		this.fragment.submitPart();
	}
}
