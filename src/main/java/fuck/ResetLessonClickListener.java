/*
 * Opens a reset confirmation for the review fragment with request code 999, which
 * LessonReviewFragment.onDialogPositive handles by deleting the result; the cancel button has no
 * handler.
 */
package fuck;

import android.view.View;

final class ResetLessonClickListener implements View.OnClickListener {
	final LessonReviewFragment fragment;

	ResetLessonClickListener(LessonReviewFragment fragment) {this.fragment = fragment;}
	@Override
	public final void onClick(View view) {
		// The fragment must already be attached, because getActivity() is called twice here.
		ConfirmDialog confirmDialog = ConfirmDialogFactory.create(fragment.getActivity(),
			fragment.getActivity().getSupportFragmentManager());
		confirmDialog.title = "Reset confirmation";
		confirmDialog.message = "Are you sure you want to reset this lesson?";
		confirmDialog.positiveText = "Reset";
		confirmDialog.negativeText = "Cancel";

		confirmDialog.setTarget(fragment, 999).show();
	}
}
