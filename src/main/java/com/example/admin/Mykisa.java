/*
 * Shows a driver list as a dim popup table with a branch filter, a work-status filter and a name
 * search. onCreate fills the status spinner, then bran_search loads the branch spinner over HTTP,
 * then order_search rebuilds the table header and starts CheckTypesTask1. The task fetches rows in
 * the background through order_asyncsearch into jsonString1, and on the UI thread
 * order_asyncsearchend turns them into rows and then calls kisa_tot for the head counts. Row
 * clicks store the chosen sequence in MyApp and open Kisadetail, and a tap on the mobile-number
 * cell asks before placing a call. Requests depend on the branch spinner's last five characters
 * being a branch code.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Mykisa extends Activity implements View.OnClickListener {

	/**
	 * Holds the status labels first, then is replaced in bran_search by the branch list, so each
	 * spinner's adapter keeps its own list.
	 */
	ArrayList<String> arraylist;
	Intent intent;
	Bundle extraBundle;
	TextView textview;
	/**
	 * Static reference used by the static isOnline to reach a Context; it is set in onCreate and
	 * cleared in onDestroy.
	 */
	private static Activity AActivity;
	/**
	 * Raw JSON from the last background search, written by order_asyncsearch and read by
	 * order_asyncsearchend; it stays empty when the search fails.
	 */
	private String jsonString1="";
	/**
	 * Carries the tag "mobile^number-name" into call(), which then overwrites it with just the
	 * mobile number for the dialog's Yes handler.
	 */
	private String s_callbun="";
	private CheckTypesTask1 searchTask;

	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		// permitAll lets bran_search and kisa_tot make HTTP calls directly on the main thread
		// without a StrictMode network violation.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		// Dims whatever is behind this window to 70%, so the activity shows as a popup over the
		// previous screen.
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.7f;
		getWindow().setAttributes(lpWindow);
		setContentView(R.layout.mykisa);
		// Must be set before bran_search and order_search, because both call isOnline, which reads
		// this field.
		AActivity = Mykisa.this;

		findViewById(R.id.mcdmsearch).setOnClickListener(this);
		findViewById(R.id.cmdpopupclose).setOnClickListener(this);
		findViewById(R.id.mcmdkisa).setOnClickListener(this);
		findViewById(R.id.kisasave).setOnClickListener(this);

		arraylist = new ArrayList<String>();
		arraylist.add("전체");
		arraylist.add("미출근");
		arraylist.add("출근");
		arraylist.add("퇴근");
		arraylist.add("조퇴");
		arraylist.add("강제퇴근");

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);
		Spinner spinner = (Spinner) findViewById(R.id.mcmdinfo);
		spinner.setPrompt("근무상황");
		spinner.setAdapter(adapter);
		// Index 2 picks "출근" by default, which order_asyncsearch maps to status code "2".
		spinner.setSelection(2);

		// 회원사
		bran_search();

		// 기사조회
		order_search();
	}

	// 지점 검색
	private void bran_search() {
		if (!isOnline()) {
			Net_Fail();
			return;
		}
		// The adapter below wraps this new list and is attached only after the loop, so entries
		// added in the loop show up in the spinner.
		arraylist = new ArrayList<String>();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);

		String jsonStr = "";
		MyApp app1 = (MyApp) getApplicationContext();
		boolean b;
		HttpURLConnection conn = null;
		StringBuilder stringBuilder;
		try {
			// Query values are appended without URL encoding.
			URL url = new URL(app1.get_v_url() + "admin/branch.php?bran_cd="+app1.get_o_bran_cd()+"&bran_gb="+app1.get_m_bran_gb()+"&bran_callgb="+app1.get_m_bran_callgb());
			conn = (HttpURLConnection) url.openConnection();
			stringBuilder = new StringBuilder();
			// openConnection does not return null for an HTTP URL, so this check always passes in
			// practice.
			b = conn != null;
			if (b) {
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				conn.setUseCaches(false);
				// Any non-200 response leaves stringBuilder empty, so JSON parsing fails below and
				// the branch spinner is never given an adapter.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					try {
					for (;;) {
						String str = br.readLine();
						boolean b1 = str != null;
						if (!b1) {
							br.close();
							break;
						}
						stringBuilder.append(str + "\n");
					}
					} finally {
						br.close();
					}
				}
				conn.disconnect();
			}
		} catch (Exception err) {
			if (conn != null) conn.disconnect();
			return;
		}

		jsonStr = stringBuilder.toString();

		try {
			JSONArray jsonArray = new JSONArray(jsonStr);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jObject = jsonArray.getJSONObject(i);
				// On the first row only, and only for branch "00001" or when bran_callgb is "1",
				// an "all branches" entry goes first; & and | evaluate both sides but give the
				// same result as && and ||.
				if ((i==0) & ((app1.get_o_bran_cd().equals("00001")) | (app1.get_m_bran_callgb().equals("1")))) {
					// The label is followed by line breaks and the five-character marker "aaaaa",
					// so taking the last five characters yields "aaaaa" as the branch filter.
					String b0 = "전체" + "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n" + "aaaaa";
					arraylist.add(b0);
				}
				// Same layout: the company name, line breaks, then F_BRAN_CD. Callers read the
				// code back with substring(length-5), which assumes a code of exactly five
				// characters; "…\n00012" gives "00012".
				String b1 = jObject.getString("F_BRAN_COMPNM") + "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n" + jObject.getString("F_BRAN_CD");
				arraylist.add(b1);
			}
			// This is the branch spinner mcmdinfo1, separate from the status spinner mcmdinfo
			// filled in onCreate.
			Spinner spinner = (Spinner) findViewById(R.id.mcmdinfo1);
			spinner.setPrompt("회원사");
			spinner.setAdapter(adapter);
			// The listener does nothing, so changing the branch refilters only when the search
			// button is pressed.
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}

			});
		} catch (JSONException e) {
		}

	}

	@Override
	public void onDestroy() {
		textview = null;
		// Clears the static only if it still points here, so a newer instance's reference is not
		// wiped when an older one is destroyed.
		if (AActivity == this) AActivity = null;
		super.onDestroy();
	}

	public void onClick(View view) {
		MyApp app1 = (MyApp) getApplicationContext();
		switch (view.getId()) {
		case R.id.mcdmsearch:
			order_search();
			break;
		case R.id.cmdpopupclose:
			finish();
			break;
		case R.id.mcmdkisa:
		{
			Intent intent = new Intent(Mykisa.this, Mystore.class);
			// CLEAR_TOP with SINGLE_TOP reuses an existing Mystore instance from the back stack
			// instead of stacking a new one; this popup then closes.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}
			break;
		case R.id.kisasave:
		{
			// An empty sequence is what Kisadetail gets from this button, while a row click stores
			// that row's F_SEQ before opening the same screen.
			app1.set_m_kisa_seq("");
			Intent intent = new Intent(Mykisa.this, Kisadetail.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
			break;
		}
	}

	// 기사 조회
	private void order_search() {
		// -----------------------------------------------------------
		if (!isOnline()) {
			Net_Fail();
			return;
		}
		// -----------------------------------------------------------
		TableLayout tablelayout = (TableLayout) findViewById(R.id.TableLayout1);
        int intcnt=tablelayout.getChildCount();
        // Removes every row, header included, so repeated searches start from an empty table.
        tablelayout.removeViews(0, intcnt);

		TableRow tablerow = new TableRow(Mykisa.this);
		android.view.ViewGroup.LayoutParams params = new TableRow.LayoutParams(
				TableRow.LayoutParams.MATCH_PARENT,
				TableRow.LayoutParams.MATCH_PARENT, 2.0f);
		tablerow.setLayoutParams(params);
		
		// -------------------
		TextView textview = new TextView(Mykisa.this);
		textview.setText("seq");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(Mykisa.this, R.style.HeaderText);
		// The sequence column uses 5sp text so it stays in the row for row clicks to read while
		// taking little space.
		textview.setTextSize(5);
		tablerow.addView(textview);
		// -------------------
		// -------------------
		textview = new TextView(Mykisa.this);
		textview.setText("기사명");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(Mykisa.this, R.style.HeaderText);
		textview.setWidth(500);
		textview.setTextSize(16);
		textview.setSingleLine();
		textview.setGravity(Gravity.CENTER_VERTICAL);
		tablerow.addView(textview);
		// -------------------
		// -------------------
		textview = new TextView(Mykisa.this);
		textview.setText("번호");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(Mykisa.this, R.style.HeaderText);
		textview.setSingleLine();
		// A width of 0 leaves the column's size to the table layout and its content; data rows use
		// the same widths so header and cells line up.
		textview.setWidth(0);
		textview.setTextSize(16);
		textview.setGravity(Gravity.CENTER_VERTICAL);
		tablerow.addView(textview);
		// -------------------
		// -------------------
		textview = new TextView(Mykisa.this);
		textview.setText("비밀번호");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(Mykisa.this, R.style.HeaderText);
		textview.setTextSize(16);
		textview.setSingleLine();
		textview.setWidth(0);
		textview.setGravity(Gravity.CENTER_VERTICAL);
		tablerow.addView(textview);
		// -------------------
		// -------------------
		textview = new TextView(Mykisa.this);
		textview.setText("전화번호");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(Mykisa.this, R.style.HeaderText);

		textview.setWidth(0);
		textview.setTextSize(16);
		textview.setGravity(Gravity.CENTER_VERTICAL);
		textview.setSingleLine();
		tablerow.addView(textview);
		// -------------------
		// -------------------
		textview = new TextView(Mykisa.this);
		textview.setText("휴대폰");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(Mykisa.this, R.style.HeaderText);
		textview.setWidth(480);
		textview.setTextSize(16);
		tablerow.addView(textview);
		// -------------------
		// ------------------
		textview = new TextView(Mykisa.this);
		textview.setText("차종");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(Mykisa.this, R.style.HeaderText);
		textview.setWidth(280);
		textview.setTextSize(16);
		tablerow.addView(textview);
		// -------------------
		// -------------------
		textview = new TextView(Mykisa.this);
		textview.setText("적립금");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(Mykisa.this, R.style.HeaderText);
		textview.setWidth(300);
		textview.setTextSize(17);
		tablerow.addView(textview);
		// -------------------
		// -------------------
		textview = new TextView(Mykisa.this);
		textview.setText("주소동");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(Mykisa.this, R.style.HeaderText);
		textview.setWidth(1000);
		textview.setTextSize(16);
		tablerow.addView(textview);
		// -------------------

		tablelayout.addView(tablerow);


		// A new task object is created each time, because an AsyncTask instance can be executed
		// only once; the row click handlers read its status through this field.
		searchTask = new CheckTypesTask1();
		searchTask.execute();

	}
	private void kisa_tot() {
		if (!isOnline()) {
			Toast.makeText(getApplicationContext(),"네트워크 미접속 ", Toast.LENGTH_LONG).show();
			return;
		}
		MyApp app1 = (MyApp) getApplicationContext();

		Spinner spinner1 = (Spinner) findViewById(R.id.mcmdinfo1);
		String s_bran="";
		// Throws NullPointerException if the branch spinner has no selection, since this method
		// does not check for null.
		s_bran=spinner1.getSelectedItem().toString();
		// Takes the trailing five-character branch code, or "aaaaa" for the all-branches entry.
		s_bran=s_bran.substring(s_bran.length()-5);


		boolean b;
		HttpURLConnection conn;
		StringBuilder stringBuilder;

		String jsonStr = "";
		try {
			URL url = new URL(app1.get_v_url() + "admin/adminkisalisttot.php?o_bran_cd=" + app1.get_o_bran_cd() + "&str1=" + s_bran);
			conn = (HttpURLConnection) url.openConnection();
			stringBuilder = new StringBuilder();
			b = conn != null;
			if (b) {
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				conn.setUseCaches(false);
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					for (;;) {
						String str = br.readLine();
						boolean b1 = str != null;
						if (!b1) {
							br.close();
							break;
						}
						stringBuilder.append(str + "\n");

					}
				}
				conn.disconnect();
			}
		} catch (Exception err) {
			return;
		}

		jsonStr = stringBuilder.toString();

		try {
			// Each element overwrites the button text, so the last element's cnt and cnt1 are what
			// shows.
			JSONArray jsonArray = new JSONArray(jsonStr);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jObject = jsonArray.getJSONObject(i);
				((Button) findViewById(R.id.kisacnt)).setText("인원수: "+ jObject.getString("cnt") +  "  출근인원수: "+jObject.getString("cnt1"));
			}
		} catch (JSONException e) {
		}
	}

	private void order_asyncsearch() {
		// Reset first so that any early return or failure below leaves it empty and
		// order_asyncsearchend skips building rows.
		jsonString1="";

		String s_name = ((EditText) findViewById(R.id.txtsearch1)).getText().toString();
		String encName;
		try {
			// Encodes the search text as UTF-8 so spaces and Korean characters survive in the
			// query string; if encoding fails the raw text is sent.
			encName = URLEncoder.encode(s_name, "UTF-8");
		} catch (Exception err) {
			encName = s_name;
		}
		String str = ((Spinner) findViewById(R.id.mcmdinfo)).getSelectedItem().toString();
		//전체
		if (str.equals("전체")) str="";
		if (str.equals("미출근")) str="1";
		if (str.equals("출근")) str="2";
		if (str.equals("퇴근")) str="3";
		if (str.equals("조퇴")) str="4";
		if (str.equals("강제퇴근")) str="5";
		if (str.equals("사고")) str="6";
		if (str.equals("휴직")) str="7";
		if (str.equals("퇴사")) str="8";

		MyApp app1 = (MyApp) getApplicationContext();

		Spinner spinner1 = (Spinner) findViewById(R.id.mcmdinfo1);
		String s_bran="";
		// Returns with jsonString1 still empty when bran_search produced no branch entries.
		if (spinner1.getSelectedItem() == null) return;
		s_bran=spinner1.getSelectedItem().toString();
		s_bran=s_bran.substring(s_bran.length()-5);

		boolean b;
		HttpURLConnection conn;
		StringBuilder stringBuilder;


		try {
			URL url = new URL(app1.get_v_url() + "admin/adminkisalist.php?s1=" + encName + "&str=" + str+"&o_bran_cd=" + app1.get_o_bran_cd() + "&str1=" + s_bran );
			conn = (HttpURLConnection) url.openConnection();
			stringBuilder = new StringBuilder();
			b = conn != null;
			if (b) {
				conn.setConnectTimeout(10000);
				// Only a connect timeout is set here, unlike the other two requests, which also
				// set a 10-second read timeout.
				conn.setUseCaches(false);
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					for (;;) {
						String str1 = br.readLine();
						boolean b1 = str1 != null;
						if (!b1) {
							br.close();
							break;
						}
						stringBuilder.append(str1 + "\n");

					}
				}
				conn.disconnect();
			}
		} catch (Exception err) {
			return;
		}

		// Stored in a field because this runs in doInBackground, and the rows are built later on
		// the UI thread in onPostExecute.
		jsonString1 = stringBuilder.toString();
	}

	private void order_asyncsearchend() {
		// An empty result means the search failed or was skipped; it returns before kisa_tot, so
		// the head-count button keeps its old text.
		if(jsonString1.equals("")) return;
		MyApp app1 = (MyApp) getApplicationContext();

		TableLayout tablelayout = (TableLayout) findViewById(R.id.TableLayout1);
		
		try {
			JSONArray jsonArray = new JSONArray(jsonString1);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jObject = jsonArray.getJSONObject(i);
				TableRow tablerow = new TableRow(Mykisa.this);
				
				android.view.ViewGroup.LayoutParams params = new TableRow.LayoutParams(
						TableRow.LayoutParams.MATCH_PARENT,
						TableRow.LayoutParams.MATCH_PARENT, 2.0f);
				tablerow.setLayoutParams(params);
				tablerow.setClickable(true);
				// -------------------
				TextView textview = new TextView(Mykisa.this);
				// The 5sp column holds F_SEQ, and the row click handler reads it back from child
				// 0.
				textview.setText(jObject.getString("F_SEQ"));
				textview.setBackgroundResource(R.drawable.border);
				textview.setTextAppearance(Mykisa.this, R.style.HeaderText);

				textview.setTextSize(5);
				tablerow.addView(textview);
				// -------------------
				// -------------------
				String s1=jObject.getString("F_KISA_BUN") + "-" + jObject.getString("F_KISA_NM");
				textview = new TextView(Mykisa.this);
				textview.setText(s1);
				textview.setBackgroundResource(R.drawable.border);
				textview.setTextAppearance(Mykisa.this, R.style.HeaderText);
				textview.setWidth(500);
				textview.setTextSize(18);
				textview.setTextColor(Color.BLUE);
				textview.setSingleLine();
				textview.setGravity(Gravity.CENTER_VERTICAL);

				tablerow.addView(textview);

				// -------------------
				// -------------------
				textview = new TextView(Mykisa.this);
				textview.setText(String.valueOf(jObject.getString("F_KISA_BUN")));
				textview.setBackgroundResource(R.drawable.border);
				textview.setTextAppearance(Mykisa.this, R.style.HeaderText);

				textview.setSingleLine();
				textview.setWidth(0);
				textview.setTextSize(20);
				textview.setGravity(Gravity.CENTER_VERTICAL);

				tablerow.addView(textview);

				// -------------------
				// -------------------
				textview = new TextView(Mykisa.this);
				textview.setText(String.valueOf(jObject.getString("F_KISA_PWD")));
				textview.setBackgroundResource(R.drawable.border);
				textview.setTextAppearance(Mykisa.this, R.style.HeaderText);


				textview.setTextSize(20);
				textview.setSingleLine();
				textview.setWidth(0);
				textview.setGravity(Gravity.CENTER_VERTICAL);

				tablerow.addView(textview);



				// -------------------
				// -------------------
				textview = new TextView(Mykisa.this);
				textview.setText(jObject.getString("F_KISA_TELNO"));
				textview.setBackgroundResource(R.drawable.border);
				textview.setTextAppearance(Mykisa.this, R.style.HeaderText);

				textview.setWidth(0);
				textview.setTextSize(20);
				textview.setGravity(Gravity.CENTER_VERTICAL);
				textview.setSingleLine();
				tablerow.addView(textview);



				// -------------------
				// -------------------
				textview = new TextView(Mykisa.this);
				textview.setText(String.valueOf(jObject.getString("F_KISA_HPNO")));
				// The tag joins mobile number and "number-name" with ^ so call() can split the
				// number from the name shown in the prompt.
				s1 = jObject.getString("F_KISA_HPNO") +"^"+jObject.getString("F_KISA_BUN")+"-"+ jObject.getString("F_KISA_NM");
				textview.setTag(s1);
				textview.setBackgroundResource(R.drawable.border);
				textview.setTextAppearance(Mykisa.this, R.style.HeaderText);
				textview.setGravity(Gravity.CENTER_VERTICAL);
				textview.setWidth(480);
				textview.setTextSize(20);
				textview.setSingleLine();
				tablerow.addView(textview);
				// -------------------
				// ------------------
				textview = new TextView(Mykisa.this);
				textview.setText(String.valueOf(jObject.getString("F_KISA_CARGBNM")));
				textview.setBackgroundResource(R.drawable.border);
				textview.setTextAppearance(Mykisa.this, R.style.HeaderText);
				textview.setGravity(Gravity.CENTER_VERTICAL);
				textview.setWidth(280);
				textview.setTextSize(20);
				textview.setSingleLine();

				tablerow.addView(textview);
				// -------------------
				// -------------------
				textview = new TextView(Mykisa.this);
				// When MyApp's F_KISAAMT_YN flag is "Y" the amount is shown with thousands
				// separators; otherwise it is masked as "*****".
				if (app1.get_mF_KISAAMT_YN().equals("Y")) {
					textview.setText(makeStringComma(String.valueOf(jObject.getString("F_KISA_AMT"))));
				}else
				{
					textview.setText("*****");
				}
				textview.setTag(String.valueOf(jObject.getString("F_SEQ")));
				textview.setBackgroundResource(R.drawable.border);
				textview.setTextAppearance(Mykisa.this, R.style.HeaderText);
				textview.setGravity(Gravity.CENTER_VERTICAL);
				textview.setWidth(300);
				textview.setTextSize(20);
				textview.setTextColor(Color.RED);
				textview.setSingleLine();
				tablerow.addView(textview);
				// -------------------
				// -------------------
				textview = new TextView(Mykisa.this);
				textview.setText(String.valueOf(jObject.getString("F_KISA_ADDRDONGNM")));
				textview.setBackgroundResource(R.drawable.border);
				textview.setTextAppearance(Mykisa.this, R.style.HeaderText);
				textview.setGravity(Gravity.CENTER_VERTICAL);
				textview.setWidth(1000);
				textview.setTextSize(20);
				textview.setSingleLine();
				tablerow.addView(textview);
				// -------------------
				// -------------------
				tablelayout.addView(tablerow);

				// 휴대폰 칸
				final TextView tv = (TextView) tablerow.getChildAt(5);

				// A tap on the mobile cell is handled here, and the row's own listener below
				// handles taps on the other cells.
				tv.setOnClickListener(new TextView.OnClickListener(){

					@Override
					public void onClick(View v) {
						s_callbun=String.valueOf(((TextView) v).getTag().toString());
						call();
					}});

				tablerow.setOnClickListener(new TableRow.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Ignores row taps while a search is still running, so a click cannot act
						// on a table that is about to be rebuilt.
						AsyncTask.Status status = searchTask.getStatus();
						if (status==AsyncTask.Status.RUNNING) {
							return;
						};
						TableRow tablerow = (TableRow) v;
						MyApp app1 = (MyApp) getApplicationContext();
						if (!isOnline()) {
							Net_Fail();
							return;
						}

						// Passes the chosen driver to Kisadetail through the shared MyApp state
						// rather than through Intent extras.
						app1.set_m_kisa_seq(((TextView) tablerow.getChildAt(0)).getText().toString());
						Intent intent = new Intent(Mykisa.this, Kisadetail.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
				});
			}
		} catch (JSONException e) {
		}
		//기사총갯수
		kisa_tot();
	}

	/**
	 * Returns true when Wi-Fi or mobile data is connected or connecting. A null AActivity, or a
	 * null mobile NetworkInfo when Wi-Fi is down, raises NullPointerException, and that is caught
	 * and reported as offline.
	 */
	private static boolean isOnline() {
		try {
			ConnectivityManager localConnectivityManager = (ConnectivityManager)AActivity.
					getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiInfo = localConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// A missing Wi-Fi info gives a null state, which fails both comparisons and falls
			// through to the mobile check.
			NetworkInfo.State state = wifiInfo != null ? wifiInfo.getState() : null;
			if ((state != NetworkInfo.State.CONNECTED) && (state != NetworkInfo.State.CONNECTING)) {
				state = localConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
				if ((state != NetworkInfo.State.CONNECTED) && (state != NetworkInfo.State.CONNECTING)) return false;
			}
			return true;
		} catch (NullPointerException localNullPointerException) {
		
		}
		return false;
	}

	/**
	 * Shows a modal alert with one button that only closes it; setCancelable(false) means the back
	 * key cannot dismiss it.
	 */
	private void Net_Fail() {
		AlertDialog.Builder alert = new AlertDialog.Builder(Mykisa.this);

		alert.setMessage("네트워크 미접속 상태입니다").setCancelable(false)
				.setPositiveButton("확인",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						});
		AlertDialog dialog = alert.create();
		dialog.setTitle("네트워크 접속상태");
		dialog.show();
	}

	// 천단위 콤마 이벤트
	protected String makeStringComma(String str) {
		// Empty input returns an empty string without parsing; input with non-digits throws
		// NumberFormatException from Long.parseLong.
		if (str.length() == 0)
			return "";
		long value = Long.parseLong(str);
		// Groups by thousands, so "1234567" becomes "1,234,567" and "0" stays "0".
		DecimalFormat format = new DecimalFormat("###,###");
		return format.format(value);
	}

	/**
	 * Runs order_asyncsearch off the UI thread between a progress dialog and the table build; only
	 * the sequencing is used, and the Double result is always null.
	 */
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double>

	{
		/**
		 * Created along with the task on the UI thread in order_search, so each search gets its
		 * own dialog.
		 */
		ProgressDialog asyncDialog = new ProgressDialog(Mykisa.this);

		// 작업이 시작되기 전에 호출(화면에 막 보여줬을때)
		@Override
		protected void onPreExecute()

		{
			// Removes the dim from the progress dialog so it does not darken the already dimmed
			// popup further, and places it at the bottom.
			asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
			asyncDialog.setMessage("조회중입니다...");
			asyncDialog.show();
			super.onPreExecute();

		}

		// 작업 진행
		@Override
		protected Double doInBackground(String... values) {
			order_asyncsearch();
			return null;
		}

		// 결과 세팅
		@Override
		protected void onPostExecute(Double result)
		{
			// Dismisses the dialog before building rows so it does not stay up if parsing returns
			// early.
			asyncDialog.dismiss();
			order_asyncsearchend();
			super.onPostExecute(result);
		}

		// 취소 버튼을 눌렀을 경우
		@Override
		protected void onCancelled() {
			asyncDialog.dismiss();
			super.onCancelled();
		}

	}

	// 전화걸기
	private void call() {
		// Alert 메시지 생성
		String[] parts = s_callbun.split("\\^", -1);
		String Name = parts[1];
		s_callbun = parts[0];

		AlertDialog.Builder alert = new AlertDialog.Builder(Mykisa.this);
		alert.setMessage(Name + " 전화 하시겠습니까 ?").setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// ACTION_CALL dials at once without showing the dialer, which
								// requires the CALL_PHONE permission; the number comes from
								// s_callbun as rewritten above.
								Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + s_callbun));
								startActivity(intent);
							}
						}).setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
		AlertDialog dialog = alert.create();
		dialog.setTitle("전화걸기");
		dialog.show();
	}


}
