package com.dalvirex.pune;

import android.view.View;

/**
 * Click handler that closes the held dialog, clears the reference and then runs the follow-up
 * action.
 */
class NiyyatActivity$4 implements View.OnClickListener {
    final NiyyatActivity this$0;

    NiyyatActivity$4(NiyyatActivity paramNiyyatActivity)
    {
        this.this$0 = paramNiyyatActivity;
    }


    public void onClick(View paramView)
    {
        NiyyatActivity.getDialog(this.this$0).dismiss();
        // The field is set to null after dismiss, so a later dismiss on it would throw.
        NiyyatActivity.setDialog(this.this$0, null);
        NiyyatActivity.load(this.this$0);
    }
}
