/*
 * Reads the branch's point history on every onResume, so the figures are re-read after
 * PopupActivity5 closes, and fills the balance line and the history text from the same reply. The
 * window is a dimmed popup whose two buttons either open PopupActivity5 or close it.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The branch's own points, as PopupActivity11 shows a store's: its balance and history, and
 * btnamt opens PopupActivity5 to send an amount for the branch.
 */
public class Myamt extends Activity implements View.OnClickListener {

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.7f;
		getWindow().setAttributes(lpWindow);
		setContentView(R.layout.myamt);
		findViewById(R.id.btnamt).setOnClickListener(this);
		findViewById(R.id.btnclose).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs on first start, so this single call covers both the first load and
		// the refresh after a send.
		amt_search();
	}

	public void onClick(View v) {
		if (v.getId() == R.id.btnamt) startActivity(new Intent(this, PopupActivity5.class));
		if (v.getId() == R.id.btnclose) finish();
	}

	/** Shows the balance and, newest first, each change with its date and note. */
	private void amt_search() {
		MyApp app = (MyApp) getApplicationContext();
		try {
			// Runs on the main thread, which the permitAll policy set in onCreate allows.
			JSONArray ja = new JSONArray(Fetch.text(app.get_v_url() + "admin/branchamthis.php?bran_cd=" + app.get_m_bran_cd()));
			DecimalFormat df = new DecimalFormat("###,###");
			StringBuilder his = new StringBuilder();
			for (int i = 0; i < ja.length(); i++) {
				JSONObject row = ja.getJSONObject(i);
				((TextView) findViewById(R.id.txtamt)).setText("적립금 " + df.format(Long.parseLong(row.getString("f_bran_amt"))));
				// Rows with an empty f_amt set the balance but add nothing to the history. A value
				// Long.parseLong can't read throws, and the catch then leaves txtbigo as it was.
				if (!row.getString("f_amt").equals("")) his.append(row.getString("f_reg_dte") + "  "
						+ df.format(Long.parseLong(row.getString("f_amt"))) + "  " + row.getString("f_bigo") + "\n");
			}
			((TextView) findViewById(R.id.txtbigo)).setText(his.toString());
		} catch (Exception ex) {
		}
	}
}
