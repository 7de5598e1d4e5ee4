package com.example.admin;

import android.app.Activity;

public class Smsk extends Activity {
}
