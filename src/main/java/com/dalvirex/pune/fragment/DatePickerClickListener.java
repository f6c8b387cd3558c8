/*
 * Opens a date picker for CollectionHistoryFragment, preset to the current date. The chosen date
 * is handled by DatePickerDateSetListener, which reaches the fragment through a back-reference to
 * this listener.
 */
package com.dalvirex.pune.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DatePickerClickListener
  implements View.OnClickListener
{
  final CollectionHistoryFragment fragment;

  DatePickerClickListener(CollectionHistoryFragment paramCollectionHistoryFragment)
  {
    this.fragment = paramCollectionHistoryFragment;
  }

  public void onClick(View paramView)
  {
    // A new Calendar on each click, so the picker opens on the current date rather than on the
    // last date chosen.
    Calendar localCalendar = Calendar.getInstance();
    // The month is zero-based, as the picker expects it.
    DatePickerDialog localDatePickerDialog = new DatePickerDialog(this.fragment.getContext(), new DatePickerDateSetListener(this), localCalendar.get(Calendar.YEAR), localCalendar.get(Calendar.MONTH), localCalendar.get(Calendar.DAY_OF_MONTH));
    localDatePickerDialog.setTitle("Choose Date");
    localDatePickerDialog.show();
  }
}
