package com.dalvirex.pune;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.dalvirex.pune.fragment.AdminAppointmentFragment;
import com.dalvirex.pune.fragment.AdminLoginFragment;
import com.dalvirex.pune.fragment.CollectionHistoryFragment;
import com.dalvirex.pune.fragment.MemberFragment;
import com.dalvirex.pune.fragment.TransactionFragment;

/**
 * The admin's screens: 0 login, then by role 1 appointments, 2 collection history, 3 member
 * ledger, and 11 a member's transactions.
 */
public class AdminActivity extends Activity {
    private static AdminActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
    }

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
        activity.getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
