/*
 * Shows a dimmed popup table of branches, each with four on/off flags, lets the user change them,
 * and saves them to the server. On create, CheckTypesTask1 runs order_asyncsearch on a worker
 * thread to fetch a JSON array into jsonString1; its onPostExecute calls order_asyncsearchend,
 * which rebuilds the table rows on the UI thread. The cmd1 click reads every row back by child
 * position into the s_seq string, then CheckTypesTask3 runs order_save. That sets saveOk, which
 * decides whether the activity finishes. The row layout built in order_asyncsearchend and the
 * child indices read in onClick must stay in step.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Storehal extends FragmentActivity  implements  View.OnClickListener{
	TextView textview;
	/**
	 * Handed from the worker thread, which fills it, to the UI thread, which parses it; an empty
	 * string means there is nothing to show.
	 */
	private String jsonString1 = "";
	Bundle extraBundle;
	Intent intent;
	ArrayList<String> arraylist;
	private String vinq_gbn = "";
	/**
	 * Serialized flags sent by order_save; it is rebuilt from the table on every cmd1 click.
	 */
	private String s_seq = "";
	private String s_seq1="";
	/**
	 * True only after order_save got a 200 and read the whole body; onPostExecute of
	 * CheckTypesTask3 finishes the activity on true.
	 */
	private boolean saveOk;

	/**
	 * Holds the live instance from onCreate until its onDestroy, for the static isOnline; while it
	 * is null, isOnline reports offline.
	 */
	private static Activity AActivity;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (android.os.Build.VERSION.SDK_INT > 9) {
			// The thread policy is relaxed to permit everything, so StrictMode does not flag disk
			// or network work on the main thread.
			StrictMode.ThreadPolicy policy =new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		    }
		// requestWindowFeature() 메서드는 setContentView() 메서드 앞에서 실행 되어야 함
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.7f;
		getWindow().setAttributes(lpWindow);

		setContentView(R.layout.storehal);

		AActivity = this;

		Button search1 = (Button) this.findViewById(R.id.cmd1);
		search1.setOnClickListener(this);


		Button quit = (Button)this.findViewById(R.id.cmdpopupclose);
		quit.setOnClickListener(this);

		// The first load starts as soon as the views exist; the table is filled later, in
		// onPostExecute.
		order_search();

	}




	@Override
	protected void onResume() {
		super.onResume();

	}

	private void  order_search() {
		CheckTypesTask1 task = new CheckTypesTask1();
		// A freshly created task is PENDING, so this check passes and execute starts it.
		if(task.getStatus() != AsyncTask.Status.RUNNING){
			task.execute();
		}
	}



	private void order_asyncsearch() {

		// Cleared first so that a failed request or a non-200 answer leaves an empty string, which
		// order_asyncsearchend treats as no data.
		jsonString1 = "";
		String jsonString2 = "";

		MyApp globalInfo = (MyApp)getApplicationContext();


		StringBuilder sb = new StringBuilder();



		try
		{
			// The branch code, type and call type from MyApp are appended to the query as they
			// are.
			URL url = new URL(globalInfo.get_v_url()+"admin/branchhal1.php?bran_cd="+globalInfo.get_m_bran_cd()+"&bran_gb="+globalInfo.get_m_bran_gb()+"&bran_callgb="+globalInfo.get_m_bran_callgb());
			HttpURLConnection conn =  (HttpURLConnection) url.openConnection();
			if(conn != null){
				try {
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){

					BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					try {

					for(;;){

						String line = br.readLine();
						if(line == null) break;

						sb.append(line + "\n");

					}
					} finally {
					br.close();
					}
				}
				} finally {
				conn.disconnect();
				}
			}
		}catch(Exception ex){
			// Any exception returns here, leaving jsonString1 as the empty string set above.
			return;
		}

		jsonString2 = sb.toString();
		jsonString1 = jsonString2;
	}

	//비동기화처리
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {
		ProgressDialog asyncDialog = new ProgressDialog(
				Storehal.this);
		
		@Override
		protected void onPreExecute() {
			// The loading dialog shows without dim or border shadow at the bottom of the screen,
			// so the table area behind it stays visible.
			asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //remove dim
		    asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT)); //remove border shadow
		    asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
			asyncDialog.setMessage("조회중입니다...");
			// show dialog
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params) {

			order_asyncsearch();


			return null;
		}

		protected void onPostExecute(Double result) {
			asyncDialog.dismiss();
			// Runs on the UI thread after the fetch, so building views here is allowed; the
			// spinner is dismissed first.
			order_asyncsearchend();
			super.onPostExecute(result);
		}
		@Override
		protected void onCancelled() {
		       asyncDialog.dismiss();
		       super.onCancelled();
		       }
	}
	private void order_asyncsearchend() {
		//테이블 삭제
		TableLayout tableLayout = (TableLayout) findViewById(R.id.TableLayout1);//테이블 레아웃


		// The rows are cleared before the empty check, so a failed reload leaves an empty table
		// rather than the previous rows.
		tableLayout.removeViews(0, tableLayout.getChildCount()); //테이블 아웃 지우기


		if(jsonString1.equals(""))
		{
			return;

		}

		try
		{



			// Expects an array of objects. getString throws a JSONException for a missing key,
			// which jumps to the toast below, and the rows already added stay in the table.
			JSONArray jArray = new JSONArray(jsonString1);



			for(int i=0; i<jArray.length(); i++)
			{
				JSONObject json = jArray.getJSONObject(i);

				// 테이블 Row  라인 생성
				TableRow tableRow = new TableRow(this);
				tableRow.setLayoutParams(new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,	android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1)); ////디자인 폭지정
				tableRow.setClickable(true);

				/*
				 F_BRAN_CD1,F_BRAN_COMPNM1,R_HAL_SNOW,R_HAL_NHT,R_HAL_H,R_HAL_C
				*/
				// 1열(F_BRAN_CD1)
				TextView tvCol1 = new TextView(this);
				tvCol1.setText(json.getString("F_BRAN_CD1"));
				// Column 0 holds the branch code at text size 1, so it takes almost no room, yet
				// onClick reads its text back as the row key.
				tvCol1.setTextSize(1);
				
				tableRow.addView(tvCol1);

				// 2열(F_BRAN_COMPNM1)
				TextView tvCol2 = new TextView(this);
				tvCol2.setText(json.getString("F_BRAN_COMPNM1"));
				tvCol2.setTextAppearance(this, R.style.HeaderText);
				tvCol2.setTextSize(20);
				tvCol2.setSingleLine();


				// Width 0 with a weight lets the weights share the row; the name column gets 5
				// units and each of the four checkboxes gets 1, so the name takes 5 of the 9
				// weighted units.
				TableRow.LayoutParams params = new TableRow.LayoutParams(0, LayoutParams.FILL_PARENT);
				params.weight=5;
				tvCol2.setLayoutParams(params);
				tvCol2.setGravity(Gravity.CENTER_VERTICAL);//TextView 내의 텍스트 위치
				tvCol2.setBackgroundResource(R.drawable.border4);
				tableRow.addView(tvCol2);

				// 3열(체크 R_HAL_SNOW)
				CheckBox cbCol3 = new CheckBox(this);
				// Only the exact string "1" checks the box; "0", an empty string or any other
				// value leaves it unchecked.
				if (json.getString("R_HAL_SNOW").equals("1"))
				{
					cbCol3.setChecked(true);
				}
				else
				{
					cbCol3.setChecked(false);
				}
				cbCol3.setTextAppearance(this, R.style.HeaderText);
				cbCol3.setTextSize(10);
				cbCol3.setSingleLine();
				TableRow.LayoutParams params3 = new TableRow.LayoutParams(0, LayoutParams.FILL_PARENT);
				params3.weight=1;
				cbCol3.setLayoutParams(params3);
				cbCol3.setGravity(Gravity.CENTER_VERTICAL);//TextView 내의 텍스트 위치
				cbCol3.setBackgroundResource(R.drawable.border4);

				tableRow.addView(cbCol3);

				// 4열(R_HAL_NHT)
				CheckBox cbCol4 = new CheckBox(this);
				if (json.getString("R_HAL_NHT").equals("1"))
				{
					cbCol4.setChecked(true);
				}
				else
				{
					cbCol4.setChecked(false);
				}
				cbCol4.setTextAppearance(this, R.style.HeaderText);
				cbCol4.setTextSize(10);
				cbCol4.setSingleLine();


				TableRow.LayoutParams params4 = new TableRow.LayoutParams(0, LayoutParams.FILL_PARENT);
				params4.weight=1;
				cbCol4.setLayoutParams(params4);
				cbCol4.setGravity(Gravity.CENTER_VERTICAL);//TextView 내의 텍스트 위치
				cbCol4.setBackgroundResource(R.drawable.border4);

				tableRow.addView(cbCol4);


				// 5열(H)
				CheckBox cbCol5 = new CheckBox(this);
				if (json.getString("R_HAL_H").equals("1"))
				{
					cbCol5.setChecked(true);
				}
				else
				{
					cbCol5.setChecked(false);
				}
				cbCol5.setTextAppearance(this, R.style.HeaderText);
				cbCol5.setTextSize(10);
				cbCol5.setSingleLine();


				TableRow.LayoutParams params5 = new TableRow.LayoutParams(0, LayoutParams.FILL_PARENT);
				params5.weight=1;
				cbCol5.setLayoutParams(params5);
				cbCol5.setGravity(Gravity.CENTER_VERTICAL);//TextView 내의 텍스트 위치
				cbCol5.setBackgroundResource(R.drawable.border4);
				tableRow.addView(cbCol5);


				// 6열(C)
				CheckBox cbCol6 = new CheckBox(this);
				if (json.getString("R_HAL_C").equals("1"))
				{
					cbCol6.setChecked(true);
				}
				else
				{
					cbCol6.setChecked(false);
				}
				cbCol6.setTextAppearance(this, R.style.HeaderText);
				cbCol6.setTextSize(10);
				cbCol6.setSingleLine();


				TableRow.LayoutParams params6 = new TableRow.LayoutParams(0, LayoutParams.FILL_PARENT);
				params6.weight=1;
				cbCol6.setLayoutParams(params6);
				cbCol6.setGravity(Gravity.CENTER_VERTICAL);//TextView 내의 텍스트 위치
				cbCol6.setBackgroundResource(R.drawable.border4);
				tableRow.addView(cbCol6);

				// 7열
				TextView textView10 = new TextView(this);
				tvCol1.setTextSize(1);
				textView10.setText("");
				// This is the seventh child, index 6, which onClick does not read.
				tableRow.addView(textView10);

				// 라인을 테이블에 추가한다.
				tableLayout.addView(tableRow);

				// 3열 이벤트(R_HAL_SNOW)
				cbCol3.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
					}
				});



				// 4열 이벤트(R_HAL_NHT)
				cbCol4.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
					}
				});
				// 5열 이벤트(H)
				cbCol5.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
					}
				});
			}
		}catch(JSONException e)
		{
			// The toast shows the exception text, naming the key or position that failed to parse.
			Toast.makeText(this, ""+e.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	protected String makeStringComma(String str) {
		// An empty string gives an empty result. Otherwise the value is parsed as a long and
		// grouped by thousands: "1234567" becomes "1,234,567". Non-digits throw a
		// NumberFormatException.
		if (str.length() == 0)
			return "";
		long value = Long.parseLong(str);
		DecimalFormat format = new DecimalFormat("###,###");
		return format.format(value);
	}
	@Override
	public void onDestroy() {


		super.onDestroy();
		textview = null;
		// The static field is cleared only if it still points at this instance, so a newer
		// instance that has already registered itself keeps its reference.
		if (AActivity == this) {
			AActivity = null;
		}
	}  

	@Override
	public void onClick(View v) {
		TableLayout tableLayout = (TableLayout) findViewById(R.id.TableLayout1);//테이블 레아웃


		switch (v.getId()) {
		case R.id.cmd1:


			if(!isOnline())
			{
				Toast.makeText(getApplicationContext(), "네트워크 미접속 ", Toast.LENGTH_LONG).show();
			}
			else
			{
				s_seq = "";
				s_seq1="";

				// Each row is read by child position: 0 is the code and 2 to 5 are the four
				// checkboxes in column order. Reordering the columns in order_asyncsearchend needs
				// the same change here, or the casts fail.
				for (int i = 0; i < tableLayout.getChildCount(); i++) {
					TableRow row1 = (TableRow)tableLayout.getChildAt(i);


					CheckBox c1 = (CheckBox) row1.getChildAt(2);
					CheckBox c2 = (CheckBox) row1.getChildAt(3);

					CheckBox c3 = (CheckBox) row1.getChildAt(4);
					CheckBox c4 = (CheckBox) row1.getChildAt(5);

					TextView t1 = (TextView) row1.getChildAt(0);


					// Each row becomes code^f1^f2^f3^f4|. For example, code B01 with flags on,
					// off, off, on gives "B01^1^0^0^1|", and two rows are simply joined one after
					// the other.
					s_seq = s_seq + t1.getText().toString()+"^";
					
					if (c1.isChecked())
					{
						s_seq = s_seq + "1^";
					}
					else
					{
						s_seq = s_seq + "0^";
					}

					if (c2.isChecked())
					{
						s_seq = s_seq + "1^";
					}
					else
					{
						s_seq = s_seq + "0^";
					}
					
					if (c3.isChecked())
					{
						s_seq = s_seq + "1^";
					}
					else
					{
						s_seq = s_seq + "0^";
					}
					
					if (c4.isChecked())
					{
						s_seq = s_seq + "1|";
					}
					else
					{
						s_seq = s_seq + "0|";
					}

				}

				// Each click creates its own task, since an AsyncTask instance can execute only
				// once.
				CheckTypesTask3 task = new CheckTypesTask3();
				task.execute();


			}

			break;	


		case R.id.cmdpopupclose: //취소

			finish();
			break;


		}

	}



	public void order_save() {
		StringBuilder sb = new StringBuilder();
		// Reset first so that any failure below, including an exception, leaves it false.
		saveOk = false;
		MyApp globalInfo = (MyApp)getApplicationContext();
		try
		{
			// The table string built in onClick and MyApp's branch code go into the query as they
			// are.
			URL url = new URL(globalInfo.get_v_url()+"admin/storehal1.php?s_seq=" + s_seq+ "&o_bran_cd="+ globalInfo.get_m_bran_cd());
			HttpURLConnection conn =  (HttpURLConnection) url.openConnection();
			if(conn != null){
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){

					BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

					for(;;){

						String line = br.readLine();
						if(line == null) break;

						sb.append(line + "\n");


					}
					br.close();
					// This is set only after the whole body is read; a non-200 status or an
					// exception leaves it false.
					saveOk = true;
				}
				conn.disconnect();
			}
		}catch(Exception ex){
		}
	}



	//wifi 인터넷 상태
	private static boolean isOnline() {
		try{
			// If AActivity is null, or the mobile network info is missing, a NullPointerException
			// is thrown and caught as offline.
			ConnectivityManager cm = (ConnectivityManager)AActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;

			// A wifi state of CONNECTED or CONNECTING returns true before the mobile state is
			// checked.
			if (wifi == NetworkInfo.State.CONNECTED || // wifi
					wifi == NetworkInfo.State.CONNECTING) { return true; }

			NetworkInfo.State mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();

			if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) { return true; }

			return false;

		}catch(NullPointerException e){
			return false;
		}
	}

	private class CheckTypesTask3 extends AsyncTask<String, Integer, Double> {
		ProgressDialog asyncDialog = new ProgressDialog(
				Storehal.this);

		public CheckTypesTask3(){

		}		

		@Override
		protected void onPreExecute() {

			asyncDialog
			.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");
			// show dialog
			asyncDialog.show();
			super.onPreExecute();

		}

		@Override
		protected Double doInBackground(String... params) {

			order_save();


			return null;
		}

		protected void onPostExecute(Double result) {

			// The spinner is dismissed first, then saveOk chooses between finishing and the
			// failure toast.
			asyncDialog.dismiss();
			super.onPostExecute(result);
			// Closes the activity after a successful save; otherwise it stays open.
			if (saveOk) {
				finish();
			} else {
				Toast.makeText(getApplicationContext(), "저장 실패", Toast.LENGTH_LONG).show();
			}



		}
	}




}
