/*
 * Lists the saved history words newest first by date. The list is loaded from the DAO when the
 * adapter is created and reloaded in notifyDataSetChanged before the attached views are told to
 * refresh, so table changes appear only after that call. DrawerStateListener triggers the reload
 * on each drawer opening, and the item click listeners read rows through getItem.
 */
package fuck;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.ToeicGuruApplication;
import com.selvodor.toeicguru.domainmodel.HistoryWordDao;

import java.util.List;

/**
 * The history drawer's rows: each looked-up word's input and translation, newest first. The words
 * are read again from the table on every notifyDataSetChanged.
 */
public final class DrawerAdapter2 extends BaseAdapter {
	private List<HistoryWord> words = load();

	private static List<HistoryWord> load() {
		return ToeicGuruApplication.getInstance().getSession().getHistoryWordDao().queryBuilder()
				.orderDesc(HistoryWordDao.Properties.Date).list();
	}

	@Override
	public void notifyDataSetChanged() {
		// The reload comes before the superclass call so the views redraw from the fresh query,
		// not from the old list.
		words = load();
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return words.size();
	}

	@Override
	public HistoryWord getItem(int position) {
		return words.get(position);
	}

	@Override
	public long getItemId(int position) {
		return words.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historyword, parent, false);
		}
		HistoryWord word = words.get(position);
		((TextView) row.findViewById(R.id.historyword_input)).setText(word.getInput());
		((TextView) row.findViewById(R.id.historyword_translation)).setText(word.getTranslation());
		return row;
	}
}
