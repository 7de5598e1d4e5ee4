/*
 * Shows a dimmed popup for picking a store: a spinner of member branches loaded at creation, plus
 * a table of stores fetched in an AsyncTask whenever the activity resumes or a filter button is
 * pressed. The filter is either an initial-consonant key held in v_search or the text typed in
 * txtsearch1, and the branch code is cut from the end of the selected spinner item.
 * order_asyncsearch runs on the background thread and leaves the raw response in jsonString1, and
 * order_asyncsearchend then rebuilds the table on the UI thread. Tapping a row copies its hidden
 * values into MyApp and Orddetail and closes the popup.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Storepop extends Activity implements OnClickListener {
	Bundle extraBundle;
	TextView textview;
	Intent intent;

	/**
	 * Raw response body of the latest store query; written by order_asyncsearch in the background
	 * and read afterwards by order_asyncsearchend, with "" meaning no result.
	 */
	private String jsonString1 = "";

	/**
	 * Set by onClick, URL-encoded in place during the query and put back to "" once results are
	 * drawn, so the next onResume query runs without a consonant key.
	 */
	private String v_search = "";	// 초성 검색

	private CheckTypesTask1 v_task;
	
	/**
	 * Spinner items, each the branch name, a run of newlines, then the five-character branch code
	 * that order_asyncsearch reads back from the end.
	 */
	ArrayList<String> arraylist;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The relaxed thread policy lets bran_search, called at the end of onCreate, make its HTTP
		// request directly on the main thread.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Dims the content behind this window to 70%, which gives the screen its popup look.
		WindowManager.LayoutParams options = new  WindowManager.LayoutParams();
		options.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		options.dimAmount = 0.7f;
		getWindow().setAttributes(options);

		setContentView(R.layout.storepop);

		Button btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn10;
		Button btn11, btn12, btn13, btn14, btn15, btn16;
		Button mcdmsearch;
		
		// All sixteen filter buttons and the search button are handled by the single onClick
		// below.
		btn1 = (Button) findViewById(R.id.chk1);
		btn1.setOnClickListener(this);
		btn2 = (Button) findViewById(R.id.chk2);
		btn2.setOnClickListener(this);
		btn3 = (Button) findViewById(R.id.chk3);
		btn3.setOnClickListener(this);
		btn4 = (Button) findViewById(R.id.chk4);
		btn4.setOnClickListener(this);
		btn5 = (Button) findViewById(R.id.chk5);
		btn5.setOnClickListener(this);
		btn6 = (Button) findViewById(R.id.chk6);
		btn6.setOnClickListener(this);
		btn7 = (Button) findViewById(R.id.chk7);
		btn7.setOnClickListener(this);
		btn8 = (Button) findViewById(R.id.chk8);
		btn8.setOnClickListener(this);
		btn9 = (Button) findViewById(R.id.chk9);
		btn9.setOnClickListener(this);
		btn10 = (Button) findViewById(R.id.chk10);
		btn10.setOnClickListener(this);
		btn11 = (Button) findViewById(R.id.chk11);
		btn11.setOnClickListener(this);
		btn12 = (Button) findViewById(R.id.chk12);
		btn12.setOnClickListener(this);
		btn13 = (Button) findViewById(R.id.chk13);
		btn13.setOnClickListener(this);
		btn14 = (Button) findViewById(R.id.chk14);
		btn14.setOnClickListener(this);
		btn15 = (Button) findViewById(R.id.chk15);
		btn15.setOnClickListener(this);
		btn16 = (Button) findViewById(R.id.chk16);
		btn16.setOnClickListener(this);
		mcdmsearch = (Button) findViewById(R.id.mcdmsearch);
		mcdmsearch.setOnClickListener(this);
		
		// The spinner is filled here, before onResume starts the first store query that reads its
		// selected item.
		bran_search();
	}

	@Override
	protected void onResume() {
		// Reruns the store query every time the popup comes to the front, using whatever v_search
		// holds at that moment.
		order_search();

		super.onResume();
	}

	// 상단 spinner에 설치된 회원사 리스트 읽기
	private void bran_search() {
		// The adapter wraps this list directly, so items added in the loop below appear once the
		// adapter is attached.
		arraylist = new ArrayList<String>();
		ArrayAdapter<String> arrayadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);

		BufferedReader bufferreader = null;
		MyApp app = (MyApp) getApplicationContext();
		StringBuilder sb = new StringBuilder();
		String bufferString = "";
		URL url;
		HttpURLConnection urlconnection = null;
		int count;
		boolean flag = true;

		try {
			// Branch list query keyed by the user's branch code, branch type and call type held in
			// MyApp.
			url = new URL(app.get_v_url() + "admin/branch.php?bran_cd=" + app.get_o_bran_cd() + "&bran_gb=" 
					+ app.get_m_bran_gb() + "&bran_callgb=" + app.get_m_bran_callgb());
			urlconnection = (HttpURLConnection) url.openConnection();
			if (urlconnection != null) {
				urlconnection.setConnectTimeout(10000);
				urlconnection.setReadTimeout(10000);
				urlconnection.setUseCaches(false);
				// On a non-200 reply sb stays empty, so the JSONArray parse below throws and the
				// method returns with no adapter set.
				if (urlconnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					bufferreader = new BufferedReader(new InputStreamReader(
							urlconnection.getInputStream()));
					for (;;) {
						bufferString = bufferreader.readLine();
						if (bufferString == null) {
							break;
						}
						sb.append(bufferString + "\n");
					}
					bufferreader.close();
				}
				urlconnection.disconnect();
			}
		} catch (Exception ex) {
			closeQuietly(bufferreader, urlconnection);
			// Any network failure returns before the spinner gets its adapter, leaving it empty.
			return;
		}
		String strJson = sb.toString();
		try {
			JSONArray jsonarray = new JSONArray(strJson);
			count = jsonarray.length();

			for (int i = 0; i < count; i++) {
				JSONObject jsonobject = jsonarray.getJSONObject(i);
				// True only for the first element, so the extra entry can be added at most once,
				// ahead of the first branch.
				flag = (i == 0);

				// Example: with o_bran_cd "00001" the list starts with the 전체 entry, whose
				// trailing code is "aaaaa", followed by every returned branch; a user of another
				// branch whose callgb is not "1" sees only the returned branches.
				if (flag	& (app.get_o_bran_cd().equals("00001") || app.get_m_bran_callgb().equals("1"))) {
					arraylist.add("전체" +
							"\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n" +
							"aaaaa");
				}
				// Every item must end in a five-character F_BRAN_CD, since order_asyncsearch takes
				// the last five characters as the code.
				arraylist.add(jsonobject.getString("F_BRAN_COMPNM")
						+ "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n" +
						jsonobject.getString("F_BRAN_CD"));
			}
			Spinner mcmdinfo = (Spinner) findViewById(R.id.mcmdinfo);
			mcmdinfo.setPrompt("회원사");
			mcmdinfo.setAdapter(arrayadapter);
			// Changing the branch triggers nothing; the new choice is used on the next query.
			mcmdinfo.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// 콤보박스에서 회원사 변경시 실행되는 구간
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});
		} catch (JSONException e) {
			return;
		}
	}

	// 하단 담당 약사 리스트 확인
	private void order_search() {
		// A fresh task is needed each time because an AsyncTask instance can be executed only
		// once.
		CheckTypesTask1 task = new CheckTypesTask1();
		task.execute();
	}
	
	// 하단 담당 약사 리스트 확인
	private void order_asyncsearch() {
		
		// Cleared first so that an early return on failure leaves "" and the table then shows only
		// its empty title row.
		jsonString1 = "";
		
		MyApp app = (MyApp) getApplicationContext();
		
		if (v_search.equals("")) {
			v_search = "";
		}
		try {
			// From here the field holds the encoded form, e.g. "ㄱ" becomes "%E3%84%B1", until
			// order_asyncsearchend resets it.
			v_search = URLEncoder.encode(v_search, "UTF-8");
		} catch (Exception e3) {
			v_search = "";
		}
		
		EditText s = (EditText) findViewById(R.id.txtsearch1);
		String p = String.valueOf(s.getText());

		// Typed text takes priority: the consonant key is dropped and only str carries the filter.
		if (!p.equals("")) {		// 에디트 검색 시 초성 검색은 무시
			v_search = "";
		}
		
		String z = "";

		try {
			z = URLEncoder.encode(p, "UTF-8");
		} catch (Exception e3) {
			z = "";
		}
		
		// spinner 항목의 끝 5자리가 회원사 코드
		Spinner spinner1 = (Spinner) findViewById(R.id.mcmdinfo);
		Object selected = spinner1.getSelectedItem();
		if (selected == null) {
			return;
		}
		String m1 = selected.toString();

		int i = m1.length();
		// Example: an item "Name" + newlines + "01234" of length L gives substring(L-5) = "01234";
		// the item text must be at least five characters long.
		String bran = m1.substring(i-5);
		
		BufferedReader bufferreader = null;
		StringBuilder sb = new StringBuilder();
		String bufferString = "";
		URL url;
		HttpURLConnection urlconnection = null;
		try {
			// bran_cd is the user's own branch, str11 the branch picked in the spinner, str the
			// typed text and v_search the consonant key.
			url = new URL(app.get_v_url() + "admin/storepopinq.php?bran_cd="
					+ app.get_o_bran_cd() + "&v_search=" + v_search + "&str=" + z + "&str11=" + bran);
			urlconnection = (HttpURLConnection) url.openConnection();
			if (urlconnection != null) {
				urlconnection.setConnectTimeout(10000);
				urlconnection.setUseCaches(false);
				// On a non-200 reply sb stays empty, so jsonString1 ends as "" and no store rows
				// are drawn.
				if (urlconnection.getResponseCode() == 200) {
					bufferreader = new BufferedReader(new InputStreamReader(urlconnection.getInputStream()));
					for (;;) {
						bufferString = bufferreader.readLine();
						if (bufferString == null) {
							break;
						}
						sb.append(bufferString + "\n");
					}
					bufferreader.close();
				}
				urlconnection.disconnect();
			}
		} catch (Exception e) {
			closeQuietly(bufferreader, urlconnection);
			return;
		}
		jsonString1 = sb.toString();
	}

	private void order_asyncsearchend() {

		TableLayout tableLayout = (TableLayout) findViewById(R.id.TableLayout2);
		// Drops every row, including the previous title row, before rebuilding.
		tableLayout.removeViews(0, tableLayout.getChildCount()); //기존 리스트 삭제
		
		// An empty title row with weight 2 is always re-added first, even when there is no data.
		TableRow titleRow = new TableRow(Storepop.this);
		titleRow.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, 2.0f));
		tableLayout.addView(titleRow);
		
		if (jsonString1.equals("")) {
			v_search = "";	// 초성 검색 변수 재초기화
			return;
		}

		JSONArray jsonarray = null;
		
		try {
			jsonarray = new JSONArray(jsonString1);
			int count = jsonarray.length();
			// Rows are added in response order; a malformed element jumps to the catch below,
			// keeping the rows already added.
			for (int i = 0; i < count; i++) {
				JSONObject jsonobject = jsonarray.getJSONObject(i);
				TableRow Row = new TableRow(this);
				Row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT, 1.0f));
				Row.setClickable(true);
				//seq
				TextView txv00 = new TextView(this);
				// Column 0 holds the store sequence; zero width and text size 1 keep it out of
				// sight while the click handler still reads it.
				txv00.setText(String.valueOf(jsonobject.getString("f_seq")));
				TableRow.LayoutParams RLP = new TableRow.LayoutParams(0,
						LayoutParams.MATCH_PARENT);
				RLP.weight = 0;
				txv00.setLayoutParams(RLP);
				txv00.setTextSize(1.0f);
				Row.addView(txv00);
				//컴파니명
				TextView txv01 = new TextView(this);
				// Column 1, the company name, is the only visible column, and its weight 1 fills
				// the row.
				txv01.setText(String.valueOf(jsonobject.getString("F_CUST_COMPNM")));
				txv01.setTextAppearance(this, R.style.HeaderText);
				txv01.setTextSize(22);
				txv01.setBackgroundResource(R.drawable.rounded_corner6);
				txv01.setSingleLine();
				RLP = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
				RLP.weight = 1;
				txv01.setLayoutParams(RLP);
				txv01.setGravity(Gravity.CENTER_VERTICAL);
				Row.addView(txv01);
				//전화번호
				TextView txv02 = new TextView(this);
				// Columns 2 and 3 are hidden like column 0 and only carry the phone number and
				// opening time to the click handler.
				txv02.setText(String.valueOf(jsonobject.getString("F_CUST_TELNO")));
				RLP = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
				RLP.weight = 0;
				txv02.setLayoutParams(RLP);
				txv02.setTextSize(1.0f);
				Row.addView(txv02);
				//영업시간
				TextView txv03 = new TextView(this);
				txv03.setText(String.valueOf(jsonobject.getString("R_TIME_STD")));
				RLP = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
				RLP.weight = 0;
				txv03.setLayoutParams(RLP);
				txv03.setTextSize(1.0f);
				Row.addView(txv03);
				
				tableLayout.addView(Row);
				
				// Values come back from the row's children by index, so the column order above
				// must stay seq, name, phone, time.
				Row.setOnClickListener(new OnClickListener() {
										
					@Override
					public void onClick(View v) {
						
						MyApp app = (MyApp) getApplicationContext();

						TableRow row = (TableRow) v;

						TextView textview1 = (TextView) row.getChildAt(0);		// 코드
						TextView textview2 = (TextView) row.getChildAt(1);		// 명
						TextView textview3 = (TextView) row.getChildAt(2);		// 전화번호
						TextView textview4 = (TextView) row.getChildAt(3);		// 영업시간
						app.set_m_store_seq(textview1.getText().toString());	// 코드
						app.set_m_CUST_COMPNM(textview2.getText().toString());	// 명를 set
						// The selection reaches Orddetail through its static fields, set before
						// this popup closes.
						Orddetail.v_CUST_COMPNM = textview2.getText().toString();	// txtcomp 변수
						Orddetail.v_CUST_TELNO = textview3.getText().toString();	// Tele 변수 넘기기
						Orddetail.v_TIME_STD = textview4.getText().toString();		// 영업시간 변수 넘기기
						v_search = "";
						finish();
					}
				});
			}
			
		} catch (JSONException ex) {

		}
		// Runs after every result, so a consonant key applies to one query only.
		v_search = "";	// 초성 검색 변수 재초기화
}
	
	private void closeQuietly(BufferedReader reader, HttpURLConnection connection) {
		try {
			if (reader != null) {
				reader.close();
			}
		} catch (Exception e) {
		}
		if (connection != null) {
			connection.disconnect();
		}
	}

	@Override
	public void onDestroy() { // textview 메모리 회수
		textview = null;
		if (v_task != null) {
			v_task.asyncDialog.dismiss();
			v_task.cancel(true);
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		
		// A new task per click, since each AsyncTask instance runs once; a click on any other id
		// leaves it unexecuted.
		CheckTypesTask1 task = new CheckTypesTask1();
		
		switch (v.getId()) {

		  // chk1 to chk14 send the fourteen initial consonants in order, chk15 sends "1" and chk16
		  // sends "A".
		  case R.id.chk1:
		       v_search = "ㄱ";		// 초성 검색변수 설정 - 초기값과는 다른 값
		       task.execute();
		       break;
		  case R.id.chk2:
	  		   v_search = "ㄴ";
		       task.execute();
		       break;
		  case R.id.chk3:
	  		   v_search = "ㄷ";
		       task.execute();
		       break;
		  case R.id.chk4:
	  		   v_search = "ㄹ";
		       task.execute();
		       break;
		  case R.id.chk5:
	  		   v_search = "ㅁ";
		       task.execute();
		       break;
		  case R.id.chk6:
	  		   v_search = "ㅂ";
		       task.execute();
		       break;
		  case R.id.chk7:
	  		   v_search = "ㅅ";
		       task.execute();
		       break;
		  case R.id.chk8:
	  		   v_search = "ㅇ";
		       task.execute();
		       break;
		  case R.id.chk9:
	  		   v_search = "ㅈ";
		       task.execute();
		       break;
		  case R.id.chk10:
	  		   v_search = "ㅊ";
		       task.execute();
		       break;
		  case R.id.chk11:
	  		   v_search = "ㅋ";
		       task.execute();
		       break;
		  case R.id.chk12:
	  		   v_search = "ㅌ";
		       task.execute();
		       break;
		  case R.id.chk13:
	  		   v_search = "ㅍ";
		       task.execute();
		       break;
		  case R.id.chk14:
	  		   v_search = "ㅎ";
		       task.execute();
		       break;
		  case R.id.chk15:
	  		   v_search = "1";
		       task.execute();
		       break;
		  case R.id.chk16:
	  		   v_search = "A";
		       task.execute();
		       break;
		       
		  // The search button sends no consonant key, so the query filters by the typed text
		  // alone.
		  case R.id.mcdmsearch:
		       //검색어 초기화
			   v_search = "";
			   task.execute();
		       break;		 
		       
		}
	}


	/**
	 * Wraps one store query: a progress dialog is shown, order_asyncsearch runs off the UI thread,
	 * then the dialog is dismissed and the table redrawn; the Double result is always null.
	 */
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {

    	/**
    	 * Each task instance builds its own dialog when it is created.
    	 */
    	ProgressDialog asyncDialog = new ProgressDialog(Storepop.this);

	    @Override
	    protected void onPreExecute() {
	    	
	    	asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);		// 회색영역 표시 제거
	    	asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));	// 회색영역 표시 제거
	    	asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
	    	
	    	asyncDialog.setMessage("조회중입니다...");

	        //show dialog
	        asyncDialog.show();
	        v_task = this;
	        super.onPreExecute();
	    }

	    @Override
	    protected Double doInBackground(String... params) {

	    	order_asyncsearch();
	    	
			return null;
	    }

	    @Override
	    protected void onPostExecute(Double result) {
	        // Dismissing and redrawing both run on the UI thread, after doInBackground has
	        // finished writing jsonString1.
	        asyncDialog.dismiss();
			
			order_asyncsearchend();

	        super.onPostExecute(result);
	    }

	    @Override
	    protected void onCancelled() {
	        asyncDialog.dismiss();
	        super.onCancelled();
	    }
	}	
	
	
	
}
