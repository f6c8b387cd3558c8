/*
 * Handles the reply to updating a hold entry. On result "1" a success message is shown, the form
 * dialog passed in is closed, and the list is cleared before the reload so the appended rows
 * replace the old ones. Any other result shows the server message and keeps the form open for
 * changes.
 */
package com.dalvirex.pune;

import android.app.Dialog;
import android.content.DialogInterface;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONObject;

class HoldThaaliUpdateResponseListener implements Response.Listener<JSONObject>{
    final HoldThaaliActivity activity;
    final Dialog loadingDialog;
    final DialogInterface dialog;

    HoldThaaliUpdateResponseListener(HoldThaaliActivity hostActivity, Dialog progressDialog, DialogInterface formDialog){
        activity =hostActivity;
        loadingDialog = progressDialog;
        dialog = formDialog;
    }
    @Override
    public void onResponse(JSONObject response) {
        // Closed before parsing, so the loading dialog goes away even when the reply lacks
        // "result" or "message".
        loadingDialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {
                DialogUtil.showWhoopsDialog(activity,"Successful Updated");
                dialog.dismiss();
                HoldThaaliActivity.getList(activity).clear();
                HoldThaaliActivity.reload(activity);
            } else {
                DialogUtil.showWhoopsDialog(activity,response.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
