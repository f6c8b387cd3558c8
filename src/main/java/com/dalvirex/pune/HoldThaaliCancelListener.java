package com.dalvirex.pune;

import android.view.View;

/**
 * Cancel closes the form, drops its reference so a fresh one is made, then clears the list and
 * reloads.
 */
class HoldThaaliCancelListener implements View.OnClickListener{
    final HoldThaaliActivity activity;

    HoldThaaliCancelListener(HoldThaaliActivity hostActivity){
        activity =hostActivity;
    }
    @Override
    public void onClick(View v) {
        HoldThaaliActivity.getDialog(activity).dismiss();
        // The reference is set to null after dismiss so a stale dialog is not reused.
        HoldThaaliActivity.setDialog(activity,null);
        // The loader appends, so the list is cleared first, as the add and update callbacks do.
        HoldThaaliActivity.getList(activity).clear();
        HoldThaaliActivity.reload(activity);
    }
}
