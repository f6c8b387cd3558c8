/*
 * Handles the reply to a feedback submission. The waiting dialog closes; a result of "1" finishes
 * FeedbackActivity, and the server's message is then shown for every result.
 */
package com.dalvirex.ujjain;

import android.app.Dialog;

import com.android.volley.Response;
import com.dalvirex.pune.FeedbackActivity;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONObject;

class FeedbackResponseListener implements Response.Listener<JSONObject> {
    final FeedbackActivity activity;
    final Dialog localDialog;

    FeedbackResponseListener(FeedbackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.localDialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.localDialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {
                // There is no else branch here, so the message dialog below is also reached after
                // finish() on success.
                this.activity.finish();
            }
            DialogUtil.showWhoopsDialog(this.activity, response.getString("message"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
