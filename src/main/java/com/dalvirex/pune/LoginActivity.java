package com.dalvirex.pune;

import android.app.Activity;

public class LoginActivity extends Activity {
}
