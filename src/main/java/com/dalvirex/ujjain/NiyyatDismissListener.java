/*
 * A click handler that dismisses NiyyatActivity's stored dialog, clears the reference to it, and
 * loads the niyyat data again.
 */
package com.dalvirex.ujjain;

import android.view.View;

import com.dalvirex.pune.NiyyatActivity;

class NiyyatDismissListener
  implements View.OnClickListener
{
  final NiyyatActivity activity;

  NiyyatDismissListener(NiyyatActivity paramNiyyatActivity)
  {
    this.activity = paramNiyyatActivity;
  }
  
  public void onClick(View paramView)
  {
    NiyyatActivity.getDialog(this.activity).dismiss();
    // The reference is set to null after dismissing, so the activity no longer holds a closed
    // dialog.
    NiyyatActivity.setDialog(this.activity, null);
    NiyyatActivity.load(this.activity);
  }
}
