package fuck;

import java.util.HashMap;
import java.util.Map;

/** The verified purchases the user owns, by SKU. */
final class Inventory {
	final Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();
}
