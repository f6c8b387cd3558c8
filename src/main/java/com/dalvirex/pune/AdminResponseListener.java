/*
 * Handles the admin call's JSON reply. The loading dialog is closed first; a result of "1"
 * switches the screen through AdminActivity.LoadScreen with position 0 and an empty Bundle, and
 * any other result shows the server message and finishes the activity.
 */
package com.dalvirex.pune;

import android.app.Dialog;
import android.os.Bundle;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONObject;

class AdminResponseListener implements Response.Listener<JSONObject>{
    final AdminActivity activity;
    final Dialog loadingDialog;

    AdminResponseListener(AdminActivity hostActivity, Dialog progressDialog){
        activity =hostActivity;
        loadingDialog = progressDialog;
    }
    @Override
    public void onResponse(JSONObject response){
        loadingDialog.dismiss();
        try {
            // getString throws if "result" or "message" is missing; the catch only logs it and
            // leaves the screen as it is.
            if (response.getString("result").equals("1")) {
                AdminActivity.LoadScreen(0,new Bundle());
            } else {
                DialogUtil.showWhoopsDialog(activity,response.getString("message"));
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
