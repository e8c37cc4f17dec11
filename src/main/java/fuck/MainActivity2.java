/*
 * Runs the app's main screen: a navigation drawer whose choices swap fragments into the main
 * content area or start other activities, plus an in-app billing connection used to buy the
 * premium item. onCreate binds the billing service, shows the rating dialog, wraps the window's
 * content in a drawer layout and opens the practice list. Drawer clicks, selectItem and event
 * handlers lead into applyPendingSelection or replaceFragment, which share pendingPosition and
 * selectedPosition. Purchases start in launchPurchaseFlow and come back through onActivityResult,
 * and onDestroy tears the billing helper down.
 */
package fuck;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.SettingActivity;
import com.selvodor.toeicguru.ToeicGuruApplication;

import java.util.List;

public class MainActivity2 extends BaseActivity implements AdapterView.OnItemClickListener {

    BillingHelper billingHelper;
    /**
     * Set by the first BACK press on an empty back stack; while it is true, the next BACK press
     * closes the activity.
     */
    boolean quitPending = false;
    BillingListener billingListener = new InventoryListener(this);
    private DrawerLayout drawerLayout;
    private ListView drawerList;

    private ActionBar actionBar;

    private ActionBarDrawerToggle drawerToggle;

    /**
     * Drawer list position waiting to be applied, or -1 when nothing is pending; list position 0
     * is the header, so positions 1 to 8 match the eight drawer items in order.
     */
    private int pendingPosition = -1;
    /**
     * Position last highlighted in the drawer list; it is restored when the chosen item opens no
     * screen of its own.
     */
    private int selectedPosition = -1;

    /**
     * Called when the activity is first created.
     */


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The billing helper checks purchase data against this key.
        String base64EncodedPublicKey = ToeicGuruApplication.getInstance().getEncryptedKey();
        billingHelper = new BillingHelper(this, base64EncodedPublicKey);
        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        BillingResultListener setupFinishedListener = new SetupListener(this);
        // Setup may run only once per helper, so a helper that is already set up is rejected with
        // an exception rather than bound a second time.
        billingHelper.checkNotDisposed();
        if (billingHelper.isSetupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        billingHelper.logDebug("Starting in-app billing setup.");
        billingHelper.serviceConn = new BillingServiceConnection(billingHelper, setupFinishedListener);
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // Binds only if some service answers the Play Store billing intent; otherwise the listener
        // gets result code 3 at once instead of waiting for a connection.
        List<ResolveInfo> services = billingHelper.context.getPackageManager().queryIntentServices(serviceIntent, 0);
        if (services != null && !services.isEmpty()) {
            billingHelper.context.bindService(serviceIntent, billingHelper.serviceConn, BIND_AUTO_CREATE);
        } else {
            setupFinishedListener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
        }

        // All three buttons have null listeners, so each one only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("Give him some stars")
                .setMessage("You really seem to like this app, since you have already used it 5 times!\nIt would be great if you took a moment to rate it.")
                .setPositiveButton("Yeeha!", null).setNegativeButton("Don't ask me again", null)
                .setNeutralButton("May be later", null);

        ContentDialog dialog = new RatingDialog(this).withBuilder(builder).build();
        dialog.show();

        setContentView(R.layout.activity_main);

        final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // Moves the window's original content view into the drawer_content slot of an inflated
        // DrawerLayout, then puts that layout back into the decor view, so the drawer also slides
        // over the action bar.
        final ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        final View content = decor.getChildAt(0);
        decor.removeView(content);
        final DrawerLayout decorLayout = (DrawerLayout) inflater.inflate(R.layout.decor, decor, false);
        ((LinearLayout) decorLayout.findViewById(R.id.drawer_content)).addView(content);

        final View drawer = decorLayout.findViewById(R.id.drawer);
        final View drawerContents = drawer.findViewById(R.id.drawer);

        // Looks up the platform's status bar height by name; if the resource is missing the id is
        // 0 and no padding is added, otherwise the drawer's top padding keeps its items below the
        // status bar.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
        drawerContents.setPadding(0, height, 0, 0);

        drawer.setOnKeyListener(new DrawerBackKeyListener(this, decorLayout));
        decor.addView(decorLayout);

        actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(android.R.color.transparent);

        // The third constructor value is 0 for the five items that open screens and 1 for the
        // three that act (settings, share, rate).
        LabeledValue[] drawerItems = new LabeledValue[]{new LabeledValue(R.drawable.ic_drawer_practice, "Practices", 0), new LabeledValue(R.drawable.ic_drawer_real_test, "Real Tests", 0), new LabeledValue(R.drawable.ic_drawer_word_book, "Word Book", 0), new LabeledValue(R.drawable.ic_drawer_stat, "Statistics", 0), new LabeledValue(R.drawable.ic_drawer_online_store, "Online Store", 0), new LabeledValue(R.drawable.ic_drawer_setting, "Settings", 1), new LabeledValue(R.drawable.ic_drawer_share, "Share", 1), new LabeledValue(R.drawable.ic_drawer_rate, "Give him 5 Stars", 1)};

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.drawer);

        drawerList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        drawerToggle = new DrawerToggle(this, this, drawerLayout);
        drawerLayout.setDrawerListener(drawerToggle);

        View header = getLayoutInflater().inflate(R.layout.item_navigation_drawer_header, drawerList, false);
        DrawerAdapter adapter = new DrawerAdapter(MainActivity2.this, drawerItems);
        // The header takes list position 0, which is why applyPendingSelection numbers the items
        // from 1.
        drawerList.addHeaderView(header);
        drawerList.setAdapter(adapter);
        drawerList.setOnItemClickListener(this);

        // The footer is left out in developer mode; when present it sits after the eight items,
        // and a position beyond 8 falls to the default branch of applyPendingSelection.
        if (!ToeicGuruApplication.getInstance().isDeveloperMode()) {
            View footer = getLayoutInflater().inflate(R.layout.item_navigation_drawer_footer, drawerList, false);
            drawerList.addFooterView(footer);
            footer.setOnClickListener(footerClickListener);
        }

        // Opens Practices, the first item after the header, on start.
        selectItem(1);
    }

    /**
     * Starts the purchase of the premium item; it does nothing without a helper and shows a busy
     * toast while another billing call is running or setup has not finished.
     */
    public final void launchPurchaseFlow() {
        BillingPurchaseFlowListener purchaseFlowListener = new PurchaseListener(this);
        if (billingHelper != null) {
            if (billingHelper.asyncInProgress == true || !billingHelper.isSetupDone) {
                UiHelper.showToast("Google Play is busy\nPlease try again few seconds later", Toast.LENGTH_SHORT, this);
                return;
            }
            BillingHelper helper = billingHelper;
            helper.checkNotDisposed();
            helper.checkSetupDone("launchPurchaseFlow");
            // Every failure path below calls flagEndAsync before telling the listener, which
            // leaves the helper free for the next call.
            helper.flagStartAsync("launchPurchaseFlow");
            if ("inapp".equals("subs") && !helper.subscriptionsSupported) {
                BillingResult result = new BillingResult(-1009, "Subscriptions are not available.");
                helper.flagEndAsync();
                purchaseFlowListener.onPurchaseFinished(result, null);
                return;
            }
            try {
                helper.logDebug("Constructing buy intent for " + "toeicguru_premium" + ", item type: " + "inapp");
                // Asks the billing service (API version 3) for a buy intent for the inapp item,
                // with an empty developer payload.
                Bundle buyIntentBundle = helper.service.getBuyIntent(3, helper.context.getPackageName(), "toeicguru_premium",
                        "inapp", "");
                int response = helper.getResponseCodeFromBundle(buyIntentBundle);
                // Any non-zero response is a failure that is passed to the listener along with
                // that response code.
                if (response != 0) {
                    helper.logError("Unable to buy item, Error response: " + BillingHelper.getResponseDesc(response));
                    helper.flagEndAsync();
                    purchaseFlowListener.onPurchaseFinished(new BillingResult(response, "Unable to buy item"), null);
                    return;
                }
                PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                helper.logDebug("Launching buy intent for " + "toeicguru_premium" + ". Request code: 101");
                // Request code 101, the listener and the item type are stored on the helper, so
                // that handleActivityResult can match the returning result and report it.
                helper.requestCode = 101;
                helper.purchaseListener = purchaseFlowListener;
                helper.purchasingItemType = "inapp";
                startIntentSenderForResult(pendingIntent.getIntentSender(), 101, new Intent(), 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                helper.logError("SendIntentException while launching purchase flow for sku " + "toeicguru_premium");
                e.printStackTrace();
                helper.flagEndAsync();
                purchaseFlowListener.onPurchaseFinished(new BillingResult(-1004, "Failed to send intent."), null);
            } catch (RemoteException e) {
                helper.logError("RemoteException while launching purchase flow for sku " + "toeicguru_premium");
                e.printStackTrace();
                helper.flagEndAsync();
                purchaseFlowListener.onPurchaseFinished(new BillingResult(-1001, "Remote exception while starting purchase flow"), null);
            }
        }
    }


    /**
     * Set when the instance is created, so it is already there when onCreate attaches it to the
     * footer.
     */
    private View.OnClickListener footerClickListener = new ClickListener(this);

	protected final void restartApp()
	{
		// Gets the launch intent for this same package; finishing first and then starting it with
		// CLEAR_TOP brings the app up again from its entry screen.
		Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
		mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish();
		startActivity(mStartActivity);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("Main", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Pass on the activity result to the helper for handling
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // Not handled by the helper - hand it over to the base Activity.
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.d("Main", "onActivityResult handled by IABUtil.");
        }
    }

    /**
     * Runs the selection at once, unlike a drawer click, which only records it.
     */
    private void selectItem(int position) {
        pendingPosition = position;
        applyPendingSelection();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called after onCreate has restored state, so the drawer indicator matches whether the
        // drawer is open.
        drawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        drawerToggle.syncState();

        // The toggle consumes the home button to open or close the drawer.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // The settings menu item is consumed here and does nothing else.
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    protected final void applyPendingSelection() {
        if (pendingPosition != -1) {
            // Cases 1 to 5 show a screen in the content area; cases 6 to 8 start another activity
            // and leave the current screen in place.
            switch (pendingPosition) {
                case 1:
                    replaceFragment(new PracticeListFragment(), false, "level1", false);
                    break;
                case 2:
                    replaceFragment(CategoryFragment.newInstance(2L), false, "level1", false);
                    break;
                case 3:
                    replaceFragment(FavoriteWordFragment.newInstance(), false, "level1", false);
                    break;
                case 4:
                    replaceFragment(StatisticsFragment.newInstance(), false, "level1", false);
                    break;
                case 5:
                    replaceFragment(new OnlinePackageStoreFragment(), false, "level1", false);
                    break;

                case 6:
                    startActivity(SettingActivity.newIntent());
                    break;
                case 7: {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
                    // The shared text ends with the store link followed by this app's package
                    // name.
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_content) + getString(R.string.share_url) + getPackageName());
                    startActivity(intent);
                }
                break;
                case 8: {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.share_url) + getPackageName()));
                    // Opens the store page only if some activity can handle the link; otherwise it
                    // shows a toast.
                    boolean isIntentSafe = getPackageManager().queryIntentActivities(viewIntent, 0).size() > 0;
                    if (isIntentSafe) {
                        startActivity(viewIntent);
                    } else {
                        Toast.makeText(getApplicationContext(), "Google Play not available", Toast.LENGTH_SHORT).show();
                    }

                }
                break;

                default:
                    // An unknown position, such as the footer, only restores the previous
                    // highlight.
                    pendingPosition = -1;
            }
            // Only positions 1 to 5 move the highlight. For Share (7), the else branch checks
            // selectedPosition again, so Practices stays highlighted if it was the current screen.
            if (pendingPosition < 6 && pendingPosition > 0) {
                drawerList.setItemChecked(pendingPosition, true);
                selectedPosition = pendingPosition;
            } else {
                drawerList.setItemChecked(selectedPosition, true);
            }
            pendingPosition = -1;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only records the choice and closes the drawer; the screen does not change until
        // applyPendingSelection reads pendingPosition.
        pendingPosition = position;
        drawerLayout.closeDrawer(drawerList);
    }

    /**
     * Forgets the first BACK press once its 2 s have passed.
     */
    final void clearQuitPending() {
        quitPending = false;
    }

    /**
     * Shows the Online Store, as its drawer item does.
     */
    public final void openStore() {
        // Position 5 in the drawer list is Online Store.
        selectItem(5);
    }

    @Override
    public void onBackPressed() {
        FragmentManager stack = getSupportFragmentManager();
        // Fragments on the back stack are popped first; the double-press exit applies only when
        // the stack is empty.
        if (stack.getBackStackEntryCount() > 0) {
            stack.popBackStack();
        } else if (quitPending == false) {
            quitPending = true;
            Toast.makeText(this, "Press BACK again to quit", Toast.LENGTH_SHORT).show();

            // After 2000 ms the runnable fires and a single BACK press no longer quits.
            new Handler().postDelayed(new MainRunnable(this), 2000);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the drawer toggle in step with rotation and other configuration changes.
        drawerToggle.onConfigurationChanged(newConfig);
    }


    /**
     * Always empties the navigation stack. The tag is used only when addToBackStack puts the
     * transaction on the back stack. The container is cleared before the new fragment is added, so
     * a screen left through the drawer keeps no menu or bus handler behind.
     */
    private void replaceFragment(Fragment fragment, boolean addToBackStack, String tag, boolean forceRemove) {
        final int CONTAINER = R.id.main_content;
        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction tx = fragmentManager.beginTransaction();

        // The replace is queued on this transaction before the back stack is popped, and it takes
        // effect only at commit.
        tx.replace(CONTAINER, fragment);

        // Each popBackStackImmediate removes one entry at once, so the loop stops only when the
        // stack is empty.
        while (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        }

        if (addToBackStack == true) {
            tx.addToBackStack(tag);
        }

        tx.commit();
    }


    /**
     * A requestCode of 0 or more is treated as a drawer position and goes through selectItem; for
     * example 3 opens the word book and highlights it. A negative code shows event.fragment
     * directly, using the event's own back-stack choice.
     */
    public void onEventMainThread(FragmentNavigationEvent event) {
        if (event.requestCode >= 0) {
            selectItem(event.requestCode);
        } else {
            replaceFragment(event.fragment, event.addToBackStack, "level1", true);
        }
    }

    public void onEventMainThread(IntentHolder event) {
        startActivity(event.intent);
    }

    @Override
    public void onDestroy() {
        try {
            // Cached files are cleared each time this activity is destroyed.
            CacheFiles.clearExternalCache();
            CacheFiles.clearLegacyStorage();
            CacheFiles.clearCacheDirectory();
            super.onDestroy();
            if (billingHelper != null) {
                BillingHelper helper = billingHelper;
                helper.logDebug("Disposing.");
                // Marks the helper as not set up and disposed, and drops its context, connection,
                // service and listener. After this, checks such as checkNotDisposed catch any
                // later use.
                helper.isSetupDone = false;
                if (helper.serviceConn != null) {
                    helper.logDebug("Unbinding from service.");
                    if (helper.context != null) {
                        // The unbind happens only when a connection was created in onCreate and
                        // the context is still set.
                        helper.context.unbindService(helper.serviceConn);
                    }
                }
                helper.disposed = true;
                helper.context = null;
                helper.serviceConn = null;
                helper.service = null;
                helper.purchaseListener = null;
            }

            // With the field null, launchPurchaseFlow does nothing after teardown.
            billingHelper = null;
        } catch (Exception e) {
        }
    }

}
