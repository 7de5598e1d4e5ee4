/*
 * Shows a dimmed popup of seven color buttons and a close button, and records the picked color in
 * the application object. The static s_status selects which of seven color slots receives the
 * pick; onClick maps the pressed button to a code "1" to "7", colorset writes it to that slot, and
 * the activity then finishes.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import java.util.ArrayList;

public class Mycolor extends Activity implements OnClickListener {
	
	/**
	 * Static, so shared across instances; any value other than "1" to "7", including this initial
	 * empty string, makes colorset store nothing.
	 */
	public static String s_status="";

	ArrayList<String> arraylist;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		if (android.os.Build.VERSION.SDK_INT > 9) {
			// permitAll lifts every StrictMode thread check for the main thread on SDK levels
			// above 9.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because window features cannot be requested once content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

		// Dims the content behind this window to 70%.
		lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lp.dimAmount = 0.7f;
		getWindow().setAttributes(lp);

		setContentView(R.layout.mycolor);

		Button cmd = (Button)findViewById(R.id.cmd);
		cmd.setOnClickListener(this);
		cmd = (Button)findViewById(R.id.cmd1);
		cmd.setOnClickListener(this);
		cmd = (Button)findViewById(R.id.cmd2);
		cmd.setOnClickListener(this);
		cmd = (Button)findViewById(R.id.cmd3);
		cmd.setOnClickListener(this);
		cmd = (Button)findViewById(R.id.cmd4);
		cmd.setOnClickListener(this);
		cmd = (Button)findViewById(R.id.cmd5);
		cmd.setOnClickListener(this);
		cmd = (Button)findViewById(R.id.cmd6);
		cmd.setOnClickListener(this);
		cmd = (Button)findViewById(R.id.cmdpopupclose);
		cmd.setOnClickListener(this);
		
	}

	public void onDestroy() {
		super.onDestroy();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// The buttons cmd through cmd6 map to codes "1" through "7", so cmd3 stores "4"; each case
		// closes the popup right after storing.
		case R.id.cmd:
			colorset("1");
			finish();
			break;
		case R.id.cmd1:
			colorset("2");
			finish();
			break;
		case R.id.cmd2:
			colorset("3");
			finish();
			break;
		case R.id.cmd3:
			colorset("4");
			finish();
			break;
		case R.id.cmd4:
			colorset("5");
			finish();
			break;
		case R.id.cmd5:
			colorset("6");
			finish();
			break;
		case R.id.cmd6:
			colorset("7");
			finish();
			break;
		case R.id.cmdpopupclose:
			// Closes without storing, leaving every slot unchanged.
			finish();
			break;
		default:
			break;
		}
	}
	
	// Stores the chosen color code in the slot selected by s_status
	private void colorset(String gbn)
	{
		// The cast throws ClassCastException unless the application class is MyApp.
		MyApp myApp = (MyApp)getApplicationContext();
		// These checks are separate ifs, but s_status equals at most one value, so at most one
		// setter runs.
		if (s_status.equals("1")) {
			myApp.set_m_colorgbn1(gbn);
		}
		if (s_status.equals("2")) {
			myApp.set_m_colorgbn2(gbn);
		}
		if (s_status.equals("3")) {
			myApp.set_m_colorgbn3(gbn);
		}
		if (s_status.equals("4")) {
			myApp.set_m_colorgbn4(gbn);
		}
		if (s_status.equals("5")) {
			myApp.set_m_colorgbn5(gbn);
		}
		if (s_status.equals("6")) {
			myApp.set_m_colorgbn6(gbn);
		}
		if (s_status.equals("7")) {
			myApp.set_m_colorgbn7(gbn);
		}
	}
	
}
