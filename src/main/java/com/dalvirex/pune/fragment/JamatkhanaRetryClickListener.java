package com.dalvirex.pune.fragment;

import android.view.View;

/**
 * Closes the dialog and repeats the request for the current spinner selection.
 */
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
    JamatkhanaFragment._access$500(this.fragment).dismiss();
    JamatkhanaFragment._access$502(this.fragment, null);
    // Assumes a real entry is still selected; at position 0 the index would be -1 and throw.
    JamatkhanaFragment._access$200(this.fragment, JamatkhanaFragment._access$100(this.fragment)[(JamatkhanaFragment._access$000(this.fragment).getSelectedItemPosition() - 1)], (String)JamatkhanaFragment._access$000(this.fragment).getSelectedItem());
  }
}
