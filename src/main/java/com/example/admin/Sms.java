/*
 * Shows a dimmed popup that lists server records in a table for a chosen branch, kind and date
 * range. onCreate sets both date buttons to today, loads the branch spinner synchronously through
 * bran_search, and sets up the kind spinner, whose selection triggers a search. order_search
 * redraws the header row and starts CheckTypesTask1. The task's worker step, order_asyncsearch,
 * reads the inputs and fetches JSON into jsonString1, and its main-thread step,
 * order_asyncsearchend, turns each record into a clickable row. Clicking a row copies its three
 * cells into the application object, and s_gbn tells the shared date callback which button to
 * update.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

public class Sms extends FragmentActivity implements View.OnClickListener  {
	
    /**
     * Static reference used by the static isOnline; it is set in onCreate. If it is still null,
     * the NullPointerException is caught and isOnline reports offline.
     */
    private static Activity AActivity;
    private CheckTypesTask1 searchTask;
    private boolean searchFailed;
    /**
     * Response body written on the worker thread by order_asyncsearch and read on the main thread
     * by order_asyncsearchend; an empty value means there are no rows to draw.
     */
    public String jsonString1 = ""; 
    TextView  textview;
    Bundle  extraBundle;
    Intent intent;
    /**
     * Holds "1" for the start-date button and "2" for the end-date button; onClick sets it before
     * the picker opens, and ondate reads it.
     */
    public String s_gbn ;
    
    ArrayList<String> arraylist ;
    
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Permitting every thread-policy check lets bran_search make its HTTP call on the main
		// thread during onCreate.
		if (Build.VERSION.SDK_INT > 9) {
	        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	        StrictMode.setThreadPolicy(policy);
	    }
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		// Fresh LayoutParams with FLAG_DIM_BEHIND and 0.7 darken whatever lies behind this window
		// to 70 percent, so the activity looks like a popup.
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.7f;
		getWindow().setAttributes(lpWindow);
		setContentView(R.layout.sms);
		AActivity = Sms.this;
		long now = System.currentTimeMillis();
		
		// 현재시간을 date 변수에 저장한다.
		Date date = new Date(now);
		// 시간을 나타낼 포맷을 정한다 ( yyyy/MM/dd 같은 형태로 변형 가능 )
		SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy");
		// Formats each part separately and joins them with dashes into a yyyy-MM-dd string.
		// order_asyncsearch later sends that string to the server as it is.
		String formatDate1 = sdfNow.format(date);
		sdfNow = new SimpleDateFormat("MM");
		formatDate1 = formatDate1 + "-" + sdfNow.format(date);
		sdfNow = new SimpleDateFormat("dd");
		formatDate1 = formatDate1 + "-" + sdfNow.format(date);
 		
		Button cmdmsearch =  (Button) findViewById(R.id.mcdmsearch);
		cmdmsearch.setOnClickListener(this);
		
		 Button cmdclose = (Button) findViewById(R.id.cmdpopupclose);
		 cmdclose.setOnClickListener(this);
		
		Button txtdte1 = (Button) findViewById(R.id.txtdte1);
	    txtdte1.setOnClickListener(this);
	    txtdte1.setText(formatDate1);
		
	    Button txtdte2 = (Button) findViewById(R.id.txtdte2);
	    txtdte2.setOnClickListener(this); 
	    txtdte2.setText(formatDate1);
	    
	    Button cmdsave = (Button) findViewById(R.id.btnsave1);
	    cmdsave.setOnClickListener(this); 
	    
	    cmdsave = (Button) findViewById(R.id.btnsave2);
	    cmdsave.setOnClickListener(this); 
	    cmdsave = (Button) findViewById(R.id.btnsave3);
	    cmdsave.setOnClickListener(this);
	    
	    // Fills the branch spinner synchronously; order_asyncsearch returns without fetching while
	    // that spinner has no selection.
	    bran_search(); 
	   
	    	arraylist = new ArrayList<String>();
	        // Only one kind is offered; its text is URL-encoded and sent as str1.
	        arraylist.add("기사");
	       
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item , arraylist);
         Spinner s = (Spinner) findViewById(R.id.gubun);
         s.setPrompt("구분");
         s.setAdapter(adapter);
         s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {	
         	
        	@Override
        	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
          	// The task built here is fresh, so its status is PENDING. Every selection therefore
          	// reaches order_search, including the one the spinner reports after its adapter is
          	// set.
          	AsyncTask<String, Integer,  Double> checkUpdate2 = new CheckTypesTask1();  
          	if(checkUpdate2.getStatus() != AsyncTask.Status.RUNNING) {order_search(); }
        						}

        	@Override
        	public void onNothingSelected(AdapterView<?> arg0) {
        						} 
         						});   
	} 
	
	 /**
	  * Opens the picker preset to today. The chosen date comes back through ondate, which writes
	  * it to the button named by s_gbn.
	  */
	 private void showDatePicker() {
		 DatePickerFragment date = new DatePickerFragment();
		 Calendar calender = Calendar.getInstance();
		 Bundle args = new Bundle();
		 args.putInt("year",calender.get(Calendar.YEAR));
		 args.putInt("month",calender.get(Calendar.MONTH));
		 args.putInt("day",calender.get(Calendar.DAY_OF_MONTH));
		 date.setArguments(args);
		 date.setCallBack(ondate);
		 date.show(getSupportFragmentManager(), "Date Picker");
	}

	 DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {

	 			@Override
	 			public void onDateSet(DatePicker view, int year, int month,  int day) {
	 					// DatePicker months are 0-based, so 1 is added, and both parts are padded
	 					// to two digits: month 2 and day 5 become "03" and "05".
	 					String s_month = String.valueOf(month + 1);
	 					if( s_month.length() ==1 ) s_month = "0" + s_month;
	 					String s_day = String.valueOf(day);
	 					if( s_day.length() ==1 ) s_day = "0" + s_day;
	 					
	 					   // Any value other than "1" updates the end-date button.
	 					   if(s_gbn.equals("1")) {
	 								Button txtdte1 =  (Button) findViewById(R.id.txtdte1);
	 				   				txtdte1.setText(String.valueOf(year) + "-" + s_month+ "-" + s_day);
	 			               		}else {
	 			             	      Button txtdte2 =  (Button) findViewById(R.id.txtdte2);
	 			              			   txtdte2.setText(String.valueOf(year) + "-" + s_month+ "-" + s_day);
            				   			}
	 			} };
	 
	@Override
	public void onDestroy() {
		textview = null;
		if (searchTask != null) {
			searchTask.cancel(true);
			searchTask.asyncDialog.dismiss();
		}
		if (AActivity == this) AActivity = null;
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {

	// Search and close act directly. The date buttons record which one was tapped before opening
	// the picker. btnsave1 opens Smsk, while btnsave2 and btnsave3 fall through to the default
	// case and do nothing.
	switch(v.getId()){
		case R.id.mcdmsearch: order_search();  break;  
		case R.id.cmdpopupclose: finish();  break;   
		case R.id.txtdte1:
			s_gbn  ="1";
			showDatePicker();
		  break;
		case R.id.txtdte2:
			s_gbn = "2";
	 	 showDatePicker(); 
		 break;
		
		case R.id.btnsave1:
			Intent intent1 = new Intent(Sms.this, Smsk.class); 
			// CLEAR_TOP together with SINGLE_TOP brings an existing Smsk to the front and closes
			// the activities above it, instead of stacking a new copy.
			intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent1);
		
					break;

    	default: break;
		}
	}
	
	/**
	 * Fetches the branch list on the calling thread and fills the branch spinner. A network error
	 * returns before the spinner receives an adapter. A parse error also skips setAdapter, because
	 * that call comes after the loop.
	 */
	private void bran_search() { 

	if(isOnline()==false) { Net_Fail();  return; }
		
	int i, len;
	String json1;
	// The adapter wraps this same list object, so the items added below show up once the adapter
	// is set.
	arraylist = new ArrayList<String>();
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,    android.R.layout.simple_spinner_dropdown_item , arraylist);

	    MyApp zgsh = (MyApp) getApplicationContext();

	      StringBuilder json = new StringBuilder();
	      HttpURLConnection conn = null;
	      BufferedReader br = null;
	      String url_str;
	    	  // The query carries the application's branch code, branch type and call type.
	    	  url_str =  zgsh.get_v_url() + "admin/branch.php?" + "bran_cd=" + zgsh.get_o_bran_cd()+  "&bran_gb=" +zgsh.get_m_bran_gb()+ "&bran_callgb=" +zgsh.get_m_bran_callgb();   
	   try {
	        URL url = new URL(url_str);
	        conn = (HttpURLConnection) url.openConnection();
		 if(conn!=null){
			 	  conn.setConnectTimeout(10000);
			 	  conn.setReadTimeout(10000);
			 	  conn.setUseCaches(false);
			 
			 if(conn.getResponseCode()==200){
			 	br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			 	while(true) {
			 			String line = br.readLine();
			 			if(line ==null) break;
			 			json.append(line + "\n");		
			       
        			}
		       		br.close();
			       		
        			}
			 			conn.disconnect();
        				}		   			    			
	       
	   				} catch(Exception ex) {
	   					if(br!=null) try { br.close(); } catch(Exception e) {}
	   					if(conn!=null) conn.disconnect();
	   					Net_Fail();
	   					return; }
		   			    			
	    	   json1 = json.toString();
	    	   
		    		try{
		    			JSONArray jarr = new JSONArray(json1);
		    				len = jarr.length();
		    					for (i = 0; i < len; ++i) {
		    					JSONObject c = jarr.getJSONObject(i);
		    				
		    					// the branch code is kept at the end of the item, pushed out of view by the newlines
		    					arraylist.add( c.getString("F_BRAN_COMPNM") +  "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n" +  c.getString("F_BRAN_CD") );
		       						}					
		    	   		  
		    			Spinner s = (Spinner) findViewById(R.id.mcmdinfo);
		    			s.setPrompt("회원사");
		    			s.setAdapter(adapter);
		    			s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							
						@Override
						public void onItemSelected(AdapterView<?> arg0,  View arg1, int arg2, long arg3) {
			
													}
						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
		        	 								}});
		       				  }catch (JSONException e) {
		    								}
		        	  }

	private class CheckTypesTask1 extends AsyncTask<String, Integer,  Double> {
		/**
		 * Each task gets its own dialog; onPreExecute shows it, and completion or cancellation
		 * dismisses it.
		 */
		ProgressDialog asyncDialog = new ProgressDialog(
		Sms.this);

	      @Override
	      protected void onPreExecute() {
	         // Clearing the dim and making the background transparent keeps the progress message
	         // from darkening the popup, with the message shown at the bottom.
	         asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	         asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
	         asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
	         asyncDialog.setMessage("조회중입니다...");
	         asyncDialog.show();
			super.onPreExecute();  
			
		}
		@Override
	      protected Double doInBackground(String... params)
	      {
			// Runs on the worker thread and only stores the response in jsonString1; every view
			// change waits for onPostExecute.
			order_asyncsearch();
			return null;
	      }

	      @Override
	      protected void onPostExecute(Double aDouble) {
	    	  // Dismiss the progress dialog
	    	  asyncDialog.dismiss();
		          
	    	 // Dismisses the dialog first, then builds the rows from jsonString1 on the main
	    	 // thread.
	    	 order_asyncsearchend();
	    	 
          super.onPostExecute(aDouble);  
	      }

	  @Override
	  protected void onCancelled() { 
		  asyncDialog.dismiss();
		  super.onCancelled(); 
	  }
	      
	}
	
		/**
		 * When offline it shows the alert and returns before touching the table, so the old rows
		 * stay. Otherwise it clears the table, adds the header row and starts the fetch.
		 */
		private void order_search() { 
		if(isOnline()==false) {Net_Fail();  return; } 
        
						TableLayout table = (TableLayout) findViewById(R.id.TableLayout1);
						// Removing every child, the old header included, keeps repeated searches
						// from piling up rows.
						table.removeViews(0, table.getChildCount());
		
						TableRow row = new TableRow(this);
						row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT , TableRow.LayoutParams.FILL_PARENT, 2.0f));
		
						TextView tv0 = new TextView(this);
						tv0.setText("seq");
						tv0.setBackgroundResource(R.drawable.rounded_corner6);
						tv0.setTextAppearance(this, R.style.HeaderText);
				        // The seq column gets size 5 text so it stays narrow while still holding
				        // the value that the row click reads back.
				        tv0.setTextSize(5);
						row.addView(tv0);		
		
						TextView tv1 = new TextView(this);
						tv1.setText("내용");
						tv1.setBackgroundResource(R.drawable.rounded_corner6);
						tv1.setTextAppearance(this, R.style.HeaderText);
						tv1.setSingleLine();
						tv1.setWidth(1000);
						tv1.setTextSize(16);
						tv1.setGravity(Gravity.CENTER_VERTICAL);
						row.addView(tv1);		
		
						TextView tv2 = new TextView(this);
						tv2.setText("일자");
						tv2.setBackgroundResource(R.drawable.rounded_corner6);
						tv2.setTextAppearance(this, R.style.HeaderText);
						tv2.setTextSize(16);
						tv2.setSingleLine();
						tv2.setWidth(500);
						tv2.setGravity(Gravity.CENTER_VERTICAL);
						row.addView(tv2);		
		
						table.addView(row);
								
	    searchTask = new CheckTypesTask1();
	    searchTask.execute();
	    
	}		
	
	/**
	 * Reads both dates, the selected branch and the kind from the views, then fetches matching
	 * records. jsonString1 stays empty when no branch is selected, on any exception, or on a
	 * non-200 reply.
	 */
	private void order_asyncsearch() {	    			      				
	    jsonString1 = "";
	    searchFailed = false;
		String json1;
		String  s_dte1 = ((Button) findViewById(R.id.txtdte1)).getText().toString();
		String  s_dte2  = ((Button) findViewById(R.id.txtdte2)).getText().toString();
		Object selectedBran = ((Spinner) this.findViewById(R.id.mcmdinfo)).getSelectedItem();
		if(selectedBran == null) {return; }
		String s_bran_cd = selectedBran.toString();
		    // the branch code is the last five characters of the spinner item
		    s_bran_cd = s_bran_cd.substring(s_bran_cd.length() -5);

		String str1 = ((Spinner) this.findViewById(R.id.gubun)).getSelectedItem().toString();
		try {
			// Only the kind text is encoded; the dates and the branch code go into the URL as they
			// are. If encoding throws, str1 keeps its raw text.
			str1 = URLEncoder.encode(str1, "UTF-8");
		} catch (Exception e) {}
		
		      	  MyApp zgsh = (MyApp) getApplicationContext();
		      	 StringBuilder json = new StringBuilder();
		      	 HttpURLConnection conn = null;
		      	 BufferedReader br = null;
		       
		       	    try {
		           		URL url = new URL(zgsh.get_v_url() + "admin/smslist.php?bran_cd=" + s_bran_cd  + "&s_dte1=" + s_dte1 +  "&s_dte2="  + s_dte2 +   "&str1=" + str1  );
		            		conn = (HttpURLConnection) url.openConnection();
						 if(conn!=null){
						 	  conn.setConnectTimeout(10000);
						 	  conn.setUseCaches(false);
						 
						 if(conn.getResponseCode()==200){
						 	br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
						 	while(true) {
						 			String line = br.readLine();
						 			if(line ==null) break;
						 			json.append(line + "\n");		
			        			}
			       			br.close();
			        			}
						 		conn.disconnect();
			        		}		   			    			
		   				} catch(Exception ex) {
		   					if(br!=null) try { br.close(); } catch(Exception e) {}
		   					if(conn!=null) conn.disconnect();
		   					searchFailed = true;
		   					return; }
		   			    			
		  	  json1 = json.toString();
		   	   jsonString1 = json1;
	}
        		   
	/**
	 * Adds one clickable row per record, holding f_seq, f_bigo and F_DTE; an empty response leaves
	 * only the header. A record missing a key throws JSONException, which stops adding rows but
	 * keeps those already added.
	 */
	private void order_asyncsearchend() {
		
		String json1;
		json1 = jsonString1;
		if(searchFailed) { Net_Fail(); return; }
		if(json1.equals("")) { return;}
		
		int i, len;
        TableLayout table = (TableLayout) findViewById(R.id.TableLayout1);
        
        try { 	            
        		JSONArray jarr = new JSONArray(json1);
        		len = jarr.length();
        
        			for (i = 0; i < len; ++i) {
					 JSONObject c = jarr.getJSONObject(i);
				
						TableRow row = new TableRow(this);
						row.setClickable(true);
						row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT , TableRow.LayoutParams.FILL_PARENT, 2.0f));
			
						TextView tv0 = new TextView(this);
						 String s1 = c.getString("f_seq");
									tv0.setText(s1);
									tv0.setBackgroundResource(R.drawable.border);
									tv0.setTextAppearance(this, R.style.HeaderText);
									tv0.setTextSize(5);
									row.addView(tv0);	
					
						TextView tv1 = new TextView(this);
								 s1 = c.getString("f_bigo");
									tv1.setText(String.valueOf(s1));
									tv1.setBackgroundResource(R.drawable.border);
									tv1.setTextAppearance(this, R.style.HeaderText);
									tv1.setSingleLine();
									tv1.setWidth(1000);
									tv1.setTextSize(15);
									tv1.setGravity(Gravity.CENTER_VERTICAL);
									row.addView(tv1);		
			
									TextView tv2 = new TextView(this);
									 s1 = c.getString("F_DTE");
									tv2.setText(String.valueOf(s1));
									tv2.setBackgroundResource(R.drawable.border);
									tv2.setTextAppearance(this, R.style.HeaderText);
									tv2.setTextSize(15);
									tv2.setSingleLine();
									tv2.setWidth(500);
									tv2.setGravity(Gravity.CENTER_VERTICAL);
									row.addView(tv2);	
						
									
									
						table.addView(row);
							
							// The listener reads values back from the row's own cells by position,
							// so its indexes depend on the order of the addView calls above.
							row.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									AsyncTask<String, Integer,  Double> checkUpdate2 = new CheckTypesTask1();   	
     						 		if(checkUpdate2.getStatus() == AsyncTask.Status.RUNNING) { return; } 
										MyApp zgsh = (MyApp)  getApplicationContext();   
										if(isOnline()==false) {Net_Fail(); return; } 
									
												TableRow rowl = (TableRow)  v;
								 
										TextView tv0 = (TextView)  rowl.getChildAt(0);
												// Stores cells 0, 1 and 2, which are f_seq, f_bigo
												// and F_DTE, into the application object.
												zgsh.set_m_kongi_seq(tv0.getText().toString());
										TextView tv1 = (TextView)  rowl.getChildAt(1);
												zgsh.set_m_kongi_title(tv1.getText().toString());
										TextView tv2 = (TextView)  rowl.getChildAt(2);
												zgsh.set_m_kongi_bigo(tv2.getText().toString());
												
											} });
									 					
        		 								} 
        		  	   		   } catch (JSONException e) {
        		   					}
	       	        			
		 
   	}
     
  	    /**
  	     * 네트워크 접속 유무 리턴
  	     */
    	private static boolean isOnline() {
    		
    		// Reports online when Wi-Fi or mobile data is connected or connecting. A device
    		// without Wi-Fi goes on to the mobile check.
    		try {
    			ConnectivityManager conMan = (ConnectivityManager) AActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
    			NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    			NetworkInfo.State netWifi = wifiInfo != null ? wifiInfo.getState() : null;
    		
    			// Wi-Fi 접속 상태검사
    			if (netWifi == NetworkInfo.State.CONNECTED || netWifi == NetworkInfo.State.CONNECTING) return true;
    			
    			// 이동통신망 접속 상태검사
    			NetworkInfo.State netMobile = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
    			if (netMobile == NetworkInfo.State.CONNECTED || netMobile == NetworkInfo.State.CONNECTING)  return true;
    			
				} catch (NullPointerException e) { return false; }
    				return false;
  		}
  	
  		
    	/**
    	 * Modal alert that only its button can close; the button does nothing beyond dismissing
    	 * it.
    	 */
    	private void Net_Fail() {
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setMessage("네트워크 미접속 상태입니다")
		    .setCancelable(false)
		      .setPositiveButton("확인", new DialogInterface.OnClickListener() {
		        	public void onClick(DialogInterface dialog, int id) {		
					
		        		}
		        	});
        	AlertDialog alert = builder.create();
		    alert.setTitle("네트워크 접속상태");
		    alert.show();
        	  }

    	
    	/**
    	 * 숫자에 콤마 표시
    	 * 
    	 * @param num
    	 * @return makeStringComma("1000") -> "1,000"
    	 */
    	protected String makeStringComma(String num) {    		
    		// An empty input gives an empty string, and non-numeric text makes Long.parseLong
    		// throw NumberFormatException. The pattern groups digits by thousands, so "1234567"
    		// becomes "1,234,567".
    		if (num.length() == 0 ) return "";
    		long value = Long.parseLong(num);
    		DecimalFormat format = new DecimalFormat("###,###");
    		return format.format(value);
    	}
    	
     	    	
}
