package com.dalvirex.pune;

import android.app.Activity;

public class ProfileActivity extends Activity {
}
