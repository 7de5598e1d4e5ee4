/*
 * Downloads the history on a background task and builds the table on the main thread when it ends:
 * a header row, then one row per entry. jsonString1 carries the reply between the two steps. A
 * failed download and a malformed reply end in the same toast, since Fetch.text gives "" on
 * failure and "" does not parse as a JSON array.
 */
package com.example.admin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The recorded status changes of the open order (v_seq): status, time, who made it and the driver.
 */
public class Orderhis extends Activity implements View.OnClickListener {

	/**
	 * Written in doInBackground and read in onPostExecute; "" until the reply arrives.
	 */
	private String jsonString1 = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.7f;
		getWindow().setAttributes(lpWindow);
		setContentView(R.layout.orderhis);

		Button close = (Button) findViewById(R.id.cmdpopupclose);
		close.setOnClickListener(this);

		new CheckTypesTask1().execute();
	}

	public void onClick(View v) {
		if (v.getId() == R.id.cmdpopupclose) finish();
	}

	private void order_asyncsearch() {
		MyApp app = (MyApp) getApplicationContext();
		jsonString1 = Fetch.text(app.get_v_url() + "admin/orderhis.php?f_seq=" + app.get_v_seq());
	}

	private void order_asyncsearchend() {
		TableLayout tl = (TableLayout) findViewById(R.id.TableLayout1);
		// Cleared first so a rebuild doesn't stack a second header and copies of the rows.
		tl.removeAllViews();
		tl.addView(row(new String[] { "상태", "시간", "처리자", "기사" }, R.drawable.rounded_corner6));
		try {
			JSONArray ja = new JSONArray(jsonString1);
			for (int i = 0; i < ja.length(); i++) {
				JSONObject his = ja.getJSONObject(i);
				// getString throws on a missing field, which ends the loop at that entry, keeps
				// the rows already added and shows the toast.
				tl.addView(row(new String[] { his.getString("F_STATUS"), his.getString("F_REG_DTE"),
						his.getString("F_RECV_NM"), his.getString("F_KISA_NM") }, R.drawable.border));
			}
		} catch (JSONException e) {
			Toast.makeText(this, "조회에 실패했습니다.", Toast.LENGTH_SHORT).show();
		}
	}

	private TableRow row(String[] cells, int background) {
		TableRow tr = new TableRow(this);
		for (String cell : cells) {
			TextView txt = new TextView(this);
			txt.setText(cell);
			txt.setBackgroundResource(background);
			// Only header cells get HeaderText; setTextSize comes after it, so every cell ends at
			// 16 sp whatever size the style sets.
			if (background == R.drawable.rounded_corner6) txt.setTextAppearance(this, R.style.HeaderText);
			txt.setTextSize(16);
			tr.addView(txt);
		}
		return tr;
	}

	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {
		ProgressDialog asyncDialog = new ProgressDialog(Orderhis.this);

		@Override
		protected void onPreExecute() {
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("조회중입니다...");
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params) {
			order_asyncsearch();
			return null;
		}

		@Override
		protected void onPostExecute(Double result) {
			asyncDialog.dismiss();
			super.onPostExecute(result);
			order_asyncsearchend();
		}
	}
}
