/*
 * Click handler for ContactFragment: it dismisses the fragment's stored dialog, sets that
 * reference to null and then calls the fragment's loadData.
 */
package com.dalvirex.pune.fragment;

import android.view.View;

class ContactDismissClickListener
  implements View.OnClickListener
{
  final ContactFragment fragment;

  ContactDismissClickListener(ContactFragment paramContactFragment)
  {
    this.fragment = paramContactFragment;
  }

  public void onClick(View paramView)
  {
    ContactFragment.getDialog(this.fragment).dismiss();
    ContactFragment.setDialog(this.fragment, null);
    ContactFragment.loadData(this.fragment);
  }
}
