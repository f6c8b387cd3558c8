/*
 * Checks that AllAttendActivity, started with a msg_id extra, fills its RecyclerView with the
 * people attending that message. The session user is stored before the activity is built. The test
 * then checks a name in the first row and an ITS number in the second.
 */
package com.dalvirex.pune;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalvirex.RoboTest;
import com.dalvirex.yavatmal.model.UserDTO;
import com.dalvirex.yavatmal.utils.Session;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AllAttendActivityTest extends RoboTest {
    @Test
    public void listsWhoAttendsTheMessage() throws Exception {
        Session.GetInstance(RuntimeEnvironment.getApplication()).setUserDetail(new Gson().fromJson("{\"id\":2}", UserDTO.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllAttendActivity.class).putExtra("msg_id", "1");
        RecyclerView list = Robolectric.buildActivity(AllAttendActivity.class, intent).setup().get().findViewById(R.id.list);
        // Rows arrive asynchronously, so the test waits for exactly two laid-out children; calling
        // getChildAt earlier would find no rows.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Abbas Bhai Ujjainwala", text(list.getChildAt(0).findViewById(R.id.name)));
        assertEquals("30405678", text(list.getChildAt(1).findViewById(R.id.its)));
    }
}
