/*
 * Handles a failed niyyat load. It shows a fixed error dialog, closes the waiting dialog, and then
 * finishes NiyyatActivity; the VolleyError itself is not inspected.
 */
package com.dalvirex.ujjain;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;
import com.dalvirex.pune.NiyyatActivity;

class NiyyatLoadErrorListener
  implements Response.ErrorListener
{
  final NiyyatActivity activity;
  final Dialog localDialog;

  NiyyatLoadErrorListener(NiyyatActivity paramNiyyatActivity, Dialog paramDialog)
  {
    this.activity = paramNiyyatActivity;
    this.localDialog = paramDialog;
  }
  
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    DialogUtil.showWhoopsDialog(this.activity, "Error on Call Request!");
    this.localDialog.dismiss();
    // Unlike the other error listeners here, a failed load also closes the screen.
    this.activity.finish();
  }
}
