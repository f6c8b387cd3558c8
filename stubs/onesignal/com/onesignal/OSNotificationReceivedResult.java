// Stand-in for OneSignal's OSNotificationReceivedResult (the SDK is not served): a received push,
// of which the app reads payload's additionalData, title and body.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationReceivedResult {
    public final Payload payload = new Payload();

    public OSNotificationReceivedResult(JSONObject additionalData) {
        payload.additionalData = additionalData;
    }

    public static class Payload {
        public JSONObject additionalData;
        public String title;
        public String body;
    }
}
