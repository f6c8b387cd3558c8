package com.dalvirex.ujjain;

import com.dalvirex.pune.HoldThaaliActivity;
import android.view.View;

class HoldThaaliCancelListener
  implements View.OnClickListener
{
  final HoldThaaliActivity activity;

  HoldThaaliCancelListener(HoldThaaliActivity paramHoldThaaliActivity)
  {
    this.activity = paramHoldThaaliActivity;
  }
  
  /**
   * Clears the stored dialog reference after dismissing it, then clears and reloads the list.
   */
  public void onClick(View paramView)
  {
    HoldThaaliActivity.getDialog(this.activity).dismiss();
    // Nulled only after dismissing, so the activity no longer holds the closed dialog.
    HoldThaaliActivity.setDialog(this.activity, null);
    // The list is cleared first because the load listener appends rows instead of replacing them.
    HoldThaaliActivity.getList(this.activity).clear();
    HoldThaaliActivity.reload(this.activity);
  }
}
