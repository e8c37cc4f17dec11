/*
 * Robolectric tests for the word-book home-screen widget and the settings screen that drives it.
 * The `host` context hands the provider an AppWidgetManager whose only override captures each
 * RemoteViews sent by ComponentName into `shown`; widget() sends a broadcast to the provider and
 * inflates the captured views, so their texts can be read. Every other system service goes to the
 * application, so alarms and broadcasts land in the application's shadows. The provider's update
 * interval and word order come from shared preferences, which freshPreferences() points at the
 * current application before each test.
 */
package fuck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.SettingActivity;
import com.selvodor.toeicguru.domainmodel.FavoriteWordDao;
import com.selvodor.toeicguru.widget.AlarmManagerBroadcastReceiver;
import com.selvodor.toeicguru.widget.WordBookWidgetProvider;

import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WidgetSettingsTest {
    final Application app = RuntimeEnvironment.getApplication();
    final WordBookWidgetProvider provider = new WordBookWidgetProvider();
    /**
     * Set only by the manager override below; widget() reads it right after each broadcast.
     */
    RemoteViews shown;
    /** The home screen: Robolectric's AppWidgetManager drops updates sent by ComponentName. */
    final Context host = new ContextWrapper(app) {
        // A real AppWidgetManager built with no service behind it, so that only the overridden
        // update is ever called.
        final AppWidgetManager manager = new AppWidgetManager(app, null) {
            @Override
            public void updateAppWidget(ComponentName component, RemoteViews views) {
                shown = views;
            }
        };

        @Override
        public Object getSystemService(String name) {
            // Only the widget service is replaced; the AlarmManager the provider schedules on is
            // the application's, which alarms(app) inspects.
            return APPWIDGET_SERVICE.equals(name) ? manager : super.getSystemService(name);
        }
    };

    @Before
    public void freshPreferences() {
        // PrefStore keeps the preferences of the first test's application
        PrefStore.preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // Clearing the editor makes the store take a new one from the fresh preferences.
        PrefStore.editor = null;
    }

    /**
     * The date orders the words; every favorite keeps DictionaryTest.REPLY as its stored reply.
     */
    static void favorite(String input, String translation, long date) {
        BaseApplication.getInstance().getSession().getFavoriteWordDao()
                .insert(new FavoriteWord(null, input, DictionaryTest.REPLY, translation, new Date(date)));
    }

    View widget(String action) {
        // Update broadcasts carry the widget ids, here a single widget with id 1.
        provider.onReceive(host, new Intent(action).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {1}));
        // Inflates the captured RemoteViews into real views, with a FrameLayout as parent.
        return shown.apply(app, new FrameLayout(app));
    }

    static String text(View widget) {
        // Renders the widget as "word=meaning"; the empty book gives "=Word Book is empty", with a
        // blank word.
        return ((TextView) widget.findViewById(R.id.widget_source_word)).getText() + "="
                + ((TextView) widget.findViewById(R.id.widget_meaning)).getText();
    }

    static ShadowAlarmManager alarms(Context context) {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    static void choose(SettingActivity activity, int row, int entry) {
        // A click on a preference row opens its list dialog, and the looper is idled so the
        // dialog's list has child rows before one is clicked.
        shadowOf(activity.getListView()).performItemClick(row);
        ListView entries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(Looper.getMainLooper()).idle();
        entries.performItemClick(entries.getChildAt(entry), entry, entry);
        // Lets the change listener and its broadcast run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlyWidgetSettingsAreSentToTheWidgetWhichReschedules() {
        ActivityController<SettingActivity> screen =
                Robolectric.buildActivity(SettingActivity.class, SettingActivity.newIntent()).setup();
        SettingActivity activity = screen.get();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        choose(activity, 5, 1); // word order: Random
        choose(activity, 6, 2); // interval: Every 2 hours
        // Two choices, two broadcasts: only widget settings send one, and the second carries both
        // current values.
        assertEquals(2, sent.size());
        assertEquals("com.selvodor.toeicguru.SETTINGS_UPDATED", sent.get(1).getAction());
        assertEquals(1, sent.get(1).getIntExtra("RANDOM_ACCESS", -1));
        assertEquals(2f, sent.get(1).getFloatExtra("TIME_INTERVAL", -1f), 0f);
        assertEquals("Every 2 hours", activity.findPreference("WIDGET_WORD_UPDATE_INTERVAL").getSummary());
        // Two hours is 2 × 3,600,000 = 7,200,000 ms as the repeating interval.
        assertEquals(2 * 3600000L, alarms(app).peekNextScheduledAlarm().interval);

        choose(activity, 1, 2); // target language: French
        shadowOf(activity.getListView()).performItemClick(3); // tap to translate off
        assertEquals("fr", AppSettings.getTargetLanguage());
        assertEquals(false, AppSettings.isTapToTranslateEnabled());
        // The language and tap-to-translate changes send no broadcast, so the count stays at 2.
        assertEquals(2, sent.size());

        // The Up button finishes the settings screen.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void updatesStepThroughFavouritesAndWrapOrSayTheBookIsEmpty() {
        assertEquals("=Word Book is empty", text(widget(AppWidgetManager.ACTION_APPWIDGET_UPDATE)));
        favorite("house", "maison", 1000);
        favorite("car", "voiture", 2000);
        String first = text(widget("REFRESH_BUTTON"));
        String second = text(widget("com.selvodor.toeicguru.UPDATE_WIDGET_VIEW"));
        // The starting word is not fixed, so either favorite is accepted; the next update must
        // show the other one.
        assertTrue(first, first.equals("house=maison") || first.equals("car=voiture"));
        assertTrue(second, !second.equals(first) && second.matches("house=maison|car=voiture"));
        // With two words a third update wraps back to the first.
        assertEquals(first, text(widget("REFRESH_BUTTON")));
    }

    @Test
    public void enablingSchedulesTheAlarmWhoseServiceRelaysAnUpdate() {
        // Committed synchronously, so "6" (six hours) is read when the enable broadcast arrives.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("WIDGET_WORD_UPDATE_INTERVAL", "6").commit();
        provider.onReceive(host, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms(app).peekNextScheduledAlarm();
        // Six hours is 21,600,000 ms, on the RTC clock, with its pending intent aimed at the relay
        // service.
        assertEquals(6 * 3600000L, alarm.interval);
        assertEquals(AlarmManager.RTC, alarm.type);
        assertEquals(AlarmManagerBroadcastReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Running the service once broadcasts UPDATE_WIDGET_VIEW explicitly to the provider class.
        Robolectric.buildService(AlarmManagerBroadcastReceiver.class).create().startCommand(0, 1);
        Intent relay = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.selvodor.toeicguru.UPDATE_WIDGET_VIEW", relay.getAction());
        assertEquals(WordBookWidgetProvider.class.getName(), relay.getComponent().getClassName());

        // each broadcast reaches a new provider: new settings replace the alarm, the last widget's
        // removal cancels it
        new WordBookWidgetProvider().onReceive(host, new Intent("com.selvodor.toeicguru.SETTINGS_UPDATED"));
        assertEquals(1, alarms(app).getScheduledAlarms().size());
        assertEquals(1800000L, alarms(app).peekNextScheduledAlarm().interval);
        // Disabling the widget leaves no alarm.
        new WordBookWidgetProvider().onReceive(host, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertEquals(0, alarms(app).getScheduledAlarms().size());
    }

    @Test
    public void wordClickOpensTheDictionaryOverOtherAppsAndSettingsClickTheSettings() {
        favorite("house", "maison", 1000);
        View widget = widget(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // A tap on the word opens the dictionary as a system-alert window, since it opens over
        // whatever app is in front and has no activity behind it.
        widget.findViewById(R.id.widget_words).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DictionaryDialog dialog = (DictionaryDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, dialog.getWindow().getAttributes().type);
        String meaning = ((TextView) dialog.findViewById(R.id.dictionary_meaning)).getText().toString();
        // The meaning comes from the stored reply, not from a lookup.
        assertTrue(meaning, meaning.contains("domicile"));
        dialog.dismiss();

        // the widget shows the later word, which is then deleted: a tap opens the first word
        favorite("car", "voiture", 2000);
        String later = text(widget("REFRESH_BUTTON"));
        // The two words alternate, so if the first refresh did not land on "car", one more does.
        assertEquals("car=voiture", later.equals("car=voiture") ? later : text(widget("REFRESH_BUTTON")));
        FavoriteWordDao words = BaseApplication.getInstance().getSession().getFavoriteWordDao();
        // The shown word is gone from the table, so the click falls back to the remaining word,
        // "house".
        words.delete(words.queryBuilder().where(FavoriteWordDao.Properties.Input.eq("car")).unique());
        provider.onReceive(host, new Intent("WORD_CLICK"));
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (DictionaryDialog) ShadowDialog.getLatestDialog();
        assertEquals("house", ((TextView) dialog.findViewById(R.id.dict_current_word)).getText().toString());
        dialog.dismiss();

        widget.findViewById(R.id.widget_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        // The settings screen is started from a non-activity context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
