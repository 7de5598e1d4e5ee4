package com.example.admin;

import android.app.Activity;

public class Myamt extends Activity {
}
