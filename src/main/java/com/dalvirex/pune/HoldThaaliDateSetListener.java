/*
 * Date picker callback that writes the chosen date as yyyy-MM-dd into one of the hold form's two
 * date fields, chosen by the id given at construction.
 */
package com.dalvirex.pune;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

class HoldThaaliDateSetListener implements DatePickerDialog.OnDateSetListener{
    final HoldThaaliActivity activity;
    /**
     * Any value other than -1 or -2 leaves both fields unchanged.
     */
    final int id;

    HoldThaaliDateSetListener(HoldThaaliActivity hostActivity, int dateFieldId){
        activity =hostActivity;
        id = dateFieldId;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Date takes years since 1900 and a zero-based month, matching the picker's monthOfYear,
        // so monthOfYear 0 is printed as month 01.
        Date newDate = new Date(year - 1900, monthOfYear, dayOfMonth);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // -1 fills the start date field, -2 the end date field
        if(id == -1) {
            HoldThaaliActivity.getStartDateField(activity).setText(sdf.format(newDate));
        }
        if(id == -2) {
            HoldThaaliActivity.getEndDateField(activity).setText(sdf.format(newDate));
        }
    }
}
