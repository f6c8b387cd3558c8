package com.dalvirex.ujjain;

import com.dalvirex.pune.AdminActivity;
import android.content.DialogInterface;

/**
 * Dialog button that dismisses and then closes the activity.
 */
class AdminActivity$5 implements DialogInterface.OnClickListener {
    final AdminActivity activity;

    AdminActivity$5(AdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
