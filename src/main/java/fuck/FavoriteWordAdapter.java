package fuck;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.ToeicGuruApplication;
import com.selvodor.toeicguru.domainmodel.FavoriteWordDao;

import java.util.List;

/**
 * The word book's rows: each favourite word's input and translation, newest first. The words are
 * read again from the table on every notifyDataSetChanged.
 */
final class FavoriteWordAdapter extends BaseAdapter {
	private List<FavoriteWord> words = load();

	private static List<FavoriteWord> load() {
		return ToeicGuruApplication.getInstance().getSession().getFavoriteWordDao().queryBuilder()
				.orderDesc(FavoriteWordDao.Properties.Date).list();
	}

	/** Removes the word at this position from the list and from the table. */
	void removeAt(int position) {
		FavoriteWord word = words.remove(position);
		ToeicGuruApplication.getInstance().getSession().getFavoriteWordDao().delete(word);
	}

	@Override
	public void notifyDataSetChanged() {
		words = load();
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return words.size();
	}

	@Override
	public Object getItem(int position) {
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
			row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favoriteword, parent, false);
		}
		FavoriteWord word = words.get(position);
		((TextView) row.findViewById(R.id.favoriteword_input)).setText(word.getInput());
		((TextView) row.findViewById(R.id.favoriteword_translation)).setText(word.getTranslation());
		return row;
	}
}
