package com.example.admin;

import android.app.Activity;

public class Kisagongi extends Activity {
}
