/*
 * Posts an ItemClickEvent on the EventBus for each clicked view.
 */
package fuck;

import android.view.View;

import de.greenrobot.event.EventBus;

final class ItemClickListener implements View.OnClickListener {

	final ItemAdapter adapter;

	ItemClickListener(ItemAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View view) {
		// The adapter must store the row's PackageModel as the view's tag; a tag of any other type
		// throws ClassCastException here.
		PackageModel item = (PackageModel) view.getTag();
		EventBus.getDefault().post(new ItemClickEvent(item, view));
	}
}
