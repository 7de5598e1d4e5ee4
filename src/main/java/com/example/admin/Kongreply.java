package com.example.admin;

import android.app.Activity;

public class Kongreply extends Activity {
}
