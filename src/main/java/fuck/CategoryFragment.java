/*
 * Shows one category's lessons in a grid and turns the presenter's decisions into confirm dialogs.
 * onCreate reads the category id and creates the presenter with this fragment as its view.
 * onCreateView finds the views, then fills the presenter with the loaded category and an adapter,
 * which comes back through setLessonAdapter. Grid taps go to LessonItemClickListener, which picks
 * one of three dialogs, each tagged with a request code that the dialog callbacks below switch on.
 */
package fuck;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvodor.toeicguru.MainActivity;
import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.ToeicGuruApplication;
import com.selvodor.toeicguru.ui.customview.ExpandableHeightGridView;

public final class CategoryFragment extends EventBusFragment implements DialogCallback, CategoryView {
	/**
	 * Package-private so LessonItemClickListener and the dialog callbacks can reach the lesson and
	 * result it holds; it is created in onCreate and is null before then.
	 */
	CategoryPresenter presenter;
	/**
	 * The three listeners are built in field initializers and each keeps a reference to this
	 * fragment; the icon listener reads emptyIcon, which exists only after onCreateView.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new LessonItemClickListener(this);
	private View.OnClickListener iconClickListener = new RotateIconClickListener(this);
	private View.OnClickListener storeClickListener = new StoreButtonClickListener(this);

	/**
	 * The id -1 is reserved as "missing" and is rejected in onCreate(Bundle).
	 */
	public static Fragment newInstance(long categoryId) {
		CategoryFragment fragment = new CategoryFragment();
		Bundle args = new Bundle();
		args.putLong("CATEGORY_ID", categoryId);
		fragment.setArguments(args);

		return fragment;
	}

	private ExpandableHeightGridView lessonGrid;
	/**
	 * Package-private so RotateIconClickListener can animate it.
	 */
	TextView emptyIcon;
	private TextView storeButton;
	private long categoryId;
	private LessonAdapter lessonAdapter;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// -1 is also the default when the key is absent, so a missing argument and an explicit -1
		// both throw below.
		categoryId = getArguments().getLong("CATEGORY_ID", -1);

		if (categoryId == -1) {
			throw new IllegalArgumentException("Category Id must be included in arguments for this fragment");
		}

		presenter = new CategoryPresenter(this);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_category, container, false);
		/* Init views */
		lessonGrid = (ExpandableHeightGridView) root.findViewById(R.id.gridViewLesson);
		RelativeLayout emptyLayout = (RelativeLayout) root.findViewById(R.id.empty_view);
		emptyIcon = (TextView) root.findViewById(R.id.empty_icon);
		emptyIcon.setOnClickListener(iconClickListener);
		storeButton = (TextView) root.findViewById(R.id.empty_store_button);
		storeButton.setOnClickListener(storeClickListener);

		// The grid shows this layout in its place while the adapter has no items.
		lessonGrid.setEmptyView(emptyLayout);
		lessonGrid.setOnItemClickListener(itemClickListener);
		UiHelper.setGridColumnWidth(lessonGrid, 150);
		/**
		 * Bind presenter
		 */
		CategoryPresenter categoryPresenter = presenter;
		// The category is loaded by id from the DAO session, and the adapter is built from it.
		categoryPresenter.category = ToeicGuruApplication.getInstance().getSession().getCategoryDao().load(categoryId);
		categoryPresenter.lessonAdapter = new LessonAdapter(categoryPresenter.category);
		// This calls back into setLessonAdapter on this fragment, which uses lessonGrid, so it
		// must come after the findViewById calls above.
		categoryPresenter.view.setLessonAdapter(categoryPresenter.lessonAdapter);
		return root;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// lessonAdapter is set only through setLessonAdapter; once it is, the grid is told to
		// rebind its items on every resume.
		if (lessonAdapter != null) {
			lessonAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void setLessonAdapter(LessonAdapter lessonAdapter) {
		this.lessonAdapter = lessonAdapter;
		lessonGrid.setAdapter(lessonAdapter);
	}

	@Override
	public final void showOngoingDialog() {
		// Request code 1 is handled as continue on positive and restart on neutral.
		ConfirmDialog dialog = ConfirmDialogFactory.create(getActivity(), getActivity().getSupportFragmentManager());
		dialog.title = "Ongoing Lesson";
		dialog.message = "Continue or restart lesson from the beginning?";
		dialog.positiveText = "Continue";
		dialog.neutralText = "Restart";
		dialog.negativeText = "Cancel";
		dialog.setTarget(this, 1).show();
	}

	@Override
	public final void showInternetDialog() {
		// Request code 2 has no case in either dialog callback, so no button triggers further
		// action here.
		ConfirmDialog dialog = ConfirmDialogFactory.create(getActivity(), getActivity().getSupportFragmentManager());
		dialog.title = "Internet Required";
		dialog.message = "Free version requires an internet connection to continue!";
		dialog.positiveText = "OK";
		dialog.setTarget(this, 2).show();
	}

	@Override
	public final void showPremiumDialog() {
		// With code 3, the positive button opens the store through the host activity; the negative
		// button has no handler.
		ConfirmDialog dialog = ConfirmDialogFactory.create(getActivity(), getActivity().getSupportFragmentManager());
		dialog.title = "PREMIUM Users only";
		dialog.message = "This lesson is belong to a PREMIUM package!";
		dialog.positiveText = "Upgrade";
		dialog.negativeText = "Later";
		dialog.setTarget(this, 3).show();
	}

	@Override
	public final void onDialogPositive(int requestCode) {
		switch (requestCode) {
			case 1: // confirm continue ongoing lesson
				// Reuses the lesson the grid click stored in the presenter, keeping its saved
				// result and answers.
				presenter.openLesson();
				break;
			case 3: // confirm upgrade
				((MainActivity) getActivity()).openStore();
				break;
		}
	}

	@Override
	public final void onDialogNegative(int requestCode) {
		//noinspection SwitchStatementWithoutDefaultBranch
		switch (requestCode) {
			case 1: { // confirm restart ongoing lesson
				CategoryPresenter categoryPresenter = presenter;
				// The answers are deleted in one transaction before their result, then the lesson
				// opens from scratch; result is non-null here because code 1 is shown only when a
				// result exists.
				ToeicGuruApplication.getInstance().getSession().getUserAnswerDao().deleteInTx(categoryPresenter.result.getAnswers());
				categoryPresenter.result.delete();
				categoryPresenter.openLesson();
				break;
			}
		}
	}
}
