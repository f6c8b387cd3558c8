/*
 * Login form with username and password fields. Tapping login shows a progress dialog and POSTs
 * both values, added to the base user body from Constants, to the admin login endpoint. Separate
 * listeners handle the response and errors.
 */
package com.dalvirex.pune.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.dalvirex.pune.R;
import com.dalvirex.yavatmal.server.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The admin's own login; the role it returns picks the admin screen.
 */
public class AdminLoginFragment extends Fragment {
    private EditText username;
    private EditText password;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_login, container, false);
        username = view.findViewById(R.id.username);
        password = view.findViewById(R.id.password);
        view.findViewById(R.id.login).setOnClickListener(v -> login());
        return view;
    }

    private void login() {
        // The same progress dialog goes to both listeners, so either path can close it.
        ProgressDialog progress = ProgressDialog.show(getActivity(), "", "Please wait...");
        JSONObject body = Constants.userBody(getActivity());
        try {
            // The fields are read when login is tapped, so empty fields are sent as empty strings.
            body.put("username", username.getText().toString());
            body.put("password", password.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Volley.newRequestQueue(getActivity()).add(new AdminLoginRequest(this, Request.Method.POST, Constants.ADMIN_LOGIN, body, new AdminLoginResponseListener(this, progress), new AdminLoginErrorListener(this, progress)));
    }
}
