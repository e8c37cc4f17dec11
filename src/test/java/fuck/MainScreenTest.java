package fuck;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.selvodor.toeicguru.HostSigning;
import com.selvodor.toeicguru.MainActivity;
import com.selvodor.toeicguru.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The main screen, driven from the launcher activity as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
	ActivityController<MainActivity> controller;
	MainActivity2 activity;

	@After
	public void tearDown() {
		close();
		BaseApplication.setDeveloperMode(false);
	}

	void close() {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	void launch() {
		close();
		HostSigning.sign(app);
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
		activity = controller.get();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the looper and draws the window frame by frame, so the drawer's slide plays out. */
	void frames() {
		View window = activity.getWindow().getDecorView();
		Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 16; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
			window.draw(canvas);
		}
		idle();
	}

	Fragment shown() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
	}

	/** The main drawer; the word book holds a drawer list under the same id. */
	ListView drawerList() {
		return (ListView) drawerLayout().getChildAt(1);
	}

	DrawerLayout drawerLayout() {
		return (DrawerLayout) activity.getWindow().getDecorView().findViewById(R.id.drawer_layout);
	}

	void tapDrawer(int position) {
		drawerLayout().openDrawer(GravityCompat.START);
		frames();
		shadowOf(drawerList()).performItemClick(position);
		frames();
	}

	static List<String> texts(View view, List<String> out) {
		if (view instanceof TextView && view.isShown()) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
		return out;
	}

	/** Taps the row whose text is the given one in a list or grid. */
	void tapRow(AdapterView<?> list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i), new ArrayList<String>()).contains(text)) {
				shadowOf(list).performItemClick(list.getFirstVisiblePosition() + i);
				idle();
				return;
			}
		}
		throw new AssertionError(text + " not shown");
	}

	void tapFooter() {
		ListView drawer = drawerList();
		drawer.setSelection(drawer.getCount() - 1);
		frames();
		drawer.getChildAt(drawer.getChildCount() - 1).performClick();
	}

	ListView practices() {
		return (ListView) shown().getView().findViewById(R.id.practice_list);
	}

	GridView lessonGrid() {
		return (GridView) shown().getView().findViewById(R.id.gridViewLesson);
	}

	Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startShowsPracticesWithTheDrawerClosedAndTheFooterForAFreeUser() {
		launch();
		assertTrue(shown() instanceof PracticeListFragment);
		assertFalse(drawerLayout().isDrawerOpen(GravityCompat.START));
		ListView practices = practices();
		List<String> rows = texts(practices, new ArrayList<String>());
		assertEquals("Listening", rows.get(0));
		assertEquals("Part 1", rows.get(1));
		assertEquals("Reading", rows.get(5));
		assertNotNull(((ImageView) practices.getChildAt(1).findViewById(R.id.practice_icon)).getDrawable());

		ListView drawer = drawerList();
		assertEquals(1, drawer.getHeaderViewsCount());
		assertEquals(1, drawer.getFooterViewsCount());
		assertEquals(10, drawer.getAdapter().getCount());
		String[] labels = new String[8];
		for (int i = 0; i < 8; i++) {
			labels[i] = ((LabeledValue) drawer.getAdapter().getItem(i + 1)).label;
		}
		assertArrayEquals(new String[] {"Practices", "Real Tests", "Word Book", "Statistics", "Online Store", "Settings",
				"Share", "Give him 5 Stars"}, labels);
		assertEquals(1, drawer.getCheckedItemPosition());

		BaseApplication.setDeveloperMode(true);
		launch();
		assertEquals(0, drawerList().getFooterViewsCount());
	}

	@Test
	public void drawerItemsApplyOnceTheDrawerHasClosed() {
		launch();
		drawerLayout().openDrawer(GravityCompat.START);
		frames();
		shadowOf(drawerList()).performItemClick(2);
		assertTrue(shown() instanceof PracticeListFragment);
		frames();
		assertFalse(drawerLayout().isDrawerOpen(GravityCompat.START));
		assertTrue(shown() instanceof CategoryFragment);
		assertTrue(texts(lessonGrid(), new ArrayList<String>()).contains("Real Test 1"));
		tapDrawer(3);
		assertTrue(shown() instanceof FavoriteWordFragment);
		tapDrawer(4);
		assertTrue(shown() instanceof StatisticsFragment);
		tapDrawer(5);
		assertTrue(shown() instanceof OnlinePackageStoreFragment);
		tapDrawer(1);
		assertTrue(shown() instanceof PracticeListFragment);
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.main_content)).getChildCount());

		tapDrawer(6);
		assertEquals("com.selvodor.toeicguru.SettingActivity", started().getComponent().getClassName());
		assertEquals(1, drawerList().getCheckedItemPosition());
		tapDrawer(7);
		Intent share = started();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(activity.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
		String link = activity.getString(R.string.share_url) + activity.getPackageName();
		assertEquals(activity.getString(R.string.share_content) + link, share.getStringExtra(Intent.EXTRA_TEXT));
		tapDrawer(8);
		assertNull(started());
		assertEquals("Google Play not available", ShadowToast.getTextOfLatestToast());
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, new ResolveInfo());
		tapDrawer(8);
		assertEquals(Uri.parse(link), started().getData());

		// back with the drawer open closes it
		drawerLayout().openDrawer(GravityCompat.START);
		frames();
		ShadowToast.reset();
		assertTrue(drawerList().requestFocusFromTouch());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertNull(ShadowToast.getTextOfLatestToast());
		frames();
		assertFalse(drawerLayout().isDrawerOpen(GravityCompat.START));
		assertTrue(shown() instanceof PracticeListFragment);
	}

	@Test
	public void aPartShowsItsLessonsALessonOpensTheLessonScreenAndAnEmptyPartOffersTheStore() {
		launch();
		tapRow(practices(), "Part 5");
		assertTrue(shown() instanceof CategoryFragment);
		assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
		List<String> lessons = texts(lessonGrid(), new ArrayList<String>());
		assertTrue(lessons.toString(), lessons.contains("Practice 1") && lessons.contains("Practice 3"));
		assertFalse(lessons.contains("Practice 2"));
		tapRow(lessonGrid(), "Practice 1");
		Intent lesson = started();
		assertEquals("com.selvodor.toeicguru.LessonActivity", lesson.getComponent().getClassName());
		assertEquals(1L, lesson.getLongExtra("LESSON_ID", -1));

		// an empty part shows the empty view: its icon spins, its button opens the store
		activity.onBackPressed();
		idle();
		tapRow(practices(), "Part 1");
		View root = shown().getView();
		assertEquals(View.VISIBLE, root.findViewById(R.id.empty_view).getVisibility());
		root.findViewById(R.id.empty_icon).performClick();
		assertTrue(root.findViewById(R.id.empty_icon).getAnimation() instanceof RotateAnimation);
		root.findViewById(R.id.empty_store_button).performClick();
		idle();
		assertTrue(shown() instanceof OnlinePackageStoreFragment);
		assertEquals(5, drawerList().getCheckedItemPosition());
	}

	AlertDialog dialog(String title) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	@Test
	public void lessonTapsAskWhatTheLessonNeeds() {
		launch();
		tapRow(practices(), "Part 5");
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		tapRow(lessonGrid(), "Practice 1");
		press(dialog("Internet Required"), DialogInterface.BUTTON_POSITIVE);
		assertNull(started());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, true));

		Result result = new Result(null, 1, 1, "1", null, null, 1L, 50);
		app.getSession().getResultDao().insert(result);
		app.getSession().getUserAnswerDao().insert(new UserAnswer(null, "A", 1, new java.util.Date(1000), result.getId(), 1L));
		tapRow(lessonGrid(), "Practice 1");
		press(dialog("Ongoing Lesson"), DialogInterface.BUTTON_NEGATIVE);
		assertNull(started());
		tapRow(lessonGrid(), "Practice 1");
		press(dialog("Ongoing Lesson"), DialogInterface.BUTTON_POSITIVE);
		assertEquals(1L, started().getLongExtra("LESSON_ID", -1));
		assertEquals(1, app.getSession().getResultDao().count());
		tapRow(lessonGrid(), "Practice 1");
		press(dialog("Ongoing Lesson"), DialogInterface.BUTTON_NEUTRAL);
		assertEquals(1L, started().getLongExtra("LESSON_ID", -1));
		assertEquals(0, app.getSession().getResultDao().count());
		assertEquals(0, app.getSession().getUserAnswerDao().count());

		tapRow(lessonGrid(), "Practice 3");
		press(dialog("PREMIUM Users only"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(shown() instanceof OnlinePackageStoreFragment);
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
	}

	@Test
	public void theStoreDownloadsAPackageFromThePackageServer() throws Exception {
		byte[] zip = "PK\u0005\u0006 package".getBytes("UTF-8");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/packages/free.zip", exchange -> {
			exchange.sendResponseHeaders(200, zip.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(zip);
			}
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
			AppConfig config = app.getSession().getAppConfigDao().load(1L);
			launch();
			tapDrawer(5);
			ListView store = (ListView) shown().getView().findViewById(R.id.store_list);
			File file = new File(CacheFiles.getExternalPath("free.zip"));

			config.setPackageServer(base + "missing/");
			app.getSession().getAppConfigDao().update(config);
			download(store, 0, "Download failed: Starter Pack");
			assertFalse(file.exists());

			config.setPackageServer(base + "packages/");
			app.getSession().getAppConfigDao().update(config);
			download(store, 0, "Starter Pack downloaded");
			assertArrayEquals(zip, Files.readAllBytes(file.toPath()));
			assertEquals("Downloaded", ((TextView) store.getChildAt(0).findViewById(R.id.item_action)).getText().toString());

			// a free user's tap on a premium package starts the purchase, which the host cannot serve
			View premium = store.getChildAt(1);
			assertEquals(View.VISIBLE, premium.findViewById(R.id.item_premium).getVisibility());
			premium.findViewById(R.id.item_action).performClick();
			idle();
			assertEquals("Google Play is busy\nPlease try again few seconds later", ShadowToast.getTextOfLatestToast());
			ShadowToast.reset();
			tapFooter();
			assertEquals("Google Play is busy\nPlease try again few seconds later", ShadowToast.getTextOfLatestToast());
		} finally {
			server.stop(0);
		}
	}

	void download(ListView store, int row, String toast) throws InterruptedException {
		ShadowToast.reset();
		store.getChildAt(row).findViewById(R.id.item_action).performClick();
		for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(20);
			idle();
		}
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	/** A billing service that sells the premium item; it owns nothing yet. */
	static final class StoreService extends IInAppBillingService.Stub {
		final Context context;

		StoreService(Context context) {
			this.context = context;
		}

		public int isBillingSupported(int apiVersion, String packageName, String type) {
			return 0;
		}

		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, new Intent("buy"), 0));
			return bundle;
		}

		public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
			bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
			return bundle;
		}
	}

	@Test
	public void aServedBillingQueriesTheInventoryAndOnlyAVerifiedPurchaseMakesTheUserPremium() throws Exception {
		String bind = "com.android.vending.billing.InAppBillingService.BIND";
		ComponentName service = new ComponentName("com.android.vending", "StoreService");
		StoreService store = new StoreService(app);
		shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
		shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(bind));
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(bind).setPackage("com.android.vending"), service, store);
		launch();
		for (int i = 0; i < 250 && activity.billingHelper.asyncInProgress; i++) {
			Thread.sleep(20);
		}
		idle();
		assertTrue(activity.billingHelper.isSetupDone);
		assertFalse(app.isDeveloperMode());

		String purchase = "{\"productId\":\"toeicguru_premium\",\"purchaseState\":0}";
		tapFooter();
		assertEquals("buy", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
		// a purchase signed with the key of a helper that the test sets up is one the store sold
		KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		BillingHelper helper = new BillingHelper(app, Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));
		helper.service = store;
		helper.isSetupDone = true;
		activity.billingHelper = helper;
		activity.launchPurchaseFlow();
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign(keys.getPrivate());
		signer.update(purchase.getBytes());
		activity.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", purchase)
				.putExtra("INAPP_DATA_SIGNATURE", Base64.encodeToString(signer.sign(), Base64.NO_WRAP)));
		assertTrue(app.isDeveloperMode());
		assertTrue(activity.isFinishing());
		assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void backPopsThenQuitsOnASecondPressWithinTwoSeconds() {
		launch();
		tapRow(practices(), "Part 5");
		activity.onBackPressed();
		idle();
		assertTrue(shown() instanceof PracticeListFragment);
		assertNull(ShadowToast.getTextOfLatestToast());
		activity.onBackPressed();
		assertEquals("Press BACK again to quit", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theRatingPromptAsksFromTheFifthLaunchUntilAnswered() {
		SharedPreferences prefs = app.getSharedPreferences("rating_prompt", Context.MODE_PRIVATE);
		prefs.edit().putInt("launches", 3).commit();
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		for (int button : new int[] {DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) {
			launch();
			press(dialog("Give him some stars"), button);
		}
		ShadowAlertDialog.reset();
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		prefs.edit().putBoolean("done", false).commit();
		launch();
		press(dialog("Give him some stars"), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Uri.parse(activity.getString(R.string.share_url) + activity.getPackageName()), started().getData());
		ShadowAlertDialog.reset();
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
