/*
 * Holds the title, subtitle, icon, premium icon, detail and action views of one item row.
 */
package fuck;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
	final ItemAdapter owner;

	ItemViewHolder(ItemAdapter owner) {this.owner = owner;}

	public TextView titleView;
	public TextView subtitleView;
	public ImageView iconView;
	public ImageView premiumIcon;
	public TextView detailView;
	public TextView actionView;
}
