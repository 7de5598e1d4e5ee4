package com.example.admin;

import android.app.Activity;

public class Mymaparrive extends Activity {
}
