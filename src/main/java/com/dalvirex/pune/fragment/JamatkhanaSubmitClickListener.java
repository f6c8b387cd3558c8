/*
 * Submit handler for JamatkhanaFragment: while the prompt entry is still selected it shows a short
 * toast; otherwise it calls book with the selected jamatkhana's id and its spinner text.
 */
package com.dalvirex.pune.fragment;

import android.view.View;
import android.widget.Toast;

class JamatkhanaSubmitClickListener
  implements View.OnClickListener
{
  final JamatkhanaFragment fragment;

  JamatkhanaSubmitClickListener(JamatkhanaFragment paramJamatkhanaFragment)
  {
    this.fragment = paramJamatkhanaFragment;
  }

  public void onClick(View paramView)
  {
    if (JamatkhanaFragment.getSpinner(this.fragment).getSelectedItemPosition() == 0) {
      Toast.makeText(this.fragment.getContext(), "Select a jamatkhana!!", Toast.LENGTH_SHORT).show();
    }
    else
    {
      // Position 0 is the prompt entry, so ids are offset by one
      JamatkhanaFragment.book(this.fragment, JamatkhanaFragment.getIds(this.fragment)[(JamatkhanaFragment.getSpinner(this.fragment).getSelectedItemPosition() - 1)], (String)JamatkhanaFragment.getSpinner(this.fragment).getSelectedItem());
    }
  }
}
