package com.dalvirex.pune;

import android.app.Activity;

public class AllAttendActivity extends Activity {
}
