// Stand-in for OneSignal's OSNotificationReceivedResult (the SDK is not served): a received push,
// of which the app reads payload.additionalData.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationReceivedResult {
    public final Payload payload = new Payload();

    public OSNotificationReceivedResult(JSONObject additionalData) {
        payload.additionalData = additionalData;
    }

    public static class Payload {
        public JSONObject additionalData;
    }
}
