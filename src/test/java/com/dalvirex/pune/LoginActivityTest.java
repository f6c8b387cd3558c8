/*
 * Covers LoginActivity's sign-in, the ProfileActivity confirmation that follows it, and the
 * shortcut that sends an already logged-in user straight to MainActivity. login() fills the ITS
 * and password fields and clicks login. It then waits until the latest alert dialog is no longer a
 * ProgressDialog, which marks the end of the request. The second test chains all three screens in
 * one method, because the final LoginActivity depends on the session state that the profile
 * confirmation leaves behind.
 */
package com.dalvirex.pune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalvirex.RoboTest;
import com.dalvirex.yavatmal.utils.Session;
import com.dalvirex.yavatmal.utils.SessionManagerPref;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginActivityTest extends RoboTest {
    private LoginActivity login(String its, String password) throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.its)).setText(its);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        // ProgressDialog is a subclass of AlertDialog, so the reply dialog replaces it as the
        // latest alert dialog once the call returns.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return activity;
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity activity = login("30405678", "wrong");
        assertEquals("Invalid ITS number or password", dialogMessage());
        // A refused login must start no activity at all.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginConfirmProfileThenNextStartGoesToMain() throws Exception {
        SessionManagerPref session = Session.GetInstance(RuntimeEnvironment.getApplication());
        // A stored push id must travel through the profile intent's gcm extra and end up in the
        // session after confirmation.
        session.setGcmid("push-1");
        LoginActivity activity = login("30405678", "pune456");
        assertEquals("Welcome Husain Bhai Yavatmalwala", dialogMessage());
        // Pressing the welcome dialog's positive button and then idling the looper is what starts
        // ProfileActivity and finishes the login screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("30405678", new JSONObject(profile.getStringExtra("data")).getString("its"));
        assertEquals("push-1", profile.getStringExtra("gcm"));
        assertEquals(1, profile.getIntExtra("type", 0));
        assertTrue(activity.isFinishing());

        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, profile).setup().get();
        assertEquals("Husain Bhai Yavatmalwala", text(screen.findViewById(R.id.name)));
        assertEquals("4 Market Lane, Pune", text(screen.findViewById(R.id.address)));
        // Confirming the profile is the step that marks the session as logged in, with user id 2,
        // and opens MainActivity.
        screen.findViewById(R.id.confirm).performClick();
        assertTrue(session.IsLogin());
        assertEquals(2, session.getUserDetail().getId());
        assertEquals("push-1", session.getGCM());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A fresh LoginActivity with a saved session goes straight to MainActivity and finishes
        // itself.
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
