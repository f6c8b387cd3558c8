/*
 * OK handler of the login welcome dialog. It closes the dialog and starts ProfileActivity with the
 * login data as a JSON string, the GCM id and type 1. It then finishes LoginActivity, so back does
 * not return to the login form.
 */
package com.dalvirex.pune;

import android.content.DialogInterface;
import android.content.Intent;

import org.json.JSONObject;

class LoginOkListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;
    final JSONObject data;

    LoginOkListener(LoginActivity paramLoginActivity, JSONObject paramJSONObject)
    {
        this.activity = paramLoginActivity;
        this.data = paramJSONObject;
    }


    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
        Intent localIntent = new Intent(this.activity, ProfileActivity.class);
        localIntent.putExtra("data", this.data.toString());
        localIntent.putExtra("gcm", LoginActivity.getGcmId(this.activity));
        localIntent.putExtra("type", 1);
        this.activity.startActivity(localIntent);
        this.activity.finish();
    }
}
