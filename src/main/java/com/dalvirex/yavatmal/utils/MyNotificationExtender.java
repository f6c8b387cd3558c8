/*
 * Handles incoming OneSignal pushes before they are shown, and the "type" key in the payload's
 * additional data picks the action. An "admin" push rewrites the stored user's admin and
 * appointment flags, "niyyat_status" confirms a record in the local database, and any other type
 * saves the title and body as a notification. Returning true tells OneSignal the push was handled
 * and should not be displayed.
 */
package com.dalvirex.yavatmal.utils;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;
import com.dalvirex.pune.NotificationActivity;
import com.dalvirex.pune.utils.DatabaseHelper;
import com.dalvirex.yavatmal.model.UserDTO;

import org.json.JSONException;

public class MyNotificationExtender extends NotificationExtenderService {

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        boolean isProceed = true;
        try {
            // getString throws JSONException when "type" is missing, which lands in the catch
            // below.
            if (receivedResult.payload.additionalData.getString("type").equals("admin")) {

                UserDTO currentUser = Session.GetInstance(getApplicationContext()).getUserDetail();
                // No user is stored after logout: there is nothing to update.
                if (currentUser == null)
                    return true;
                currentUser.setAdmin(receivedResult.payload.additionalData.getBoolean("value"));
                // An appointment value of 1 means true and any other integer means false.
                if (receivedResult.payload.additionalData.getInt("appointment") == 1) {
                    currentUser.setAppointment(true);
                } else {
                    currentUser.setAppointment(false);
                }
                Session.GetInstance(getApplicationContext()).setUserDetail(currentUser);
                isProceed = true;
            } else if (receivedResult.payload.additionalData.getString("type").equals("niyyat_status")) {
                DatabaseHelper.getHelper(getApplicationContext()).confirmNiyyat(receivedResult.payload.additionalData.getInt("id"));
                isProceed = true;
            } else {
                DatabaseHelper.getHelper(getApplicationContext()).insertNotification(receivedResult.payload.title, receivedResult.payload.body);
                // Returning false lets OneSignal display this push as an ordinary notification.
                isProceed = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A push that can't be read is shown as it came.
            isProceed = false;
        }
        // Tells listeners to refresh, even after a JSON failure, but not after the early return
        // for a missing user.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(NotificationActivity.REFRESH));
        return isProceed;
    }
}
