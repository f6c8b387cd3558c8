/*
 * Click handler for JamatkhanaFragment: it dismisses the fragment's stored dialog, sets that
 * reference to null and then calls loadData on the fragment.
 */
package com.dalvirex.pune.fragment;

import android.view.View;

class JamatkhanaDismissClickListener
  implements View.OnClickListener
{
  final JamatkhanaFragment fragment;

  JamatkhanaDismissClickListener(JamatkhanaFragment paramJamatkhanaFragment)
  {
    this.fragment = paramJamatkhanaFragment;
  }

  public void onClick(View paramView)
  {
    JamatkhanaFragment.getDialog(this.fragment).dismiss();
    JamatkhanaFragment.setDialog(this.fragment, null);
    JamatkhanaFragment.loadData(this.fragment);
  }
}
