/*
 * Fills AllAttendActivity's list from the server reply. The waiting dialog closes, and then a
 * result of "1" appends every object in the data array to the activity's list and tells its
 * adapter once. Any other result shows the server's message instead.
 */
package com.dalvirex.ujjain;

import android.app.Dialog;

import com.android.volley.Response;
import com.dalvirex.pune.AllAttendActivity;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class AllAttendResponseListener implements Response.Listener<JSONObject> {
    final AllAttendActivity activity;
    final Dialog localDialog;

    AllAttendResponseListener(AllAttendActivity activity, Dialog dialog) {
        this.activity = activity;
        this.localDialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.localDialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {
                JSONArray dataArray = response.getJSONArray("data");
                // Rows are added to whatever the list already holds. An empty data array adds
                // nothing, but the adapter is still notified below.
                for (int i = 0; i < dataArray.length(); i++) {
                    AllAttendActivity.getList(this.activity).add(dataArray.getJSONObject(i));
                }
                AllAttendActivity.getAdapter(this.activity).notifyDataSetChanged();
            } else {
                DialogUtil.showWhoopsDialog(this.activity, response.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
