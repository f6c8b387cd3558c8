/*
 * Robolectric tests for the admin screens that AdminActivity hosts in R.id.container: login,
 * appointments, collection history and member ledger. open starts AdminActivity through
 * AdminActivityTest.open(1), waits for AdminLoginFragment, then switches screens with the static
 * AdminActivity.LoadScreen and waits for the wanted fragment class. standIn reads and replaces
 * JSON arrays in the shared StubServer.data object. A test can therefore set rows before a screen
 * loads and afterwards check what the screen changed. The booking test goes from MainActivity's
 * user screen to the admin list, so both activities read the same arrays.
 */
package com.dalvirex.pune.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvirex.RoboTest;
import com.dalvirex.pune.AdminActivity;
import com.dalvirex.pune.AdminActivityTest;
import com.dalvirex.pune.MainActivity;
import com.dalvirex.pune.R;
import com.dalvirex.stub.StubServer;
import com.dalvirex.yavatmal.model.UserDTO;
import com.dalvirex.yavatmal.utils.Session;
import com.google.gson.Gson;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AdminFragmentsTest extends RoboTest {
    /**
     * Every call to open reassigns this, and screen() always reads the container of the activity
     * opened last.
     */
    private AdminActivity activity;

    /** The stand-in's rows under key; with json, first replaces them. */
    private static JSONArray standIn(String key, String json) throws Exception {
        // With null json the current array is returned unchanged, so assertions can read rows a
        // screen has changed. A non-null json replaces the whole array under key.
        if (json != null)
            StubServer.data.put(key, new JSONArray(json));
        return StubServer.data.getJSONArray(key);
    }

    private Fragment screen() {
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    private <T extends Fragment> T open(int screen, Class<T> type) throws Exception {
        activity = AdminActivityTest.open(1);
        // Every open passes through the login fragment first, even when another screen is wanted.
        // LoadScreen therefore runs only after the activity's first fragment is in place.
        waitFor(() -> screen() instanceof AdminLoginFragment);
        // Screen 0 is the login fragment itself, so no switch is made.
        if (screen != 0)
            AdminActivity.LoadScreen(screen, new Bundle());
        waitFor(() -> type.isInstance(screen()));
        return type.cast(screen());
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs the work the button posted to the main looper before the caller reads any
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adminLoginRefusesThenOpensTheRolesScreen() throws Exception {
        AdminLoginFragment login = open(0, AdminLoginFragment.class);
        ((EditText) login.getView().findViewById(R.id.username)).setText("collect");
        // This first click has only a username, so the login is refused with a dialog message.
        login.getView().findViewById(R.id.login).performClick();
        waitFor(() -> "Invalid username or password".equals(dialogMessage()));
        ((EditText) login.getView().findViewById(R.id.password)).setText("collect123");
        login.getView().findViewById(R.id.login).performClick();
        // With these credentials the login lands on CollectionHistoryFragment, and the stored user
        // detail then has role 2.
        waitFor(() -> screen() instanceof CollectionHistoryFragment);
        assertEquals(2, Session.GetInstance(activity).getUserDetail().getRole());
    }

    @Test
    public void appointmentsAreEditedSelectedConfirmedAndRejected() throws Exception {
        // Both rows start with status 0. org.json's lenient parser accepts the unquoted keys and
        // single-quoted values.
        standIn("appointments", "[{id:1,name:'A',date:'2026-12-20',time:'10:00',status:0},{id:2,name:'B',date:'2026-12-21',time:'11:00',status:0}]");
        AdminAppointmentFragment f = open(1, AdminAppointmentFragment.class);
        RecyclerView list = f.getView().findViewById(R.id.list);
        waitFor(() -> list.getChildCount() == 2);
        // edit row 1: the pickers fill the fields, OK changes the row
        list.getChildAt(1).findViewById(R.id.edit).performClick();
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        edit.findViewById(R.id.start).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(15, 30);
        click(time, AlertDialog.BUTTON_POSITIVE);
        edit.findViewById(R.id.end).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero based, so month 11 is shown as the twelfth month in the row
        // text.
        date.updateDate(2026, 11, 24);
        click(date, AlertDialog.BUTTON_POSITIVE);
        click(edit, AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> "2026-12-24 15:30".equals(((TextView) list.getChildAt(1).findViewById(R.id.date)).getText().toString()));
        // check 1, check 0, uncheck 0: row 1 stays selected
        ((CheckBox) list.getChildAt(1).findViewById(R.id.check)).performClick();
        ((CheckBox) list.getChildAt(0).findViewById(R.id.check)).performClick();
        ((CheckBox) list.getChildAt(0).findViewById(R.id.check)).performClick();
        // f.pos holds the selected adapter positions. Checking row 1, checking row 0 and
        // unchecking row 0 leaves only position 1.
        assertEquals(Arrays.asList(1), f.pos);
        f.getView().findViewById(R.id.confirm).performClick();
        // Confirm first asks in an alert dialog, and only its positive button sends the selected
        // rows.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> "Appointments confirmed".equals(dialogMessage()));
        JSONObject row = standIn("appointments", null).getJSONObject(1);
        // The array row now has status 1 and the edited time and date, so the edit went out with
        // the confirmation.
        assertEquals("1 15:30 2026-12-24", row.get("status") + " " + row.get("time") + " " + row.get("date"));
        // After confirming, the local row shows status 1, f.pos is empty and f.ids prints as an
        // empty map.
        assertEquals("1 [] {}", AdminAppointmentFragment.getAppointments(f).get(1).get("status") + " " + f.pos + " " + f.ids);
        // select all, reject with a reason
        CheckBox all = f.getView().findViewById(R.id.select_all);
        // Select all checks every row, including the already confirmed row 1, so the rejection
        // covers both rows.
        all.performClick();
        f.getView().findViewById(R.id.reject).performClick();
        AlertDialog reject = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(reject).getView()).setText("Away");
        click(reject, AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> "Appointments rejected".equals(dialogMessage()));
        for (int i = 0; i < 2; i++) {
            row = standIn("appointments", null).getJSONObject(i);
            // Both rows end with status 2 in the array and in the fragment's list, with the reason
            // kept as remark.
            assertEquals("2 Away 2", row.get("status") + " " + row.get("remark") + " " + AdminAppointmentFragment.getAppointments(f).get(i).get("status"));
        }
        // The select-all box is unchecked again once the rejection completes.
        assertFalse(all.isChecked());
    }

    @Test
    public void userBookingReachesAdminAndItsStatusTheStandIn() throws Exception {
        // The booking runs as user id 2 on MainActivity screen 2. The fragment is read from the
        // static MainActivity.fragment array.
        Session.GetInstance(RuntimeEnvironment.getApplication()).setUserDetail(new Gson().fromJson("{id:2}", UserDTO.class));
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.LoadScreen(2, new Bundle());
        AppointmentFragment user = (AppointmentFragment) MainActivity.fragment[2];
        // The role spinner is filled asynchronously, so the test waits for both entries before
        // filling the form.
        waitFor(() -> user.role != null && user.role.getCount() == 2);
        user.date.setText("2099-03-05");
        user.time.setText("11:30 AM");
        user.reason.setText("Misaq");
        user.contact.setText("9800000002");
        user.getView().findViewById(R.id.submit).performClick();
        waitFor(() -> "Appointment booked with Amil Saheb".equals(dialogMessage()));
        AdminAppointmentFragment f = open(1, AdminAppointmentFragment.class);
        // The booked appointment ends up at the last index of the appointments array, and the
        // admin list must show every row, including that one.
        int last = standIn("appointments", null).length() - 1;
        RecyclerView list = f.getView().findViewById(R.id.list);
        waitFor(() -> list.getChildCount() == last + 1);
        assertEquals("Misaq", AdminAppointmentFragment.getAppointments(f).get(last).get("reason"));
        ((CheckBox) list.getChildAt(last).findViewById(R.id.check)).performClick();
        f.getView().findViewById(R.id.confirm).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> "Appointments confirmed".equals(dialogMessage()));
        assertEquals(1, standIn("appointments", null).getJSONObject(last).getInt("status"));
    }

    @Test
    public void historyNeedsADateThenFiltersByName() throws Exception {
        CollectionHistoryFragment f = open(2, CollectionHistoryFragment.class);
        // Without a date, submit only shows a toast and the names spinner gets no adapter yet.
        f.getView().findViewById(R.id.submit).performClick();
        assertEquals("Select Date!", ShadowToast.getTextOfLatestToast());
        f.getView().findViewById(R.id.date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 11, 1);
        click(date, AlertDialog.BUTTON_POSITIVE);
        f.getView().findViewById(R.id.submit).performClick();
        Spinner names = f.getView().findViewById(R.id.names);
        waitFor(() -> names.getAdapter() != null);
        assertEquals(3, names.getCount());
        // The spinner lists All first, then the names found in the loaded history.
        assertEquals("All Abbas Bhai Ujjainwala Husain Bhai Yavatmalwala", names.getItemAtPosition(0) + " " + names.getItemAtPosition(1) + " " + names.getItemAtPosition(2));
        // This row is appended to the in-memory history with an empty amount. Filtering and the
        // total therefore have to handle a row that the server never sent and whose amount is
        // blank.
        CollectionHistoryFragment.getHistory(f).put(new JSONObject("{Name:'Husain Bhai Yavatmalwala',amount:''}"));
        names.setSelection(2);
        // Position 2 filters to that name, which gives the loaded row plus the appended one.
        waitFor(() -> CollectionHistoryFragment.getShown(f).size() == 2);
        assertEquals("250.5", text(f.getView().findViewById(R.id.total)));
    }

    @Test
    public void memberLedgerOfflineThenLoadsAndOpensTransactions() throws Exception {
        // Rows 1 and 3 have user_id 2, so searching member 2 must list only those two.
        standIn("ledger", "[{id:1,user_id:2},{id:2,user_id:1},{id:3,user_id:2}]");
        MemberFragment f = open(3, MemberFragment.class);
        ((EditText) f.getView().findViewById(R.id.member_id)).setText("2");
        offline();
        f.getView().findViewById(R.id.search).performClick();
        // The search click shows f.dateDialog while offline, and the list only loads after
        // retryOffline.
        assertTrue(f.dateDialog.isShowing());
        retryOffline();
        RecyclerView list = f.getView().findViewById(R.id.list);
        waitFor(() -> list.getChildCount() == 2);
        // The adapter keeps the searched member id in its admin field.
        assertEquals("2", f.adapter.admin);
        list.getChildAt(0).performClick();
        waitFor(() -> screen() instanceof TransactionFragment);
        // Tapping a row opens TransactionFragment with type 1 and the member id as the "user"
        // argument.
        assertEquals("1 2", screen().getArguments().getInt("type") + " " + screen().getArguments().getString("user"));
    }
}
