/*
 * Tests MainActivity's menu and dashboard. Screens reached by menu position are kept in the static
 * MainActivity.fragment array and placed into R.id.container, while the other menu items start
 * separate activities with an optional type extra. The @Before step stores a signed-in user before
 * every test. start() idles the main looper after setup so pending fragment work completes before
 * any view is read. The dashboard test fills the local DatabaseHelper tables first, then changes
 * those rows and rebuilds the fragment to see the changes.
 */
package com.dalvirex.pune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvirex.RoboTest;
import com.dalvirex.pune.fragment.*;
import com.dalvirex.pune.utils.DatabaseHelper;
import com.dalvirex.yavatmal.model.UserDTO;
import com.dalvirex.yavatmal.utils.Session;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class MainActivityTest extends RoboTest {
    private MainActivity activity;

    @Before
    public void logIn() {
        Session.GetInstance(RuntimeEnvironment.getApplication()).setUserDetail(
                new Gson().fromJson("{\"id\":2,\"its\":\"30405678\",\"name\":\"Husain\"}", UserDTO.class));
    }

    private MainActivity start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String list(int id) {
        // Reads slot 0 of the static array, the dashboard, and joins each TextView child's text
        // with a trailing '|'. An empty list therefore gives "", and a single row ends in one '|'.
        LinearLayout list = (LinearLayout) MainActivity.fragment[0].getView().findViewById(id);
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++)
            lines.append(((TextView) list.getChildAt(i)).getText()).append('|');
        return lines.toString();
    }

    @Test
    public void dashboardListsLocalAppointmentsAndNiyyatAndIsRebuilt() throws Exception {
        DatabaseHelper db = DatabaseHelper.getHelper(RuntimeEnvironment.getApplication());
        db.insertAppointment(new JSONObject("{\"id\":5,\"role\":\"Amil Saheb\",\"date\":\"2026-12-20\",\"time\":\"10:30\",\"reason\":\"Nikah\"}"));
        db.insertNiyyat(new JSONObject("{\"id\":3,\"miqaat_id\":1,\"miqaat_name\":\"Ashara\",\"date\":\"2026-12-25\",\"thaal\":2,\"zabihat\":1,\"contribution\":\"500\"}"));
        start();
        assertTrue(MainActivity.fragment[0] instanceof DashboardFragment);
        assertEquals("Amil Saheb, 2026-12-20 10:30\nNikah|", list(R.id.appointments));
        // "Pending" is shown for a niyyat that is not yet confirmed; after confirmNiyyat below,
        // the same line must end in "Confirmed".
        assertEquals("Ashara, 2026-12-25\nThaal 2, Zabihat 1, Contribution 500: Pending|", list(R.id.niyyat));

        db.confirmNiyyat(3);
        db.deleteAppointment(5);
        // Slot 0 gets a new DashboardFragment before LoadScreen(0), so the shown view is built
        // again after the deletion and the confirmation.
        MainActivity.fragment[0] = DashboardFragment.newInstance(new Bundle());
        MainActivity.LoadScreen(0, new Bundle());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", list(R.id.appointments));
        assertTrue(list(R.id.niyyat).endsWith(": Confirmed|"));
    }

    @Test
    public void menuReachesEveryScreen() {
        start();
        ShadowActivity shadow = shadowOf(activity);
        // The two arrays line up by index: the n-th menu item must put the n-th fragment class
        // both into fragment[n] and into the container.
        int[] screens = {R.id.menu_dashboard, R.id.menu_niyyat, R.id.menu_appointment, R.id.menu_ledger,
                R.id.menu_jamatkhana, R.id.menu_idara, R.id.menu_contact};
        Class<?>[] fragments = {DashboardFragment.class, NiyyatFragment.class, AppointmentFragment.class,
                LedgerFragment.class, JamatkhanaFragment.class, IdaraFragment.class, ContactFragment.class};
        for (int n = 0; n < screens.length; n++) {
            shadow.clickMenuItem(screens[n]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fragments[n], MainActivity.fragment[n].getClass());
            assertEquals(fragments[n], activity.getFragmentManager().findFragmentById(R.id.container).getClass());
        }
        int[] items = {R.id.menu_hold_thaali, R.id.menu_feedback, R.id.menu_notifications,
                R.id.menu_jamatkhana_bookings, R.id.menu_my_niyyat, R.id.menu_messages, R.id.menu_admin};
        Class<?>[] activities = {HoldThaaliActivity.class, FeedbackActivity.class, NotificationActivity.class,
                NotificationActivity.class, NotificationActivity.class, MessageActivity.class, AdminActivity.class};
        // -1 is the default read back when the intent has no type extra; the three
        // NotificationActivity entries differ only by types 0, 1 and 2.
        int[] types = {-1, -1, 0, 1, 2, -1, -1};
        for (int n = 0; n < items.length; n++) {
            shadow.clickMenuItem(items[n]);
            Intent started = shadow.getNextStartedActivity();
            assertEquals(activities[n].getName(), started.getComponent().getClassName());
            assertEquals(types[n], started.getIntExtra("type", -1));
        }
    }

    @Test
    public void logoutClearsSessionAndReturnsToLogin() {
        start();
        // Logout must clear the session, start LoginActivity and finish this activity.
        shadowOf(activity).clickMenuItem(R.id.menu_logout);
        assertFalse(Session.GetInstance(activity).IsLogin());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
