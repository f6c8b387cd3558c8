/*
 * Closes the dialog that NiyyatActivity keeps, clears its reference to it, then calls
 * NiyyatActivity.load for the same activity.
 */
package com.dalvirex.pune;

import android.view.View;

class NiyyatDismissListener implements View.OnClickListener {
    final NiyyatActivity activity;

    NiyyatDismissListener(NiyyatActivity paramNiyyatActivity)
    {
        this.activity = paramNiyyatActivity;
    }


    public void onClick(View paramView)
    {
        // The dialog must still be stored here, because getDialog is read before setDialog clears
        // it.
        NiyyatActivity.getDialog(this.activity).dismiss();
        NiyyatActivity.setDialog(this.activity, null);
        NiyyatActivity.load(this.activity);
    }
}
