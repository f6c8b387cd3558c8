/*
 * Volley success callback for login. It dismisses the progress dialog before anything else, so the
 * dialog closes even when parsing fails.
 */
package com.dalvirex.pune;

import android.app.Dialog;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONObject;

/**
 * Login success callback; a refused login shows the server's message.
 */
class LoginResponseListener implements Response.Listener<JSONObject>{
    final LoginActivity activity;
    final Dialog loadingDialog;

    LoginResponseListener(LoginActivity hostActivity, Dialog progressDialog){
        activity =hostActivity;
        loadingDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        loadingDialog.dismiss();
        try {
            // Only a result equal to the string "1" counts as success; any other value, such as
            // "0", is treated as refused.
            if (response.getString("result").equals("1")) {
                activity.showWelcome(response.getString("message"), response.getJSONObject("data"));
            } else DialogUtil.showWhoopsDialog(activity,response.getString("message"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
