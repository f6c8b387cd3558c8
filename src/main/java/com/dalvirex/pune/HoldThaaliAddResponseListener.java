/*
 * Handles the reply to adding a hold entry. On result "1" a success message is shown, the form
 * dialog passed in is closed, and the list is cleared before the reload, because the load callback
 * appends rows. Any other result shows the server message and keeps the form open.
 */
package com.dalvirex.pune;

import android.app.Dialog;
import android.content.DialogInterface;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONObject;

class HoldThaaliAddResponseListener implements Response.Listener<JSONObject>{
    final HoldThaaliActivity activity;
    final Dialog loadingDialog;
    final DialogInterface dialog;

    HoldThaaliAddResponseListener(HoldThaaliActivity hostActivity, Dialog progressDialog, DialogInterface formDialog){
        activity =hostActivity;
        loadingDialog = progressDialog;
        dialog = formDialog;
    }
    @Override
    public void onResponse(JSONObject response) {
        // Closed before parsing, so the loading dialog goes away even if the reply lacks the
        // expected keys.
        loadingDialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {
                DialogUtil.showWhoopsDialog(activity,"Successful Added");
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
