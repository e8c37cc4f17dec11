/*
 * Shows a review of one lesson: its name, category, score, time spent, last visit date and a grid
 * of its questions, with a button to reset it. onCreate checks the lesson id and creates the
 * model. onCreateView loads the lesson and the current user's result into the model and fills the
 * views from them. Resetting goes through a confirm dialog with request code 999; its positive
 * answer deletes the result and posts an EmptyHolder on the EventBus.
 */
package fuck;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.ToeicGuruApplication;
import com.selvodor.toeicguru.ui.customview.ExpandableHeightGridView;

import java.text.SimpleDateFormat;
import java.util.Date;

import de.greenrobot.event.EventBus;

public final class LessonReviewFragment extends EventBusFragment implements DialogCallback {

	/**
	 * The id -1 is reserved as "missing" and is rejected in onCreate(Bundle).
	 */
	public static Fragment newInstance(long lessonId) {
		LessonReviewFragment fragment = new LessonReviewFragment();
		Bundle args = new Bundle();
		args.putLong("LESSON_ID", lessonId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Built in a field initializer with a reference to this fragment; it opens the confirm dialog
	 * whose answer arrives in onDialogPositive.
	 */
	private View.OnClickListener resetListener = new ResetLessonClickListener(this);
	private LessonReviewModel model;
	private TextView nameView;
	private TextView categoryView;
	private TextView scoreView;
	private TextView timeSpentView;
	private TextView finishedDateView;
	private ExpandableHeightGridView questionGrid;
	private TextView resetButton;
	private long lessonId;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// -1 is also the default for an absent key, so both cases throw below.
		lessonId = getArguments().getLong("LESSON_ID", -1);

		if (lessonId == -1) {
			throw new IllegalArgumentException("Lesson Id must be included in arguments for this fragment");
		}

		model = new LessonReviewModel(this);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_lesson_review, container, false);

		/**
		 * Init views
		 */
		nameView = (TextView) root.findViewById(R.id.lesson_review_name);
		categoryView = (TextView) root.findViewById(R.id.lesson_review_category_name);
		scoreView = (TextView) root.findViewById(R.id.lesson_review_score);
		timeSpentView = (TextView) root.findViewById(R.id.lesson_review_time_spent);
		finishedDateView = (TextView) root.findViewById(R.id.lesson_review_finished_date);
		questionGrid = (ExpandableHeightGridView) root.findViewById(R.id.lesson_review_grid_questions);
		questionGrid.setExpanded();
		UiHelper.setGridColumnWidth(questionGrid, 60);

		resetButton = (TextView) root.findViewById(R.id.lesson_review_button_reset);
		resetButton.setOnClickListener(resetListener);

		/**
		 * Bind model
		 */
		LessonReviewModel reviewModel = model;
		reviewModel.lesson = ToeicGuruApplication.getInstance().getSession().getLessonDao().load(lessonId);
		// A lesson that fails to load is rejected here instead of failing on the lines that read
		// it.
		if (reviewModel.lesson == null) {
			throw new IllegalArgumentException("Lesson not exists");
		}
		// The result is dereferenced below without a check, so the user must already have a result
		// for this lesson.
		reviewModel.result = reviewModel.lesson.getResultOfUser(ToeicGuruApplication.getInstance().getAppUser().getId());
		String name = reviewModel.lesson.getName();
		String categoryName = reviewModel.lesson.getCategory().getName();
		// Reads as the result score over the question count; for example, 7 of 10 gives "7/10".
		String score = String.format("%s/%d", reviewModel.result.getResultScore(), reviewModel.lesson.getQuestionCount());
		long totalDuration = reviewModel.getTotalDuration();
		// The model was created with this fragment, so these are the views found above.
		LessonReviewFragment reviewFragment = reviewModel.fragment;
		Date lastTimeVisited = reviewModel.result.getLastTimeVisited();
		reviewFragment.nameView.setText(name);
		reviewFragment.categoryView.setText(categoryName);
		reviewFragment.scoreView.setText(score);
		// round milliseconds to whole seconds
		long seconds = (long) (totalDuration / 1000.0F + 0.5F);
		String timeSpent = String.format("%dm:%ds", seconds / 60, seconds % 60);
		reviewFragment.timeSpentView.setText(timeSpent);
		// The doubled single quote prints a literal apostrophe before the two-digit year; the
		// pattern uses the default locale.
		String finishedDate = new SimpleDateFormat("EEE, MMM d, ''yy").format(lastTimeVisited);
		reviewFragment.finishedDateView.setText(finishedDate);
		QuestionGridAdapter questionAdapter = new QuestionGridAdapter(reviewModel.lesson);
		reviewModel.fragment.questionGrid.setAdapter(questionAdapter);
		return root;
	}

	@Override
	public final void onDialogPositive(int requestCode) {
		switch (requestCode) {
			case 999: // confirm reset
				LessonReviewModel reviewModel = model;
				// The result's answers are deleted in one transaction, then the result itself;
				// model.result was set in onCreateView.
				ToeicGuruApplication.getInstance().getSession().getUserAnswerDao().deleteInTx(reviewModel.result.getAnswers());
				reviewModel.result.delete();
				EventBus.getDefault().post(new EmptyHolder());
				break;
		}
	}

	@Override
	public final void onDialogNegative(int requestCode) {
		// Empty
	}
}
