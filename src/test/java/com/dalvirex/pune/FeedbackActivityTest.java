/*
 * Drives FeedbackActivity through its send button. An empty field is refused with a toast. Written
 * text is sent, and the activity finishes with a thank-you dialog. A refusal for an unknown user
 * id keeps the screen open and the typed text in place. start() stores the user in Session before
 * building the activity, so each test chooses whose feedback is sent.
 */
package com.dalvirex.pune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.dalvirex.RoboTest;
import com.dalvirex.yavatmal.model.UserDTO;
import com.dalvirex.yavatmal.utils.Session;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FeedbackActivityTest extends RoboTest {
    private FeedbackActivity start(int userId) {
        // The user JSON holds only an id: id 2 leads to success below, and id 99 leads to the
        // "Unknown user" reply.
        Session.GetInstance(RuntimeEnvironment.getApplication()).setUserDetail(new Gson().fromJson("{\"id\":" + userId + "}", UserDTO.class));
        return Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    @Test
    public void emptyIsRefusedWrittenIsSentAndCloses() throws Exception {
        FeedbackActivity activity = start(2);
        activity.findViewById(R.id.send).performClick();
        assertEquals("Please write feedback!", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.feedback)).setText("Good thaali");
        activity.findViewById(R.id.send).performClick();
        // Sending is asynchronous, so the test waits for the activity to finish before reading the
        // dialog text.
        waitFor(activity::isFinishing);
        assertEquals("Thank you for your feedback!", dialogMessage());
    }

    @Test
    public void refusalShowsMessageAndKeepsText() throws Exception {
        FeedbackActivity activity = start(99);
        EditText feedback = activity.findViewById(R.id.feedback);
        feedback.setText("Hello");
        activity.findViewById(R.id.send).performClick();
        waitFor(() -> "Unknown user".equals(dialogMessage()));
        assertFalse(activity.isFinishing());
        assertEquals("Hello", text(feedback));
    }
}
