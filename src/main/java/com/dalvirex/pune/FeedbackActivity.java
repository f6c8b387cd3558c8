/*
 * Sends the typed feedback. The send button's FeedbackClickListener calls the static send, which
 * runs the private send. That method posts the user body plus the field's text to the feedback
 * endpoint. The static getter lets the listener classes read the field.
 */
package com.dalvirex.pune;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.dalvirex.yavatmal.server.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A feedback field and its send button.
 */
public class FeedbackActivity extends Activity {
    EditText feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        feedback = findViewById(R.id.feedback);
        findViewById(R.id.send).setOnClickListener(new FeedbackClickListener(this));
    }

    private void send() {
        ProgressDialog progress = ProgressDialog.show(this, "", "Please wait...");
        JSONObject body = Constants.userBody(this);
        try {
            // The text goes as typed; nothing here checks it, so an empty field is posted too.
            body.put("feedback", feedback.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each send builds a new request queue, and both listeners get the progress dialog so
        // either can close it.
        Volley.newRequestQueue(this).add(new FeedbackRequest(this, Request.Method.POST, Constants.FEEDBACK, body,
                new FeedbackResponseListener(this, progress), new FeedbackErrorListener(this, progress)));
    }

    public static EditText getFeedbackField(FeedbackActivity activity) {
        return activity.feedback;
    }

    public static void send(FeedbackActivity activity) {
        activity.send();
    }
}
