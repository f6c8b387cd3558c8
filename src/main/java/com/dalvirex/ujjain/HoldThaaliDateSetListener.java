/*
 * Writes a date picked in a DatePickerDialog into one of HoldThaaliActivity's date fields as
 * yyyy-MM-dd text. The target field is chosen by the id given at construction.
 */
package com.dalvirex.ujjain;

import com.dalvirex.pune.HoldThaaliActivity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

class HoldThaaliDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final HoldThaaliActivity activity;
  final int id;

  HoldThaaliDateSetListener(HoldThaaliActivity paramHoldThaaliActivity, int paramInt)
  {
    this.activity = paramHoldThaaliActivity;
    this.id = paramInt;
  }
  
  public void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
  {
    // The deprecated Date constructor counts years from 1900 and months from zero. This matches
    // DatePicker's zero-based month, so the formatted MM is the picked month index plus one.
    Date localDate = new Date(paramInt1 - 1900, paramInt2, paramInt3);
    String localString = new SimpleDateFormat("yyyy-MM-dd").format(localDate);
    // -1 picks the start date, -2 the end date
    if (this.id == -1) {
      HoldThaaliActivity.getStartDateField(this.activity).setText(localString);
    }
    // Any id other than -1 or -2 still formats the date but writes it to no field.
    if (this.id == -2) {
      HoldThaaliActivity.getEndDateField(this.activity).setText(localString);
    }
  }
}
