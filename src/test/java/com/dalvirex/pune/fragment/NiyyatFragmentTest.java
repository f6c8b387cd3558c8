/*
 * Robolectric tests for NiyyatFragment on MainActivity screen 1. The miqaat list loads two rows,
 * and tapping one starts NiyyatActivity with that miqaat's fields as extras. When opened offline,
 * the list loads after retryOffline. main stores user id 2 in Session before building
 * MainActivity.
 */
package com.dalvirex.pune.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvirex.RoboTest;
import com.dalvirex.pune.MainActivity;
import com.dalvirex.pune.NiyyatActivity;
import com.dalvirex.yavatmal.model.UserDTO;
import com.dalvirex.yavatmal.utils.Session;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NiyyatFragmentTest extends RoboTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private MainActivity main() {
        Session.GetInstance(ctx).setUserDetail(new Gson().fromJson("{\"id\":2}", UserDTO.class));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void miqaatsListedAndTapOpensNiyyat() throws Exception {
        MainActivity main = main();
        MainActivity.LoadScreen(1, new Bundle());
        NiyyatFragment fragment = (NiyyatFragment) MainActivity.fragment[1];
        waitFor(() -> fragment.adapter != null);
        assertEquals(2, fragment.listView.getAdapter().getCount());
        // With a null convert view, getView inflates row 1, and performClick runs its click
        // listener.
        fragment.adapter.getView(1, null, fragment.listView).performClick();
        // Robolectric records started intents instead of launching them, and
        // getNextStartedActivity returns the one the tap started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NiyyatActivity.class.getName(), intent.getComponent().getClassName());
        // The -1 defaults separate a missing extra from a real 0, so the trailing 0 shows that
        // contribution was actually sent.
        assertEquals("2 Milad Mubarak Niyaz after the majlis 1 1 0", intent.getIntExtra("id", 0) + " " + intent.getStringExtra("name") + " "
                + intent.getStringExtra("desc") + " " + intent.getIntExtra("thaal", -1) + " " + intent.getIntExtra("zabihat", -1) + " " + intent.getIntExtra("contribution", -1));
    }

    @Test
    public void offlineRetryReloads() throws Exception {
        offline();
        main();
        MainActivity.LoadScreen(1, new Bundle());
        NiyyatFragment fragment = (NiyyatFragment) MainActivity.fragment[1];
        retryOffline();
        // The retry must fill the fragment's DATA with both miqaats, not only create the adapter.
        waitFor(() -> fragment.adapter != null && fragment.DATA.size() == 2);
    }
}
