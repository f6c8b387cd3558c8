/*
 * Runs when the hold entry form is confirmed. Both date fields must be non-empty: the start date
 * is checked first, and each empty field stops with its own toast. The entry is then sent through
 * HoldThaaliActivity.update with its id, or through create, and the form's DialogInterface is
 * passed along so the response listener can close it.
 */
package com.dalvirex.ujjain;

import com.dalvirex.pune.HoldThaaliActivity;
import android.content.DialogInterface;
import android.widget.Toast;

import org.json.JSONObject;

class HoldThaaliConfirmListener
  implements DialogInterface.OnClickListener
{
  final HoldThaaliActivity activity;
  /**
   * The entry being edited, or null when the form is adding a new one.
   */
  final JSONObject object;

  HoldThaaliConfirmListener(HoldThaaliActivity paramHoldThaaliActivity, JSONObject paramJSONObject)
  {
    this.activity = paramHoldThaaliActivity;
    this.object = paramJSONObject;
  }
  
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    try
    {
      // Only empty text fails this check; the date text is not parsed here.
      if (HoldThaaliActivity.getStartDateField(this.activity).getText().toString().equals(""))
      {
        Toast.makeText(this.activity, "Select Start Date", Toast.LENGTH_SHORT).show();
        return;
      }
      if (HoldThaaliActivity.getEndDateField(this.activity).getText().toString().equals(""))
      {
        Toast.makeText(this.activity, "Select End Date", Toast.LENGTH_SHORT).show();
        return;
      }
      // an existing entry is updated, otherwise a new one is created
      if (this.object != null)
      {
        // getString throws if the entry has no id; the catch below then prints the error and
        // nothing is sent.
        HoldThaaliActivity.update(this.activity, this.object.getString("id"), paramDialogInterface);
        return;
      }
      HoldThaaliActivity.create(this.activity, paramDialogInterface);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
