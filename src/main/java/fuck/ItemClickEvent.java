/*
 * Event pairing a clicked package item with the view that was clicked; ItemClickListener posts it.
 */
package fuck;

import android.view.View;

public final class ItemClickEvent {
	public PackageModel item;
	public View view;
	public ItemClickEvent(PackageModel item, View view) {
		this.item = item;
		this.view = view;
	}
}
