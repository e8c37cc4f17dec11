/*
 * Preferences screen built from screen_settings. Default values are written without overwriting
 * saved ones, the list padding is removed, and the action bar's Up button is set up according to
 * API level. While the screen is resumed, it listens for preference changes. When either widget
 * setting changes, it broadcasts both current widget values to WordBookWidgetProvider.
 */
package com.selvodor.toeicguru;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selvodor.toeicguru.widget.WordBookWidgetProvider;

import fuck.AppSettings;

public class SettingActivity extends PreferenceActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener {
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With readAgain set to false, defaults are applied only on the first run and saved values
        // are kept.
        PreferenceManager.setDefaultValues(this, R.xml.screen_settings, false);
        addPreferencesFromResource(R.xml.screen_settings);

        ListView list = (ListView) findViewById(android.R.id.list);
        list.setPadding(0, 0, 0, 0);
        ((ViewGroup) list.getParent()).setPadding(0, 0, 0, 0);
        // getActionBar exists from Honeycomb; setHomeAsUpIndicator needs Jelly Bean MR2, so each
        // call is gated on its own API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Show the Up button in the action bar.
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            getActionBar().setHomeAsUpIndicator(
                    R.drawable.actionbar_back_selector);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // A transparent icon hides the app icon in the action bar.
            getActionBar().setIcon(android.R.color.transparent);
        }
    }

    public static Intent newIntent() {
        return new Intent(ToeicGuruApplication.getInstance(), SettingActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The activity finishes and still passes the item to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means changes are heard only while the
        // screen is visible, and the listener is never left registered.
        PreferenceManager.getDefaultSharedPreferences(this)
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreferenceManager.getDefaultSharedPreferences(this)
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        // Either key sends both values, read fresh through AppSettings. For example, changing only
        // WIDGET_WORD_UPDATE_INTERVAL still sends the current access mode as RANDOM_ACCESS.
        if (key.equals("WIDGET_WORD_ACCESS_MODE")
                || key.equals("WIDGET_WORD_UPDATE_INTERVAL")) {
            Intent intent = new Intent(getApplicationContext(),
                    WordBookWidgetProvider.class);
            intent.putExtra("RANDOM_ACCESS",
                    AppSettings.getWordAccessMode());
            intent.putExtra("TIME_INTERVAL",
                    AppSettings.getWordUpdateInterval());
            // The intent names the provider class and also carries a custom action, so the
            // receiver can tell settings updates apart from other broadcasts.
            intent.setAction("com.selvodor.toeicguru.SETTINGS_UPDATED");
            sendBroadcast(intent);
        }
    }
}
