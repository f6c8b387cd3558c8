/*
 * Handles IdaraFragment's reply: it dismisses the given dialog, then on a result of "1" appends
 * every entry of "data" to the fragment's list, refreshes the adapter and shows the list view;
 * otherwise it shows the server's message. Exceptions are printed.
 */
package com.dalvirex.pune.fragment;

import android.app.Dialog;
import android.view.View;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class IdaraResponseListener
  implements Response.Listener<JSONObject>
{
  final IdaraFragment fragment;
  final Dialog localDialog;

  IdaraResponseListener(IdaraFragment paramIdaraFragment, Dialog paramDialog)
  {
    this.fragment = paramIdaraFragment;
    this.localDialog = paramDialog;
  }

  public void onResponse(JSONObject paramJSONObject)
  {
    this.localDialog.dismiss();
    try
    {
      if (paramJSONObject.getString("result").equals("1"))
      {
        JSONArray localJSONArray = paramJSONObject.getJSONArray("data");
        // The list is not cleared here, so a second successful reply adds its rows after those
        // already present.
        for (int i = 0; i < localJSONArray.length(); i++) {
          IdaraFragment.getList(this.fragment).add(localJSONArray.getJSONObject(i));
        }
        IdaraFragment.getAdapter(this.fragment).notifyDataSetChanged();
        IdaraFragment.getListView(this.fragment).setVisibility(View.VISIBLE);
      }
      else
      {
        DialogUtil.showWhoopsDialog(this.fragment.getActivity(), paramJSONObject.getString("message"));
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
