/*
 * Callbacks that the presenter and the lesson click listener use to drive the screen;
 * CategoryFragment implements them.
 */
package fuck;

public interface CategoryView {
	void showPremiumDialog();

	void showInternetDialog();

	void showOngoingDialog();

	void setLessonAdapter(LessonAdapter lessonAdapter);
}
