/*
 * Shows a dimmed popup screen that lists received-call records for one member branch over a date
 * range, in a table of twelve columns. In onCreate both date buttons get today's date, bran_search
 * fills the branch spinner with a request on the UI thread, and order_search then rebuilds the
 * header row and starts CheckTypesTask1. That task shows a progress dialog, runs order_asyncsearch
 * in the background to store the response body in jsonString1, and then calls order_asyncsearchend
 * on the UI thread to add one row per record. s_gbn records which date button opened the picker,
 * so ondate knows which button's text to replace. The spinner must be filled before a search runs,
 * because the background fetch reads the branch code from the selected item.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every button on the screen sends its clicks to the single onClick below, which dispatches on the
 * view id.
 */
public class Mycid extends FragmentActivity implements View.OnClickListener{
	/**
	 * Written by order_asyncsearch on the background thread and read by order_asyncsearchend
	 * afterwards; an empty string means there is nothing to render.
	 */
	public String jsonString1 = "";
	/**
	 * Static so that the static isOnline can reach a Context; it is assigned in onCreate before
	 * either search can call isOnline.
	 */
	private static Activity AActivity; 
	Intent intent;
	/**
	 * Backing list of the spinner adapter; bran_search replaces it on every call.
	 */
	ArrayList<String> arraylist; 
	Bundle extraBundle;
	TextView textview;
	/**
	 * Holds "1" or "2" for the date button that opened the picker; ondate treats every value other
	 * than "1" as the second button.
	 */
	private String s_gbn; 
	
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Relaxes the thread policy so that bran_search can do its HTTP request on the UI thread
		// without StrictMode rejecting it.
		if (Build.VERSION.SDK_INT > 9) 
		{
		      StrictMode.ThreadPolicy policy =   new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		}		
		
		super.onCreate(savedInstanceState);

	  	// Must run before setContentView, because window features cannot be requested once content
	  	// has been set.
	  	this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// A fresh LayoutParams replaces the window attributes, so that only the dim flag is set,
		// and 0.7 darkens the activity underneath this popup.
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.7f;  //높은수록 어두워짐.
		
		getWindow().setAttributes(lpWindow);		

		setContentView(R.layout.mycid);
		// Assigned before bran_search and order_search, since both call isOnline, which reads this
		// field.
		AActivity = this;
		SimpleDateFormat sdYY = new SimpleDateFormat("yyyy");
		SimpleDateFormat sdMM = new SimpleDateFormat("MM");
		SimpleDateFormat sdDD = new SimpleDateFormat("dd");
		long now = System.currentTimeMillis();
		Date date = new Date(now);
		// Gives the yyyy-MM-dd form with zero-padded month and day, the same form ondate writes,
		// so the button text can go straight into the query string.
		String s_today = sdYY.format(date)+"-"+sdMM.format(date)+"-"+sdDD.format(date);

		((Button) findViewById(R.id.mcdmsearch)).setOnClickListener(this);
		((Button) findViewById(R.id.cmdclose)).setOnClickListener(this);

		Button btndte1 = (Button) findViewById(R.id.txtdte1);
        btndte1.setOnClickListener(this);  		
        btndte1.setText(s_today);
        
		Button btndte2 = (Button) findViewById(R.id.txtdte2);
		btndte2.setOnClickListener(this);
		btndte2.setText(s_today);
		
		// The spinner is loaded first because the search started next reads the selected branch
		// item.
		bran_search();
		order_search();
	
	}	

	/**
	 * Fetches the branch list synchronously and binds it to the spinner. If the device is offline
	 * it shows the dialog and stops. Any exception while connecting or reading returns silently
	 * and leaves the spinner without an adapter. A non-200 reply leaves the body empty, so the
	 * JSON parse fails, the exception is swallowed, and the spinner is also left unbound.
	 */
	private void bran_search() {
		
		if (!Mycid.isOnline()) {
			Net_Fail();
		    return;
		} 		
		
		arraylist = new ArrayList<String>();

		// The adapter wraps arraylist directly, so the items the loop adds below are visible once
		// the adapter is attached.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,	
				android.R.layout.simple_spinner_dropdown_item, arraylist);
		
		String f_bran_cd="",f_bran_gb="",f_bran_callgb="";
		
		// The branch code, group and call group come from values held on the application object,
		// shared with other screens.
		MyApp app = (MyApp) getApplicationContext();
		int i;
		
		f_bran_cd = app.get_o_bran_cd();
		f_bran_gb = app.get_m_bran_gb();
		f_bran_callgb = app.get_m_bran_callgb();
		HttpURLConnection con = null;
		BufferedReader br = null;

	
		StringBuilder data = new StringBuilder(); 
		try { 

		String url = app.get_v_url()+"admin/branch.php?bran_cd="+f_bran_cd+"&bran_gb="+f_bran_gb+"&bran_callgb="+f_bran_callgb;			
		URL servlet = new URL(url);
		con = (HttpURLConnection) servlet.openConnection();
		if (con != null) { 
		// The connect and the read are each limited to ten seconds.
		con.setConnectTimeout(10000); 
		con.setReadTimeout(10000);
		con.setUseCaches(false); 
		// Only an HTTP 200 response body is read; any other code leaves data empty.
		if (con.getResponseCode() == HttpURLConnection.HTTP_OK){ 
		br = new BufferedReader(new InputStreamReader(con.getInputStream())); 
		for (;;) 
		{ 
		String line = br.readLine(); 
		if (line == null) 
			break; 
		// Lines are joined with newline characters again; the JSON parser ignores the whitespace
		// between tokens.
		data.append(line+"\n"); 
		} 
		br.close(); 
		} 
		con.disconnect(); 
		} 
		} 
		catch (Exception e) 
		{ 
		return; 
		} 
		finally 
		{ 
		if (br != null) { try { br.close(); } catch (Exception e) { } }
		if (con != null) { con.disconnect(); }
		}			
		// This local shadows the field of the same name, so the branch response never reaches
		// jsonString1 or the order rendering.
		String jsonString1 = data.toString();
		
		try {
            JSONArray array = new JSONArray(jsonString1);

        int len = array.length();

        for (i=0; i<len; i++){
            JSONObject order = array.getJSONObject(i) ;
            // 회원사명 뒤에 줄바꿈을 넣어 코드를 화면 밖으로 밀어내고, 코드는 끝 5자리로 읽는다.
            arraylist.add(order.getString("F_BRAN_COMPNM")+"\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n"+order.getString("F_BRAN_CD"));        
        }

        Spinner spItem = (Spinner)findViewById(R.id.mcmdinfo); 

        spItem.setPrompt("회원사"); 

        spItem.setAdapter(adapter); 

        // Selecting an item does nothing by itself; the choice is only read when a search runs.
        spItem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { //스피너에서 회원사 선택시
            @Override 
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override 
            public void onNothingSelected(AdapterView<?> parent) { 

            } 
        });
		}catch (JSONException e) {	

	      }	
		
	}

	@Override
	public void onDestroy(){
		textview = null;
		if (AActivity == this) AActivity = null;
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
	    // The date buttons set s_gbn before opening the picker, so ondate knows which button to
	    // update. The search button re-runs order_search with whatever criteria are currently on
	    // screen.
	    switch (v.getId())
		{
			case R.id.txtdte1 : 
				s_gbn = "1" ;
				showDatePicker();
			    break;
			case R.id.txtdte2 : 
				s_gbn = "2" ;
				showDatePicker();
			    break;
			case R.id.cmdclose : 
				finish();
				break;
			case R.id.mcdmsearch:
				order_search();
				break;				
		 }
	
	}

    /**
     * Converts the picked date to yyyy-MM-dd text. The picker month is zero-based, so for example
     * month 2 and day 7 become "03" and "07".
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {  

        @Override 

        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {  

            String mm = String.valueOf(month+1);
            if (mm.length() == 1) {
            	mm = "0" + mm;
            }
            String dd = String.valueOf(dayOfMonth);
            if (dd.length() == 1) {
            	dd = "0" + dd;
            }         
            // s_gbn is always set before the picker can be opened, because only onClick calls
            // showDatePicker.
            if (s_gbn.equals("1")) {
            	((Button) findViewById(R.id.txtdte1)).setText(String.valueOf(year)+"-"+mm+"-"+dd); 
            }else{
            	((Button) findViewById(R.id.txtdte2)).setText(String.valueOf(year)+"-"+mm+"-"+dd); 
            }
        } 

    };
    
	/**
	 * Opens the picker seeded with the current system date, not with the date already on the
	 * button. The month is passed zero-based, as Calendar.MONTH gives it, under the keys year,
	 * month and day, and ondate is registered to receive the result.
	 */
	private void showDatePicker() {

        DatePickerFragment date = new DatePickerFragment(); 

        /** 

        * Set Up Current Date Into dialog 

        */ 

        Calendar calender = Calendar.getInstance(); 

        Bundle args = new Bundle(); 

        args.putInt("year", calender.get(Calendar.YEAR)); 

        args.putInt("month", calender.get(Calendar.MONTH)); 

        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH)); 

        date.setArguments(args); 

        /** 

        * Set Call back to capture selected date 

        */ 

        date.setCallBack(ondate); 

        // Shown through the support fragment manager, which is why this activity extends
        // FragmentActivity.
        date.show(getSupportFragmentManager(), "Date Picker"); 

    } 
	
	/**
	 * Returns early with the offline dialog when there is no network. Otherwise it clears the
	 * table and rebuilds the header row, then starts the background fetch. The header widths (200,
	 * 600, 250, 400, 700, 500, 500, 800, 300, 300, 500, 500) match the data cells in
	 * order_asyncsearchend column for column, so both must change together.
	 */
	private void order_search() {
		if (!Mycid.isOnline()) {
			Net_Fail();
		    return;
		} 		

		TableLayout table = (TableLayout)this.findViewById(R.id.TableLayout1);		
		// Removes every row, the old header included, so repeated searches do not pile up headers
		// or stale results.
		table.removeViews(0, table.getChildCount());
	    TableRow row = new TableRow(this); 
        
	    row.setLayoutParams(new TableRow.LayoutParams
        (TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT,2.0f));


        TextView t0 = new TextView(this); 
        t0.setText("구분"); 
        t0.setBackgroundResource(R.drawable.rounded_corner6);
        t0.setTextAppearance(this, R.style.HeaderText);
        t0.setWidth(200);
        t0.setTextSize((float) 16);
        t0.setSingleLine(); 
        row.addView(t0); 

        TextView t1 = new TextView(this); 
        t1.setText("수신시간"); 
        t1.setBackgroundResource(R.drawable.rounded_corner6);
        t1.setTextAppearance(this, R.style.HeaderText);
        t1.setWidth(600);
        t1.setTextSize((float) 16);
        t1.setSingleLine(); 
        t1.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(t1); 

        TextView t2 = new TextView(this); 
        t2.setText("내선번호"); 
        t2.setBackgroundResource(R.drawable.rounded_corner6);
        t2.setTextAppearance(this, R.style.HeaderText);
        t2.setSingleLine(); 
        t2.setWidth(250);
        t2.setTextSize((float) 16);
        t2.setGravity(Gravity.CENTER_VERTICAL);        
        row.addView(t2); 		

        TextView t3 = new TextView(this); 
        t3.setText("전화번호"); 
        t3.setBackgroundResource(R.drawable.rounded_corner6);
        t3.setTextAppearance(this, R.style.HeaderText);
        t3.setTextSize((float) 16);
        t3.setSingleLine(); 
        t3.setWidth(400);
        t3.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(t3); 	

        TextView t4 = new TextView(this); 
        t4.setText("고객명");
        t4.setBackgroundResource(R.drawable.rounded_corner6);
        t4.setTextAppearance(this, R.style.HeaderText);
        t4.setWidth(700);
        t4.setTextSize((float) 16);
        t4.setGravity(Gravity.CENTER_VERTICAL);	        
        t4.setSingleLine(); 
        row.addView(t4); 	

        TextView t5 = new TextView(this); 
        t5.setText("담당자"); 
        t5.setBackgroundResource(R.drawable.rounded_corner6);
        t5.setTextAppearance(this, R.style.HeaderText);
        t5.setWidth(500);
        t5.setTextSize((float) 16);
        row.addView(t5); 			
        
        TextView t6 = new TextView(this); 
        t6.setText("부서명"); 
        t6.setBackgroundResource(R.drawable.rounded_corner6);
        t6.setTextAppearance(this, R.style.HeaderText);
        t6.setWidth(500);
        t6.setTextSize((float) 16);
        row.addView(t6); 			


        TextView t7 = new TextView(this); 
        t7.setText("동/도로명"); 
        t7.setBackgroundResource(R.drawable.rounded_corner6);
        t7.setTextAppearance(this, R.style.HeaderText);
        t7.setWidth(800);
        // This header uses size 17, while the other header cells use 16.
        t7.setTextSize((float) 17);
        row.addView(t7); 			
     
        TextView t8 = new TextView(this); 
        t8.setText("기사번호"); 
        t8.setBackgroundResource(R.drawable.rounded_corner6);
        t8.setTextAppearance(this, R.style.HeaderText);
        t8.setWidth(300);
        t8.setTextSize((float) 16);
        row.addView(t8); 

        TextView t9 = new TextView(this); 
        t9.setText("기사명"); 
        t9.setBackgroundResource(R.drawable.rounded_corner6);
        t9.setTextAppearance(this, R.style.HeaderText);
        t9.setWidth(300);
        t9.setTextSize((float) 16);
        row.addView(t9);     
        
        TextView t10 = new TextView(this); 
        t10.setText("접수자"); 
        t10.setBackgroundResource(R.drawable.rounded_corner6);
        t10.setTextAppearance(this, R.style.HeaderText);
        t10.setWidth(500);
        t10.setTextSize((float) 16);
        row.addView(t10);     
        
        TextView t11 = new TextView(this); 
        t11.setText("접수사"); 
        t11.setBackgroundResource(R.drawable.rounded_corner6);
        t11.setTextAppearance(this, R.style.HeaderText);
        t11.setWidth(500);
        t11.setTextSize((float) 16);
        row.addView(t11);                   

        table.addView(row); 

        // A new task is created for every search, because an AsyncTask instance can be executed
        // only once.
        new CheckTypesTask1().execute();      
    }

	/**
	 * Runs on the task's background thread. It reads the two date texts and three search fields,
	 * URL-encodes the search fields, takes the branch code from the spinner item and requests the
	 * record list. On success it leaves the full body in jsonString1.
	 */
	private void order_asyncsearch() {
		
		// Cleared first so that a failed request leaves nothing, and the previous search's result
		// is not rendered a second time.
		jsonString1 = "";
	    		
		//화면의 조회조건 값 가져오기
	    String s_dte1 = ((Button) findViewById(R.id.txtdte1)).getText().toString();//조회기간   
	    String s_dte2 = ((Button) findViewById(R.id.txtdte2)).getText().toString();//조회기간
	    
		String s1 =((EditText) findViewById(R.id.txtsearch1)).getText().toString();
		String s2 =((EditText) findViewById(R.id.txtsearch2)).getText().toString();	
		String s3 =((EditText) findViewById(R.id.txtsearch3)).getText().toString();			
    	
		
		// If encoding throws, the raw text is sent unchanged.
		try {
			s1 = URLEncoder.encode(s1,"UTF-8");
		}catch (Exception r){}

		try {
			s2 = URLEncoder.encode(s2,"UTF-8");
		}catch (Exception r){}
		
		try {
			s3 = URLEncoder.encode(s3,"UTF-8");
		}catch (Exception r){}



		MyApp app2 = (MyApp) getApplicationContext();

	    Spinner spinner = (Spinner) findViewById(R.id.mcmdinfo); 
	    if (spinner.getSelectedItem() == null) { return; }
	    String bran_cd = spinner.getSelectedItem().toString(); 
	    // Keeps the last five characters of the item, the code appended after the padding. For
	    // example, a name followed by newlines and "12345" yields "12345". An item shorter than
	    // five characters would throw here.
	    bran_cd = bran_cd.substring(bran_cd.length()-5);
	    HttpURLConnection con = null;
	    BufferedReader br = null;

		StringBuilder data = new StringBuilder(); 
		try { 

		// The date texts are appended without encoding; in yyyy-MM-dd form they contain only
		// digits and hyphens.
		String url = app2.get_v_url()+"admin/mycidlist.php"+"?bran_cd="+bran_cd+"&s1="+s1+"&s2="+s2+"&s3="+s3+"&s_dte1="+s_dte1+"&s_dte2="+s_dte2;			
			URL servlet = new URL(url);
			con = (HttpURLConnection) servlet.openConnection();
			if (con != null) { 
			con.setConnectTimeout(10000); 
			con.setUseCaches(false); 
			if (con.getResponseCode() == HttpURLConnection.HTTP_OK){ 
			br = new BufferedReader(new InputStreamReader(con.getInputStream())); 
			for (;;) 
			{ 
			String line = br.readLine(); 
			if (line == null) 
				break; 
			data.append(line+"\n"); 
			} 
			br.close(); 
			} 
			con.disconnect(); 
			} 
			} 
			catch (Exception e) 
			{ 
			return; 
			} 
			finally 
			{ 
			if (br != null) { try { br.close(); } catch (Exception e) { } }
			if (con != null) { con.disconnect(); }
			}			
			// Only reached when no exception occurred; a non-200 reply still leaves an empty
			// string here, which the render step skips.
			jsonString1 = data.toString();

	}

	/**
	 * Runs on the UI thread from onPostExecute and appends one row per array element below the
	 * header. The cells follow the header's order and widths. A missing key makes getString throw,
	 * which ends the loop: rows already added stay and the partial row is dropped, because each
	 * row is added to the table only after all its cells.
	 */
	private void order_asyncsearchend() {
		// 넘어온 자료를 화면에 처리
		
		if(jsonString1.equals("")) { return; }
 

	    TableLayout table = (TableLayout)this.findViewById(R.id.TableLayout1);
	    
        try {
            JSONArray jArray = new JSONArray(jsonString1);

            for(int i=0;i<jArray.length();i++) {
                JSONObject jRealObject = jArray.getJSONObject(i);
	            TableRow row = new TableRow(this); 
	            row.setLayoutParams(new TableRow.LayoutParams
	                    (TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT, 2.0f));
	            row.setClickable(true);
	            
	            TextView t0 = new TextView(this); 
	            t0.setText(jRealObject.getString("gbnnm")); 
	            t0.setBackgroundResource(R.drawable.border);
	            t0.setTextAppearance(this,R.style.HeaderText);
	            t0.setWidth(200);
	            t0.setTextSize(15);
	            t0.setSingleLine(); 

	            row.addView(t0); 
	
	            TextView t1 = new TextView(this); 
	            t1.setText(jRealObject.getString("f_dte"));
	            t1.setBackgroundResource(R.drawable.border);
	            t1.setTextAppearance(this, R.style.HeaderText);
	            t1.setWidth(600);
	            t1.setTextSize(15);
	            t1.setTextColor(Color.BLUE);
	            t1.setSingleLine(); 
	            t1.setGravity(Gravity.CENTER_VERTICAL);	   
	            row.addView(t1); 
	
	            TextView t2 = new TextView(this); 
	            t2.setText(String.valueOf(jRealObject.getString("f_nbun")));
	            t2.setBackgroundResource(R.drawable.border);
	            t2.setTextAppearance(this,R.style.HeaderText);
	            t2.setSingleLine(); 
	            t2.setWidth(250);
	            t2.setTextSize(15);
	            t2.setGravity(Gravity.CENTER_VERTICAL);
	            row.addView(t2);  

	            TextView t3 = new TextView(this); 
	            t3.setText(String.valueOf(jRealObject.getString("f_hpno")));
	            t3.setBackgroundResource(R.drawable.border);
	            t3.setTextAppearance(this,R.style.HeaderText);
	            t3.setTextSize(15);
	            t3.setSingleLine(); 
	            t3.setWidth(400);
	            t3.setGravity(Gravity.CENTER_VERTICAL);	            
	            row.addView(t3); 	            	            
	            
	            TextView t4 = new TextView(this); 
	            t4.setText(jRealObject.getString("f_cust_compnm")); 
	            t4.setBackgroundResource(R.drawable.border);
	            t4.setTextAppearance(this,R.style.HeaderText);
	            t4.setWidth(700);
	            t4.setTextSize(15);
	            t4.setGravity(Gravity.CENTER_VERTICAL);	            
	            t4.setTextColor(Color.RED);
	            t4.setSingleLine(); 
	            row.addView(t4); 
	   
	            TextView t5 = new TextView(this); 
	            t5.setText(String.valueOf(jRealObject.getString("f_cust_prs")));
	            t5.setBackgroundResource(R.drawable.border);
	            t5.setTextAppearance(this,R.style.HeaderText);
	            t5.setGravity(Gravity.CENTER_VERTICAL);	            
	            t5.setWidth(500);
	            t5.setTextSize(15);
	            t5.setSingleLine(); 
	            row.addView(t5); 
	            
	            TextView t6 = new TextView(this); 
	            t6.setText(String.valueOf(jRealObject.getString("f_cust_dept")));
	            t6.setBackgroundResource(R.drawable.border);
	            t6.setTextAppearance(this,R.style.HeaderText);
	            t6.setGravity(Gravity.CENTER_VERTICAL);	            
	            t6.setWidth(500);
	            t6.setTextSize(15);
	            t6.setSingleLine(); 
	            row.addView(t6); 	      
	            
	            TextView t7 = new TextView(this); 
	            t7.setText(String.valueOf(jRealObject.getString("f_cust_addrdongnm")));
	            t7.setBackgroundResource(R.drawable.border);
	            t7.setTextAppearance(this,R.style.HeaderText);
	            t7.setGravity(Gravity.CENTER_VERTICAL);	            
	            t7.setWidth(800);
	            t7.setTextSize(15);
	            t7.setSingleLine(); 
	            row.addView(t7); 	      
	            
	            TextView t8 = new TextView(this); 
	            
	            // Only when gbnnm equals "기사" are the two driver columns filled; other rows leave
	            // them blank.
	            if(jRealObject.getString("gbnnm").equals("기사")) {
	            	t8.setText(String.valueOf(jRealObject.getString("f_bun")));
		            } else {
		                t8.setText("");
		            }            
	            
	            t8.setBackgroundResource(R.drawable.border);
	            t8.setTextAppearance(this,R.style.HeaderText);
	            t8.setGravity(Gravity.CENTER_VERTICAL);	            
	            t8.setWidth(300);
	            t8.setTextSize(15);
	            t8.setSingleLine(); 
	            row.addView(t8); 	      
 
	            TextView t9 = new TextView(this); 
	            
	            if(jRealObject.getString("gbnnm").equals("기사")) {
	            	// For those rows the driver name column shows f_cust_compnm, the same value as
	            	// the customer column.
	            	t9.setText(String.valueOf(jRealObject.getString("f_cust_compnm")));
	            } else {
	                t9.setText("");
	            }            
	            
	            t9.setBackgroundResource(R.drawable.border);
	            t9.setTextAppearance(this,R.style.HeaderText);
	            t9.setGravity(Gravity.CENTER_VERTICAL);	            
	            t9.setWidth(300);
	            t9.setTextSize(15);
	            t9.setSingleLine(); 
	            row.addView(t9); 	
	            
	            TextView t10 = new TextView(this); 
	            t10.setText(String.valueOf(jRealObject.getString("f_recv_nm")));
	            t10.setBackgroundResource(R.drawable.border);
	            t10.setTextAppearance(this,R.style.HeaderText);
	            t10.setGravity(Gravity.CENTER_VERTICAL);	            
	            t10.setWidth(500);            
	            t10.setTextSize(15);
	            t10.setSingleLine(); 
	            row.addView(t10); 	
		            
	            TextView t11 = new TextView(this); 
		            // This key is upper case, unlike the other record keys, and matches the key
		            // used in the branch list.
		            t11.setText(String.valueOf(jRealObject.getString("F_BRAN_COMPNM")));
		            t11.setBackgroundResource(R.drawable.border);
		            t11.setTextAppearance(this,R.style.HeaderText);
		            t11.setGravity(Gravity.CENTER_VERTICAL);	            
		            t11.setWidth(500);            
		            t11.setTextSize(15);
		            t11.setSingleLine(); 
		            row.addView(t11); 	   
		            
	            table.addView(row);    
             
            }
            
        } catch (JSONException e) {
        }

 		
	}

    /**
     * Wraps a single search. The progress dialog is shown on the UI thread, the fetch runs on a
     * worker thread, and then the dialog is dismissed and the rows are drawn back on the UI
     * thread. The Double result is unused; doInBackground always returns null.
     */
    private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> { 

    	/**
    	 * Built when the task is constructed, which happens in order_search on the UI thread.
    	 */
    	ProgressDialog asyncDialog = new ProgressDialog(Mycid.this);

        @Override 

        protected void onPreExecute() {
            // 배경 어둡게 하지 않음
            asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            // 반투명설정
            asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

            // 하단에서 출력
            asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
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
            order_asyncsearchend();
            super.onPostExecute(result); 

        } 

 

        @Override 

        protected void onCancelled() {  

        	// A cancelled task only dismisses the dialog; the table keeps just the header that
        	// order_search rebuilt.
        	asyncDialog.dismiss();
            super.onCancelled(); 

        } 

    }
	
	/**
	 * Counts the device as online when Wi-Fi or mobile data is connected or connecting, with Wi-Fi
	 * checked first. A NullPointerException, such as from a missing network type or an unset
	 * AActivity, is reported as offline.
	 */
	private static boolean isOnline() {
	    try {
	        ConnectivityManager conMan = (ConnectivityManager)AActivity.getSystemService(Activity.CONNECTIVITY_SERVICE);
	        NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	        State wifi = wifiInfo != null ? wifiInfo.getState() : null;
	        if (wifi == State.CONNECTED || wifi == State.CONNECTING ) { //connect wifi
	            return true;
	        }
	        State mobile = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
	        return mobile == State.CONNECTED || mobile == State.CONNECTING; //connect mobile
	    } catch (NullPointerException e) {
	        return false;
	    }
	}
	/**
	 * Shows a non-cancelable notice; its button does nothing beyond the dialog's own dismissal, so
	 * the screen stays as it was.
	 */
	private void Net_Fail() {
		AlertDialog.Builder alert_confirm2 = new AlertDialog.Builder(this);
		alert_confirm2.setMessage("네트워크 미접속 상태입니다").setCancelable(false).setPositiveButton("확인",
		new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
		
		}
		});
		AlertDialog alert = alert_confirm2.create();
		alert.setTitle("네트워크 접속상태");
		alert.show();
		}

	/**
	 * Formats a whole number with thousands separators. For example, "1234567" becomes "1,234,567"
	 * and an empty string returns "". Non-numeric text throws NumberFormatException from
	 * parseLong.
	 */
	protected String makeStringComma(String str) {
        if (str.length() == 0)
                return "";
        long value = Long.parseLong(str);
        DecimalFormat format = new DecimalFormat("###,###");
        return format.format(value);
	}	
}
