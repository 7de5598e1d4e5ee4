package com.example.admin;

import android.app.Activity;

public class Kongik1 extends Activity {
}
