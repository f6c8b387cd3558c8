/*
 * Handles a member response: closes the loading dialog, then, when result is "1", appends each
 * object of the data array to the fragment's netWorkList and refreshes the adapter; otherwise it
 * shows the message sent by the server.
 */
package com.dalvirex.pune.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class MemberFragmentResponseListener implements Response.Listener<JSONObject> {
    final MemberFragment fragment;
    final Dialog dialog;

    MemberFragmentResponseListener(MemberFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Closed first so the dialog goes away even if parsing fails below.
        dialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {
                JSONArray DATA = response.getJSONArray("data");
                int i = 0;
                while (i < DATA.length()) {
                    // Rows are appended to netWorkList, so rows from earlier responses stay.
                    fragment.netWorkList.add(DATA.getJSONObject(i));
                    i++;
                }
                fragment.adapter.notifyDataSetChanged();
            } else {
                DialogUtil.showWhoopsDialog(fragment.getActivity(), response.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
