package fuck;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the billing service for the owned in-app purchases on a worker thread, keeps those whose
 * signature verifies, and reports the inventory to the listener through the handler.
 */
final class InventoryQueryRunnable implements Runnable {
	final BillingHelper helper;
	final BillingListener listener;
	final Handler handler;

	// The SKU list would serve a query of SKU details, which the app does not make.
	InventoryQueryRunnable(BillingHelper helper, List<String> moreSkus, BillingListener listener, Handler handler) {
		this.helper = helper;
		this.listener = listener;
		this.handler = handler;
	}

	@Override
	public final void run() {
		BillingResult result = new BillingResult(0, "Inventory refresh successful.");
		final Inventory inventory = new Inventory();
		try {
			Bundle owned = helper.service.getPurchases(3, helper.context.getPackageName(), "inapp", null);
			int response = helper.getResponseCodeFromBundle(owned);
			if (response != 0) {
				result = new BillingResult(response, "Error refreshing inventory (querying owned items).");
			} else {
				ArrayList<String> dataList = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
				ArrayList<String> signatureList = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
				for (int i = 0; i < dataList.size(); i++) {
					if (helper.verifyPurchase(dataList.get(i), signatureList.get(i))) {
						Purchase purchase = new Purchase(dataList.get(i));
						inventory.purchaseMap.put(purchase.sku, purchase);
					} else {
						helper.logError("Purchase signature verification FAILED, not adding item.");
					}
				}
			}
		} catch (RemoteException e) {
			result = new BillingResult(-1001, "Remote exception while refreshing inventory.");
		} catch (JSONException e) {
			result = new BillingResult(-1002, "Error parsing JSON response while refreshing inventory.");
		}
		helper.flagEndAsync();
		final BillingResult finalResult = result;
		if (!helper.disposed) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onInventoryQueried(finalResult, inventory);
				}
			});
		}
	}
}
