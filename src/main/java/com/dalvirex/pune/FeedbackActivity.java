package com.dalvirex.pune;

import android.app.Activity;

public class FeedbackActivity extends Activity {
}
