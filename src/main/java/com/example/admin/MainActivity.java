package com.example.admin;

import android.app.Activity;

public class MainActivity extends Activity {
}
