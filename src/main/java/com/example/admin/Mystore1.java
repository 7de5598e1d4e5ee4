/*
 * Shows an admin screen that searches stores over HTTP and lists them in a table, one row per
 * store. On create it fills a fixed type spinner, loads a second spinner from the branch request,
 * then runs a first search. A search rebuilds the header row, a background task fetches the store
 * list into jsonString1, and back on the UI thread order_asyncsearchend turns each JSON object
 * into a row and store_tot sets the count button. Tapping a row stores its seq in MyApp and opens
 * MainActivity; tapping a phone cell asks, then dials. Every network entry point first checks
 * isOnline, which needs the static AActivity set.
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
import android.view.View.OnClickListener;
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

public class Mystore1 extends Activity implements OnClickListener  {

	TextView textview;
	Intent intent;
	Bundle extraBundle;
	/**
	 * Holds the raw store-list response handed from the background request to the UI-thread row
	 * builder; reset to "" at the start of each fetch, so a failed request leaves it empty and no
	 * rows are added.
	 */
	public String jsonString1 = "";
	/**
	 * Carries a phone cell's tag "number^name" into call(), which then replaces it with the number
	 * alone for the dial dialog's Yes handler to read.
	 */
	private String s_callbun = "";
	/**
	 * First backs the type spinner, then bran_search points it at a new list that backs the branch
	 * spinner.
	 */
	ArrayList<String> arraylist;
	/**
	 * Set in onPreExecute to the running task; row taps check its status and are ignored while a
	 * search is still running.
	 */
	private CheckTypesTask1 mTask;
	
	@SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	
		// permitAll lifts the default policy that rejects network calls on the main thread, since
		// bran_search and store_tot open HTTP connections directly on the UI thread.
		if (Build.VERSION.SDK_INT > 9) {
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		}

		super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	// A fresh LayoutParams carrying only the dim flag and a 0.7 dim amount replaces the window
    	// attributes, dimming whatever lies behind this window.
    	WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    	layoutParams.flags =
    			WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    	layoutParams.dimAmount = 0.7f; 
    	getWindow().setAttributes(layoutParams);
    	

        setContentView(R.layout.mystore1);
        // Must be set before bran_search and order_search, because isOnline reads the system
        // service through this static; left null, the lookup throws, is caught and reports
        // offline.
        AActivity = this;
        
 	    Button btn = (Button)findViewById(R.id.mcdmsearch);
 	    btn.setOnClickListener(this);
 	    btn = (Button)findViewById(R.id.cmdpopupclose);
 	    btn.setOnClickListener(this);
 	    
 	    btn = (Button)findViewById(R.id.mcmdkisa);
 	    btn.setOnClickListener(this);
 	    
 		// The five labels are mapped in store_tot and order_asyncsearch to "", "1", "2", "3" and
 		// "4" in this order.
 		arraylist = new ArrayList<String>();
 		arraylist.add("전체");
 		arraylist.add("개인");
 		arraylist.add("법인");
 		arraylist.add("과세");
 		arraylist.add("상점");
         ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);
         
         Spinner sp = (Spinner)findViewById(R.id.mcmdinfo);
         sp.setPrompt("구분");
         sp.setAdapter(adapter1);                       
         // Index 4 preselects "상점", so the first search sent from onCreate passes type "4" and
         // does not hit the empty-input guard in order_search.
         sp.setSelection(4);
         
         // The branch spinner has to be filled before order_search, which returns early when that
         // spinner has no selected item.
         bran_search();
         order_search();

    }
	
	private void bran_search(){
		if(isOnline() == false){
			Net_Fail();
			return;
		}
		
		// The adapter wraps this same list, so entries added further down after it is built still
		// appear in the spinner.
		arraylist = new ArrayList<String>();
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);
        
		MyApp myapp = (MyApp) getApplicationContext();
		
		StringBuilder jsonHtml = new StringBuilder();
		HttpURLConnection conn = null;
		BufferedReader br = null;
		// If the request throws, the method returns before the branch spinner gets any adapter, so
		// order_search later finds no selection and stops.
		try{
			// 연결 url 설정
					
		    URL url = new URL(myapp.get_v_url()+"admin/branch.php?bran_cd=" + myapp.get_o_bran_cd()+ "&bran_gb=" + myapp.get_m_bran_gb()+ "&bran_callgb=" + myapp.get_m_bran_callgb());
		    // 커넥션 객체 생성
		    conn = (HttpURLConnection) url.openConnection();
	
		    // 연결되었으면.
		    if(conn != null){
		        conn.setConnectTimeout(10000);
		        conn.setReadTimeout(10000);
		        conn.setUseCaches(false);
		        // 연결되었음 코드가 리턴되면.
		        if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){

		            // Only a 200 response is read, lines joined with "\n"; any other code leaves
		            // the buffer empty, and parsing "" as a JSONArray throws and is swallowed
		            // below.
		            br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		            for(;;){
		                // 웹상에 보여지는 텍스트를 라인단위로 읽어 저장.
		                String line = br.readLine();
		                if(line == null) break;
		                // 저장된 텍스트 라인을 jsonHtml에 붙여넣음
		                jsonHtml.append(line + "\n");
		            }
		            br.close();
		        }
		        conn.disconnect();
		    }
		} catch(Exception ex){
			return;
		} finally {
			try { if(br != null) br.close(); } catch(Exception e) {}
			if(conn != null) conn.disconnect();
		}
	
		String str = jsonHtml.toString();

		try {
			  JSONArray ja = new JSONArray(str);
			  int cnt = ja.length();
				  
			  for(int i=0 ; i < cnt ; i++){
	
				  JSONObject jo = ja.getJSONObject(i);
				  
				  // Adds one "전체" entry ahead of the first branch, only when the array is
				  // non-empty and the branch code is "00001" or the call flag is "1"; its suffix
				  // "aaaaa" is what gets sent as str1 when it is chosen.
				  if(i == 0 & (myapp.get_o_bran_cd().equals("00001")  || myapp.get_m_bran_callgb().equals("1") )){
					  arraylist.add("전체" + "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\naaaaa");  
				  }

				  // Each label is the branch name, a long run of newlines, then F_BRAN_CD; readers
				  // take the last five characters, e.g. a label ending in "00001" sends "00001".
				  arraylist.add(jo.getString("F_BRAN_COMPNM") + "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n" + jo.getString("F_BRAN_CD"));
			 }
			 
			Spinner sp = (Spinner)findViewById(R.id.mcmdinfo1);
	        sp.setPrompt("회원사");
	        sp.setAdapter(adapter1);
	        
	       	// The listener bodies are empty, so picking a branch takes effect only when a search
	       	// is run.
	       	sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
				}
				
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		} catch (JSONException e) {
			  
		}
		
	}
	
    /**
     * Clears the static only if it still points at this instance, so a newer Mystore1 that already
     * replaced it keeps working.
     */
    @Override
 	public void onDestroy() {
 		textview = null;
 		if (AActivity == this) AActivity = null;
 		super.onDestroy();
 	}
    
    
    /**
     * Dispatches the three buttons wired in onCreate; rows and phone cells get their own listeners
     * in order_asyncsearchend.
     */
    public void onClick(View v) {
    	
    	switch (v.getId()) {
    	
		case R.id.cmdpopupclose: 
			finish();
			break;

		// Opens Mykisa with CLEAR_TOP and SINGLE_TOP, then closes this screen.
		case R.id.mcmdkisa: 
			Intent intent = new Intent(Mystore1.this, Mykisa.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			break;
		
		case R.id.mcdmsearch:
			order_search();
			break;
			

    	}
	}
    
    /**
     * Asks the server for the store count matching the selected type and branch and writes "label:
     * cnt" on the storecnt button, e.g. "상점: 12"; if the array holds several objects the last
     * one's count wins. Runs on the UI thread after the rows are built.
     */
    private void store_tot(){
		if(isOnline() == false){
			Toast.makeText(getApplicationContext(), "네트워크 미접속 ", Toast.LENGTH_LONG).show();
			return;
		}
		
  		// strnm keeps the spinner label for the button text while str becomes the type code sent
  		// to the server.
  		String strnm = ((Spinner)findViewById(R.id.mcmdinfo)).getSelectedItem().toString();
  		String str = strnm;
		if(str.equals("전체"))str="";
  		if(str.equals("개인"))str="1";
  		if(str.equals("법인"))str="2";
  		if(str.equals("과세"))str="3";
  		if(str.equals("상점"))str="4";

		MyApp myapp = (MyApp) getApplicationContext();
		
		String str1 = ((Spinner)findViewById(R.id.mcmdinfo1)).getSelectedItem().toString();
		// Same five-character suffix rule as in order_asyncsearch.
		str1 = str1.substring(str1.length() - 5);

		StringBuilder jsonHtml = new StringBuilder();
		try{
			// 연결 url 설정
					
		    URL url = new URL(myapp.get_v_url()+"admin/adminstorelisttot.php?o_bran_cd=" + myapp.get_o_bran_cd()+ "&str=" + str+ "&str1=" + str1);
		    // 커넥션 객체 생성
		    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	
		    // 연결되었으면.
		    if(conn != null){
		        conn.setConnectTimeout(10000);
		        conn.setReadTimeout(10000);
		        conn.setUseCaches(false);
		        // 연결되었음 코드가 리턴되면.
		        if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){

		            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		            for(;;){
		                // 웹상에 보여지는 텍스트를 라인단위로 읽어 저장.
		                String line = br.readLine();
		                if(line == null) break;
		                // 저장된 텍스트 라인을 jsonHtml에 붙여넣음
		                jsonHtml.append(line + "\n");
		            }
		            br.close();
		        }
		        conn.disconnect();
		    }
		} catch(Exception ex){
			// Any I/O failure returns silently and leaves the button text as it was.
			return;
		}
	
		String str2 = jsonHtml.toString();

		try {
			  JSONArray ja = new JSONArray(str2);
				  
			  for(int i=0 ; i < ja.length() ; i++){
	
				  JSONObject jo = ja.getJSONObject(i);
				  ((Button) findViewById(R.id.storecnt)).setText(strnm + ": " +jo.getString("cnt"));
			 }
			 
		} catch (JSONException e) {
			  
		}
		
    }
    
    /**
     * Clears the table, rebuilds the header row and starts the background search, after checking
     * the network, that a branch is selected and that type "전체" is not paired with an empty name.
     */
    private void order_search(){
		if(isOnline() == false){
			Net_Fail();
			return;
		}
		
		TableLayout tl = (TableLayout) findViewById(R.id.TableLayout1);

		// Removes the header and every old result row, so each search starts from an empty table.
		tl.removeViews(0, tl.getChildCount());
		
		TableRow tr = new TableRow(this);
		tr.setLayoutParams(new TableRow.LayoutParams(
				TableRow.LayoutParams.FILL_PARENT,
				TableRow.LayoutParams.FILL_PARENT,
				2.0f));

		// Header widths match the widths set per column in order_asyncsearchend, and column order
		// matters because a row tap reads the seq from child 0.
		TextView textview = new TextView(this);
		textview.setText("seq");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(this, R.style.HeaderText);
		textview.setTextSize(5);
		tr.addView(textview);
													
		textview = new TextView(this);
		textview.setText("회사명");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(this, R.style.HeaderText);
		textview.setWidth(700);
		textview.setTextSize(16);
		textview.setSingleLine();
		textview.setGravity(Gravity.CENTER_VERTICAL);
		tr.addView(textview);

		textview = new TextView(this);
		textview.setText("ID");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(this, R.style.HeaderText);
		textview.setSingleLine();
		// A width of 0 is set on the ID and password columns here and on the matching row cells.
		textview.setWidth(0);
		textview.setTextSize(16);
		textview.setGravity(Gravity.CENTER_VERTICAL);
		tr.addView(textview);

		textview = new TextView(this);
		textview.setText("비밀번호");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(this, R.style.HeaderText);
		textview.setTextSize(16);
		textview.setSingleLine();
		textview.setWidth(0);
		textview.setGravity(Gravity.CENTER_VERTICAL);
		tr.addView(textview);
		
		textview = new TextView(this);
		textview.setText("휴대폰");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(this, R.style.HeaderText);
		textview.setWidth(500);
		textview.setTextSize(16);
		tr.addView(textview);

		textview = new TextView(this);
		textview.setText("전화번호");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(this, R.style.HeaderText);
		textview.setWidth(400);
		textview.setTextSize(16);
		textview.setGravity(Gravity.CENTER_VERTICAL);
		textview.setSingleLine();
		tr.addView(textview);

		textview = new TextView(this);
		textview.setText("결제");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(this, R.style.HeaderText);
		textview.setWidth(300);
		textview.setTextSize(16);
		tr.addView(textview);

		
		textview = new TextView(this);
		textview.setText("적립금");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(this, R.style.HeaderText);
		textview.setWidth(300);
		textview.setTextSize(17);
		tr.addView(textview);
  				
   		textview = new TextView(this);
		textview.setText("주소동");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(this, R.style.HeaderText);
		textview.setWidth(1000);
		textview.setTextSize(16);
		tr.addView(textview);  		  		
  		
   		textview = new TextView(this);
		textview.setText("주소");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(this, R.style.HeaderText);
		textview.setWidth(1000);
		textview.setTextSize(16);
		tr.addView(textview);  		  		
  		
		textview = new TextView(this);
		textview.setText("메모");
		textview.setBackgroundResource(R.drawable.rounded_corner6);
		textview.setTextAppearance(this, R.style.HeaderText);
		textview.setWidth(1000);
		textview.setTextSize(16);
		tr.addView(textview);  		  		
		  		  		
		tl.addView(tr);
		
  		// Only "전체" is converted here; any other label stays non-empty and passes the guard below.
  		String str = ((Spinner)findViewById(R.id.mcmdinfo)).getSelectedItem().toString();   		  		
		if(str.equals("전체"))str="";
  			
 		String storenm = ((EditText)findViewById(R.id.txtsearch1)).getText().toString();

		// Null when bran_search failed or returned no branches; the freshly built header row stays
		// on screen.
		if (((Spinner)findViewById(R.id.mcmdinfo1)).getSelectedItem() == null)
			return;

		// Both sides are evaluated with the non-short-circuit &; the search stops when type is
		// "전체" and the name box is empty, e.g. "전체" with "" shows the toast.
		if (str.equals("") & storenm.equals("")){
			Toast toast=Toast.makeText(Mystore1.this,"회사/상점명을 입력하세요", Toast.LENGTH_SHORT);
			toast.show();
			return; 
		}

  		new CheckTypesTask1().execute();	    
        
	}
	
    /**
     * Runs order_asyncsearch off the UI thread and order_asyncsearchend back on it, showing a
     * bottom-aligned transparent progress dialog meanwhile; the result is always null.
     */
    private class CheckTypesTask1 extends AsyncTask<String, Integer, Double>{

    	/**
    	 * Built with the task object, so each execute gets its own dialog.
    	 */
    	ProgressDialog asyncDialog = new ProgressDialog(Mystore1.this);

		@Override

		protected void onPreExecute() {

			asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
			// Published before the request starts so row taps during the search are ignored.
			mTask = this;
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

		protected void onPostExecute(Double aDouble) {

			asyncDialog.dismiss();
			// Dismisses the dialog before building rows; the builder reads jsonString1 written by
			// doInBackground.
			order_asyncsearchend();
			super.onPostExecute(aDouble);

		}

 

		@Override

		protected void onCancelled() {

			// On cancel only the dialog closes; no rows are built.
			asyncDialog.dismiss();

			super.onCancelled();

		}

	}

    /**
     * Reads the name box and both spinners, URL-encodes the name as UTF-8, and fetches the store
     * list with the type code, this screen's branch code and the branch suffix; jsonString1 is set
     * only after the whole body is read.
     */
    private void order_asyncsearch(){
    	
    	jsonString1 = "";
    	
 		String storenm = ((EditText)findViewById(R.id.txtsearch1)).getText().toString();
 		try {
 			// If encoding fails the raw text is sent as typed.
 			storenm = URLEncoder.encode(storenm, "UTF-8");
 		} catch (Exception e1) {
 		}		    		 	
 		

  		String str = ((Spinner)findViewById(R.id.mcmdinfo)).getSelectedItem().toString();   		  		
  		if(str.equals("전체"))str="";
  		if(str.equals("개인"))str="1";
  		if(str.equals("법인"))str="2";
  		if(str.equals("과세"))str="3";
  		if(str.equals("상점"))str="4";

		MyApp myapp = (MyApp) getApplicationContext();
		
		String str1 = ((Spinner)findViewById(R.id.mcmdinfo1)).getSelectedItem().toString();
		// The branch label's last five characters, i.e. the code appended in bran_search or
		// "aaaaa" for the "전체" entry.
		str1 = str1.substring(str1.length() - 5);
		
		StringBuilder jsonHtml = new StringBuilder();
		try{
			// 연결 url 설정
					
		    URL url = new URL(myapp.get_v_url()+"admin/adminstorelist.php?s1=" + storenm+ "&str="+str+"&o_bran_cd=" + myapp.get_o_bran_cd()+ "&str1=" + str1);
		    // 커넥션 객체 생성
		    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	
		    // 연결되었으면.
		    if(conn != null){
		        conn.setConnectTimeout(10000);
		        conn.setUseCaches(false);
		        // 연결되었음 코드가 리턴되면.
		        if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){

		            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		            for(;;){
		                // 웹상에 보여지는 텍스트를 라인단위로 읽어 저장.
		                String line = br.readLine();
		                if(line == null) break;
		                // 저장된 텍스트 라인을 jsonHtml에 붙여넣음
		                jsonHtml.append(line + "\n");
		            }
		            br.close();
		        }
		        conn.disconnect();
		    }
		} catch(Exception ex){
			// On failure jsonString1 stays "", which makes order_asyncsearchend return early.
			return;
		}
	
		jsonString1 = jsonHtml.toString();
    }
    
    /**
     * Parses jsonString1 and appends one clickable row per object below the header, with eleven
     * cells in header order, wires the phone and row listeners, then refreshes the count via
     * store_tot. An unparsable body stops adding rows at that point, but store_tot still runs.
     */
    private void order_asyncsearchend(){
    	String str2;
    	TextView textview;
    	TextView hpnoview;
    	TextView telnoview;
    	TableRow tr;
    	
    	// An empty string means the fetch failed, so no rows are added and the count is not
    	// refreshed.
    	if(jsonString1.equals(""))
    		return;
    	
        MyApp myapp = (MyApp) getApplicationContext();

		str2 = jsonString1; 
		
		TableLayout tl = (TableLayout) findViewById(R.id.TableLayout1); 

		try {
			  JSONArray ja = new JSONArray(str2);
			  int cnt = ja.length();
				  
			  for(int i=0 ; i < cnt ; i++){
	
				  JSONObject jo = ja.getJSONObject(i);

				  tr = new TableRow(this);
				  tr.setLayoutParams(new TableRow.LayoutParams(
					TableRow.LayoutParams.FILL_PARENT,
					TableRow.LayoutParams.FILL_PARENT,
					2.0f));
				  tr.setClickable(true);
	
				  textview = new TextView(this);
				  // Child 0 holds F_SEQ; the row click handler reads it by that index.
				  textview.setText(jo.getString("F_SEQ"));
				  textview.setBackgroundResource(R.drawable.border);
				  textview.setTextAppearance(this, R.style.HeaderText);
				  textview.setTextSize(5);
				  tr.addView(textview);
					
				  textview = new TextView(this);
				  textview.setText(String.valueOf(jo.getString("F_CUST_COMPNM")));
				  textview.setBackgroundResource(R.drawable.border);
				  textview.setTextAppearance(this, R.style.HeaderText);
				  textview.setWidth(700);
				  textview.setTextSize(15);
				  textview.setSingleLine();
				  textview.setTextColor(Color.BLUE);
				  textview.setGravity(Gravity.CENTER_VERTICAL);
				  tr.addView(textview);
	
				  textview = new TextView(this);
				  textview.setText(String.valueOf(jo.getString("F_CUST_ID")));
				  textview.setBackgroundResource(R.drawable.border);
				  textview.setTextAppearance(this, R.style.HeaderText);
				  textview.setSingleLine();
				  textview.setWidth(0);
				  textview.setTextSize(15);
				  textview.setGravity(Gravity.CENTER_VERTICAL);
				  tr.addView(textview);
	
				  textview = new TextView(this);
				  textview.setText(String.valueOf(jo.getString("F_CUST_PWD")));
				  textview.setBackgroundResource(R.drawable.border);
				  textview.setTextAppearance(this, R.style.HeaderText);
				  textview.setTextSize(15);
				  textview.setSingleLine();
				  textview.setWidth(0);
				  textview.setGravity(Gravity.CENTER_VERTICAL);
		          tr.addView(textview);
	
				  textview = new TextView(this);
				  textview.setText(String.valueOf(jo.getString("F_CUST_HPNO")));
				  // The tag packs number and company name as "number^name", which call() splits
				  // back apart.
				  textview.setTag(jo.getString("F_CUST_HPNO")+"^"+jo.getString("F_CUST_COMPNM"));
	  			  textview.setBackgroundResource(R.drawable.border);
				  textview.setTextAppearance(this, R.style.HeaderText);
				  textview.setGravity(Gravity.CENTER_VERTICAL);
				  textview.setWidth(500);
				  textview.setTextSize(15);
				  textview.setSingleLine();
				  tr.addView(textview);
				  hpnoview = textview;
	
				  textview = new TextView(this);
				  textview.setText(jo.getString("F_CUST_TELNO"));
				  textview.setTag(jo.getString("F_CUST_TELNO")+"^"+jo.getString("F_CUST_COMPNM"));
	  			  textview.setBackgroundResource(R.drawable.border);
				  textview.setTextAppearance(this, R.style.HeaderText);
				  textview.setWidth(400);
				  textview.setTextSize(15);
				  textview.setGravity(Gravity.CENTER_VERTICAL);
				  textview.setSingleLine();
				  tr.addView(textview);
				  telnoview = textview;
	
				  textview = new TextView(this);
				  textview.setText(String.valueOf(jo.getString("F_PAY_GBNNM")));
				  textview.setBackgroundResource(R.drawable.border);
				  textview.setTextAppearance(this, R.style.HeaderText);
				  textview.setGravity(Gravity.CENTER_VERTICAL);
				  textview.setWidth(300);
					
				  textview.setTextSize(15);
				  textview.setSingleLine();
				  tr.addView(textview);
				  
				  
				  textview = new TextView(this);
				  // The amount is shown with thousands separators only when MyApp's flag is "Y";
				  // otherwise it is masked with asterisks.
				  if(myapp.get_mF_STOREAMT_YN().equals("Y") ){
					  textview.setText(makeStringComma(String.valueOf(jo.getString("F_CUST_AMT"))));  //payamt
				  }else{
					  textview.setText("*****");  //payamt
				  }
				  textview.setBackgroundResource(R.drawable.border);
				  textview.setTextAppearance(this, R.style.HeaderText);
				  textview.setGravity(Gravity.CENTER_VERTICAL);
				  textview.setWidth(300);
				  textview.setTextSize(15);
				  textview.setTextColor(Color.RED);
				  textview.setSingleLine();
				  tr.addView(textview);
		  		  
				  						
				  textview = new TextView(this);
				  textview.setText(String.valueOf(jo.getString("F_CUST_ADDRDONGNM")));
				  textview.setBackgroundResource(R.drawable.border);
				  textview.setTextAppearance(this, R.style.HeaderText);
				  textview.setGravity(Gravity.CENTER_VERTICAL);
				  textview.setWidth(1000);
				  textview.setTextSize(15);
				  textview.setSingleLine();
				  tr.addView(textview);
				  		
				  textview = new TextView(this);
				  textview.setText(String.valueOf(jo.getString("F_CUST_ADDR")));
				  textview.setBackgroundResource(R.drawable.border);
				  textview.setTextAppearance(this, R.style.HeaderText);
				  textview.setGravity(Gravity.CENTER_VERTICAL);
				  textview.setWidth(1000);
				  textview.setTextSize(15);
				  textview.setSingleLine();
				  tr.addView(textview);
				  
				  
				  textview = new TextView(this);
				  textview.setText(String.valueOf(jo.getString("F_CUST_BIGO")));
				  textview.setBackgroundResource(R.drawable.border);
				  textview.setTextAppearance(this, R.style.HeaderText);
				  textview.setGravity(Gravity.CENTER_VERTICAL);
				  textview.setWidth(1000);
				  textview.setTextSize(15);
				  textview.setSingleLine();
				  tr.addView(textview);
				 				 
				  tl.addView(tr);
			 
				  // The phone cells carry their own listeners, so a tap on them opens the call
				  // dialog rather than the row handler.
				  hpnoview.setOnClickListener(new OnClickListener() {
				
						@Override
						public void onClick(View v) {
							s_callbun = String.valueOf(((TextView) v).getTag().toString());
							call();
									
						}
				  });

				  telnoview.setOnClickListener(new OnClickListener() {
					
						@Override
						public void onClick(View v) {
							s_callbun = String.valueOf(((TextView) v).getTag().toString());
							call();
									
						}
				  });				  
				  

				  tr.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {

							// Ignores row taps while a search task is still running.
							if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING)
								 return;
							
							
							MyApp myapp = (MyApp) getApplicationContext();
							boolean   bRet = isOnline();
							
							if(bRet == false){
								Net_Fail();
								return;
							}
						    
							TableRow tr = (TableRow) v;
							((TextView) tr.getChildAt(2)).getText().toString();
							String temp = ((TextView) tr.getChildAt(0)).getText().toString();
							((TextView) tr.getChildAt(3)).getText().toString();
							// The seq from child 0 reaches MainActivity through MyApp, not through
							// the intent.
							myapp.set_m_store_seq(temp);												
					        Intent intent = new Intent(Mystore1.this, MainActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);         	
				      }
				});
				  
			 }
			 
		} catch (JSONException e) {
			  
		}	
		
		store_tot();
		
    }
     
    /**
     * Splits the tag on "^" with limit -1, keeps the number in s_callbun and asks "<name> 전화
     * 하시겠습니까 ?"; Yes starts ACTION_CALL with "tel:" plus the number, No closes the dialog. E.g.
     * tag "123^ABC" gives number "123" and name "ABC".
     */
    private void call(){
    	String message = "", phone = "";
    	
		// 태그는 "전화번호^회사명" 형식
		String[] temp = s_callbun.split("\\^", -1);
		
		message = temp[1];
		phone = temp[0];
		
		
    	s_callbun = phone;
    	
    	final String str1 = message + " 전화 하시겠습니까 ?";
 		        
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(str1).setCancelable(false)
       
        .setPositiveButton("Yes",

        new DialogInterface.OnClickListener() {

 

                   public void onClick(DialogInterface dialog, int id) {

       				   String uri = "tel:"+s_callbun;

                       Intent intent = new Intent("android.intent.action.CALL",Uri.parse(uri));

                       startActivity(intent);

                   }

        }).setNegativeButton("No",

          new DialogInterface.OnClickListener() {

                   public void onClick(DialogInterface dialog, int id) {

                          dialog.cancel();

                   }

           });

         AlertDialog alertDialog = builder.create();
         alertDialog.setTitle("전화걸기");
         alertDialog.show();
        
   }
    
    /**
     * Opens the URL in Chrome when an activity resolves for the Chrome-targeted intent; otherwise
     * opens the market details page for the Chrome package. Both intents use NEW_TASK.
     */
    protected void callBrowser(String url) {
    	Intent intent = new Intent(Intent.ACTION_VIEW);
    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	intent.setPackage("com.android.chrome");
    	intent.setData(Uri.parse(url));
    	if (getPackageManager().queryIntentActivities(intent, -1).size() > 0) {
    		startActivity(intent);
    	} else {
    		Intent i = new Intent(Intent.ACTION_VIEW);
    		i.setData(Uri.parse("market://details?id=" + "com.android.chrome"));
    		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		startActivity(i);
    	}
    }
    
    /**
     * Static so the static isOnline can reach a Context; set in onCreate and cleared in onDestroy.
     */
    private static Activity AActivity;
    
    /**
     * Returns true when Wi-Fi is connected or connecting, else checks mobile the same way; a
     * NullPointerException, such as from a null AActivity or absent mobile network info, counts as
     * offline.
     */
    private static boolean isOnline() {
    	try{
    	    ConnectivityManager connectivityManager = (ConnectivityManager) AActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
       
    	    // Wifi 사용이 연결인가..
    	    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    	    NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
    	    if (wifi==NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) return true;
    	    
    	    // 모바일 사용이 연결인가..
    	    NetworkInfo.State mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
    	    if(mobile==NetworkInfo.State.CONNECTED || mobile ==NetworkInfo.State.CONNECTING) return true;
    	    return false;
    	 } catch (NullPointerException e) {
    	     return false;
    	 }
    }
    
    /**
     * Shows a non-cancelable alert whose only button just closes it.
     */
    private void Net_Fail(){
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("네트워크 미접속 상태입니다").setCancelable(false).setPositiveButton("확인",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                     
            }});
	    AlertDialog alertDialog = builder.create();
	    alertDialog.setTitle("네트워크 접속상태");
	    alertDialog.show();
     
    }
    
    /**
     * Parses the text as a long and formats it with grouping, e.g. "1234567" becomes "1,234,567";
     * empty text returns "".
     */
    protected String makeStringComma(String str) {

    	if (str.length() == 0)
    	return "";
 
    	long value = Long.parseLong(str);

 
	    DecimalFormat format = new DecimalFormat("###,###");

    	return format.format(value);
 
    }
     


}
