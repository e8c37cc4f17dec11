package fuck;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
	final ItemAdapter owner;

	private ItemViewHolder(ItemAdapter owner) {this.owner = owner;}

	/**
	 * The byte argument is never read; it only selects this constructor.
	 */
	ItemViewHolder(ItemAdapter owner, byte unused) {
		this(owner);
	}

	public TextView titleView;
	public TextView subtitleView;
	public ImageView iconView;
	public ImageView premiumIcon;
	public TextView detailView;
	public TextView actionView;
}
