package com.dalvirex.pune;

import android.content.DialogInterface;
import android.content.Intent;

import org.json.JSONObject;

/**
 * Dialog button handler that passes the login response on to the profile screen, then closes the
 * login screen.
 */
class LoginActivity$6 implements DialogInterface.OnClickListener {
    final LoginActivity this$0;
    final JSONObject val$data;

    LoginActivity$6(LoginActivity paramLoginActivity, JSONObject paramJSONObject)
    {
        this.this$0 = paramLoginActivity;
        this.val$data = paramJSONObject;
    }


    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
        Intent localIntent = new Intent(this.this$0, ProfileActivity.class);
        // The JSON object is sent as a string, so the receiver has to parse it again.
        localIntent.putExtra("data", this.val$data.toString());
        localIntent.putExtra("gcm", LoginActivity.getGcmId(this.this$0));
        localIntent.putExtra("type", 1);
        this.this$0.startActivity(localIntent);
        this.this$0.finish();
    }
}
