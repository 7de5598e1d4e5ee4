/*
 * Shows a table of orders loaded from a server as JSON and refreshes it about every 5 seconds.
 * onResume calls Init_detail. If a network is up, Init_detail starts a background task; if not, it
 * asks the handler to call it again in 5 seconds. The task downloads the response text into
 * jsonString1 off the UI thread. Its onPostExecute then rebuilds the table from that text on the
 * UI thread and schedules the next poll. The isStop flag is set in onDestroy and cleared in
 * onResume, and it ends this loop both in Init_detail and after a download.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "NewApi", "SimpleDateFormat" })
public class Orderinq extends FragmentActivity implements OnClickListener {

	
	private static Activity AActivity;
	
	static final int DATE_DIALOG_ID = 0;
	// Written by the background thread and read in onPostExecute after doInBackground returns. A
	// failed download leaves the previous text in place, so the old rows are drawn again.
	private String jsonString1 = "";
	// One message code is used both to schedule the poll and to remove it in onDestroy.
	private int what = 0;
	// Tells a download already in flight, and any pending handler call, not to touch views or
	// re-arm polling once the activity is gone.
	private boolean isStop = false;
	private String s_gbn;
	
	@SuppressLint({ "NewApi", "SimpleDateFormat" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Above API 10, the default StrictMode checks are turned on for this process. The network
		// work is done in doInBackground, off the main thread.
		if (Build.VERSION.SDK_INT > 10) {

			StrictMode.enableDefaults();

		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orderinq);
		// Static reference used by the static isOnline method. It points at the most recently
		// created instance until that instance is destroyed.
		AActivity = this;
		Button cmdexit = (Button) findViewById(R.id.cmdexit); // exit종료
		cmdexit.setOnClickListener(this);

		
	}

	@Override
	protected void onResume() {

		// Cleared before Init_detail so that a resumed instance starts polling again.
		isStop=false;
		Init_detail();
		super.onResume();
	}

	@SuppressLint("NewApi")
	@TargetApi(11)
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.cmdexit:
			finish();
			break;
		}
	}

	private void order_search() {

		// A new task is created on every poll because an AsyncTask instance can be executed only
		// once.
		CheckTypesTask1 task1 = new CheckTypesTask1();
		task1.execute();

	}

	private void Init_detail() {

		if (isStop) return;
		
		if (isOnline()) {

			order_search();
		} else {
			// While offline, nothing is fetched. The handler calls Init_detail again after 5
			// seconds, so the check repeats until a network appears or isStop is set.
			mHandler1.sendEmptyMessageDelayed(what, 5000);
		}
		
	}
	
	// Static, so it depends on AActivity. If that reference is null, the dereference throws
	// NullPointerException, the catch below handles it, and the result is false.
	private static boolean isOnline() {
	    try {
	        ConnectivityManager manager = (ConnectivityManager) AActivity
	                .getSystemService(Context.CONNECTIVITY_SERVICE);
	        // Wi-Fi is checked first, then mobile. A connecting state also counts as online.
	        NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	        State wifi = wifiInfo != null ? wifiInfo.getState() : null;
	        if (wifi == State.CONNECTED || wifi == State.CONNECTING) {
	            return true; // 와이파이 접속
	        }
	 
	        // There is no null check here. A missing mobile NetworkInfo falls through to the
	        // NullPointerException catch.
	        State mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
	        if (mobile == State.CONNECTED || mobile == State.CONNECTING) {
	            return true; // 모바일 접속
	        }
	 
	    } catch (NullPointerException e) {
	        // getNetworkInfo can return null on devices that lack mobile data. With Wi-Fi down,
	        // that is treated as offline.
	        return false; // 모두 비접속
	    }
	 
	    return false;
	}
	
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {

		ProgressDialog asyncDialog = new ProgressDialog(Orderinq.this);

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params) {

			// The download result is passed through the jsonString1 field, not through the task's
			// return value, which is always null.
			order_asyncsearch(); // 배차가 되었는가 안되었는가 검색
			return null;
		}

		@Override  
		protected void onPostExecute(Double result) {
			
			super.onPostExecute(result);
			// Skips the view update when the activity was destroyed while the download ran. This
			// also stops the re-arm at the end of order_asyncsearchend.
			if (isStop) return;
			
			order_asyncsearchend();
			
		}

		@Override
		protected void onCancelled() {
			
			asyncDialog.dismiss();
			super.onCancelled();
		}
	}
	
	// Clears the table first and then adds one row per JSON array element. If the text fails to
	// parse, such as the empty string left by a non-200 response, the table stays empty and the
	// total reads 0.
	private void order_asyncsearchend() {

		TextView txt;
		MyApp mapp1=(MyApp) this.getApplicationContext();
		TableLayout tl = (TableLayout) findViewById(R.id.TableLayout1);

		// 지우기 전 항목 전부 삭제
		tl.removeViews(0, tl.getChildCount());
		
	    // Starts at "0" so the total button still shows a number when parsing fails before the
	    // array length is known.
	    String msg = "0";
	    try {
			JSONArray ja = new JSONArray(jsonString1);
			int tot = ja.length();
			msg = String.valueOf(tot);
			
			for (int i = 0; i < tot; i++) {
				
				JSONObject order = ja.getJSONObject(i);
				TableRow tr = new TableRow(getApplicationContext());
				// Set new table row layout parameters.
				TableRow.LayoutParams lParams;
				lParams = new TableRow.LayoutParams(
						TableRow.LayoutParams.MATCH_PARENT,
						TableRow.LayoutParams.WRAP_CONTENT, 1);
				tr.setLayoutParams(lParams);
				tr.setClickable(true);
				// 처리상태
				txt = new TextView(getApplicationContext());
				// Every occurrence of the given word is removed from the status before it is
				// shown.
				txt.setText(String.valueOf(order.getString("F_STATUS").replace("오더", "")));
				txt.setBackgroundResource(R.drawable.border);
				txt.setTextAppearance(getApplicationContext(), R.style.HeaderText);
				// Each cell has width 0, so the row splits its width by weight: 0.1, 0.1, 0.2,
				// 0.2, 0.4 and 0. On a 1000-pixel row, the status cell gets 100 pixels and the
				// address cell 400.
				lParams = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
				lParams.weight = 0.1f;
				txt.setLayoutParams(lParams);
				// The font-size setting must hold an integer string. A NumberFormatException is
				// not caught by the JSONException handler.
				txt.setTextSize(Integer.parseInt( mapp1.get_m_KEY_fontsize()));
				txt.setGravity(Gravity.CENTER_VERTICAL);
				tr.addView(txt);

				// 요청시간
				txt = new TextView(getApplicationContext());
				// Shows the request time and f_min joined by a slash.
				txt.setText(order.getString("F_REQ_TIME")+"/"+order.getString("f_min"));
				txt.setBackgroundResource(R.drawable.border);
				txt.setTextAppearance(getApplicationContext(), R.style.HeaderText);
				lParams = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
				lParams.weight = 0.1f;
				txt.setLayoutParams(lParams);
				txt.setTextSize(Integer.parseInt( mapp1.get_m_KEY_fontsize()));
				txt.setGravity(Gravity.CENTER_VERTICAL);
				tr.addView(txt);

				// 거래처명
		
				txt = new TextView(getApplicationContext());
				txt.setText(String.valueOf(order.getString("F_CUST_COMPNM")));
				txt.setBackgroundResource(R.drawable.border);
				txt.setTextAppearance(getApplicationContext(), R.style.HeaderText);
				lParams = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
				lParams.weight = 0.2f;
				txt.setLayoutParams(lParams);
				txt.setTextSize(Integer.parseInt( mapp1.get_m_KEY_fontsize()));
				txt.setGravity(Gravity.CENTER_VERTICAL);
				tr.addView(txt);

				// 기사명
					
				txt = new TextView(getApplicationContext());
				txt.setText(String.valueOf(order.getString("F_KISA_NM")));
				txt.setBackgroundResource(R.drawable.border);
				txt.setTextAppearance(getApplicationContext(), R.style.HeaderText);
				lParams = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
				lParams.weight = 0.2f;
				txt.setLayoutParams(lParams);
				txt.setTextSize(Integer.parseInt( mapp1.get_m_KEY_fontsize()));
				txt.setGravity(Gravity.CENTER_VERTICAL);
				tr.addView(txt);

				
				// 출발지
				txt = new TextView(getApplicationContext());
				txt.setText(String.valueOf(order.getString("F_CUST_ADDR2")));
				txt.setBackgroundResource(R.drawable.border);
				txt.setTextAppearance(getApplicationContext(), R.style.HeaderText);
				txt.setTextSize(Integer.parseInt( mapp1.get_m_KEY_fontsize())); 
				lParams = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
				lParams.weight = 0.4f;
				txt.setLayoutParams(lParams);
				txt.setGravity(Gravity.CENTER_VERTICAL);
				tr.addView(txt);

				// SEQ
				txt = new TextView(getApplicationContext());
				// The seq cell has weight 0 and width 0, so it holds the value without taking any
				// visible space.
				txt.setText(String.valueOf(order.getString("f_seq")));
				txt.setBackgroundResource(R.drawable.border);
				txt.setTextAppearance(getApplicationContext(), R.style.HeaderText);
				lParams = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
				lParams.weight = 0.00f;
				txt.setLayoutParams(lParams);
				tr.addView(txt);
				
				// Add row to TableLayout.
				tl.addView(tr);
				tr.setOnClickListener(new OnClickListener() {
		
		
					
					@Override
					public void onClick(View v) {
					
						
		
					}
				});
			}
		} catch (JSONException e) {
			// 행 처리 중 오류가 나면 남은 행은 건너뛰고 총건수는 유지
		}
		Button btntot = (Button) findViewById(R.id.btntot);// 총건수
		// A count string of "1234" is shown as "1,234".
		btntot.setText("총건수: " + makeStringComma(msg));

		// Re-arms polling. Init_detail runs again about 5 seconds after each render. When the
		// offline check in Init_detail fails, Init_detail re-arms the poll itself.
		mHandler1.sendEmptyMessageDelayed(what, 5000);
		
	}

	// Builds the request URL from MyApp settings. When get_v_ddos() is "2", it uses the alternate
	// base URL and passes get_m_kisa_seq() instead of get_m_bran_cd(). Each line read is appended
	// with a newline.
	private void order_asyncsearch() {

		MyApp mapp1=(MyApp) this.getApplicationContext(); 
		StringBuilder jsonHtml1 = new StringBuilder();
		try {
			URL url1 = new URL(mapp1.get_v_url() + "metro/orderinq1.php?F_kisa_SEQ="
					+ mapp1.get_m_bran_cd());
			
			if (mapp1.get_v_ddos().equals("2")) {
				url1 = new URL(mapp1.get_v_urlb() + "metro/orderinq.asp?F_kisa_SEQ="
						+ mapp1.get_m_kisa_seq());
	
			}
			HttpURLConnection conn1 = (HttpURLConnection) url1.openConnection();
			if (conn1 != null) {
			  try {
	            // Only the connect timeout is set to 10 seconds; reads have no explicit timeout.
	            conn1.setConnectTimeout(10000);
	            conn1.setUseCaches(false);
	            // On any status other than 200, the builder stays empty and jsonString1 becomes
	            // "". That clears the table on the next render.
	            if (conn1.getResponseCode() == HttpURLConnection.HTTP_OK) {
	                BufferedReader br = new BufferedReader(new InputStreamReader(conn1.getInputStream()));
	                try {
					for (;;) {
						// Read line
						String line = br.readLine();
						if (line == null)
							break;
		
						// Write result
						jsonHtml1.append(line + "\n");
					}
	                } finally {
					br.close();
	                }
	            }
			  } finally {
	            // Runs even when reading throws. The outer catch then returns before jsonString1
	            // is updated.
	            conn1.disconnect();
			  }
			}

		} catch (Exception ex) {
			return;
		}
		jsonString1 = jsonHtml1.toString();
	}

	// Holds the activity only through a WeakReference, so a queued poll message does not keep a
	// destroyed activity alive. If the activity has been collected, the message is ignored.
	private static class mHandler1 extends Handler {

		private final WeakReference<Orderinq> mActivity;

		public mHandler1(Orderinq activity) {
			mActivity = new WeakReference<Orderinq>(activity);
		}

		@Override
		public void handleMessage(Message msg) {

			Orderinq activity = mActivity.get();
			if (activity != null) {

				activity.Init_detail();
			}
		}
	}

	// Created during construction on the main thread, so messages are handled on the main looper,
	// where Init_detail may touch views.
	private final mHandler1 mHandler1 = new mHandler1(this);

	private static final Runnable sRunnable = new Runnable() {

		public void run() {

		}
	};

	// Returns "" for an empty string. Otherwise it parses a long and groups digits by threes, so
	// "1234567" becomes "1,234,567". Text that is not numeric throws NumberFormatException.
	protected String makeStringComma(String str) {
		if (str.length() == 0) {
			return "";
		}
		long value = Long.parseLong(str);
		DecimalFormat cdf = new DecimalFormat("###,###");
		return cdf.format(value);
	}

	@Override
	public void onDestroy() {

		// Both steps are needed. Removing the message cancels a queued poll, and isStop stops a
		// download already running from re-arming a new one in order_asyncsearchend.
		mHandler1.removeMessages(what);
		isStop=true;
		// Cleared only when it still points at this instance, so a newer instance keeps its
		// reference.
		if (AActivity == this) AActivity = null;
		s_gbn=null;
		jsonString1=null;
		super.onDestroy();
	}

}
