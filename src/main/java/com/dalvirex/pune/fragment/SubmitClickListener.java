/*
 * Submit handler for CollectionHistoryFragment: an empty date field brings up a short toast asking
 * for a date; otherwise it calls the fragment's load.
 */
package com.dalvirex.pune.fragment;

import android.view.View;
import android.widget.Toast;

class SubmitClickListener
  implements View.OnClickListener
{
  final CollectionHistoryFragment fragment;

  SubmitClickListener(CollectionHistoryFragment paramCollectionHistoryFragment)
  {
    this.fragment = paramCollectionHistoryFragment;
  }

  public void onClick(View paramView)
  {
    // Only emptiness is checked; the text is not parsed here.
    if (CollectionHistoryFragment.getDateField(this.fragment).getText().toString().equals("")) {
      Toast.makeText(this.fragment.getContext(), "Select Date!", Toast.LENGTH_SHORT).show();
    }
    else
    {
      CollectionHistoryFragment.load(this.fragment);
    }
  }
}
