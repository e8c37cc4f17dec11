/*
 * Decides what a tap on a lesson tile does, after storing the tapped lesson in the presenter. If
 * the application reports isOfflineAvailable(), it shows the internet dialog. Otherwise, a premium
 * lesson outside developer mode shows the premium dialog. Otherwise, a saved result with progress
 * below 100 shows the ongoing dialog, and anything else opens the lesson directly.
 */
package fuck;

import android.view.View;
import android.widget.AdapterView;

import com.selvodor.toeicguru.ToeicGuruApplication;

final class LessonItemClickListener implements AdapterView.OnItemClickListener {

	final CategoryFragment fragment;

	LessonItemClickListener(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick( AdapterView<?> parent, View view, int position, long id) {
		CategoryPresenter presenter = fragment.presenter;
		presenter.lesson = presenter.lessonAdapter.getLesson(position);

		/** Offline */
		if (ToeicGuruApplication.getInstance().isOfflineAvailable()) {
			presenter.view.showInternetDialog();
		} else
		/** Free user, need upgrade */
		if (!ToeicGuruApplication.getInstance().isDeveloperMode() && presenter.lesson.getPackageModel().premium) {
			presenter.view.showPremiumDialog();
		} else {
			/** Check lesson state */
			presenter.result = presenter.lesson.getResultOfUser(ToeicGuruApplication.getInstance().getAppUser().getId());
			// For example, progress 40 asks whether to continue or restart, while progress 100 or
			// no result opens the lesson.
			if (presenter.result != null && presenter.result.getProgress() < 100) {
				/** Lesson was not finished */
				presenter.view.showOngoingDialog();
			} else {
				/** Open lesson activity */
				presenter.openLesson();
			}
		}
	}
}
