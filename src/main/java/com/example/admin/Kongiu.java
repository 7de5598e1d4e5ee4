package com.example.admin;

import android.app.Activity;

public class Kongiu extends Activity {
}
