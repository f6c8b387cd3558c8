/*
 * Filters CollectionHistoryFragment's history when a name is picked in the spinner: it rebuilds
 * the shown list from matching rows, or from all rows for "All", sums their amount fields,
 * refreshes the adapter and shows that sum as the total.
 */
package com.dalvirex.pune.fragment;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONException;

class ItemSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final CollectionHistoryFragment fragment;

  ItemSelectedListener(CollectionHistoryFragment paramCollectionHistoryFragment)
  {
    this.fragment = paramCollectionHistoryFragment;
  }

  public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    double d = 0.0D;
    int i = 0;
    CollectionHistoryFragment.getShown(this.fragment).clear();
    while (i < CollectionHistoryFragment.getHistory(this.fragment).length()) {
      // The try sits inside the loop and i++ outside it, so a row missing a key is skipped while
      // the rest are still checked.
      try
      {
        // Names must match the selected text exactly, case included.
        if ((paramAdapterView.getItemAtPosition(paramInt).equals("All")) || (CollectionHistoryFragment.getHistory(this.fragment).getJSONObject(i).getString("Name").equals(paramAdapterView.getItemAtPosition(paramInt))))
        {
          CollectionHistoryFragment.getShown(this.fragment).add(CollectionHistoryFragment.getHistory(this.fragment).getJSONObject(i));
          // A non-numeric amount throws NumberFormatException: the row stays listed, out of the
          // total.
          d += Double.parseDouble(CollectionHistoryFragment.getHistory(this.fragment).getJSONObject(i).getString("amount"));
        }
      }
      catch (JSONException | NumberFormatException localException)
      {
        localException.printStackTrace();
      }
      i++;
    }
    CollectionHistoryFragment.getAdapter(this.fragment).notifyDataSetChanged();
    // E.g. amounts "100" and "50.5" show as 150.5; no matching rows shows 0.0.
    CollectionHistoryFragment.getTotalView(this.fragment).setText(String.valueOf(d));
  }

  public void onNothingSelected(AdapterView<?> paramAdapterView) {}
}
