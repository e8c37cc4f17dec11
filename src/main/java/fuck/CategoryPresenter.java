/*
 * Holds the state of one category screen, shared with CategoryFragment and LessonItemClickListener
 * through package-private fields, and starts a lesson by posting an IntentHolder on the EventBus.
 */
package fuck;

import android.content.Intent;

import com.selvodor.toeicguru.LessonActivity;

import de.greenrobot.event.EventBus;

public final class CategoryPresenter {
	LessonAdapter lessonAdapter;
	CategoryView view;
	/**
	 * Null until a grid item is clicked; openLesson dereferences it, so openLesson must not run
	 * before that.
	 */
	Lesson lesson = null;
	Result result;
	Category category;

	public CategoryPresenter(CategoryView view) {
		this.view = view;
	}

	public final void openLesson() {
		/** Open lesson activity */
		Intent intent = LessonActivity.newIntent(lesson.getId());
		EventBus.getDefault().post(new IntentHolder(intent));
	}
}
