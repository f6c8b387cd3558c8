/*
 * Picks one of three database cursors by the "type" extra and shows it through a
 * NotificationAdapter in a vertical RecyclerView. Any type other than 0 or 1 gives the niyyat
 * list, and an absent extra counts as 0. The receiver is registered in onResume and unregistered
 * in onPause, so the list is refreshed by REFRESH broadcasts only while the screen is in the
 * foreground. The static getters give NotificationRefreshReceiver the same database helper and
 * adapter that were built here.
 */
package com.dalvirex.pune;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalvirex.pune.adapter.NotificationAdapter;
import com.dalvirex.pune.utils.DatabaseHelper;

/**
 * The device's own lists by the "type" extra: 0 notifications, 1 jamatkhana bookings, 2 niyyat.
 * While it shows, the app's refresh broadcast (REFRESH, sent through LocalBroadcastManager)
 * reloads the list.
 */
public class NotificationActivity extends Activity {
    /**
     * This is the action the receiver's IntentFilter matches, and only local broadcasts with this
     * action reach it.
     */
    public static final String REFRESH = "com.dalvirex.pune.REFRESH";
    DatabaseHelper db;
    NotificationAdapter adapter;
    /**
     * One receiver instance lives as long as the activity, so unregisterReceiver gets the same
     * object that registerReceiver was given.
     */
    private final NotificationRefreshReceiver receiver = new NotificationRefreshReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        db = DatabaseHelper.getHelper(this);
        int type = getIntent().getIntExtra("type", 0);
        // The adapter is also given the type. Reloading must pick the cursor the same way, as
        // NotificationRefreshReceiver does.
        adapter = new NotificationAdapter(type == 0 ? db.getNotifications() : type == 1 ? db.getJamatkhana() : db.getNyyat(), type);
        RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(REFRESH));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onPause();
    }

    public static DatabaseHelper getDatabase(NotificationActivity activity) {
        return activity.db;
    }

    public static NotificationAdapter getAdapter(NotificationActivity activity) {
        return activity.adapter;
    }
}
