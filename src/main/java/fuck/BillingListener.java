/*
 * Callback that takes a BillingResult together with the Inventory from an inventory query.
 */
package fuck;

interface BillingListener {
	void onInventoryQueried(BillingResult result, Inventory inventory);
}
