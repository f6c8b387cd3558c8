package com.dalvirex.pune;

import android.app.Activity;

public class NiyyatActivity extends Activity {
}
