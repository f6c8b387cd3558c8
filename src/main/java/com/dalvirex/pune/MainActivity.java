/*
 * Hosts the user's screens in one container. onCreate stores the instance in a static field and
 * loads the dashboard. LoadScreen, which other classes can also call statically, caches fragments
 * in the static array. The options menu switches positions 0 to 6 in place and starts separate
 * activities for holds, feedback, notifications, messages and admin. Logout ends the session and
 * closes this screen.
 */
package com.dalvirex.pune;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dalvirex.pune.fragment.AppointmentFragment;
import com.dalvirex.pune.fragment.ContactFragment;
import com.dalvirex.pune.fragment.DashboardFragment;
import com.dalvirex.pune.fragment.IdaraFragment;
import com.dalvirex.pune.fragment.JamatkhanaFragment;
import com.dalvirex.pune.fragment.LedgerFragment;
import com.dalvirex.pune.fragment.NiyyatFragment;
import com.dalvirex.pune.fragment.TransactionFragment;
import com.dalvirex.yavatmal.utils.Session;

/**
 * The user's home: one container whose screen LoadScreen picks, and a menu to every screen.
 */
public class MainActivity extends Activity {
    // 0 dashboard, 1 niyyat, 2 appointment, 3 ledger, 4 jamatkhana, 5 idara, 6 contact, 7 transactions
    public static Fragment[] fragment = new Fragment[8];
    /**
     * Set in onCreate and used by LoadScreen, so LoadScreen must not be called before a
     * MainActivity has been created.
     */
    private static MainActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        LoadScreen(0, new Bundle());
    }

    /**
     * Positions run 0 to 7, and any other value throws ArrayIndexOutOfBoundsException on the array
     * read. A cached fragment keeps the arguments it was first given, so for positions 0 to 6 a
     * later bundle is ignored; opening the ledger twice reuses the first LedgerFragment.
     */
    public static void LoadScreen(int position, Bundle bundle) {
        // The transactions screen is built anew for each ledger row; the others are kept.
        if (fragment[position] == null || position == 7) {
            switch (position) {
                case 0: fragment[0] = DashboardFragment.newInstance(bundle); break;
                case 1: fragment[1] = new NiyyatFragment(); break;
                case 2: fragment[2] = new AppointmentFragment(); break;
                case 3: fragment[3] = new LedgerFragment(); break;
                case 4: fragment[4] = new JamatkhanaFragment(); break;
                case 5: fragment[5] = new IdaraFragment(); break;
                case 6: fragment[6] = new ContactFragment(); break;
                case 7: fragment[7] = new TransactionFragment(); break;
            }
            // Arguments are set only on a fragment just built, before it is attached, as
            // setArguments requires.
            fragment[position].setArguments(bundle);
        }
        // replace detaches the current screen, and the cached instance is attached again on its
        // next visit.
        activity.getFragmentManager().beginTransaction().replace(R.id.container, fragment[position]).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_dashboard: LoadScreen(0, new Bundle()); break;
            case R.id.menu_niyyat: LoadScreen(1, new Bundle()); break;
            case R.id.menu_appointment: LoadScreen(2, new Bundle()); break;
            case R.id.menu_ledger: LoadScreen(3, new Bundle()); break;
            case R.id.menu_jamatkhana: LoadScreen(4, new Bundle()); break;
            case R.id.menu_idara: LoadScreen(5, new Bundle()); break;
            case R.id.menu_contact: LoadScreen(6, new Bundle()); break;
            case R.id.menu_hold_thaali: startActivity(new Intent(this, HoldThaaliActivity.class)); break;
            case R.id.menu_feedback: startActivity(new Intent(this, FeedbackActivity.class)); break;
            // The same NotificationActivity serves three menu items, told apart by type 0, 1 or 2.
            case R.id.menu_notifications: startActivity(new Intent(this, NotificationActivity.class).putExtra("type", 0)); break;
            case R.id.menu_jamatkhana_bookings: startActivity(new Intent(this, NotificationActivity.class).putExtra("type", 1)); break;
            case R.id.menu_my_niyyat: startActivity(new Intent(this, NotificationActivity.class).putExtra("type", 2)); break;
            case R.id.menu_messages: startActivity(new Intent(this, MessageActivity.class)); break;
            case R.id.menu_admin: startActivity(new Intent(this, AdminActivity.class)); break;
            // Clears the session, then finishes without opening the login screen.
            case R.id.menu_logout:
                Session.GetInstance(this).Logout();
                finish();
                break;
            // Unknown items go to the superclass, and this method returns true only for the items
            // handled above.
            default: return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
