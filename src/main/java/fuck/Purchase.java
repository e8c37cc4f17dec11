package fuck;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as the billing service reports it: its JSON data and the signature over that data. */
final class Purchase {
	final String originalJson;
	final String signature;
	final String sku;
	final int state;

	Purchase(String json, String signature) throws JSONException {
		this.originalJson = json;
		this.signature = signature;
		JSONObject o = new JSONObject(json);
		this.sku = o.optString("productId");
		this.state = o.optInt("purchaseState");
	}
}
