/*
 * Fills the hold list from the server reply. After the loading dialog closes, a result of "1"
 * appends each object of the "data" array to the activity's list and refreshes the adapter once;
 * any other result shows the server message.
 */
package com.dalvirex.pune;

import android.app.Dialog;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class HoldThaaliLoadResponseListener implements Response.Listener<JSONObject>{
    final HoldThaaliActivity activity;
    final Dialog loadingDialog;

    HoldThaaliLoadResponseListener(HoldThaaliActivity hostActivity, Dialog progressDialog){
        activity =hostActivity;
        loadingDialog = progressDialog;
    }
    @Override
    public void onResponse(JSONObject response) {
        loadingDialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {
                JSONArray data = response.getJSONArray("data");

                // Rows are appended, which is why the add, update and cancel paths clear the list
                // before reloading.
                for (int i = 0; i < data.length(); i++) {
                    HoldThaaliActivity.getList(activity).add(data.getJSONObject(i));
                }
                // Skipped if an element fails to parse, leaving the rows added before it in the
                // list without a redraw.
                HoldThaaliActivity.getAdapter(activity).notifyDataSetChanged();
            } else {
                DialogUtil.showWhoopsDialog(activity, response.getString("message"));
            }

        } catch (Exception e) { e.printStackTrace(); }

    }

}
