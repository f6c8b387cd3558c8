/*
 * Handles a failed load of the hold entry list. It shows a fixed error dialog, then dismisses the
 * waiting dialog; the VolleyError is ignored, and the list keeps whatever rows it already had.
 */
package com.dalvirex.ujjain;

import com.dalvirex.pune.HoldThaaliActivity;
import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class HoldThaaliLoadErrorListener
  implements Response.ErrorListener
{
  final HoldThaaliActivity activity;
  final Dialog localDialog;

  HoldThaaliLoadErrorListener(HoldThaaliActivity paramHoldThaaliActivity, Dialog paramDialog)
  {
    this.activity = paramHoldThaaliActivity;
    this.localDialog = paramDialog;
  }
  
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    DialogUtil.showWhoopsDialog(this.activity, "Error on Call Request!");
    this.localDialog.dismiss();
  }
}
