package com.dalvirex.pune;

import android.app.Activity;

public class HoldThaaliActivity extends Activity {
}
