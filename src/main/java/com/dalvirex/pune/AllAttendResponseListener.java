/*
 * Fills the attendance list from the server reply. After the loading dialog closes, a result of
 * "1" appends each object of the "data" array to the activity's list and refreshes the adapter;
 * any other result shows the server message.
 */
package com.dalvirex.pune;

import android.app.Dialog;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class AllAttendResponseListener implements Response.Listener<JSONObject>{
    final AllAttendActivity activity;
    final Dialog loadingDialog;

    AllAttendResponseListener(AllAttendActivity hostActivity, Dialog progressDialog){
        activity =hostActivity;
        loadingDialog = progressDialog;
    }
    @Override
    public void onResponse(JSONObject response) {
        loadingDialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {

                JSONArray data = response.getJSONArray("data");

                // Rows are appended, not replaced, so a repeat load without clearing the list
                // first would show them twice.
                for (int i = 0; i < data.length(); i++) {
                    AllAttendActivity.getList(activity).add(data.getJSONObject(i));
                }
                // If an element is not an object, getJSONObject throws, the rows added so far stay
                // in the list and this refresh is skipped.
                AllAttendActivity.getAdapter(activity).notifyDataSetChanged();
            } else {
                DialogUtil.showWhoopsDialog(activity, response.getString("message"));
            }

        } catch (Exception e) { e.printStackTrace(); }

    }

}
