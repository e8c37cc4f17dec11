/*
 * Drives BillingHelper through the steps its callers take, against a fake billing service bound
 * through Robolectric, and checks that only purchases whose signatures verify with the given
 * public key are kept. Each test instance makes its own RSA pair, signs purchase JSON with
 * SHA1withRSA and gives the helper the Base64 public key. setUp and queryInventory replay the
 * set-up and inventory paths and drain the main looper, so callbacks have filled result, inventory
 * and purchase before the assertions read them.
 */
package fuck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;
import com.selvodor.toeicguru.HostSigning;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {
	/**
	 * Action both resolved and bound; installFakeService and setUp build the same intent
	 * restricted to the billing package.
	 */
	static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
	/**
	 * Two payloads that differ only in SKU, so a signature made over one does not verify against
	 * the other.
	 */
	static final String PREMIUM = "{\"productId\":\"toeicguru_premium\",\"purchaseState\":0}";
	static final String OTHER = "{\"productId\":\"toeicguru_other\",\"purchaseState\":0}";
	final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
	final KeyPair keys;
	final String publicKey;
	/**
	 * Written by the listeners the helpers install; each test reads them after the looper has run.
	 */
	BillingResult result;
	Inventory inventory;
	Purchase purchase;

	public BillingHelperTest() throws Exception {
		// A fresh key pair per test instance; only its public half, Base64 without line breaks,
		// reaches the helper.
		keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
	}

	/** A billing service that owns the premium SKU (signed by the test's key) and another one with a bad signature. */
	final class FakeBillingService extends IInAppBillingService.Stub {
		/**
		 * Answers 0 for any version and type, so setup succeeds once the service is bound.
		 */
		public int isBillingSupported(int apiVersion, String packageName, String type) {
			return 0;
		}

		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
			return null;
		}

		/**
		 * Returns both purchases but signs each with PREMIUM's data, so OTHER's signature fails
		 * verification.
		 */
		public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
			Bundle b = new Bundle();
			b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Arrays.asList(PREMIUM, OTHER)));
			b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Arrays.asList(sign(PREMIUM), sign(PREMIUM))));
			return b;
		}
	}

	/**
	 * Signs the string's default-charset bytes with SHA1withRSA and the private key, Base64
	 * without wrapping; checked exceptions are rethrown unchecked so the stub can call it.
	 */
	String sign(String data) {
		try {
			Signature s = Signature.getInstance("SHA1withRSA");
			s.initSign(keys.getPrivate());
			s.update(data.getBytes());
			return Base64.encodeToString(s.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Registers a service under the billing package that answers BIND, and makes bindService on
	 * that intent hand over the fake stub; before this, queryIntentServices finds nothing and
	 * setUp reports 3.
	 */
	void installFakeService() throws Exception {
		ComponentName service = new ComponentName("com.android.vending", "FakeBillingService");
		shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
		shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(BIND));
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
				new Intent(BIND).setPackage("com.android.vending"), service, new FakeBillingService());
	}

	/** The steps of MainActivity2.onCreate's set-up block. */
	BillingHelper setUp(String key) {
		BillingHelper helper = new BillingHelper(app, key);
		BillingResultListener listener = r -> result = r;
		helper.checkNotDisposed();
		helper.serviceConn = new BillingServiceConnection(helper, listener);
		Intent serviceIntent = new Intent(BIND).setPackage("com.android.vending");
		List<ResolveInfo> services = helper.context.getPackageManager().queryIntentServices(serviceIntent, 0);
		// With no matching service nothing is bound: the listener gets 3 at once and isSetupDone
		// stays false.
		if (services != null && !services.isEmpty()) {
			helper.context.bindService(serviceIntent, helper.serviceConn, Context.BIND_AUTO_CREATE);
		} else {
			listener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
		}
		// The connection callback is delivered through the main looper, so it must be idled before
		// result is read.
		shadowOf(Looper.getMainLooper()).idle();
		return helper;
	}

	/** The steps of SetupListener's inventory block. */
	void queryInventory(BillingHelper helper) throws InterruptedException {
		helper.checkNotDisposed();
		helper.checkSetupDone("queryInventory");
		// Marks an operation in progress; the runnable must clear it, which the second test checks
		// through asyncInProgress.
		helper.flagStartAsync("refresh inventory");
		// The Handler is created on the test thread, so the worker's callback only runs when the
		// main looper is idled after join.
		Thread worker = new Thread(new InventoryQueryRunnable(helper, Arrays.asList("toeicguru_premium"),
				(r, inv) -> { result = r; inventory = inv; }, new Handler()));
		worker.start();
		worker.join();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void appStaysFree() throws Exception {
		HostSigning.sign(app);
		// The app's encrypted key is used as the public key; with no service installed, setup
		// fails with 3.
		BillingHelper helper = setUp(app.getEncryptedKey());
		assertEquals(3, result.response);
		assertFalse(helper.isSetupDone);
		assertFalse(app.isDeveloperMode());

		// even a bound service's purchases do not verify against the app's key, which holds none
		installFakeService();
		queryInventory(setUp(app.getEncryptedKey()));
		assertTrue(result.isSuccess());
		assertTrue(inventory.purchaseMap.isEmpty());
	}

	@Test
	public void setupAndInventoryKeepOnlyVerifiedPurchases() throws Exception {
		installFakeService();
		BillingHelper helper = setUp(publicKey);
		assertTrue(result.toString(), result.isSuccess());
		assertTrue(helper.isSetupDone);
		queryInventory(helper);
		assertTrue(result.isSuccess());
		// Only the premium SKU is kept, since OTHER carries PREMIUM's signature.
		assertEquals(Arrays.asList("toeicguru_premium"), new ArrayList<>(inventory.purchaseMap.keySet()));
		assertFalse(helper.asyncInProgress);
	}

	@Test
	public void purchaseResultCountsOnlyVerifiedPurchasesForItsRequestCode() throws Exception {
		installFakeService();
		BillingHelper helper = setUp(publicKey);
		// Sets by hand the state a purchase flow leaves: the async flag, the request code to
		// match, the listener and the item type.
		helper.flagStartAsync("launchPurchaseFlow");
		helper.requestCode = 101;
		helper.purchaseListener = (r, p) -> { result = r; purchase = p; };
		helper.purchasingItemType = "inapp";
		Intent data = new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", PREMIUM)
				.putExtra("INAPP_DATA_SIGNATURE", sign(PREMIUM));
		// Response 0, RESULT_OK and a matching signature give success with the premium purchase,
		// and the async flag is cleared.
		assertTrue(helper.handleActivityResult(101, Activity.RESULT_OK, data));
		assertTrue(result.isSuccess());
		assertEquals("toeicguru_premium", purchase.sku);
		assertFalse(helper.asyncInProgress);

		// A signature over OTHER does not match the PREMIUM data, so the result is -1003 with a
		// null purchase.
		data.putExtra("INAPP_DATA_SIGNATURE", sign(OTHER));
		assertTrue(helper.handleActivityResult(101, Activity.RESULT_OK, data));
		assertEquals(-1003, result.response);
		assertNull(purchase);

		// RESULT_CANCELED with response 1 gives -1005.
		assertTrue(helper.handleActivityResult(101, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1)));
		assertEquals(-1005, result.response);

		// A request code other than 101 is not handled: false is returned and the listener is not
		// called, so result stays null.
		result = null;
		assertFalse(helper.handleActivityResult(7, Activity.RESULT_OK, data));
		assertNull(result);
	}
}
