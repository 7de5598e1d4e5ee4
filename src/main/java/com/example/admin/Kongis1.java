package com.example.admin;

import android.app.Activity;

public class Kongis1 extends Activity {
}
