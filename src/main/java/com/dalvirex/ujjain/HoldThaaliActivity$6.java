package com.dalvirex.ujjain;

import com.dalvirex.pune.HoldThaaliActivity;
import android.content.DialogInterface;

class HoldThaaliActivity$6
  implements DialogInterface.OnClickListener
{
  final HoldThaaliActivity activity;

  HoldThaaliActivity$6(HoldThaaliActivity paramHoldThaaliActivity)
  {
    this.activity = paramHoldThaaliActivity;
  }
  
  /**
   * Negative button only closes the dialog; nothing is saved.
   */
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
