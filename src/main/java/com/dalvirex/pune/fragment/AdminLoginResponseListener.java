/*
 * Handles the admin login reply. It closes the progress dialog first. On result "1" it stores the
 * role_id of the first data entry in the session's user detail and opens the admin screen for that
 * role. Any other result shows the server's message in a dialog.
 */
package com.dalvirex.pune.fragment;

import android.app.Dialog;
import android.os.Bundle;

import com.android.volley.Response;
import com.dalvirex.pune.AdminActivity;
import com.dalvirex.yavatmal.model.UserDTO;
import com.dalvirex.pune.utils.DialogUtil;
import com.dalvirex.yavatmal.utils.Session;

import org.json.JSONArray;
import org.json.JSONObject;

class AdminLoginResponseListener
        implements Response.Listener<JSONObject> {
    final AdminLoginFragment fragment;
    final Dialog localDialog;

    AdminLoginResponseListener(AdminLoginFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.localDialog = dialog;
    }

    public void onResponse(JSONObject response) {
        // Dismissed before any parsing, so the progress dialog closes even when the reply is
        // malformed.
        this.localDialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {
                JSONArray data = response.getJSONArray("data");
                // An empty data array makes getJSONObject(0) throw. The catch below only prints
                // it, so no screen or dialog follows.
                UserDTO userDTO = Session.GetInstance(this.fragment.getContext()).getUserDetail();
                userDTO.setRole(data.getJSONObject(0).getInt("role_id"));
                Session.GetInstance(this.fragment.getContext()).setUserDetail(userDTO);
                AdminActivity.LoadScreen(data.getJSONObject(0).getInt("role_id"), new Bundle());
                return;
            } else {
                DialogUtil.showWhoopsDialog(this.fragment.getContext(), response.getString("message"));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
