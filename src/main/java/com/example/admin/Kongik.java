/*
 * Collects a title and a text, asks for confirmation, then sends them on a background task as one
 * GET built by call(), which subclasses override to change the endpoint or the audience. s_gbn is
 * read in onCreate, so subclasses set it in an instance initializer, which runs in the constructor
 * before onCreate. The form closes only when m_saved is true after the task; otherwise it stays
 * open with a toast, keeping what was typed so the user can retry.
 */
package com.example.admin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;

/**
 * Writes a new notice for the branch's drivers: a title and a text. Kongic and Kongis are the same
 * form for customers and member stores, and Kongiu the form that changes a notice.
 */
public class Kongik extends Activity implements View.OnClickListener {

	/** Kongi's audience label this form writes for. */
	protected String s_gbn = "기사";

	/** Whether the last save reached the server. */
	private boolean m_saved;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView; the 0.7 dim behind the window
		// makes the form a popup over the dimmed screen.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.7f;
		getWindow().setAttributes(lpWindow);
		setContentView(R.layout.kongik);
		((TextView) findViewById(R.id.title)).setText(" 공지사항 (" + s_gbn + ") ");
		findViewById(R.id.cmdservice).setOnClickListener(this);
		findViewById(R.id.cmdpopupclose).setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v.getId() == R.id.cmdpopupclose) {
			finish();
			return;
		}
		// Only the text is required; an empty title passes and is sent as an empty parameter.
		if (((EditText) findViewById(R.id.txtbigo)).getText().toString().equals("")) {
			Toast.makeText(getApplicationContext(), "내용을 입력하세요", Toast.LENGTH_LONG).show();
			return;
		}
		AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
		alert_confirm.setMessage("저장하시겠습니까?").setCancelable(false).setPositiveButton("예",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						new CheckTypesTask1().execute();
					}
				}).setNegativeButton("취소", null);
		AlertDialog alert = alert_confirm.create();
		alert.setTitle("공지사항");
		alert.show();
	}

	/** The call that saves the form: a new notice of the branch for s_gbn. */
	protected String call(MyApp app, String title, String bigo) throws Exception {
		// title and bigo arrive already URL-encoded from order_save, so they are not encoded again
		// here; s_gbn and recv_nm are encoded here.
		return "admin/kongisave.php?bran_cd=" + app.get_m_bran_cd() + "&gbn=" + URLEncoder.encode(s_gbn, "UTF-8")
				+ "&title=" + title + "&bigo=" + bigo + "&recv_nm=" + URLEncoder.encode(app.get_m_recv_nm(), "UTF-8");
	}

	private void order_save() {
		MyApp app = (MyApp) getApplicationContext();
		// Reset before each attempt. It turns true once call() and Fetch.text return without
		// throwing; Fetch.text reports a failed request as an empty string, so the flag stays
		// false only when encoding or building the URL throws.
		m_saved = false;
		try {
			String title = URLEncoder.encode(((EditText) findViewById(R.id.txttitle)).getText().toString(), "UTF-8");
			String bigo = URLEncoder.encode(((EditText) findViewById(R.id.txtbigo)).getText().toString(), "UTF-8");
			Fetch.text(app.get_v_url() + call(app, title, bigo));
			m_saved = true;
		} catch (Exception ex) {
		}
	}

	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {
		ProgressDialog asyncDialog = new ProgressDialog(Kongik.this);

		@Override
		protected void onPreExecute() {
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params) {
			order_save();
			return null;
		}

		@Override
		protected void onPostExecute(Double result) {
			asyncDialog.dismiss();
			super.onPostExecute(result);
			// onPostExecute runs on the main thread after doInBackground has finished, so it sees
			// the value order_save wrote.
			if (!m_saved) {
				Toast.makeText(getApplicationContext(), "저장하지 못했습니다. 다시 시도하세요", Toast.LENGTH_LONG).show();
				return;
			}
			finish();
		}
	}
}
