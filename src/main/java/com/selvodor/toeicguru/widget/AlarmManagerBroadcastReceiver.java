package com.selvodor.toeicguru.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service started by the widget's repeating alarm. It only relays a broadcast to the widget
 * provider, then stops.
 */
public class AlarmManagerBroadcastReceiver extends Service {
  
  @Override
  public void onStart(Intent intent, int startId) {
    Intent updater = new Intent(getApplicationContext(), WordBookWidgetProvider.class);
    // Must match the action WordBookWidgetProvider.onReceive checks.
    updater.setAction("com.selvodor.toeicguru.UPDATE_WIDGET_VIEW");
    sendBroadcast(updater);
    super.onStart(intent, startId);
    stopSelf(startId);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
