package com.example.admin;

import android.app.Activity;

public class Orderhis extends Activity {
}
