/*
 * Click handler for IdaraFragment that dismisses its stored dialog, clears that reference to null,
 * then calls the fragment's loadData.
 */
package com.dalvirex.pune.fragment;

import android.view.View;

class IdaraDismissClickListener
  implements View.OnClickListener
{
  final IdaraFragment fragment;

  IdaraDismissClickListener(IdaraFragment paramIdaraFragment)
  {
    this.fragment = paramIdaraFragment;
  }

  public void onClick(View paramView)
  {
    IdaraFragment.getDialog(this.fragment).dismiss();
    IdaraFragment.setDialog(this.fragment, null);
    IdaraFragment.loadData(this.fragment);
  }
}
