/*
 * Guards the feedback send button. If the feedback field is empty, a short toast is shown and
 * nothing is sent; otherwise FeedbackActivity.send is called.
 */
package com.dalvirex.ujjain;

import android.view.View;
import android.widget.Toast;

import com.dalvirex.pune.FeedbackActivity;

class FeedbackClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only exactly empty text is stopped here, so text made only of spaces passes through and
        // is sent.
        if (FeedbackActivity.getFeedbackField(this.activity).getText().toString().equals("")) {
            Toast.makeText(this.activity, "Please write feedback!", Toast.LENGTH_SHORT).show();
        } else {
            FeedbackActivity.send(this.activity);
        }
    }
}
