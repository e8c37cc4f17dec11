/*
 * Binds each LabeledValue to a navigation drawer row with its icon resource and label, reusing a
 * recycled row when one is given.
 */
package fuck;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvodor.toeicguru.R;

/**
 * The main drawer's items: each one's icon (iconResId) and label.
 */
public final class DrawerAdapter extends ArrayAdapter<LabeledValue> {

	public DrawerAdapter(Activity activity, LabeledValue[] items) {
		super(activity, R.layout.item_navigation_drawer, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// The context is cast to Activity to reach its inflater, so the adapter only works
			// when built with an Activity, as the constructor requires.
			view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.item_navigation_drawer, parent, false);
		}
		LabeledValue item = getItem(position);
		((ImageView) view.findViewById(R.id.drawer_item_icon)).setImageResource(item.iconResId);
		((TextView) view.findViewById(R.id.drawer_item_label)).setText(item.label);
		return view;
	}
}
