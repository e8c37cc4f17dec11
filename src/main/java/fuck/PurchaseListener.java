/*
 * On a successful purchase of the premium SKU, it turns developer mode on and restarts the app.
 * Any other SKU is ignored, and a failure is only logged.
 */
package fuck;

import android.util.Log;

import com.selvodor.toeicguru.ToeicGuruApplication;

final class PurchaseListener implements BillingPurchaseFlowListener {
	final MainActivity2 owner;

	PurchaseListener(MainActivity2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onPurchaseFinished(BillingResult result,
			Purchase purchase) {
		if (result.isFailure()) {
			Log.d("Main", "Error purchasing: " + result);
		}
      
		else if (result.isSuccess())
		{
			if(purchase.sku.equals("toeicguru_premium"))
			{
				ToeicGuruApplication.getInstance().setDeveloperMode(true);
				this.owner.restartApp();
			}         	
		}
	}
}
