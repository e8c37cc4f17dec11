/*
 * Holds the state of an in-app billing session and the checks that guard it. Set-up must finish,
 * with BillingServiceConnection setting isSetupDone, before operations run, and a disposed helper
 * throws. Only one asynchronous operation may be open at a time, tracked by flagStartAsync and
 * flagEndAsync. When a buy intent returns, handleActivityResult matches the request code and
 * checks the purchase with verifyPurchase against the stored Base64 public key. It then reports
 * one BillingResult and an optional Purchase to purchaseListener.
 */
package fuck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * In-app billing helper. MainActivity2 and SetupListener run its set-up, purchase, inventory and
 * disposal steps on its fields; it keeps only purchases signed with the key it was built with.
 */
final class BillingHelper {
	/**
	 * Application context, so the helper does not keep alive the Activity it was created from.
	 */
	Context context;
	IInAppBillingService service;
	ServiceConnection serviceConn;
	/**
	 * Set true by BillingServiceConnection once billing v3 support is confirmed. checkSetupDone
	 * throws while it is false.
	 */
	boolean isSetupDone;
	boolean disposed;
	/**
	 * Together with asyncOperation, marks the one asynchronous operation allowed at a time.
	 * asyncOperation is empty when no operation is open.
	 */
	boolean asyncInProgress;
	String asyncOperation = "";
	boolean subscriptionsSupported;
	/**
	 * The request code of the pending buy intent. handleActivityResult ignores results that carry
	 * any other code.
	 */
	int requestCode;
	/**
	 * Receives the outcome in handleActivityResult, which calls it without a null check, so it
	 * must be set before the result arrives.
	 */
	BillingPurchaseFlowListener purchaseListener;
	String purchasingItemType;
	/**
	 * The Base64 X.509 public key that verifyPurchase checks signatures against; it is fixed at
	 * construction.
	 */
	final String signatureBase64;

	BillingHelper(Context ctx, String base64PublicKey) {
		context = ctx.getApplicationContext();
		signatureBase64 = base64PublicKey;
	}

	void checkNotDisposed() {
		if (disposed) {
			throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
		}
	}

	void checkSetupDone(String operation) {
		if (!isSetupDone) {
			logError("Illegal state for operation (" + operation + "): IAB helper is not set up.");
			throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
		}
	}

	void flagStartAsync(String operation) {
		// A second start before flagEndAsync throws, and the message names both operations.
		if (asyncInProgress) {
			throw new IllegalStateException("Can't start async operation (" + operation
					+ ") because another async operation(" + asyncOperation + ") is in progress.");
		}
		asyncOperation = operation;
		asyncInProgress = true;
		logDebug("Starting async operation: " + operation);
	}

	void flagEndAsync() {
		// Resets the flag whether or not an operation was open.
		logDebug("Ending async operation: " + asyncOperation);
		asyncOperation = "";
		asyncInProgress = false;
	}

	void logDebug(String msg) {
		Log.d("BillingHelper", msg);
	}

	void logError(String msg) {
		Log.e("BillingHelper", "In-app billing error: " + msg);
	}

	/** The service leaves the response code out when it is 0 (OK). */
	int getResponseCodeFromBundle(Bundle b) {
		Object o = b.get("RESPONSE_CODE");
		// A value that is not a Number throws ClassCastException.
		return o == null ? 0 : ((Number) o).intValue();
	}

	static String getResponseDesc(int code) {
		String[] serviceMsgs = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
				+ "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
		String[] helperMsgs = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
				+ "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
				+ "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/"
				+ "-1009:Subscriptions not available/-1010:Invalid consumption attempt").split("/");
		// Helper codes are -1000 and below, and they index helperMsgs by their distance from
		// -1000. For example, -1003 gives index 3, "-1003:Purchase signature verification failed".
		// -1011 gives index 11, past the eleven entries, so it returns "-1011:Unknown IAB Helper
		// Error".
		if (code <= -1000) {
			int index = -1000 - code;
			return index < helperMsgs.length ? helperMsgs[index] : code + ":Unknown IAB Helper Error";
		}
		// Service codes 0 to 8 index serviceMsgs directly; for example, 7 gives "7:Item Already
		// Owned". Codes 9 and -5 fall back to "9:Unknown" and "-5:Unknown".
		return code < 0 || code >= serviceMsgs.length ? code + ":Unknown" : serviceMsgs[code];
	}

	/** Whether the signature is an SHA1withRSA signature of the data under this helper's public key. */
	boolean verifyPurchase(String data, String signature) {
		// Missing purchase data or a missing signature counts as unverified.
		if (data == null || signature == null) {
			return false;
		}
		try {
			// The key is rebuilt from signatureBase64 on every call. A bad key or bad Base64 lands
			// in the catch and returns false.
			PublicKey key = KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.decode(signatureBase64, Base64.DEFAULT)));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(key);
			sig.update(data.getBytes());
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			logError("Signature verification failed: " + e);
			return false;
		}
	}

	/**
	 * Takes the result of the buy intent that MainActivity2.launchPurchaseFlow started. Returns false
	 * for any other request code.
	 */
	boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != this.requestCode) {
			return false;
		}
		checkNotDisposed();
		checkSetupDone("handleActivityResult");
		// The async operation ends before any result is built, so every path below leaves the
		// helper free for the next operation.
		flagEndAsync();
		BillingResult result;
		Purchase purchase = null;
		// A missing RESPONSE_CODE extra counts as 0, which means OK.
		int responseCode = data == null ? 0 : data.getIntExtra("RESPONSE_CODE", 0);
		if (data == null) {
			result = new BillingResult(-1002, "Null data in IAB result");
		} else if (resultCode == Activity.RESULT_OK && responseCode == 0) {
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
			logDebug("Purchase data for " + purchasingItemType + ": " + purchaseData);
			try {
				if (verifyPurchase(purchaseData, dataSignature)) {
					// A Purchase is built only after the signature checks out. A parse failure
					// gives -1002 instead.
					purchase = new Purchase(purchaseData);
					result = new BillingResult(0, "Success");
				} else {
					result = new BillingResult(-1003, "Signature verification failed.");
				}
			} catch (JSONException e) {
				result = new BillingResult(-1002, "Failed to parse purchase data.");
			}
		} else if (resultCode == Activity.RESULT_OK) {
			// For example, RESULT_OK with response code 7 reports "Problem purchasing item.
			// (response: 7:Item Already Owned)" with no Purchase.
			result = new BillingResult(responseCode, "Problem purchasing item.");
		} else if (resultCode == Activity.RESULT_CANCELED) {
			result = new BillingResult(-1005, "User canceled.");
		} else {
			result = new BillingResult(-1006, "Unknown purchase response.");
		}
		// Reached on every path once the request code matched. purchase is null unless both
		// verification and parsing succeeded.
		purchaseListener.onPurchaseFinished(result, purchase);
		return true;
	}
}
