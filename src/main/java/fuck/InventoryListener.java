/*
 * Handles the result of the inventory query by syncing the stored developer-mode flag with
 * ownership of the premium SKU. It restarts the app whenever the flag changes.
 */
package fuck;

import com.selvodor.toeicguru.ToeicGuruApplication;

final class InventoryListener implements BillingListener {
	final MainActivity2 owner;

	InventoryListener(MainActivity2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onInventoryQueried(BillingResult result, Inventory inventory) {
		// isDeveloperMode is always true in debuggable builds, so this early return covers every
		// debuggable build.
		if (ToeicGuruApplication.getInstance().debuggable && ToeicGuruApplication.getInstance().isDeveloperMode()) {
			return;
		} else if (result.isFailure()) {
			return;
		}
		boolean premiumVersion = inventory.purchaseMap.containsKey("toeicguru_premium");
		// The flag is changed only when it differs from the current value, so a restart is
		// triggered only by an actual change.
		if (!premiumVersion && ToeicGuruApplication.getInstance().isDeveloperMode()) {
			ToeicGuruApplication.getInstance().setDeveloperMode(false);
			this.owner.restartApp();
		}
		if (premiumVersion) {
			Purchase purchase = inventory.purchaseMap.get("toeicguru_premium");
			// Purchase states 1 and 2 clear developer mode, and any other state for the owned SKU
			// sets it.
			if ((purchase.state == 2) || (purchase.state == 1)) {
				if (ToeicGuruApplication.getInstance().isDeveloperMode()) {
					ToeicGuruApplication.getInstance().setDeveloperMode(false);
					this.owner.restartApp();
				}
			} else if (!ToeicGuruApplication.getInstance().isDeveloperMode()) {
				ToeicGuruApplication.getInstance().setDeveloperMode(true);
				this.owner.restartApp();
			}
		}
	}
}
