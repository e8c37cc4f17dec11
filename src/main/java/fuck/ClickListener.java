/*
 * Forwards a view click to the owning activity's purchase flow.
 */
package fuck;

import android.view.View;

final class ClickListener implements View.OnClickListener {
	final MainActivity2 owner;

	ClickListener(MainActivity2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		this.owner.launchPurchaseFlow();
	}
}
