/*
 * A dialog button handler that closes the dialog and then finishes the AdminActivity it was made
 * with.
 */
package com.dalvirex.ujjain;

import com.dalvirex.pune.AdminActivity;
import android.content.DialogInterface;

class AdminFinishListener implements DialogInterface.OnClickListener {
    final AdminActivity activity;

    AdminFinishListener(AdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
