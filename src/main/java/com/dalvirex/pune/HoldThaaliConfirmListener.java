/*
 * Confirm button handler for the hold form: both date fields must be filled, start checked before
 * end, before anything is sent. With a held entry it calls update with that entry's id, otherwise
 * create; both get the dialog so their reply callbacks can close it.
 */
package com.dalvirex.pune;

import android.content.DialogInterface;
import android.widget.Toast;

import org.json.JSONObject;

class HoldThaaliConfirmListener implements DialogInterface.OnClickListener{
    final HoldThaaliActivity activity;
    /**
     * Entry being edited, or null when the form adds a new one.
     */
    final JSONObject object;

    HoldThaaliConfirmListener(HoldThaaliActivity hostActivity, JSONObject holdEntry){
        activity =hostActivity;
        object = holdEntry;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The checks stop at the first empty field, so at most one toast appears per click.
            if (HoldThaaliActivity.getStartDateField(activity).getText().toString().equals("")) {
                Toast.makeText(activity, "Select Start Date", Toast.LENGTH_SHORT).show();
            } else if (HoldThaaliActivity.getEndDateField(activity).getText().toString().equals("")) {
                Toast.makeText(activity, "Select End Date", Toast.LENGTH_SHORT).show();
            } else if (object != null) {
                // an existing entry is updated, otherwise a new one is added
                HoldThaaliActivity.update(activity, object.getString("id"), dialog);
            } else {
                HoldThaaliActivity.create(activity, dialog);
            }
        } catch (Exception e) {
            // A missing "id" makes getString throw; it is only logged and no request is sent.
            e.printStackTrace();
        }
    }
}
