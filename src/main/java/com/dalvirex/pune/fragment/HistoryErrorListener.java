/*
 * Volley error callback for CollectionHistoryFragment's history request: it shows a generic whoops
 * dialog and hides the fragment's progress view, leaving the current list and total as they were.
 */
package com.dalvirex.pune.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class HistoryErrorListener
  implements Response.ErrorListener
{
  final CollectionHistoryFragment fragment;

  HistoryErrorListener(CollectionHistoryFragment paramCollectionHistoryFragment)
  {
    this.fragment = paramCollectionHistoryFragment;
  }

  public void onErrorResponse(VolleyError paramVolleyError)
  {
    DialogUtil.showWhoopsDialog(this.fragment.getActivity(), "Error on Call Request!");
    CollectionHistoryFragment.getProgress(this.fragment).setVisibility(View.INVISIBLE);
  }
}
