package com.example.admin;

import android.app.Activity;

public class Kongis extends Activity {
}
