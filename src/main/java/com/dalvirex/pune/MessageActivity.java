package com.dalvirex.pune;

import android.app.Activity;

public class MessageActivity extends Activity {
}
