// Stand-in for OneSignal's NotificationExtenderService (the SDK is not served): a Service that turns the
// received payload in its start intent into an OSNotificationReceivedResult for onNotificationProcessing.
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NotificationExtenderService extends Service {
    /** The start intent's extra holding the push's additional data as a JSON string; "title" and "body" hold its text. */
    public static final String PAYLOAD = "json_payload";

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            OSNotificationReceivedResult result = new OSNotificationReceivedResult(new JSONObject(intent.getStringExtra(PAYLOAD)));
            result.payload.title = intent.getStringExtra("title");
            result.payload.body = intent.getStringExtra("body");
            // Result ignored, nothing shown; OneSignal displays the notification when this returns
            // false.
            onNotificationProcessing(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
