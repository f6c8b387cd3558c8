/*
 * Receives the picked date and writes it into CollectionHistoryFragment's date field as
 * yyyy-MM-dd, reaching the fragment through the outer click listener.
 */
package com.dalvirex.pune.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

class DatePickerDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final DatePickerClickListener outer;

  DatePickerDateSetListener(DatePickerClickListener paramDatePickerClickListener)
  {
    this.outer = paramDatePickerClickListener;
  }

  public void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
  {
    // Date takes the year as an offset from 1900
    Date localDate = new Date(paramInt1 - 1900, paramInt2, paramInt3);
    // The zero-based month is printed one higher by MM, so month 0, day 5 prints as 01-05.
    CollectionHistoryFragment.getDateField(this.outer.fragment).setText(new SimpleDateFormat("yyyy-MM-dd").format(localDate));
  }
}
