package com.dalvirex.pune;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvirex.yavatmal.utils.Session;

/**
 * Reloads the list when the broadcast arrives. The intent's "type" extra picks the data source.
 */
class NotificationActivity$1 extends BroadcastReceiver {
    final NotificationActivity this$0;

    NotificationActivity$1(NotificationActivity paramNotificationActivity)
    {
        this.this$0 = paramNotificationActivity;
    }

    public void onReceive(Context paramContext, Intent paramIntent)
    {
        // Type 0, which is also the default when the extra is missing, shows notifications and
        // clears the notify flag.
        if (this.this$0.getIntent().getIntExtra("type", 0) == 0)
        {
            Session.GetInstance(this.this$0).setNotify(false);
            NotificationActivity.getAdapter(this.this$0).setCursor(NotificationActivity.getDatabase(this.this$0).getNotifications());
        }
        else if (this.this$0.getIntent().getIntExtra("type", 0) == 1)
        {
            NotificationActivity.getAdapter(this.this$0).setCursor(NotificationActivity.getDatabase(this.this$0).getJamatkhana());
        }
        else
        {
            // Any type other than 0 or 1 falls through to the Nyyat list.
            NotificationActivity.getAdapter(this.this$0).setCursor(NotificationActivity.getDatabase(this.this$0).getNyyat());
        }

        // The adapter is told to redraw after its cursor has been swapped.
        NotificationActivity.getAdapter(this.this$0).notifyDataSetChanged();
    }
}
