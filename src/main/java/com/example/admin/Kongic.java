package com.example.admin;

import android.app.Activity;

public class Kongic extends Activity {
}
