/*
 * Handles the admin login reply by closing the progress dialog first. On result "1", the first
 * entry of data supplies a role_id that is saved into the session user and then used to pick the
 * admin screen; any other result shows the server's message.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AdminLoginFragment;
import android.app.Dialog;
import android.os.Bundle;

import com.android.volley.Response;
import com.dalvirex.pune.AdminActivity;
import com.dalvirex.yavatmal.model.UserDTO;
import com.dalvirex.pune.utils.DialogUtil;
import com.dalvirex.yavatmal.utils.Session;

import org.json.JSONArray;
import org.json.JSONObject;

class AdminLoginResponseListener implements Response.Listener<JSONObject> {
    final AdminLoginFragment fragment;

    final Dialog localDialog;

    AdminLoginResponseListener(AdminLoginFragment fragment, Dialog localDialog) {
        this.fragment = fragment;
        this.localDialog = localDialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.localDialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {
                JSONArray roleResponse = response.getJSONArray("data");
                // The user is read, changed and written back before the screen loads, so the
                // session holds the role first. An empty data array makes getJSONObject(0) throw,
                // and the catch only prints it, so no screen opens.
                UserDTO user = Session.GetInstance(this.fragment.getContext()).getUserDetail();
                user.setRole(roleResponse.getJSONObject(0).getInt("role_id"));
                Session.GetInstance(this.fragment.getContext()).setUserDetail(user);
                // the role id selects the admin screen to open
                AdminActivity.LoadScreen(roleResponse.getJSONObject(0).getInt("role_id"), new Bundle());
            } else {
                DialogUtil.showWhoopsDialog(this.fragment.getContext(), response.getString("message"));
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}
