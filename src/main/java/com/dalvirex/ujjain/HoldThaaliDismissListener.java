/*
 * A dialog button handler that closes the dialog it is attached to and does nothing else.
 * HoldThaaliActivity's list, fields and stored dialog are left as they were.
 */
package com.dalvirex.ujjain;

import com.dalvirex.pune.HoldThaaliActivity;
import android.content.DialogInterface;

class HoldThaaliDismissListener
  implements DialogInterface.OnClickListener
{
  final HoldThaaliActivity activity;

  HoldThaaliDismissListener(HoldThaaliActivity paramHoldThaaliActivity)
  {
    this.activity = paramHoldThaaliActivity;
  }
  
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
