/*
 * Lists the lessons of one category, queried once in the constructor, and shows each with the
 * current app user's progress as a percent label and a progress bar. Table changes appear only in
 * a new adapter, but progress is looked up again each time a row is bound.
 */
package fuck;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.ToeicGuruApplication;
import com.selvodor.toeicguru.domainmodel.LessonDao;

import java.util.List;

/**
 * The lessons of one category, each with the current user's progress.
 */
public final class LessonAdapter extends BaseAdapter {
	final List<Lesson> lessons;

	public LessonAdapter(Category category) {
		// No sort order is given, so lessons appear in the order the query returns them.
		lessons = ToeicGuruApplication.getInstance().getSession().getLessonDao().queryBuilder()
				.where(LessonDao.Properties.CategoryId.eq(category.getId())).list();
	}

	public final Lesson getLesson(int position) {
		return lessons.get(position);
	}

	@Override
	public final int getCount() {
		return lessons.size();
	}

	@Override
	public final Object getItem(int position) {
		return getLesson(position);
	}

	@Override
	public final long getItemId(int position) {
		return getLesson(position).getId();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lesson, parent, false);
		}
		Lesson lesson = getLesson(position);
		Result result = lesson.getResultOfUser(ToeicGuruApplication.getInstance().getAppUser().getId());
		// A lesson with no result for this user shows 0; a result of 40 gives the text 40% and
		// setProgress(40).
		int progress = result == null ? 0 : result.getProgress();
		((TextView) view.findViewById(R.id.lesson_name)).setText(lesson.getName());
		((TextView) view.findViewById(R.id.lesson_progress_text)).setText(progress + "%");
		((ProgressBar) view.findViewById(R.id.lesson_progress)).setProgress(progress);
		return view;
	}
}
