/*
 * Handles a failed niyyat save. It shows a fixed error dialog and then closes the waiting dialog;
 * the VolleyError is ignored and the activity stays open with its fields as entered.
 */
package com.dalvirex.ujjain;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;
import com.dalvirex.pune.NiyyatActivity;

class NiyyatSaveErrorListener
  implements Response.ErrorListener
{
  final NiyyatActivity activity;
  final Dialog localDialog;

  NiyyatSaveErrorListener(NiyyatActivity paramNiyyatActivity, Dialog paramDialog)
  {
    this.activity = paramNiyyatActivity;
    this.localDialog = paramDialog;
  }
  
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    DialogUtil.showWhoopsDialog(this.activity, "Error on Call Request!");
    this.localDialog.dismiss();
  }
}
