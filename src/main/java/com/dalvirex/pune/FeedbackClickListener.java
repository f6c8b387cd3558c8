/*
 * Send button handler for the feedback form: empty text shows a short toast, and any other text is
 * passed to FeedbackActivity.send.
 */
package com.dalvirex.pune;

import android.view.View;
import android.widget.Toast;

class FeedbackClickListener implements View.OnClickListener{
    final FeedbackActivity activity;

    FeedbackClickListener(FeedbackActivity hostActivity){
        activity =hostActivity;
    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty string is stopped; text made of spaces is sent.
        if (FeedbackActivity.getFeedbackField(activity).getText().toString().equals("")) {
            Toast.makeText(activity, "Please write feedback!", Toast.LENGTH_SHORT).show();
        } else FeedbackActivity.send(activity);
    }
}
