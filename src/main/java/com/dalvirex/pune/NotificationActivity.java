package com.dalvirex.pune;

import android.app.Activity;

public class NotificationActivity extends Activity {
}
