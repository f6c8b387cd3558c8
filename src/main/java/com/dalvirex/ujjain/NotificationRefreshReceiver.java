/*
 * Reloads the list on a NotificationActivity when a broadcast arrives. The activity's own launch
 * intent picks which database query feeds the shared adapter, not the broadcast's intent. The
 * adapter is then told that its data changed.
 */
package com.dalvirex.ujjain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvirex.pune.NotificationActivity;
import com.dalvirex.yavatmal.utils.Session;

class NotificationRefreshReceiver
  extends BroadcastReceiver
{
  final NotificationActivity activity;

  NotificationRefreshReceiver(NotificationActivity paramNotificationActivity)
  {
    super();
    this.activity = paramNotificationActivity;
  }
  
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    // type 0 shows notifications, 1 jamatkhana entries, anything else niyyat entries
    if (this.activity.getIntent().getIntExtra("type", 0) == 0)
    {
      // Only the notifications list clears the session's notify flag, and it does so before
      // running its query.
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
    // Runs after each of the three branches, so the list redraws whichever cursor was just set.
    NotificationActivity.getAdapter(this.activity).notifyDataSetChanged();
  }
}
