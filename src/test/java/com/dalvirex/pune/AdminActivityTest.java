/*
 * Tests entry to the admin screens. open stores a Gson-built UserDTO in Session, starts
 * MainActivity and taps the admin menu item. It then builds AdminActivity from the intent that tap
 * fired. The tests check that an admin reaches the login fragment and is asked before back closes
 * the screen, and that user 2 is turned away with a message.
 */
package com.dalvirex.pune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.dalvirex.RoboTest;
import com.dalvirex.pune.fragment.AdminLoginFragment;
import com.dalvirex.yavatmal.model.UserDTO;
import com.dalvirex.yavatmal.utils.Session;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class AdminActivityTest extends RoboTest {
    /** Logs user 1 (an admin) or 2 in and opens the admin screens from the main menu. */
    public static AdminActivity open(int user) {
        // admin is true only when the id is 1, so any other id builds a non-admin user.
        Session.GetInstance(RuntimeEnvironment.getApplication()).setUserDetail(new Gson().fromJson(
                "{\"id\": " + user + ", \"name\": \"User " + user + "\", \"admin\": " + (user == 1) + "}", UserDTO.class));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_admin);
        // Robolectric records started activities without launching them, so the captured intent is
        // used to build AdminActivity directly.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(AdminActivity.class, intent).setup().get();
    }

    @Test
    public void adminGetsLoginAndBackAsksFirst() throws Exception {
        AdminActivity activity = open(1);
        waitFor(() -> activity.getFragmentManager().findFragmentById(R.id.container) instanceof AdminLoginFragment);
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative answer must leave the activity open; only the positive button, after a
        // second back press, finishes it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
    }

    @Test
    public void otherUserIsToldAndLeaves() throws Exception {
        AdminActivity activity = open(2);
        waitFor(activity::isFinishing);
        // Read after the activity finishes, so the message must come from the newest AlertDialog
        // shown while it was leaving.
        assertEquals("You are not an admin", dialogMessage());
    }
}
