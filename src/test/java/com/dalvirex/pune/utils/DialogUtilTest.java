/*
 * Checks under Robolectric that DialogUtil's whoops dialog shows the given message, and that the
 * no-internet dialog opens with a Retry button whose click closes it.
 */
package com.dalvirex.pune.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.dalvirex.RoboTest;
import com.dalvirex.pune.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DialogUtilTest extends RoboTest {
    /**
     * setup() takes the activity through create, start and resume, so it is ready to host a
     * dialog; JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void whoopsDialogShowsMessage() {
        DialogUtil.showWhoopsDialog(activity, "Successful Added");
        assertEquals("Successful Added", dialogMessage());
    }

    @Test
    public void noInternetShowsRetry() {
        Dialog dialog = DialogUtil.NoInternet(activity);
        assertTrue(dialog.isShowing());
        Button retry = dialog.findViewById(R.id.retry);
        assertEquals("Retry", text(retry));
        retry.performClick();
        assertFalse(dialog.isShowing());
    }
}
