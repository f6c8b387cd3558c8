/*
 * A dialog button handler that closes the dialog and leaves its AdminActivity open, unlike
 * AdminFinishListener.
 */
package com.dalvirex.ujjain;

import com.dalvirex.pune.AdminActivity;
import android.content.DialogInterface;

class AdminDismissListener implements DialogInterface.OnClickListener {
    final AdminActivity activity;

    AdminDismissListener(AdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
