package fuck;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as the billing service reports it: its product and its state. */
final class Purchase {
	final String sku;
	final int state;

	Purchase(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		this.sku = o.optString("productId");
		this.state = o.optInt("purchaseState");
	}
}
