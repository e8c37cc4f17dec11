package com.selvodor.toeicguru.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.SettingActivity;
import com.selvodor.toeicguru.ToeicGuruApplication;
import com.selvodor.toeicguru.domainmodel.FavoriteWordDao;

import fuck.AppSettings;
import fuck.DictionaryDialog;
import fuck.FavoriteWord;

import java.util.List;
import java.util.Random;

/**
 * Home-screen widget that cycles through favorite words and schedules its own refresh with a
 * repeating alarm.
 */
public class WordBookWidgetProvider extends AppWidgetProvider {
	/**
	 * Static so the position outlives a single broadcast. -1 means no word has been shown yet.
	 */
	private static int currentIndex = -1;
	private static boolean randomAccess = false;
	private PendingIntent alarmIntent = null;
	/**
	 * 1,800,000 ms is half an hour, which matches the 0.5-hour default read from TIME_INTERVAL.
	 */
	private int intervalMillis = 1800000;

	/**
	 * The interval setting is in hours, so 0.5 becomes 0.5 × 60 × 60 × 1000 = 1,800,000 ms. RTC
	 * alarms do not wake the device.
	 */
	@Override
	public void onEnabled(final Context context) {
		super.onEnabled(context);

		// get the Alarm Manager system service first
		final AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		// build the explicit intent to start the alarm service
		final Intent alarmIntent = new Intent(context, AlarmManagerBroadcastReceiver.class);

		// get the pending intent for Alarm Service
		if(this.alarmIntent == null)
			this.alarmIntent = PendingIntent.getService(context, 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);

		// Set repeating alarm service, firing at the configured update
		// interval (in hours) and starting one second from now
		alarmMgr.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + 1000, (long) (AppSettings
				.getWordUpdateInterval() * 60.0F * 60.0F * 1000.0F), this.alarmIntent);

		randomAccess = AppSettings.getWordAccessMode() == 1;
	}

	@Override
	public void onDisabled(final Context context) {
		super.onDisabled(context);

		// get the Alarm Manager system service first
		final AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		// Cancel this scheduled alarm event. Each broadcast gets a new provider instance, so the
		// PendingIntent is looked up rather than read from the field.
		alarmMgr.cancel(PendingIntent.getService(context, 0, new Intent(context, AlarmManagerBroadcastReceiver.class), 0));
	}


	/**
	 * Every widget instance is redrawn with the same views through the provider's ComponentName,
	 * whatever appWidgetIds holds.
	 */
	@Override
	public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		// get all the words in the favorite list
		final List<FavoriteWord> words = ToeicGuruApplication.getInstance().getSession().getFavoriteWordDao()
				.queryBuilder().orderAsc(FavoriteWordDao.Properties.Date).build().list();

		// Re-read on every update, so the stored setting overrides the value taken from
		// SETTINGS_UPDATED.
		randomAccess = AppSettings.getWordAccessMode() == 1;

		// instantiate the RemoteViews class for this view
		final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_wordbook_widget);

		if (words.size() > 0) {
			// Words are ordered oldest first, so sequential mode steps from oldest to newest and
			// then wraps to 0. Random mode may show the same word twice in a row.
			if (randomAccess == false) {
				// get the next item to access
				currentIndex++;
				if (currentIndex >= words.size()) {
					// back to the very beginning
					currentIndex = 0;
				}
			} else {
				// random in the range of the avaiable items
				currentIndex = new Random().nextInt(words.size());
			}

			final FavoriteWord word = words.get(currentIndex);

			remoteViews.setTextViewText(R.id.widget_source_word, word.getInput());
			remoteViews.setTextViewText(R.id.widget_meaning, word.getTranslation());
		} else {
			remoteViews.setTextViewText(R.id.widget_source_word, "");
			remoteViews.setTextViewText(R.id.widget_meaning, "Word Book is empty");
		}

		// register click handlers for the refresh button, the settings button
		// and the words
		remoteViews.setOnClickPendingIntent(R.id.widget_refresh, createActionPendingIntent(context, "REFRESH_BUTTON"));
		remoteViews.setOnClickPendingIntent(R.id.widget_settings, createActionPendingIntent(context, "SETTING_CLICK"));
		remoteViews.setOnClickPendingIntent(R.id.widget_words, createActionPendingIntent(context, "WORD_CLICK"));

		// finally update view
		appWidgetManager.updateAppWidget(new ComponentName(context, WordBookWidgetProvider.class), remoteViews);
	}

	// broadcast back to this provider with the given action
	private PendingIntent createActionPendingIntent(final Context context, final String actionText) {
		// All buttons share request code 0; their different actions keep their PendingIntents
		// separate.
		final Intent intent = new Intent(context, getClass());
		intent.setAction(actionText);
		return PendingIntent.getBroadcast(context, 0, intent, 0);
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// Super runs first so the standard widget broadcasts still reach onEnabled, onUpdate and
		// onDisabled.
		super.onReceive(context, intent);

		final String action = intent.getAction();

		if ("WORD_CLICK".equals(action)) {
			// subsequent action after clicking on the words
			final List<FavoriteWord> words = ToeicGuruApplication.getInstance().getSession().getFavoriteWordDao()
					.queryBuilder().orderAsc(FavoriteWordDao.Properties.Date).build().list();

			// no word has been shown yet, so start at the first one
			if (currentIndex == -1) {
				currentIndex++;
			}

			// An empty list returns here, before any index is read.
			if (words.size() == 0) {
				return;
			}
			// Words deleted since the last update can leave the index past the end: back to the
			// very beginning, as an update does.
			if (currentIndex >= words.size()) {
				currentIndex = 0;
			}

			final FavoriteWord word = words.get(currentIndex);
			final DictionaryDialog dialog = new DictionaryDialog(context, word.getOutput());

			final Window window = dialog.getWindow();
			// A receiver context has no activity window, so the dialog needs a system alert window
			// type, which requires the system alert window permission.
			window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			dialog.setCancelable(true);
			dialog.setWord(word.getInput());
			dialog.show();
		}

		if ("REFRESH_BUTTON".equals(action)) {
			updateAllWidgets(context);
		}

		if ("SETTING_CLICK".equals(action)) {
			final Intent settingsIntent = SettingActivity.newIntent();
			// Starting an activity from outside an activity context requires a new task.
			settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(settingsIntent);
		}

		if ("com.selvodor.toeicguru.UPDATE_WIDGET_VIEW".equals(action)) {
			updateAllWidgets(context);
		}

		if ("com.selvodor.toeicguru.SETTINGS_UPDATED".equals(action)) {
			// RANDOM_ACCESS equal to 1 selects random order. TIME_INTERVAL is in hours and
			// defaults to 0.5, which is 1,800,000 ms.
			randomAccess = intent.getIntExtra("RANDOM_ACCESS", 0) == 1;
			// The int cast holds intervals up to about 596 hours (2,147,483,647 ms).
			intervalMillis = (int) (intent.getFloatExtra("TIME_INTERVAL", 0.5F) * 60.0F * 60.0F * 1000.0F);

			final AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			alarmMgr.cancel(PendingIntent.getService(context, 0, new Intent(context, AlarmManagerBroadcastReceiver.class), 0));
			// FLAG_CANCEL_CURRENT also cancels any earlier PendingIntent with request code 0 for
			// this service.
			alarmIntent = PendingIntent.getService(context, 0, new Intent(context, AlarmManagerBroadcastReceiver.class),
					PendingIntent.FLAG_CANCEL_CURRENT);
			alarmMgr.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + 1000, intervalMillis, alarmIntent);
		}
	}

	private void updateAllWidgets(final Context context) {
		final AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
		// onUpdate redraws through the provider's ComponentName, so every instance refreshes.
		onUpdate(context, widgetManager, widgetManager.getAppWidgetIds(new ComponentName(context, AppWidgetProvider.class)));
	}
}
