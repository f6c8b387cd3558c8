/*
 * Handles the JSON reply to a request made from AdminActivity. The waiting dialog closes first; a
 * result of "1" then loads screen 0 with an empty Bundle, and any other result shows the server's
 * message and finishes the activity.
 */
package com.dalvirex.ujjain;

import com.dalvirex.pune.AdminActivity;
import android.app.Dialog;
import android.os.Bundle;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONObject;

class AdminResponseListener implements Response.Listener<JSONObject> {
    final AdminActivity activity;
    final Dialog localDialog;

    AdminResponseListener(AdminActivity activity, Dialog dialog) {
        this.activity = activity;
        this.localDialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The dialog is dismissed before parsing, so it closes even when a missing result or
        // message key throws into the catch below.
        this.localDialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {
                AdminActivity.LoadScreen(0, new Bundle());
            } else {
                DialogUtil.showWhoopsDialog(this.activity, response.getString("message"));
                this.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
