/*
 * Reloads the open NotificationActivity's list when a REFRESH broadcast arrives. It reads the
 * activity's own "type" extra again to choose the same query onCreate used. The adapter gets a new
 * cursor and then redraws every row. The broadcast's context and intent are not read.
 */
package com.dalvirex.pune;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvirex.yavatmal.utils.Session;

class NotificationRefreshReceiver extends BroadcastReceiver {
    final NotificationActivity activity;

    NotificationRefreshReceiver(NotificationActivity paramNotificationActivity)
    {
        this.activity = paramNotificationActivity;
    }

    public void onReceive(Context paramContext, Intent paramIntent)
    {
        if (this.activity.getIntent().getIntExtra("type", 0) == 0)
        {
            // Only the notifications list (type 0) also clears the session's notify flag.
            Session.GetInstance(this.activity).setNotify(false);
            NotificationActivity.getAdapter(this.activity).setCursor(NotificationActivity.getDatabase(this.activity).getNotifications());
        }
        else if (this.activity.getIntent().getIntExtra("type", 0) == 1)
        {
            NotificationActivity.getAdapter(this.activity).setCursor(NotificationActivity.getDatabase(this.activity).getJamatkhana());
        }
        else
        {
            NotificationActivity.getAdapter(this.activity).setCursor(NotificationActivity.getDatabase(this.activity).getNyyat());
        }

        // This runs after every branch, because setCursor alone does not redraw rows that are
        // already shown.
        NotificationActivity.getAdapter(this.activity).notifyDataSetChanged();
    }
}
