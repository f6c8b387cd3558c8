/*
 * Base class for Robolectric tests. Before every test it starts StubServer, nulls the static
 * Session and DatabaseHelper instances by reflection and empties MainActivity's fragment array, so
 * no state crosses tests. Subclasses get helpers that cut the network and press the offline
 * dialog's retry, and one that pumps the main looper until a condition holds. Others read the
 * newest dialog's message and a view's text. offline must run before retryOffline, because retry
 * restores the network info saved there.
 */
package com.dalvirex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.dalvirex.pune.MainActivity;
import com.dalvirex.pune.R;
import com.dalvirex.pune.utils.DatabaseHelper;
import com.dalvirex.stub.StubServer;
import com.dalvirex.yavatmal.utils.Session;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the app's tests: a fresh server stand-in and fresh app-wide singletons for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RoboTest {
    @Before
    public void freshApp() throws Exception {
        StubServer.start();
        // The private static fields are set to null by name, so renaming them in those classes
        // makes getDeclaredField throw here.
        clear(Session.class, "session");
        clear(DatabaseHelper.class, "helper");
        // The array is static, so fragments left by one test would otherwise still be there in the
        // next.
        Arrays.fill(MainActivity.fragment, null);
    }

    /**
     * Saved by offline so that retryOffline can put back exactly the network info that was active
     * before.
     */
    private NetworkInfo network;

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Takes the connection away until retryOffline. */
    public void offline() {
        network = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    /** Back online, taps the retry of the offline dialog now showing, which closes it. */
    public void retryOffline() {
        // Idling first lets any dialog posted to the main looper appear before the latest one is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        // The network is restored before the tap, so whatever the retry checks sees a connected
        // network.
        offline.findViewById(R.id.retry).performClick();
        assertFalse(offline.isShowing());
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // A null target addresses the static field.
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A real-time deadline, checked after each idle, so a condition already true returns at
        // once without sleeping.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting");
            // The short sleep gives work off the main thread time to post results before the next
            // idle.
            Thread.sleep(20);
        }
    }

    /** The message of the newest AlertDialog, or null. */
    public static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog with no message gives the string "null" through String.valueOf; an actual null
        // comes back only when no AlertDialog has been shown.
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }
}
