/*
 * Callback that handleActivityResult calls once for each matched buy-intent result, with a null
 * Purchase on failure.
 */
package fuck;

interface BillingPurchaseFlowListener {
	void onPurchaseFinished(BillingResult result, Purchase purchase);
}
