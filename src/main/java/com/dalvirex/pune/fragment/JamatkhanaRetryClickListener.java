/*
 * Retry button handler for JamatkhanaFragment: it closes and clears the stored dialog, then calls
 * book again for the spinner's current selection.
 */
package com.dalvirex.pune.fragment;

import android.view.View;

class JamatkhanaRetryClickListener
  implements View.OnClickListener
{
  final JamatkhanaFragment fragment;

  JamatkhanaRetryClickListener(JamatkhanaFragment paramJamatkhanaFragment)
  {
    this.fragment = paramJamatkhanaFragment;
  }

  public void onClick(View paramView)
  {
    JamatkhanaFragment.getDialog(this.fragment).dismiss();
    JamatkhanaFragment.setDialog(this.fragment, null);
    // Looks up the id at the selected position minus one and passes the selected text, as the
    // submit handler does.
    JamatkhanaFragment.book(this.fragment, JamatkhanaFragment.getIds(this.fragment)[(JamatkhanaFragment.getSpinner(this.fragment).getSelectedItemPosition() - 1)], (String)JamatkhanaFragment.getSpinner(this.fragment).getSelectedItem());
  }
}
