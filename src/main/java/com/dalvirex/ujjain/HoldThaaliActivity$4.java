package com.dalvirex.ujjain;

import com.dalvirex.pune.HoldThaaliActivity;
import android.view.View;

class HoldThaaliActivity$4
  implements View.OnClickListener
{
  final HoldThaaliActivity activity;

  HoldThaaliActivity$4(HoldThaaliActivity paramHoldThaaliActivity)
  {
    this.activity = paramHoldThaaliActivity;
  }
  
  /**
   * Clears the stored dialog reference after dismissing it, then clears and reloads the list.
   */
  public void onClick(View paramView)
  {
    HoldThaaliActivity._access$200(this.activity).dismiss();
    HoldThaaliActivity._access$202(this.activity, null);
    HoldThaaliActivity._access$000(this.activity).clear();
    HoldThaaliActivity._access$300(this.activity);
  }
}
