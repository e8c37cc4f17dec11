/*
 * Lists the practice parts, the categories that have a parent, grouped under their parent
 * categories, and opens a part's lessons through the event bus. onCreateView flattens the query
 * into rows, adding a parent row before each new group, and PartAdapter draws that list with two
 * row layouts. The category id of the tapped row is what onItemClick passes to CategoryFragment.
 */
package fuck;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.ToeicGuruApplication;
import com.selvodor.toeicguru.domainmodel.CategoryDao;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Practices: the parts, each under its parent (Listening, Reading); a tap on a part shows its
 * lessons on the back stack.
 */
public final class PracticeListFragment extends Fragment implements AdapterView.OnItemClickListener {
	/**
	 * Parents and parts in display order; cleared and rebuilt on each onCreateView so a recreated
	 * view does not repeat rows.
	 */
	final List<Category> rows = new ArrayList<Category>();

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_practice_list, container, false);
		List<Category> parts = ToeicGuruApplication.getInstance().getSession().getCategoryDao().queryBuilder()
				.where(CategoryDao.Properties.ParentId.isNotNull()).orderAsc(CategoryDao.Properties.ParentId, CategoryDao.Properties.Id).list();
		rows.clear();
		for (Category part : parts) {
			// The query is ordered by parent id, so a parent row is needed only where the parent
			// id changes: parts a and b under parent 1 and c under parent 2 give rows P1, a, b,
			// P2, c.
			if (rows.isEmpty() || !part.getParentId().equals(rows.get(rows.size() - 1).getParentId())) {
				rows.add(part.getParentCategory());
			}
			rows.add(part);
		}
		ListView list = (ListView) root.findViewById(R.id.practice_list);
		list.setAdapter(new PartAdapter());
		list.setOnItemClickListener(this);
		return root;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// id is the category id from getItemId; only part rows get here, since parent rows are
		// disabled.
		EventBus.getDefault().post(new FragmentNavigationEvent(CategoryFragment.newInstance(id)));
	}

	/**
	 * Parent rows are headings; part rows show the icon named in the category's info.
	 */
	final class PartAdapter extends BaseAdapter {
		@Override
		public final int getCount() {
			return rows.size();
		}

		@Override
		public final Object getItem(int position) {
			return rows.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return rows.get(position).getId();
		}

		@Override
		public final int getViewTypeCount() {
			// Two layouts, so a recycled view is only offered to rows of its own type.
			return 2;
		}

		@Override
		public final int getItemViewType(int position) {
			// 0 for a parent row with no parent id, 1 for a part.
			return rows.get(position).getParentId() == null ? 0 : 1;
		}

		@Override
		public final boolean isEnabled(int position) {
			// Heading rows cannot be tapped.
			return getItemViewType(position) == 1;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			Category category = rows.get(position);
			boolean part = isEnabled(position);
			View view = convertView;
			if (view == null) {
				view = LayoutInflater.from(parent.getContext()).inflate(part ? R.layout.item_practice_part : R.layout.item_practice_parent, parent, false);
			}
			((TextView) view.findViewById(R.id.practice_name)).setText(category.getName());
			if (part) {
				CategoryInfo info = new Gson().fromJson(category.getInfo(), CategoryInfo.class);
				// The info column holds JSON; null info parses to null and gets resource 0, no
				// icon, as does an icon name with no matching drawable.
				int icon = info == null ? 0 : getResources().getIdentifier(info.categoryIcon, "drawable", getActivity().getPackageName());
				((ImageView) view.findViewById(R.id.practice_icon)).setImageResource(icon);
			}
			return view;
		}
	}
}
