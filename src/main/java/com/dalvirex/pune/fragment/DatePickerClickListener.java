package com.dalvirex.pune.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker preset to today; the chosen date reaches the fragment through
 * DatePickerDateSetListener.
 */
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
    Calendar localCalendar = Calendar.getInstance();
    // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH, matching the
    // picker's expected arguments.
    DatePickerDialog localDatePickerDialog = new DatePickerDialog(this.fragment.getContext(), new DatePickerDateSetListener(this), localCalendar.get(1), localCalendar.get(2), localCalendar.get(5));
    localDatePickerDialog.setTitle("Choose Date");
    localDatePickerDialog.show();
  }
}
