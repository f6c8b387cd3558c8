/*
 * Hosts the admin screens in one container. On create it posts the user body to the admin endpoint
 * and hands the reply to the Admin listener classes. LoadScreen swaps the container's fragment by
 * position. The static activity field lets fragments and listeners call LoadScreen without holding
 * a reference, so onCreate must have run before any LoadScreen call.
 */
package com.dalvirex.pune;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.dalvirex.pune.fragment.AdminAppointmentFragment;
import com.dalvirex.pune.fragment.AdminLoginFragment;
import com.dalvirex.pune.fragment.CollectionHistoryFragment;
import com.dalvirex.pune.fragment.MemberFragment;
import com.dalvirex.pune.fragment.TransactionFragment;
import com.dalvirex.yavatmal.server.Constants;

import org.json.JSONObject;

/**
 * The admin's screens: 0 login, then by role 1 appointments, 2 collection history, 3 member
 * ledger, and 11 a member's transactions. It opens only for a user the server calls an admin.
 */
public class AdminActivity extends Activity {
    /**
     * Set in onCreate and read by LoadScreen; it refers to the most recently created instance.
     */
    private static AdminActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        // The same progress dialog goes to both listeners, so whichever one answers can dismiss
        // it.
        ProgressDialog progress = ProgressDialog.show(this, "", "Please wait...");
        JSONObject body = Constants.userBody(getApplicationContext());
        Volley.newRequestQueue(this).add(new AdminRequest(this, Request.Method.POST, Constants.ADMIN, body, new AdminResponseListener(this, progress), new AdminErrorListener(this, progress)));
    }

    /** Back asks first: Yes leaves the admin screens, No stays. */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage("Exit admin?")
                .setPositiveButton("Yes", new AdminFinishListener(this))
                .setNegativeButton("No", new AdminDismissListener(this))
                .show();
    }

    /**
     * Any position other than 1, 2, 3 or 11 falls to the login fragment, so 0 and an unknown value
     * such as 7 both show login. A new fragment is built on every call, and nothing is cached as
     * on the main screen.
     */
    public static void LoadScreen(int position, Bundle bundle) {
        Fragment fragment;
        switch (position) {
            case 1: fragment = new AdminAppointmentFragment(); break;
            case 2: fragment = new CollectionHistoryFragment(); break;
            case 3: fragment = new MemberFragment(); break;
            case 11: fragment = new TransactionFragment(); break;
            default: fragment = new AdminLoginFragment(); break;
        }
        fragment.setArguments(bundle);
        // replace removes whatever fragment the container held, so only one admin screen shows at
        // a time.
        activity.getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
