/*
 * Volley error callback for a ContactFragment request: on any failure it shows a generic whoops
 * dialog on the fragment's activity and dismisses the dialog it was given, without using the error
 * details.
 */
package com.dalvirex.pune.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class ContactErrorListener
  implements Response.ErrorListener
{
  final ContactFragment fragment;
  final Dialog localDialog;

  ContactErrorListener(ContactFragment paramContactFragment, Dialog paramDialog)
  {
    this.fragment = paramContactFragment;
    this.localDialog = paramDialog;
  }

  public void onErrorResponse(VolleyError paramVolleyError)
  {
    DialogUtil.showWhoopsDialog(this.fragment.getActivity(), "Error on Call Request!");
    this.localDialog.dismiss();
  }
}
