/*
 * Dialog button handler that closes its dialog and then finishes the admin activity, so the user
 * leaves that screen.
 */
package com.dalvirex.pune;

import android.content.DialogInterface;

class AdminFinishListener implements DialogInterface.OnClickListener {
    final AdminActivity activity;

    AdminFinishListener(AdminActivity hostActivity){
        activity =hostActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
