/*
 * Dialog button handler that only closes its dialog, leaving the hold screen and its list as they
 * are.
 */
package com.dalvirex.pune;

import android.content.DialogInterface;

class HoldThaaliDismissListener implements DialogInterface.OnClickListener{
    final HoldThaaliActivity activity;

    HoldThaaliDismissListener(HoldThaaliActivity hostActivity){
        activity =hostActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
