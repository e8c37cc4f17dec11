/*
 * Callback that BillingServiceConnection calls with the outcome of billing set-up, whether success
 * or failure.
 */
package fuck;

interface BillingResultListener {
	void onSetupFinished(BillingResult result);
}
