/*
 * Dialog button handler that only closes the dialog it is attached to, leaving the admin activity
 * running.
 */
package com.dalvirex.pune;

import android.content.DialogInterface;

class AdminDismissListener implements DialogInterface.OnClickListener {
    final AdminActivity activity;

    AdminDismissListener(AdminActivity hostActivity){
        activity =hostActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
