/*
 * After billing setup succeeds, it queries the inventory for the premium SKU on a new thread,
 * passing along the activity's billing listener and a Handler.
 */
package fuck;

import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

final class SetupListener implements BillingResultListener {
	final MainActivity2 owner;

	SetupListener(MainActivity2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onSetupFinished(BillingResult result) {
		if (!result.isSuccess()) {
			Log.d("Main", "Problem setting up In-app Billing: "
					+ result);
		} else if (this.owner.billingHelper != null) {
			List<String> additionalSkuList = new ArrayList<String>();
			additionalSkuList.add("toeicguru_premium");
			BillingHelper helper = this.owner.billingHelper;
			BillingListener listener = this.owner.billingListener;
			// The no-argument Handler binds to the looper of the calling thread and throws if that
			// thread has none.
			Handler handler = new Handler();
			// The helper checks and the async flag run on this thread before the worker thread
			// starts.
			helper.checkNotDisposed();
			helper.checkSetupDone("queryInventory");
			helper.flagStartAsync("refresh inventory");
			// query the inventory on a background thread
			new Thread(new InventoryQueryRunnable(helper, additionalSkuList, listener, handler)).start();
		}
	}
}
