/*
 * Shows one driver's orders as a wide table inside a dimmed popup, loading the rows from an admin
 * web endpoint, and lets the user call that driver or open a detail screen for one order. onCreate
 * sets up the window and calls order_search. If neither Wi‑Fi nor mobile data is connected or
 * connecting, order_search shows an alert; otherwise it runs CheckTypesTask1. That task calls
 * order_asyncsearch on a worker thread to fill jsonString1, then calls order_asyncsearchend on the
 * UI thread to rebuild the TableLayout from that string. Row taps and long presses copy cell texts
 * into MyApp setters before starting PopupActivity4 or Totalcac, so those screens get their input
 * from the application object rather than from Intent extras.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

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

public class Mykisaorderlist extends Activity implements View.OnClickListener {
	Intent intent;
	
	Bundle	extraBundle;
	TextView	textview;
	/**
	 * Raw response body of the last fetch, with "\n" after each line. order_asyncsearch writes it
	 * on the worker thread and order_asyncsearchend reads it on the UI thread; AsyncTask
	 * guarantees that doInBackground finishes before onPostExecute starts. An empty string covers
	 * no data, a failed request and a non-200 reply alike.
	 */
	public  String jsonString1 = "";
	ArrayList<String> arraylist;

	/**
	 * Static so that the static isOnline can reach a Context. onCreate sets it, and onDestroy
	 * clears it only while it still points at the instance being destroyed, so an older instance
	 * finishing after a newer one started does not wipe the newer reference.
	 */
	private static Activity AActivity;
	
	/**
	 * Number dialled by the mcdmsearch button. It is filled only from the first order's
	 * f_kisa_hpno in order_asyncsearchend, so a fetch with no rows leaves whatever value it had
	 * before.
	 */
	private String s_phone = "";
	
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
	     // permitAll lifts all StrictMode thread checks, including the ban on network calls on the
	     // main thread, for the whole UI thread from here on; the fetch itself runs in
	     // CheckTypesTask1's background thread.
	     if (Build.VERSION.SDK_INT > 9) {
	         StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	         StrictMode.setThreadPolicy(policy);
	     }
		super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this call comes
        // ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        //  라오웃 오픈
		WindowManager.LayoutParams layoutParams =
		new WindowManager.LayoutParams();
		// A fresh LayoutParams with FLAG_DIM_BEHIND and dimAmount 0.7 replaces the window
		// attributes, so whatever lies behind this window is darkened by 70 percent while the list
		// is shown.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		layoutParams.dimAmount = 0.7f;
		getWindow().setAttributes(layoutParams);
	    setContentView(R.layout.mykisaorderlist);
	    // Must be assigned before order_search runs, because isOnline reads it and reports offline
	    // while it is null.
	    AActivity = this;
	    
    	MyApp MA = (MyApp)getApplicationContext();
		
		final Button mcdmsearch =  (Button) this.findViewById(R.id.mcdmsearch);
		mcdmsearch.setOnClickListener (this);
		
		final Button cmdpopupclose =  (Button) this.findViewById(R.id.cmdpopupclose);
		cmdpopupclose.setOnClickListener (this);
		
		// Loads the list once when the screen is created, sending the search box's initial text as
		// s1. No other code in this class starts a new search.
		order_search();
	}
	
	/** Called when the activity is about to be destroyed. */
	@Override
	public void onDestroy()
	{
		if( textview != null )
			textview = null;
		if (AActivity == this) AActivity = null;
		super.onDestroy();
	}

	/**
	 * Handles the two buttons registered in onCreate: cmdpopupclose finishes the popup and
	 * mcdmsearch phones the driver.
	 */
	public void onClick(View src) {
		switch (src.getId()) {
		case R.id.cmdpopupclose:
			finish();
			break;
		case R.id.mcdmsearch:
            // ACTION_CALL places the call at once instead of opening the dialer. While s_phone is
            // still empty, the URI is just "tel:" with no number.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+s_phone));
            startActivity(intent);
			break;
		}
	}

	/**
	 * Starting point of a fetch. An offline device gets a modal alert and no request. Otherwise a
	 * new CheckTypesTask1 is created and run; an AsyncTask instance can execute only once, so
	 * every fetch needs a fresh task.
	 */
	private void order_search() {
		if (!isOnline()) {
			Net_Fail();
		} else {
            CheckTypesTask1 task1 = new CheckTypesTask1();
       	    task1.execute();
		}
	}

	/**
	 * Called from doInBackground, so it runs off the UI thread. It builds the query from MyApp
	 * values and the search box text, performs a GET, and leaves the body in jsonString1 for
	 * order_asyncsearchend.
	 */
	private void order_asyncsearch() {
		// Cleared first so that every early exit below leaves an empty string, which
		// order_asyncsearchend treats as having no rows.
		jsonString1 = "";
		
		EditText txtsearch1 = (EditText)findViewById(R.id.txtsearch1);

		String str2;
		str2 = txtsearch1.getText().toString();

		// Percent-encodes the search text for the query string; for example, a space becomes "+".
		// If encoding throws, the raw text is sent unchanged.
		try {
			str2 = URLEncoder.encode(str2, "UTF-8");
		} catch (Exception e) {
		}
		
    	MyApp MA = (MyApp)getApplicationContext();
		
		StringBuilder jsonHtml1 = new StringBuilder();
		try {
			// Only s1 is encoded. kisa_seq, o_bran_cd and the base from get_v_url are joined as
			// they stand, so the base has to end with "/" for "admin/..." to form a valid path.
			URL url = new URL(MA.get_v_url() + "admin/adminorderlistkisan.php?kisa_seq=" + MA.get_kisa_seq() + "&s1=" + str2  + "&o_bran_cd=" + MA.get_o_bran_cd());

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			if (conn != null) {
				// Only the connect phase is limited to 10 seconds; reading the body uses the
				// connection's default read timeout.
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				// Any status other than 200 leaves the builder empty, so the table ends up with
				// only its header row.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					while (true) {
						String line1 = br.readLine();
						if (line1 == null)
							break;
						// readLine drops line endings, so each line gets a "\n" back; the JSON
						// parser ignores this whitespace.
						jsonHtml1.append(line1 + "\n");
					}
					br.close();
				}
				conn.disconnect();
			}
		} catch (Exception ex) {
			// On any exception, for example a connect timeout or a malformed URL, jsonString1
			// keeps the empty value set at the top of the method.
			return;
		}
		jsonString1 = jsonHtml1.toString();
	}
	
	/**
	 * Runs on the UI thread from onPostExecute. It clears the table, adds a 31-cell header row,
	 * then adds one 31-cell row per JSON object in the same column order. This keeps titles over
	 * their data and lets both click listeners read cells by index.
	 */
	private void order_asyncsearchend() {
		TableLayout tl1 = (TableLayout) findViewById(R.id.TableLayout1);
		// Removing every child first means a repeated fetch replaces the old rows instead of
		// appending below them.
		tl1.removeViews(0, tl1.getChildCount());

		final TableRow c_row = new TableRow(this);
		final TableRow.LayoutParams c_tableRowParams = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT);

		c_tableRowParams.weight = 2;
		c_row.setLayoutParams(c_tableRowParams);

		final TextView p_text1 = new TextView(this);
		p_text1.setText("seq");
		
		p_text1.setBackgroundResource(R.drawable.rounded_corner6);
		p_text1.setTextAppearance(this, R.style.HeaderText);
		// Size 5 makes this seq title almost invisible, matching data cell 0. That cell holds
		// f_seq, which the listeners pass on as the order seq, so the column must stay first.
		p_text1.setTextSize(5);
		c_row.addView(p_text1);

		final TextView p_text14 = new TextView(this);
		p_text14.setText("상태");
		p_text14.setBackgroundResource(R.drawable.rounded_corner6);
		p_text14.setTextAppearance(this, R.style.HeaderText);
		p_text14.setTextSize(16);
		p_text14.setSingleLine();
		p_text14.setWidth(150);
		p_text14.setGravity(android.view.Gravity.CENTER_VERTICAL);  
		c_row.addView(p_text14);
		
		final TextView p_text_4 = new TextView(this);
		p_text_4.setText("회사/상점명");
		p_text_4.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_4.setTextAppearance(this, R.style.HeaderText);
		p_text_4.setWidth(500);
		p_text_4.setTextSize(17);
		c_row.addView(p_text_4);

		final TextView p_text_5 = new TextView(this);
		p_text_5.setText("도착지주소");
		p_text_5.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_5.setTextAppearance(this, R.style.HeaderText);
		p_text_5.setWidth(900);
		p_text_5.setTextSize(16);
		c_row.addView(p_text_5);
		
		final TextView p_text_6 = new TextView(this);
		p_text_6.setText("결제");
		p_text_6.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_6.setTextAppearance(this, R.style.HeaderText);
		p_text_6.setWidth(250);
		p_text_6.setTextSize(16);
		c_row.addView(p_text_6);

		final TextView p_text_7 = new TextView(this);
		p_text_7.setText("기사요금");
		p_text_7.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_7.setTextAppearance(this, R.style.HeaderText);
		p_text_7.setWidth(300);
		p_text_7.setTextSize(16);
		c_row.addView(p_text_7);
		
		final TextView p_text_8 = new TextView(this);
		p_text_8.setText("수수료");
		p_text_8.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_8.setTextAppearance(this, R.style.HeaderText);
		p_text_8.setWidth(250);
		p_text_8.setTextSize(16);
		c_row.addView(p_text_8);

		final TextView p_text_9 = new TextView(this);
		p_text_9.setText("요청");
		p_text_9.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_9.setTextAppearance(this, R.style.HeaderText);
		p_text_9.setWidth(200);
		p_text_9.setTextSize(16);
		c_row.addView(p_text_9);

		final TextView p_text_10 = new TextView(this);
		p_text_10.setText("경과");
		p_text_10.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_10.setTextAppearance(this, R.style.HeaderText);
		p_text_10.setWidth(200);
		p_text_10.setTextSize(16);
		c_row.addView(p_text_10);
		
		final TextView p_text_11 = new TextView(this);
		p_text_11.setText("카드승인정보");
		p_text_11.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_11.setTextAppearance(this, R.style.HeaderText);
		p_text_11.setWidth(700);
		p_text_11.setTextSize(16);
		c_row.addView(p_text_11);
		
		final TextView p_text_12 = new TextView(this);
		p_text_12.setText("카드결제금액");
		p_text_12.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_12.setTextAppearance(this, R.style.HeaderText);
		p_text_12.setWidth(380);
		p_text_12.setTextSize(16);
		c_row.addView(p_text_12);
		
		final TextView p_text27 = new TextView(this);
		p_text27.setText("음식금액");
		p_text27.setBackgroundResource(R.drawable.rounded_corner6);
		p_text27.setTextAppearance(this, R.style.HeaderText);
		p_text27.setSingleLine();
		p_text27.setWidth(300);
		p_text27.setTextSize(16);
		p_text27.setGravity(android.view.Gravity.CENTER_VERTICAL);  
		c_row.addView(p_text27);
		
		final TextView p_text_13 = new TextView(this);
		p_text_13.setText("기사휴대폰");
		p_text_13.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_13.setTextAppearance(this, R.style.HeaderText);
		p_text_13.setSingleLine();
		p_text_13.setWidth(500);
		p_text_13.setTextSize(16);
		p_text_13.setGravity(android.view.Gravity.CENTER_VERTICAL);  
		c_row.addView(p_text_13);

		final TextView p_text12 = new TextView(this);
		p_text12.setText("적요");
		p_text12.setBackgroundResource(R.drawable.rounded_corner6);
		p_text12.setTextAppearance(this, R.style.HeaderText);
		p_text12.setWidth(1000);
		p_text12.setTextSize(16);
		c_row.addView(p_text12);
		
		final TextView p_text_1 = new TextView(this);
		p_text_1.setText("일자");
		p_text_1.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_1.setTextAppearance(this, R.style.HeaderText);
		p_text_1.setWidth(380);
		p_text_1.setTextSize(16);
		p_text_1.setSingleLine();
		p_text_1.setGravity(android.view.Gravity.CENTER_VERTICAL);  
		c_row.addView(p_text_1);
		
		final TextView p_text_2 = new TextView(this);
		p_text_2.setText("시간");
		p_text_2.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_2.setTextAppearance(this, R.style.HeaderText);
		p_text_2.setSingleLine();
		p_text_2.setWidth(220);
		p_text_2.setTextSize(16);
		p_text_2.setGravity(android.view.Gravity.CENTER_VERTICAL);  
		c_row.addView(p_text_2);

		final TextView p_text23 = new TextView(this);
		p_text23.setText("운행");
		p_text23.setBackgroundResource(R.drawable.rounded_corner6);
		p_text23.setTextAppearance(this, R.style.HeaderText);
		p_text23.setWidth(300);
		p_text23.setTextSize(16);
		p_text23.setGravity(android.view.Gravity.CENTER_VERTICAL);  
		p_text23.setSingleLine();
		c_row.addView(p_text23);
		
		final TextView p_text_20 = new TextView(this);
		p_text_20.setText("구분");
		p_text_20.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_20.setTextAppearance(this, R.style.HeaderText);
		p_text_20.setWidth(300);
		p_text_20.setTextSize(16);
		c_row.addView(p_text_20);

		final TextView p_text25 = new TextView(this);
		p_text25.setText("담당자");
		p_text25.setBackgroundResource(R.drawable.rounded_corner6);
		p_text25.setTextAppearance(this, R.style.HeaderText);
		p_text25.setWidth(300);
		p_text25.setTextSize(16);
		c_row.addView(p_text25);

		final TextView p_text16 = new TextView(this);
		p_text16.setText("핸드폰");
		p_text16.setBackgroundResource(R.drawable.rounded_corner6);
		p_text16.setTextAppearance(this, R.style.HeaderText);
		p_text16.setWidth(600);
		p_text16.setTextSize(16);
		c_row.addView(p_text16);

		final TextView p_text_17 = new TextView(this);
		p_text_17.setText("출발지");
		p_text_17.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_17.setTextAppearance(this, R.style.HeaderText);
		p_text_17.setWidth(600);
		p_text_17.setTextSize(16);
		c_row.addView(p_text_17);

		final TextView p_text_m = new TextView(this);
		p_text_m.setText("합계요금");
		p_text_m.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_m.setTextAppearance(this, R.style.HeaderText);
		p_text_m.setWidth(300);
		p_text_m.setTextSize(16);
		c_row.addView(p_text_m);
		
		final TextView p_text_18 = new TextView(this);
		p_text_18.setText("접수자");
		p_text_18.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_18.setTextAppearance(this, R.style.HeaderText);
		p_text_18.setWidth(300);
		p_text_18.setTextSize(16);
		c_row.addView(p_text_18);
		
		final TextView p_text19 = new TextView(this);
		p_text19.setText("주문");
		p_text19.setBackgroundResource(R.drawable.rounded_corner6);
		p_text19.setTextAppearance(this, R.style.HeaderText);
		p_text19.setWidth(300);
		p_text19.setTextSize(16);
		c_row.addView(p_text19);

		final TextView p_text_28 = new TextView(this);
		p_text_28.setText("접수점");
		p_text_28.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_28.setTextAppearance(this, R.style.HeaderText);
		p_text_28.setWidth(300);
		p_text_28.setTextSize(16);
		c_row.addView(p_text_28);
		
		final TextView p_text_29 = new TextView(this);
		p_text_29.setText("운행점");
		p_text_29.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_29.setTextAppearance(this, R.style.HeaderText);
		p_text_29.setWidth(300);
		p_text_29.setTextSize(16);
		c_row.addView(p_text_29);
		
		final TextView p_text_30 = new TextView(this);
		p_text_30.setText("조정요금");
		p_text_30.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_30.setTextAppearance(this, R.style.HeaderText);
		p_text_30.setWidth(300);
		p_text_30.setTextSize(16);
		c_row.addView(p_text_30);
		
		final TextView p_text_33 = new TextView(this);
		p_text_33.setText("탁송료");
		p_text_33.setBackgroundResource(R.drawable.rounded_corner6);
		p_text_33.setTextAppearance(this, R.style.HeaderText);
		p_text_33.setWidth(300);
		p_text_33.setTextSize(16);
		c_row.addView(p_text_33);

		// These three blank, size-5 titles sit over data cells 28 to 30, which hold F_KISA_SEQ,
		// F_ORDER_TIME and F_END_TIME for the click listeners.
		final TextView p_text3 = new TextView(this);
		p_text3.setText("");
		p_text3.setBackgroundResource(R.drawable.rounded_corner6);
		p_text3.setTextAppearance(this, R.style.HeaderText);
		p_text3.setTextSize(5);
		c_row.addView(p_text3);		
		
		final TextView p_text2 = new TextView(this);
		p_text2.setText("");
		p_text2.setBackgroundResource(R.drawable.rounded_corner6);
		p_text2.setTextAppearance(this, R.style.HeaderText);
		p_text2.setTextSize(5);
		c_row.addView(p_text2);

		final TextView p_text02 = new TextView(this);
		p_text02.setText("");
		p_text02.setBackgroundResource(R.drawable.rounded_corner6);
		p_text02.setTextAppearance(this, R.style.HeaderText);
		p_text02.setTextSize(5);
		c_row.addView(p_text02);
		 
		// The header goes in before any data check, so the column titles appear even when no rows
		// follow.
		tl1.addView(c_row);

		// An empty body stops here. The search box and s_phone keep their previous values because
		// only the first data row updates them.
		if (jsonString1.equals(""))
			return;

		try {
		// The body must be a top-level JSON array. A JSON object or an HTML error page throws
		// JSONException here, leaving just the header. A missing key in any order throws from
		// getString, which stops the loop but keeps the rows already added.
		JSONArray ja = new JSONArray(jsonString1);
		int cnntamt = ja.length();
	
		for (int i = 0; i < cnntamt; i++) {
			JSONObject order = ja.getJSONObject(i);
			
			final TableRow table_row = new TableRow(this);
			final TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT);

			tableRowParams.weight = 2;
			table_row.setLayoutParams(tableRowParams);			
			table_row.setClickable(true);

			// Only the first order sets the search box to F_KISA_NM and s_phone to f_kisa_hpno.
			// Later rows never change either value, even when their own values differ.
			if (i == 0){
				EditText txtsearch = (EditText) findViewById(R.id.txtsearch1);
				txtsearch.setText(String.valueOf(order.getString("F_KISA_NM")));
				
				s_phone = String.valueOf(order.getString("f_kisa_hpno"));
			}
			
			final TextView text1 = new TextView(this);
			text1.setText(String.valueOf(order.getString("f_seq")));
			text1.setBackgroundResource(R.drawable.border);
			text1.setTextAppearance(this, R.style.HeaderText);			
			text1.setTextSize(5);
			table_row.addView(text1);
			
			final TextView text14 = new TextView(this);
			// Removes "오더" and "배송" wherever they appear in F_STATUS, so for example "오더접수"
			// becomes "접수". The result both labels the status cell and selects the row colour
			// further down.
			String contents1 = order.getString("F_STATUS").replace("오더", "").replace("배송", "");
			
			// A "접수" order that already has a non-empty F_KISA_NM is labelled "직권" instead. Only
			// the label changes: contents1 stays "접수", so the row still gets the 접수 colour.
			if (contents1.equals("접수") && !order.getString("F_KISA_NM").equals("")){
				text14.setText("직권");
			}else{
				text14.setText(contents1);				
			}
			
			text14.setTextAppearance(this, R.style.HeaderText);
			text14.setTextSize(16);
			text14.setBackgroundResource(R.drawable.border4);
			text14.setSingleLine();			
			text14.setWidth(150);
			text14.setGravity(android.view.Gravity.CENTER_VERTICAL);  
			table_row.addView(text14);

			final TextView text4 = new TextView(this);
			text4.setText(String.valueOf(order.getString("F_CUST_COMPNM")));
			text4.setBackgroundResource(R.drawable.border4);
			text4.setTextAppearance(this, R.style.HeaderText);			
			text4.setGravity(android.view.Gravity.CENTER_VERTICAL);  
			text4.setWidth(500);
			text4.setTextSize(16);
			text4.setTextColor(Color.BLUE);
			text4.setSingleLine();
			table_row.addView(text4);

			final TextView text5 = new TextView(this);
			text5.setText(String.valueOf(order.getString("F_CUST_ADDR2")));
			text5.setBackgroundResource(R.drawable.border4);
			text5.setTextAppearance(this, R.style.HeaderText);			
			text5.setGravity(android.view.Gravity.CENTER_VERTICAL);  
			text5.setWidth(900);
			text5.setTextSize(16);
			text5.setSingleLine();
			table_row.addView(text5);
			
			final TextView text6 = new TextView(this);
			text6.setText(String.valueOf(order.getString("F_ETC4")));
			text6.setBackgroundResource(R.drawable.border4);
			text6.setTextAppearance(this, R.style.HeaderText);			
			text6.setGravity(android.view.Gravity.CENTER_HORIZONTAL);  
			text6.setWidth(250);
			text6.setTextSize(16);
			text6.setSingleLine();
			table_row.addView(text6);

			final TextView text_7 = new TextView(this);
			// Money fields go through makeStringComma, so they must be empty or whole numbers. For
			// example, 12500 is shown as 12,500.
			text_7.setText(makeStringComma(String.valueOf(order.getString("F_KISA_FEE"))));
			text_7.setBackgroundResource(R.drawable.border4);
			text_7.setTextAppearance(this, R.style.HeaderText);			
			text_7.setGravity(android.view.Gravity.RIGHT);
			text_7.setWidth(300);
			text_7.setTextSize(16);
			text_7.setSingleLine();
			table_row.addView(text_7);
			
			final TextView text_8 = new TextView(this);
			text_8.setText(makeStringComma(String.valueOf(order.getString("F_ORDER_RATE"))));
			text_8.setBackgroundResource(R.drawable.border4);
			text_8.setTextAppearance(this, R.style.HeaderText);			
			text_8.setGravity(android.view.Gravity.RIGHT);
			text_8.setWidth(250);
			text_8.setTextSize(16);
			text_8.setSingleLine();
			table_row.addView(text_8);

			final TextView text_9 = new TextView(this);
			text_9.setText(String.valueOf(order.getString("F_REQ_TIME")));
			text_9.setBackgroundResource(R.drawable.border4);
			text_9.setTextAppearance(this, R.style.HeaderText);			
			text_9.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
			text_9.setWidth(200);
			text_9.setTextSize(16);
			text_9.setSingleLine();
			table_row.addView(text_9);
			
			final TextView text10_ = new TextView(this);
			text10_.setText(String.valueOf(order.getString("f_min")));
			text10_.setBackgroundResource(R.drawable.border4);
			text10_.setTextAppearance(this, R.style.HeaderText);			
			text10_.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
			text10_.setWidth(200);
			text10_.setTextSize(16);
			text10_.setSingleLine();
			table_row.addView(text10_);
			
			final TextView text10 = new TextView(this);
			text10.setText(String.valueOf(order.getString("F_APPR_NO")));
			text10.setBackgroundResource(R.drawable.border4);
			text10.setTextAppearance(this, R.style.HeaderText);			
			text10.setGravity(android.view.Gravity.CENTER_VERTICAL);
			text10.setWidth(700);
			text10.setTextSize(16);
			text10.setSingleLine();
			table_row.addView(text10);
			
			final TextView text26 = new TextView(this);
			text26.setText(makeStringComma(String.valueOf(order.getString("F_CARD_AMT"))));
			text26.setBackgroundResource(R.drawable.border4);
			text26.setTextAppearance(this, R.style.HeaderText);			
			text26.setGravity(android.view.Gravity.CENTER_VERTICAL);
			text26.setWidth(380);
			text26.setTextSize(16);
			text26.setSingleLine();
			table_row.addView(text26);
			
			final TextView text28 = new TextView(this);
			text28.setText(makeStringComma(String.valueOf(order.getString("F_FOOD_AMT"))));
			text28.setBackgroundResource(R.drawable.border4);
			text28.setTextAppearance(this, R.style.HeaderText);			
			text28.setSingleLine();
			text28.setWidth(300);
			text28.setTextSize(16);
			text28.setGravity(android.view.Gravity.CENTER_VERTICAL);  
			table_row.addView(text28);
			
			final TextView text11 = new TextView(this);
			text11.setText(String.valueOf(order.getString("f_kisa_hpno")));
			text11.setBackgroundResource(R.drawable.border4);
			text11.setTextAppearance(this, R.style.HeaderText);			
			text11.setSingleLine();
			text11.setWidth(500);
			text11.setTextSize(16);
			text11.setGravity(android.view.Gravity.CENTER_VERTICAL);  
			table_row.addView(text11);
			
			final TextView text13 = new TextView(this);
			text13.setText(String.valueOf(order.getString("F_ORDER_BIGO")));
			text13.setBackgroundResource(R.drawable.border4);
			text13.setTextAppearance(this, R.style.HeaderText);			
			text13.setGravity(android.view.Gravity.CENTER_VERTICAL);  
			text13.setWidth(1000);
			text13.setTextSize(16);
			text13.setSingleLine();
			table_row.addView(text13);

			final TextView text_day = new TextView(this);
			text_day.setText(String.valueOf(order.getString("F_ORDER_DTE")));
			text_day.setBackgroundResource(R.drawable.border4);
			text_day.setTextAppearance(this, R.style.HeaderText);			
			text_day.setWidth(380);
			text_day.setTextSize(16);
			text_day.setSingleLine();
			text_day.setGravity(android.view.Gravity.CENTER_VERTICAL);  
			table_row.addView(text_day);
			
			final TextView text_time = new TextView(this);
			text_time.setText(String.valueOf(order.getString("F_ORDER_TIME")));
			text_time.setBackgroundResource(R.drawable.border4);
			text_time.setTextAppearance(this, R.style.HeaderText);			
			text_time.setSingleLine();
			text_time.setWidth(180);
			text_time.setTextSize(16);
			text_time.setGravity(android.view.Gravity.CENTER_VERTICAL);  
			table_row.addView(text_time);
			
			final TextView text24 = new TextView(this);
			text24.setText(order.getString("F_ETC2"));
			text24.setBackgroundResource(R.drawable.border4);
			text24.setTextAppearance(this, R.style.HeaderText);			
			text24.setWidth(300);
			text24.setTextSize(16);
			text24.setGravity(android.view.Gravity.CENTER_VERTICAL);  
			text24.setSingleLine();
			table_row.addView(text24);
			
			final TextView text_21 = new TextView(this);
			text_21.setText(String.valueOf(order.getString("F_ETC1")));
			text_21.setBackgroundResource(R.drawable.border4);
			text_21.setTextAppearance(this, R.style.HeaderText);			
			text_21.setGravity(android.view.Gravity.CENTER_VERTICAL);  
			text_21.setWidth(300);
			text_21.setTextSize(16);
			text_21.setSingleLine();
			table_row.addView(text_21);

			final TextView text26n = new TextView(this);
			text26n.setText(String.valueOf(order.getString("F_CUST_PRS")));
			text26n.setBackgroundResource(R.drawable.border4);
			text26n.setTextAppearance(this, R.style.HeaderText);			
			text26n.setGravity(android.view.Gravity.CENTER_VERTICAL);  
			text26n.setWidth(300);
			text26n.setTextSize(16);
			text26n.setSingleLine();
			table_row.addView(text26n);
			
			final TextView text_12 = new TextView(this);
			text_12.setText(String.valueOf(order.getString("F_CUST_HPNO")));
			text_12.setBackgroundResource(R.drawable.border4);
			text_12.setTextAppearance(this, R.style.HeaderText);			
			text_12.setGravity(android.view.Gravity.CENTER_VERTICAL);  
			text_12.setWidth(600);
			text_12.setTextSize(16);
			text_12.setSingleLine();
			table_row.addView(text_12);

			final TextView text32 = new TextView(this);
			text32.setText(String.valueOf(order.getString("F_CUST_ADDRDONGNM1")));
			text32.setBackgroundResource(R.drawable.border4);
			text32.setTextAppearance(this, R.style.HeaderText);			
			text32.setGravity(android.view.Gravity.CENTER_VERTICAL);  
			text32.setWidth(600);
			text32.setTextSize(16);
			text32.setSingleLine();
			table_row.addView(text32);
			
			final TextView text_TOTFEE = new TextView(this);
			text_TOTFEE.setText(makeStringComma(String.valueOf(order.getString("F_ORDER_TOTFEE"))));
			text_TOTFEE.setBackgroundResource(R.drawable.border4);
			text_TOTFEE.setTextAppearance(this, R.style.HeaderText);			
			text_TOTFEE.setGravity(android.view.Gravity.RIGHT);
			text_TOTFEE.setWidth(300);
			text_TOTFEE.setTextSize(16);
			text_TOTFEE.setSingleLine();
			table_row.addView(text_TOTFEE);

			final TextView text_22 = new TextView(this);
			text_22.setText(String.valueOf(order.getString("F_RECV_SEQNM")));
			text_22.setBackgroundResource(R.drawable.border4);
			text_22.setTextAppearance(this, R.style.HeaderText);			
			text_22.setGravity(android.view.Gravity.CENTER_VERTICAL);  
			text_22.setWidth(300);
			text_22.setTextSize(16);
			text_22.setSingleLine();
			table_row.addView(text_22);
			
			final TextView text_14 = new TextView(this);
			text_14.setText(String.valueOf(order.getString("F_ORDER_GBN")));
			text_14.setBackgroundResource(R.drawable.border4);
			text_14.setTextAppearance(this, R.style.HeaderText);			
			text_14.setGravity(android.view.Gravity.CENTER_VERTICAL);  
			text_14.setWidth(300);
			text_14.setTextSize(16);
			text_14.setSingleLine();
			table_row.addView(text_14);
			
			final TextView text_14s = new TextView(this);
			text_14s.setText(String.valueOf(order.getString("F_BRAN_CDNM")));
			text_14s.setBackgroundResource(R.drawable.border4);
			text_14s.setTextAppearance(this, R.style.HeaderText);			
			text_14s.setGravity(android.view.Gravity.CENTER_VERTICAL);  
			text_14s.setWidth(300);
			text_14s.setTextSize(16);
			text_14s.setSingleLine();
			table_row.addView(text_14s);
			
			final TextView text_14ss = new TextView(this);
			text_14ss.setText(String.valueOf(order.getString("F_BRAN_KNM")));
			text_14ss.setBackgroundResource(R.drawable.border4);
			text_14ss.setTextAppearance(this, R.style.HeaderText);			
			text_14ss.setGravity(android.view.Gravity.CENTER_VERTICAL);  
			text_14ss.setWidth(300);
			text_14ss.setTextSize(16);
			text_14ss.setSingleLine();
			table_row.addView(text_14ss);
			
			final TextView text_ORDER_ADDFEE = new TextView(this);
			text_ORDER_ADDFEE.setText(makeStringComma(String.valueOf(order.getString("F_ORDER_ADDFEE"))));
			text_ORDER_ADDFEE.setBackgroundResource(R.drawable.border4);
			text_ORDER_ADDFEE.setTextAppearance(this, R.style.HeaderText);			
			text_ORDER_ADDFEE.setGravity(android.view.Gravity.RIGHT);
			text_ORDER_ADDFEE.setWidth(300);
			text_ORDER_ADDFEE.setTextSize(16);
			text_ORDER_ADDFEE.setSingleLine();
			table_row.addView(text_ORDER_ADDFEE);
			
			final TextView text_ORDER_TFEE = new TextView(this);
			text_ORDER_TFEE.setText(makeStringComma(String.valueOf(order.getString("F_ORDER_TFEE"))));
			text_ORDER_TFEE.setBackgroundResource(R.drawable.border4);
			text_ORDER_TFEE.setTextAppearance(this, R.style.HeaderText);			
			text_ORDER_TFEE.setGravity(android.view.Gravity.RIGHT);
			text_ORDER_TFEE.setWidth(300);
			text_ORDER_TFEE.setTextSize(16);
			text_ORDER_TFEE.setSingleLine();
			table_row.addView(text_ORDER_TFEE);

			final TextView text29 = new TextView(this);
			text29.setText(String.valueOf(order.getString("F_KISA_SEQ")));
			text29.setBackgroundResource(R.drawable.border4);
			text29.setTextAppearance(this, R.style.HeaderText);			
			text29.setGravity(android.view.Gravity.RIGHT);                                       
			// Width 1 keeps this cell and the next two practically invisible, while their text
			// stays readable through getChildAt(28), getChildAt(29) and getChildAt(30) in the
			// listeners.
			text29.setWidth(1);          
			text29.setTextSize(16);                                
			text29.setSingleLine();                                
			table_row.addView(text29);    
			
			final TextView text30 = new TextView(this);
			// F_ORDER_TIME appears twice: visibly at index 15 and here at index 29. The tap
			// listener copies this second one into set_m_status.
			text30.setText(String.valueOf(order.getString("F_ORDER_TIME")));
			text30.setBackgroundResource(R.drawable.border4);
			text30.setTextAppearance(this, R.style.HeaderText);
			text30.setGravity(android.view.Gravity.RIGHT);                                
			text30.setWidth(1);          
			text30.setTextSize(16);                                     
			text30.setSingleLine();                                     
			table_row.addView(text30);                                        

			final TextView text31 = new TextView(this);
			text31.setText(String.valueOf(order.getString("F_END_TIME")));
			text31.setBackgroundResource(R.drawable.border4);
			text31.setTextAppearance(this, R.style.HeaderText);
			text31.setGravity(android.view.Gravity.RIGHT);                    
			text31.setWidth(1);                                   
			text31.setTextSize(16);                                
			text31.setSingleLine();                                          
			table_row.addView(text31);  
			// Card-type payments, where F_ETC4 is "신용" or "카드", turn the company and payment cells
			// red. On the company cell this replaces the blue set earlier.
			if (order.getString("F_ETC4").equals("신용") || order.getString("F_ETC4").equals("카드")){
				text4.setTextColor(Color.RED);
				text6.setTextColor(Color.RED);
			}

			// "접수" rows turn yellow (255,255,54), "배차" rows cyan (36,252,255) and "픽업" rows orange
			// (255,186,133). setBackgroundColor replaces the border drawable on the recoloured
			// cells. Rows with any other status keep their borders, and the hidden cells 28 to 30
			// are never recoloured.
			if (contents1.equals("접수")) {
				text1.setBackgroundColor(Color.rgb(255, 255, 54));
				text14.setBackgroundColor(Color.rgb(255, 255, 54));
				text4.setBackgroundColor(Color.rgb(255, 255, 54));
				text5.setBackgroundColor(Color.rgb(255, 255, 54));
				text6.setBackgroundColor(Color.rgb(255, 255, 54));
				text_9.setBackgroundColor(Color.rgb(255, 255, 54));
				text10_.setBackgroundColor(Color.rgb(255, 255, 54));
				text10.setBackgroundColor(Color.rgb(255, 255, 54));
				text26.setBackgroundColor(Color.rgb(255, 255, 54));
				text28.setBackgroundColor(Color.rgb(255, 255, 54));
				text11.setBackgroundColor(Color.rgb(255, 255, 54));
				text13.setBackgroundColor(Color.rgb(255, 255, 54));
				text_day.setBackgroundColor(Color.rgb(255, 255, 54));
				text_time.setBackgroundColor(Color.rgb(255, 255, 54));
				text24.setBackgroundColor(Color.rgb(255, 255, 54));
				text_21.setBackgroundColor(Color.rgb(255, 255, 54));
				text26n.setBackgroundColor(Color.rgb(255, 255, 54));
				text_12.setBackgroundColor(Color.rgb(255, 255, 54));
				text32.setBackgroundColor(Color.rgb(255, 255, 54));
				text_TOTFEE.setBackgroundColor(Color.rgb(255, 255, 54));
				text_7.setBackgroundColor(Color.rgb(255, 255, 54));
				text_8.setBackgroundColor(Color.rgb(255, 255, 54));				
				text_22.setBackgroundColor(Color.rgb(255, 255, 54));
				text_14.setBackgroundColor(Color.rgb(255, 255, 54));
				text_14s.setBackgroundColor(Color.rgb(255, 255, 54));
				text_14ss.setBackgroundColor(Color.rgb(255, 255, 54));
				text_ORDER_ADDFEE.setBackgroundColor(Color.rgb(255, 255, 54));
				text_ORDER_TFEE.setBackgroundColor(Color.rgb(255, 255, 54));
			}
			// At most one of the three colour branches runs, because contents1 can equal only one
			// of the three strings.
			if (contents1.equals("배차")) {
				text1.setBackgroundColor(Color.rgb(36, 252, 255));
				text14.setBackgroundColor(Color.rgb(36, 252, 255));
				text4.setBackgroundColor(Color.rgb(36, 252, 255));
				text5.setBackgroundColor(Color.rgb(36, 252, 255));
				text6.setBackgroundColor(Color.rgb(36, 252, 255));
				text_9.setBackgroundColor(Color.rgb(36, 252, 255));
				text10_.setBackgroundColor(Color.rgb(36, 252, 255));
				text10.setBackgroundColor(Color.rgb(36, 252, 255));
				text26.setBackgroundColor(Color.rgb(36, 252, 255));
				text28.setBackgroundColor(Color.rgb(36, 252, 255));
				text11.setBackgroundColor(Color.rgb(36, 252, 255));
				text13.setBackgroundColor(Color.rgb(36, 252, 255));
				text_day.setBackgroundColor(Color.rgb(36, 252, 255));
				text_time.setBackgroundColor(Color.rgb(36, 252, 255));
				text24.setBackgroundColor(Color.rgb(36, 252, 255));
				text_21.setBackgroundColor(Color.rgb(36, 252, 255));
				text26n.setBackgroundColor(Color.rgb(36, 252, 255));
				text_12.setBackgroundColor(Color.rgb(36, 252, 255));
				text32.setBackgroundColor(Color.rgb(36, 252, 255));
				text_TOTFEE.setBackgroundColor(Color.rgb(36, 252, 255));
				text_7.setBackgroundColor(Color.rgb(36, 252, 255));
				text_8.setBackgroundColor(Color.rgb(36, 252, 255));				
				text_22.setBackgroundColor(Color.rgb(36, 252, 255));
				text_14.setBackgroundColor(Color.rgb(36, 252, 255));
				text_14s.setBackgroundColor(Color.rgb(36, 252, 255));
				text_14ss.setBackgroundColor(Color.rgb(36, 252, 255));
				text_ORDER_ADDFEE.setBackgroundColor(Color.rgb(36, 252, 255));
				text_ORDER_TFEE.setBackgroundColor(Color.rgb(36, 252, 255));
			}
			if (contents1.equals("픽업")) {
				text1.setBackgroundColor(Color.rgb(255, 186, 133));
				text14.setBackgroundColor(Color.rgb(255, 186, 133));
				text4.setBackgroundColor(Color.rgb(255, 186, 133));
				text5.setBackgroundColor(Color.rgb(255, 186, 133));
				text6.setBackgroundColor(Color.rgb(255, 186, 133));
				text_9.setBackgroundColor(Color.rgb(255, 186, 133));
				text10_.setBackgroundColor(Color.rgb(255, 186, 133));
				text10.setBackgroundColor(Color.rgb(255, 186, 133));
				text26.setBackgroundColor(Color.rgb(255, 186, 133));
				text28.setBackgroundColor(Color.rgb(255, 186, 133));
				text11.setBackgroundColor(Color.rgb(255, 186, 133));
				text13.setBackgroundColor(Color.rgb(255, 186, 133));
				text_day.setBackgroundColor(Color.rgb(255, 186, 133));
				text_time.setBackgroundColor(Color.rgb(255, 186, 133));
				text24.setBackgroundColor(Color.rgb(255, 186, 133));
				text_21.setBackgroundColor(Color.rgb(255, 186, 133));
				text26n.setBackgroundColor(Color.rgb(255, 186, 133));
				text_12.setBackgroundColor(Color.rgb(255, 186, 133));
				text32.setBackgroundColor(Color.rgb(255, 186, 133));
				text_TOTFEE.setBackgroundColor(Color.rgb(255, 186, 133));
				text_7.setBackgroundColor(Color.rgb(255, 186, 133));
				text_8.setBackgroundColor(Color.rgb(255, 186, 133));				
				text_22.setBackgroundColor(Color.rgb(255, 186, 133));
				text_14.setBackgroundColor(Color.rgb(255, 186, 133));
				text_14s.setBackgroundColor(Color.rgb(255, 186, 133));
				text_14ss.setBackgroundColor(Color.rgb(255, 186, 133));
				text_ORDER_ADDFEE.setBackgroundColor(Color.rgb(255, 186, 133));
				text_ORDER_TFEE.setBackgroundColor(Color.rgb(255, 186, 133));
			}

			tl1.addView(table_row);
			
			// A long press opens Totalcac. Returning true consumes the event, so the tap listener
			// below does not also fire.
			table_row.setOnLongClickListener(new View.OnLongClickListener() {
	            public boolean onLongClick(View v) {
	            	MyApp MA = (MyApp)getApplicationContext();
					TableRow tr = (TableRow) v;
					TextView t1 = (TextView) tr.getChildAt(0);
					TextView t1s = (TextView) tr.getChildAt(1);
					// The long-press handler reads cells by their position in the row, so the
					// order of the addView calls above fixes what each index means. Index 20 is
					// the departure dong, 3 the destination and 28 the driver seq; the driver's
					// name is the one this screen was opened for, in txtsearch1. Adding,
					// removing or reordering a column shifts every one of these.
					TextView t2 = (TextView) tr.getChildAt(20);
					TextView t3 = (TextView) tr.getChildAt(3);
					TextView t4 = (TextView) tr.getChildAt(28);
					TextView t5 = (TextView) findViewById(R.id.txtsearch1);
					// These setters are the only way Totalcac gets this order, since the Intent
					// carries no extras. They must therefore run before startActivity.
					MA.set_m_CUST_ADDRDONGNM1(t2.getText().toString());
					MA.set_m_CUST_ADDRDONGNM2(t3.getText().toString());				
					MA.set_v_seq(t1.getText().toString());
					MA.set_m_Status(t1s.getText().toString());
					MA.set_m_kisa_seq(t4.getText().toString());
					MA.set_m_KISA_NM(t5.getText().toString());
					
					// CLEAR_TOP closes any activities stacked above an existing Totalcac in the
					// task instead of adding another copy. NEW_TASK is not needed here, because
					// the starting context is this activity.
					Intent intent = new Intent(Mykisaorderlist.this, Totalcac.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					return true;
	            }
	        });

		 // A plain tap sends the same fields, plus the two hidden times, to MyApp and opens
		 // PopupActivity4.
		 table_row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
	    		MyApp MA = (MyApp)getApplicationContext();
				TableRow tr = (TableRow) view;
				TextView t1 = (TextView) tr.getChildAt(0);
				TextView t1s = (TextView) tr.getChildAt(1);
				// The same rule applies here: 20 is the departure dong, 3 is F_CUST_ADDR2, 28 is
				// F_KISA_SEQ, 29 is the hidden F_ORDER_TIME and 30 is the hidden F_END_TIME. Keep
				// these indexes in step with the column order in the loop above.
				TextView t2 = (TextView) tr.getChildAt(20);
				TextView t3 = (TextView) tr.getChildAt(3);
				TextView t4 = (TextView) tr.getChildAt(28);
				TextView t5 = (TextView) findViewById(R.id.txtsearch1);
				TextView t6 = (TextView) tr.getChildAt(29);
				TextView t7 = (TextView) tr.getChildAt(30);
				// set_m_status and set_m_status1 (lower-case s) receive the order time and end
				// time. set_m_Status (capital S) receives the status label from cell 1. The
				// setters' names are nearly the same but the data they carry is different.
				MA.set_m_status(t6.getText().toString());
				MA.set_m_status1(t7.getText().toString());				
				MA.set_m_CUST_ADDRDONGNM1(t2.getText().toString());
				MA.set_m_CUST_ADDRDONGNM2(t3.getText().toString());				
				MA.set_v_seq(t1.getText().toString());
				MA.set_m_Status(t1s.getText().toString());
				MA.set_m_kisa_seq(t4.getText().toString());	
				MA.set_m_KISA_NM(t5.getText().toString());				

				// As with the long press, PopupActivity4 receives the order only through the MyApp
				// values set just above.
				Intent intent = new Intent(Mykisaorderlist.this, PopupActivity4.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				
			}
		});
		}

		} catch (JSONException e) {
		
	}
  }	

	  /**
	   * Formats a whole-number string with thousands separators for the money columns.
	   */
	  protected String makeStringComma(String str) {
		  // Empty input returns an empty string rather than "0", so a blank amount stays blank.
		  if (str.length() == 0)
				  return "";
			  	  // Accepts only an optional sign and digits that fit in a long. Input such as
			  	  // "12.5" or "1,000" makes parseLong throw NumberFormatException. That is not a
			  	  // JSONException, so the catch in order_asyncsearchend does not handle it.
			  	  long value = Long.parseLong(str);
		  // Groups digits in threes: 1234567 gives "1,234,567", 0 gives "0" and -3000 gives
		  // "-3,000". The separator character follows the default locale.
		  DecimalFormat df = new DecimalFormat("###,###");
		  return df.format(value);
	  }
   
   /**
    * Wraps one fetch: it shows a progress dialog, runs order_asyncsearch off the UI thread, then
    * dismisses the dialog and rebuilds the table on the UI thread. Its generic parameter, progress
    * and result types carry nothing; doInBackground returns null.
    */
   private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {
	      /**
	       * Built when the task object is constructed, which order_search does on the UI thread,
	       * and bound to this activity.
	       */
	      ProgressDialog asyncDialog = new ProgressDialog(Mykisaorderlist.this);

	      /**
	       * Clears the dialog's own dim, makes its background transparent and places it at the
	       * bottom. The already dimmed popup therefore stays visible behind the "조회중입니다..."
	       * message.
	       */
	      @Override
	      protected void onPreExecute() {
	          // 프로그레스 다이얼로그 셋팅
	          asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); 
	          asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
	          asyncDialog.getWindow().setGravity(Gravity.BOTTOM);  //일로 레이아웃 위치는 변경할 수 있습니다.
	          asyncDialog.setMessage("조회중입니다...");

	           // 프로그레스 다이얼로그 보여주기
	           asyncDialog.show();
	           super.onPreExecute();
	       }

	       @Override
	       protected Double doInBackground(String... strings) {
	    	   // All output is left in jsonString1. View work waits for onPostExecute because
	    	   // views may only be changed on the UI thread.
	    	   order_asyncsearch();
	            return null;
	       }

	       @Override
	       protected void onPostExecute(Double result) {
	           // 프로그레스 다이얼로그 종료
	           asyncDialog.dismiss();
	           // The dialog is dismissed before the table is rebuilt, so it is already gone while
	           // the rows are created.
	           order_asyncsearchend();
	           
	           super.onPostExecute(result);
	      }

	     /**
	      * Runs only if the task is cancelled. No code in this class cancels it, and in that case
	      * the table is left as it was.
	      */
	     @Override
	     protected void onCancelled() {
	         // 작업이 취소되었을 때
	         asyncDialog.dismiss();
	         super.onCancelled();
	      }
   }
	   
	/**
	 * Treats the device as online when Wi‑Fi or mobile data is CONNECTED or CONNECTING. Because
	 * CONNECTING counts as online, the request can still fail afterwards and end with an empty
	 * table.
	 */
	private static boolean isOnline() {
		// This method is static, so its Context comes from AActivity; with no live instance it
		// reports offline.
		if(AActivity == null){
			return false;
		}
		NetworkInfo.State wifistate = null;
		NetworkInfo.State mobilestate = null;
		try{
			ConnectivityManager conMan = (ConnectivityManager) AActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// A device without Wi‑Fi gets null info, which is handled here. The mobile lookup
			// below has no such check, so a missing mobile network throws NullPointerException,
			// which the catch turns into offline.
			wifistate = wifiInfo != null ? wifiInfo.getState() : null;
			
			if (wifistate == NetworkInfo.State.CONNECTED || wifistate == NetworkInfo.State.CONNECTING) {
				return true;
			}
			mobilestate = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
			if (mobilestate == NetworkInfo.State.CONNECTED || mobilestate == NetworkInfo.State.CONNECTING) {
				return true;
			}
		}catch(NullPointerException e){
			return false;
		}
		return false;
	}
	
	/**
	 * Shows a non-cancelable alert whose only button just closes it. No code in this class calls
	 * order_search again afterwards.
	 */
	private void Net_Fail() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("네트워크 미접속 상태입니다")
				.setCancelable(false)
				.setPositiveButton("확인", new DialogInterface.OnClickListener() {
					// Empty on purpose, because an AlertDialog button closes its dialog on its
					// own.
					public void onClick(	DialogInterface dialog,	int id) {
					}
				});
		AlertDialog alert = builder.create();
		alert.setTitle("네트워크 접속상태");
		alert.show();
	}	
   
}
