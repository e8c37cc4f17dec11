/*
 * Completes billing set-up once the service binds. It stores the service interface on the helper,
 * checks in-app billing v3 support and subscription support, sets isSetupDone on success, and
 * reports one BillingResult to the listener. A helper that is already disposed gets nothing, not
 * even a listener call.
 */
package fuck;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/** Finishes the helper's set-up once the billing service is bound. */
final class BillingServiceConnection implements ServiceConnection {
	final BillingHelper helper;
	final BillingResultListener listener;

	BillingServiceConnection(BillingHelper helper, BillingResultListener listener) {
		this.helper = helper;
		this.listener = listener;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder binder) {
		if (helper.disposed) {
			return;
		}
		helper.logDebug("Billing service connected.");
		helper.service = IInAppBillingService.Stub.asInterface(binder);
		String packageName = helper.context.getPackageName();
		try {
			// A non-zero code ends set-up with that code and leaves isSetupDone false.
			int response = helper.service.isBillingSupported(3, packageName, "inapp");
			if (response != 0) {
				listener.onSetupFinished(new BillingResult(response, "Error checking for billing v3 support."));
				return;
			}
			// Subscription support is optional and is only recorded.
			helper.subscriptionsSupported = helper.service.isBillingSupported(3, packageName, "subs") == 0;
		} catch (RemoteException e) {
			listener.onSetupFinished(new BillingResult(-1001, "RemoteException while setting up in-app billing."));
			return;
		}
		helper.isSetupDone = true;
		listener.onSetupFinished(new BillingResult(0, "Setup successful."));
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		helper.logDebug("Billing service disconnected.");
		helper.service = null;
	}
}
