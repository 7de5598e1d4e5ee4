package com.example.admin;

import android.app.Activity;

public class Kisareply extends Activity {
}
