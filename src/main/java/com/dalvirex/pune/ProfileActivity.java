/*
 * Parses a UserDTO with Gson from the JSON in the "data" extra and fills the profile text views
 * from it. The confirm button finishes the screen for every type. Only type 1 first stores the
 * user and the "gcm" extra in the Session and starts MainActivity.
 */
package com.dalvirex.pune;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dalvirex.yavatmal.model.UserDTO;
import com.dalvirex.yavatmal.utils.Session;
import com.google.gson.Gson;

/**
 * Shows the user from the "data" extra; after login (type 1) its confirm keeps the user in the
 * session and opens the main screen.
 */
public class ProfileActivity extends Activity {
    private UserDTO user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // The parsed user is kept in a field, because confirm() stores this same object in the
        // session.
        user = new Gson().fromJson(getIntent().getStringExtra("data"), UserDTO.class);
        ((TextView) findViewById(R.id.name)).setText(user.getName());
        ((TextView) findViewById(R.id.its)).setText(getString(R.string.profile_its, user.getIts()));
        ((TextView) findViewById(R.id.email)).setText(user.getEmail());
        ((TextView) findViewById(R.id.mobile)).setText(user.getMobile());
        ((TextView) findViewById(R.id.address)).setText(user.getAddress());
        findViewById(R.id.confirm).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        // When the "type" extra is absent it counts as 0, so the screen only closes.
        if (getIntent().getIntExtra("type", 0) == 1) {
            Session.GetInstance(getApplicationContext()).setUserDetail(user);
            Session.GetInstance(getApplicationContext()).setGCM(getIntent().getStringExtra("gcm"));
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
