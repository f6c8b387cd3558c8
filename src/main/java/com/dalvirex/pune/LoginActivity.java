/*
 * Entry screen. With an existing session it forwards to MainActivity and finishes before any
 * layout is set. Otherwise login posts the ITS and password to the login endpoint. On success
 * LoginResponseListener calls showWelcome, and its OK goes through LoginOkListener to the profile
 * screen, carrying the user data and the stored GCM id.
 */
package com.dalvirex.pune;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.dalvirex.yavatmal.server.Constants;
import com.dalvirex.yavatmal.utils.Session;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: with a stored session it opens the main screen, else it asks for ITS and password.
 */
public class LoginActivity extends Activity {
    /**
     * Read from the session at create time and passed on by LoginOkListener through getGcmId.
     */
    private String gcmId;
    private EditText its;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Session.GetInstance(getApplicationContext()).IsLogin()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // The return keeps the login layout and fields from being set up on an activity that
            // is already finishing.
            return;
        }
        setContentView(R.layout.activity_login);
        gcmId = Session.GetInstance(getApplicationContext()).getGcmid();
        its = findViewById(R.id.its);
        password = findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(v -> login());
    }

    static String getGcmId(LoginActivity activity) {
        return activity.gcmId;
    }

    private void login() {
        ProgressDialog progress = ProgressDialog.show(this, "", getString(R.string.login_please_wait));
        // Starts empty rather than from Constants.userBody, so only the ITS and password are sent.
        JSONObject body = new JSONObject();
        try {
            body.put("its", its.getText().toString());
            body.put("password", password.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Volley.newRequestQueue(this).add(new LoginRequest(this, Request.Method.POST, Constants.LOGIN, body, new LoginResponseListener(this, progress), new LoginErrorListener(this, progress)));
    }

    /** The server's welcome; its OK passes the user on to the profile screen. */
    void showWelcome(String message, JSONObject data) {
        // The dialog cannot be cancelled by back or an outside tap, so OK is the only way forward.
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new LoginOkListener(this, data))
                .show();
    }
}
