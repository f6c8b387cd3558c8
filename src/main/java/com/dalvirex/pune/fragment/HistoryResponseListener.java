/*
 * Handles the collection history reply. It hides the progress view and, on a result of "1", stores
 * "data" as the fragment's history, refills the shown list with every entry, sets the total from
 * the server and rebuilds the name spinner with "All" followed by each distinct Name. Other
 * results show the server's message; an exception is printed and stops the update at the step
 * where it occurs.
 */
package com.dalvirex.pune.fragment;

import android.widget.ArrayAdapter;
import android.view.View;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import java.util.LinkedHashSet;

import org.json.JSONObject;

class HistoryResponseListener
  implements Response.Listener<JSONObject>
{
  final CollectionHistoryFragment fragment;

  HistoryResponseListener(CollectionHistoryFragment paramCollectionHistoryFragment)
  {
    this.fragment = paramCollectionHistoryFragment;
  }

  public void onResponse(JSONObject paramJSONObject)
  {
    try
    {
      // Hidden before the result check, so both success and error replies clear the progress
      // indicator.
      CollectionHistoryFragment.getProgress(this.fragment).setVisibility(View.INVISIBLE);
      if (paramJSONObject.getString("result").equals("1"))
      {
        CollectionHistoryFragment.getResult(this.fragment).setVisibility(View.VISIBLE);
        CollectionHistoryFragment.setHistory(this.fragment, paramJSONObject.getJSONArray("data"));
        // A LinkedHashSet drops repeated names but keeps first-seen order, e.g. names A, B, A give
        // All, A, B.
        LinkedHashSet<String> localLinkedHashSet = new LinkedHashSet<>();
        localLinkedHashSet.add("All");
        int i = 0;
        // Cleared first, so a later reply replaces the shown rows instead of adding to them.
        CollectionHistoryFragment.getShown(this.fragment).clear();
        while (i < CollectionHistoryFragment.getHistory(this.fragment).length())
        {
          CollectionHistoryFragment.getShown(this.fragment).add(CollectionHistoryFragment.getHistory(this.fragment).getJSONObject(i));
          localLinkedHashSet.add(CollectionHistoryFragment.getHistory(this.fragment).getJSONObject(i).getString("Name"));
          i++;
        }
        CollectionHistoryFragment.getAdapter(this.fragment).notifyDataSetChanged();
        CollectionHistoryFragment.getTotalView(this.fragment).setText(paramJSONObject.getString("total"));
        CollectionHistoryFragment.getNames(this.fragment).setAdapter(new ArrayAdapter(this.fragment.getContext(), android.R.layout.simple_spinner_dropdown_item, localLinkedHashSet.toArray(new String[localLinkedHashSet.size()])));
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
