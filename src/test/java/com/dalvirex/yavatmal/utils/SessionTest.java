/*
 * Checks SessionManagerPref obtained through Session.GetInstance. Storing a UserDTO logs the user
 * in and returns the same fields. The message and FMB counters rise by one for each true and go
 * back to zero on false. The notify flag and the two push ids are saved and read back separately.
 */
package com.dalvirex.yavatmal.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.dalvirex.RoboTest;
import com.dalvirex.yavatmal.model.UserDTO;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;

public class SessionTest extends RoboTest {
    private SessionManagerPref session;

    @Before
    public void open() {
        session = Session.GetInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void userDetailRoundTripsAndLogsIn() {
        // With no user stored yet, IsLogin is false.
        assertFalse(session.IsLogin());
        UserDTO user = new Gson().fromJson("{\"id\":7,\"name\":\"Abbas\",\"admin\":true}", UserDTO.class);
        // The role is set after parsing, so it must be stored and read back along with the fields
        // that came from the JSON.
        user.setRole(2);
        session.setUserDetail(user);
        assertTrue(session.IsLogin());
        UserDTO back = session.getUserDetail();
        assertEquals(7, back.getId());
        assertEquals("Abbas", back.getName());
        assertTrue(back.isAdmin());
        assertEquals(2, back.getRole());
    }

    @Test
    public void countersCountUpAndReset() {
        // Each true call adds one: two calls for messages give 2 and one for FMB gives 1. A false
        // call resets the counter to 0 rather than subtracting one.
        session.setMsgCount(true);
        session.setMsgCount(true);
        session.setFmbCount(true);
        assertEquals(2, session.getMsgCount());
        assertEquals(1, session.getFmbCount());
        session.setMsgCount(false);
        session.setFmbCount(false);
        assertEquals(0, session.getMsgCount());
        assertEquals(0, session.getFmbCount());
    }

    @Test
    public void notifyFlagAndPushIds() {
        // The notify flag reads false until it is set.
        assertFalse(session.getNotify());
        session.setNotify(true);
        assertTrue(session.getNotify());
        // The two ids are kept apart, so each getter must return its own value.
        session.setGcmid("push-1");
        session.setGCM("gcm-1");
        assertEquals("push-1", session.getGcmid());
        assertEquals("gcm-1", session.getGCM());
    }
}
