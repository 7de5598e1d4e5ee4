package com.example.admin;

import android.app.Activity;

public class Mymap extends Activity {
}
