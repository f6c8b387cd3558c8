/*
 * Handles the feedback reply: the loading dialog is closed, a result of "1" finishes the feedback
 * activity, and the server message is shown whatever the result.
 */
package com.dalvirex.pune;

import android.app.Dialog;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONObject;

class FeedbackResponseListener implements Response.Listener<JSONObject>{
    final FeedbackActivity activity;
    final Dialog loadingDialog;

    FeedbackResponseListener(FeedbackActivity hostActivity, Dialog progressDialog){
        activity =hostActivity;
        loadingDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        loadingDialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {
                activity.finish();
            }
            // Runs for both outcomes, after the finish call when the result is "1".
            DialogUtil.showWhoopsDialog(activity,response.getString("message"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
