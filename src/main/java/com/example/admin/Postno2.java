/*
 * Activity shown as a dimmed window where the user picks an address in two steps. Each spinner
 * selection starts CheckTypesTask1, which fetches a building list in the background and draws it
 * in the first table, keeping the first row's building and dong as defaults. That end step then
 * starts CheckTypesTask2, which fetches and draws the detail list for s_build. Tapping a building
 * row, an initial-letter button or the search button reruns only the detail fetch, with v_search
 * and s_cmdinq choosing the query. Tapping a detail row copies its cells into Orddetail's static
 * fields and MyApp, then closes the activity.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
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
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Postno2 extends Activity implements OnClickListener  { 
	/**
	 * Base prefix for every request path; it is public, static and not final, and both fetch
	 * methods read it when they build their URL.
	 */
	public static String v_dong = "http://203.0.113.10/admin/";
	/**
	 * Raw detail-list response, written by order_asyncsearch1 on the worker thread and read by
	 * order_asyncsearchend1 on the UI thread; "" means there is nothing to draw.
	 */
	private String jsonString1="";
	/**
	 * Raw building-list response, handed from order_asyncsearch to order_asyncsearchend in the
	 * same way as jsonString1.
	 */
	private String jsonString0="";
	/**
	 * Building number sent as the s_build parameter of the detail request, appended without URL
	 * encoding; it comes from the first building row or from a tapped one.
	 */
	private String s_build="";
	/**
	 * Search value for the detail request: an initial letter, "1", "A", or "" for a plain building
	 * listing; order_asyncsearch1 replaces it in place with its URL-encoded form.
	 */
	private String v_search="";
	/**
	 * Set to "1" by the search button and reset to "" at the end of a detail fetch that did not
	 * throw; while "1", the detail fetch reads the text box and calls donginq22.asp.
	 */
	private String s_cmdinq="";
	/**
	 * Spinner label captured when the detail table is drawn, so a row tap uses the address type of
	 * the list on screen even if the spinner changes afterwards.
	 */
	private String spstr="";
	/**
	 * Dong name of the tapped row in the building list (the first row until one is tapped). A
	 * new-style pick stores it as the dong name in place of the detail row's own value.
	 */
	private String s_dong="";
	/**
	 * The two spinner labels; the fetch methods compare the selected text with the first label,
	 * giving str=1 for it and str=2 for anything else.
	 */
	ArrayList<String> arraylist;
	Bundle extraBundle;
	Intent intent;
	TextView  textview;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Permits every operation on the calling thread under StrictMode on API levels above 9.
		if (Build.VERSION.SDK_INT > 9) 
		{
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Dims whatever lies behind this window to 70% so the activity reads as a dialog over the
		// previous screen.
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.7f;
		getWindow().setAttributes(lpWindow);
		setContentView(R.layout.postno2);
		arraylist = new ArrayList<String>();
	    arraylist.add("구주소");
	    arraylist.add("신주소");
			     
	    ArrayAdapter adapter = new ArrayAdapter(Postno2.this, android.R.layout.simple_spinner_dropdown_item, arraylist);
	    Spinner sp = (Spinner) findViewById(R.id.sp1);

		sp.setPrompt("주소구분");
		
		sp.setAdapter(adapter);
		// Spinner reports its first item once after layout, so the building list loads on opening
		// without an explicit call; reselecting the current item does not fire again.
		sp.setOnItemSelectedListener(new OnItemSelectedListener() 
		{
	        public void onItemSelected(AdapterView<?> adapter1, View view, int position, long id) 
	        {
	        	order_search();
	        }

	        public void onNothingSelected(AdapterView<?> adapter1) {

	        }
	   });
		// This activity handles clicks for chk1 to chk16 and the search button; onClick tells them
		// apart by view id.
		Button cmdchk;
		cmdchk = (Button) findViewById(R.id.chk1);
		cmdchk.setOnClickListener(this);
		cmdchk = (Button) findViewById(R.id.chk2);
		cmdchk.setOnClickListener(this);
		cmdchk = (Button) findViewById(R.id.chk3);
		cmdchk.setOnClickListener(this);
		cmdchk = (Button) findViewById(R.id.chk4);
		cmdchk.setOnClickListener(this);
		cmdchk = (Button) findViewById(R.id.chk5);
		cmdchk.setOnClickListener(this);
		cmdchk = (Button) findViewById(R.id.chk6);
		cmdchk.setOnClickListener(this);
		cmdchk = (Button) findViewById(R.id.chk7);
		cmdchk.setOnClickListener(this);
		cmdchk = (Button) findViewById(R.id.chk8);
		cmdchk.setOnClickListener(this);
		cmdchk = (Button) findViewById(R.id.chk9);
		cmdchk.setOnClickListener(this);
		cmdchk = (Button) findViewById(R.id.chk10);
		cmdchk.setOnClickListener(this);
		cmdchk = (Button) findViewById(R.id.chk11);
		cmdchk.setOnClickListener(this);
		cmdchk = (Button) findViewById(R.id.chk12);
		cmdchk.setOnClickListener(this);
		cmdchk = (Button) findViewById(R.id.chk13);
		cmdchk.setOnClickListener(this);
		cmdchk = (Button) findViewById(R.id.chk14);
		cmdchk.setOnClickListener(this);	
		
		cmdchk = (Button) findViewById(R.id.chk15);
		cmdchk.setOnClickListener(this);
		cmdchk = (Button) findViewById(R.id.chk16);
		cmdchk.setOnClickListener(this);
		
		cmdchk = (Button) findViewById(R.id.cmdinq);
		cmdchk.setOnClickListener(this);
		
		

	}
    protected void onResume() 
    {
        super.onResume();     

        
    }	

	private void order_search()
	{
		// A new task is needed on every call because an AsyncTask instance can be executed only
		// once.
		new CheckTypesTask1().execute();
	}
	
	/**
	 * Runs on the background thread. It fills jsonString0 with the raw building-list response. On
	 * any exception it returns with jsonString0 left as "", so the end step draws an empty table.
	 * A non-200 status also leaves it "".
	 */
	private void order_asyncsearch()  //동 리스트
	{
		jsonString0="";
		MyApp app=(MyApp)getApplicationContext(); 
		// Read on the worker thread; the label maps to str, so the first label sends str=1 and the
		// second sends str=2.
		Spinner vspin = (Spinner) findViewById(R.id.sp1) ;
		String str=vspin.getSelectedItem().toString();
		String str1="1";
		if (str.equals("구주소")) str1="1"; else str1="2";
		
		StringBuilder sb = new StringBuilder();
		 try {
			 // Store sequence and branch code come from the shared MyApp; none of the parameters
			 // are URL-encoded here.
			 URL url = new URL(v_dong + "donginq.asp?seq="+app.get_m_store_seq()+
					 "&bran_cd="+app.get_m_bran_cd()+"&str="+str1);
			 HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			 if (conn != null) 
	         {
                 try {
                 // Limits only the time to establish the connection to 10,000 ms.
                 conn.setConnectTimeout(10000);
                 conn.setUseCaches(false);
                 // getResponseCode sends the request; only a 200 reply is read into sb.
                 if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                         BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                         try {
                         // Each line is appended with "\n", decoded with the platform default
                         // charset.
                         for (;;) {
                                 String line = br.readLine();
                                 if (line == null) break;
                                 sb.append(line + "\n");
                         }
                         } finally {
                         // The finally blocks close the reader and disconnect even when reading
                         // throws.
                         br.close();
                         }
                 }
                 } finally {
                 conn.disconnect();
                 }
	         }
             } catch (Exception ex) {
                         return;
             }
  
				
		     jsonString0 = sb.toString();

	}
	
	/**
	 * Runs on the UI thread from CheckTypesTask1.onPostExecute, after order_asyncsearch has filled
	 * jsonString0.
	 */
	private void order_asyncsearchend() 
	{
		TableLayout tl=(TableLayout) findViewById(R.id.TableLayout1);
		// Removes every child, including the header row from the previous draw.
		tl.removeViews(0, tl.getChildCount());
		
		// Blank header row, so every data row sits after child 0 of the table.
		TableRow headerrow = new TableRow(this);
		LayoutParams headlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 2.0f);	                    
		headerrow.setLayoutParams(headlp);
		tl.addView(headerrow);
		
		// An empty response returns before the detail fetch, so the second table keeps whatever it
		// showed before.
		if (jsonString0.equals("")) return;
		else
		{try {
				// Expects a top-level array of objects with f_buildingbun and f_dong_name; a
				// missing key throws JSONException, which stops the loop but keeps rows already
				// added.
				JSONArray json= new JSONArray(jsonString0);
				
				int jsize=json.length();
				for (int i=0;i<jsize;i++)
	    		{
	    			JSONObject jobj=json.getJSONObject(i);
					
					TableRow row = new TableRow(this);
					LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 2.0f);	

					row.setLayoutParams(lp);
					row.setClickable(true);
					TextView tv= new TextView(this); //buildingbun
					tv.setText(String.valueOf(jobj.getString("f_buildingbun")));
					tv.setBackgroundResource(R.drawable.border);   
					tv.setTextAppearance(this, R.style.HeaderText);
					// The building number cell is drawn at text size 5, yet the tap handler still
					// reads it back as child 0.
					tv.setTextSize(5);
					row.addView(tv);	
					// The first row supplies the defaults used by the automatic detail fetch below
					// and by a new-style pick made without tapping a building.
					if (i==0)
					{
						s_build=jobj.getString("f_buildingbun");
						s_dong=jobj.getString("f_dong_name");
					}
					
					TextView tv1= new TextView(this);  //buildingname
					tv1.setText(String.valueOf(jobj.getString("f_dong_name")));
					
					tv1.setTextAppearance(this, R.style.HeaderText);
					tv1.setTextSize(22);
					tv1.setBackgroundResource(R.drawable.rounded_corner6);
					tv1.setSingleLine();
					// Width 0 with weight 0.3 makes the cell take its weighted share of the row
					// rather than its text width.
					LayoutParams lp1 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
					lp1.weight=0.3f;
					tv1.setLayoutParams(lp1);
					tv1.setGravity(Gravity.CENTER_VERTICAL);
					row.addView(tv1);	                           
					
	                tl.addView(row);
					
					// The tap handler reads cells by position, child 0 building number and child 1
					// dong name, so the order in which cells are added above must stay the same.
					row.setOnClickListener(
							new OnClickListener() 
							{
				                public void onClick(View v) 
				                {
				                	MyApp app=(MyApp)getApplicationContext(); 
				                	TableRow tr = (TableRow) v;
				                	TextView ts = (TextView) tr.getChildAt(0); //buildingbun
				                	s_build=ts.getText().toString();
				                	s_dong=((TextView) tr.getChildAt(1)).getText().toString();
				                	
				                	// Clearing the search value lists the tapped building without
				                	// any letter filter.
				                	v_search="";
				                	new CheckTypesTask2().execute();
								}
				            }
						);
		    		}
				} catch (JSONException e) 
		{
		}}
		
		// Reached after the loop and also after a JSONException, so the detail list for s_build
		// loads automatically; with an empty array s_build keeps its previous value.
		v_search="";
    	new CheckTypesTask2().execute();
		
	}	
	
	/**
	 * Runs on the worker thread from CheckTypesTask2; the result is drawn by
	 * order_asyncsearchend1.
	 */
	private void order_asyncsearch1()  //상세 리스트
	{
		jsonString1="";
		MyApp app=(MyApp)getApplicationContext(); 
		
		Spinner vspin = (Spinner) findViewById(R.id.sp1) ;
		// Same label-to-str mapping as the building fetch.
		String str=vspin.getSelectedItem().toString();
		String str1="1";
		if (str.equals("구주소")) str1="1"; else str1="2";
		
		// The search button sends the text box; the initial-letter buttons keep the letter that
		// onClick put in v_search. If encoding fails, v_search becomes "".
		try { 
			if (s_cmdinq.equals("1"))
			{
				EditText txtsearch = (EditText)findViewById( R.id.txtsearch1 );
				v_search= txtsearch.getText().toString();  //검색명 
				v_search =URLEncoder.encode(v_search,"UTF-8"); 
			}
			else
			{
				v_search =URLEncoder.encode(v_search,"UTF-8"); 				
			}
		} catch (Exception e) { v_search = ""; }
		
		StringBuilder sb = new StringBuilder();
		 try {
			 
			 URL url;
			 // Both endpoints take the same parameters; only the page differs. Example: after the
			 // ㄱ button, v_search is "%E3%84%B1" and the request goes to donginq2.asp.
			 if (s_cmdinq.equals("1"))
			 {
				 url = new URL(v_dong + "donginq22.asp?seq="+app.get_m_store_seq()+
						 "&s_build="+s_build+
						 "&bran_cd="+app.get_m_bran_cd()+
						 "&r_fee_yn="+app.get_r_fee_yn()+
						 "&str="+str1+
						 "&v_search="+v_search);
			 }else
			 {
				 url = new URL(v_dong + "donginq2.asp?seq="+app.get_m_store_seq()+
						 "&s_build="+s_build+
						 "&bran_cd="+app.get_m_bran_cd()+
						 "&r_fee_yn="+app.get_r_fee_yn()+
						 "&str="+str1+
						 "&v_search="+v_search);				 
			 }

			 HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			 if (conn != null) 
	         {
					try {
					conn.setConnectTimeout(10000);
					conn.setUseCaches(false);
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
						try {
						for (;;) {
							String line = br.readLine();
							if (line == null) break;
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
        } catch (Exception ex) {return; }
  
		// Only reached when no exception was thrown, so the next letter or building tap uses
		// donginq2.asp again.
		s_cmdinq="";
	    jsonString1 = sb.toString();

	}

	/**
	 * Runs on the UI thread from CheckTypesTask2.onPostExecute and rebuilds the second table from
	 * jsonString1.
	 */
	private void order_asyncsearchend1() 
	{
		TableLayout tl=(TableLayout) findViewById(R.id.TableLayout2);
		tl.removeViews(0, tl.getChildCount());
		
		TableRow headerrow = new TableRow(this);
		LayoutParams headlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 2.0f);	                    
		headerrow.setLayoutParams(headlp);
		tl.addView(headerrow);
		
		// An empty response leaves the table with only its blank header row.
		if (jsonString1.equals("")) return;
	    spstr=((Spinner) findViewById(R.id.sp1)).getSelectedItem().toString();
		try {
			// Each object must carry f_bunho, f_addr, f_dong_name1, f_bungi, f_extra, f_lat,
			// f_lng, c_addr_name and f_amt1, or JSONException ends the loop early.
			JSONArray json= new JSONArray(jsonString1);
			
			int jsize=json.length();
			for (int i=0;i<jsize;i++)
    		{
    			JSONObject jobj=json.getJSONObject(i);
				
				TableRow row = new TableRow(this);
				LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 2.0f);	                           
				row.setLayoutParams(lp);
				row.setClickable(true);
				// Child 0. Only the address cell is visible; the others get width 0, weight 0 and
				// text size 1 and serve as data holders that the tap handler reads by index.
				TextView tv= new TextView(this); //번호
				tv.setText(String.valueOf(jobj.getString("f_bunho")));
				LayoutParams ll= new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
				ll.weight=0.0f;
				tv.setLayoutParams(ll);
				tv.setTextSize(1);
				row.addView(tv);	

				// Child 1, the one visible cell, taking weight 0.7 of the row.
				TextView tv1= new TextView(this); //주소명
				tv1.setText(String.valueOf(jobj.getString("f_addr")));
			 
				tv1.setTextAppearance(this, R.style.HeaderText);
				tv1.setTextSize(18);
				tv1.setBackgroundResource(R.drawable.rounded_corner1);
				tv1.setSingleLine();
				LayoutParams lp1 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
				lp1.weight=0.7f;
				tv1.setLayoutParams(lp1);
				tv1.setGravity(Gravity.CENTER_VERTICAL);
				row.addView(tv1);	                           
				
				//동명칭
				TextView tv2= new TextView(this); 
				// Child 2, read back as the dong name.
				tv2.setText(String.valueOf(jobj.getString("f_dong_name1")));
				LayoutParams lp2 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
				lp2.weight=0.0f;
				tv2.setLayoutParams(lp2);
				tv2.setTextSize(1);  
				row.addView(tv2);	                           

				//번지
				TextView tv3= new TextView(this); 
				// Child 3, read back as the bungi value.
				tv3.setText(String.valueOf(jobj.getString("f_bungi")));
				LayoutParams lp3 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
				lp3.weight=0.0f;
				tv3.setLayoutParams(lp3);
				tv3.setTextSize(1);  
				row.addView(tv3);	                           

				TextView tv4= new TextView(this); 
				// Child 4.
				tv4.setText(String.valueOf(jobj.getString("f_extra")));
				LayoutParams lp4 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
				lp4.weight=0.0f;
				tv4.setLayoutParams(lp4);
				tv4.setTextSize(1); 
				row.addView(tv4);	                           

				//위도
				TextView tv5= new TextView(this); 
				// Child 5, read back as latitude.
				tv5.setText(String.valueOf(jobj.getString("f_lat")));
				LayoutParams lp5 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
				lp5.weight=0.0f;
				tv5.setLayoutParams(lp5);
				tv5.setTextSize(1);   
				row.addView(tv5);	                           

				//경도
				TextView tv6= new TextView(this); 
				// Child 6, read back as longitude.
				tv6.setText(String.valueOf(jobj.getString("f_lng")));
				LayoutParams lp6 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
				lp6.weight=0.0f;
				tv6.setLayoutParams(lp6);
				tv6.setTextSize(1);  
				row.addView(tv6);	                           

				//번호
				TextView tv7= new TextView(this); 
				// Child 7, a second copy of f_bunho; the tap handler takes the address code from
				// this copy.
				tv7.setText(String.valueOf(jobj.getString("f_bunho")));
				LayoutParams lp7 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
				lp7.weight=0.0f;
				tv7.setLayoutParams(lp7);
				tv7.setTextSize(1);  
				row.addView(tv7);	                           

				TextView tv8= new TextView(this); 
				// Child 8, read back into v_CUST_SIGU.
				tv8.setText(String.valueOf(jobj.getString("c_addr_name")));
				LayoutParams lp8 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
				lp8.weight=0.0f;
				tv8.setLayoutParams(lp8);
				tv8.setTextSize(1);  
				row.addView(tv8);	                           

				
				TextView tv9= new TextView(this); 
				// Child 9.
				tv9.setText(String.valueOf(jobj.getString("f_amt1")));
				LayoutParams lp9 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
				lp9.weight=0.0f;
				tv9.setLayoutParams(lp9);
				tv9.setTextSize(1);  
				row.addView(tv9);	                           

                

                tl.addView(row);
				// Copies the tapped row's hidden cells into Orddetail's static fields and MyApp by
				// child index; adding or reordering cells above would shift these indices.
				// v_DONGHO is always cleared.
				row.setOnClickListener(
						new OnClickListener() 
						{

			                public void onClick(View v) 
			                {
			                	MyApp app=(MyApp)getApplicationContext(); 
			                	TableRow tr = (TableRow) v;
			                	
			                	TextView ts = (TextView) tr.getChildAt(0); 
			                	TextView ts1 = (TextView) tr.getChildAt(2); //동명칭
			                	TextView ts2 = (TextView) tr.getChildAt(1); //주소명
			                	TextView ts3 = (TextView) tr.getChildAt(3); //번지
			                	TextView ts4 = (TextView) tr.getChildAt(7); //번호
			                	TextView ts6 = (TextView) tr.getChildAt(8);
			                	TextView ts9 = (TextView) tr.getChildAt(5); //위도
			                	TextView ts10 = (TextView) tr.getChildAt(6); //경도
			                	
			                	app.set_m_CUST_ADDRDONGCD2(ts4.getText().toString());
			                	Orddetail.v_CUST_ADDRDONGNM2=ts1.getText().toString();
		                		Orddetail.v_CUST_ADDR2=ts2.getText().toString();
		                		Orddetail.v_BUNGI=ts3.getText().toString();
			                	Orddetail.vv_lat=ts9.getText().toString();  
			                	Orddetail.vv_lng=ts10.getText().toString();
		                		Orddetail.v_DONGHO="";
		                		Orddetail.v_CUST_SIGU=ts6.getText().toString();
			                	// Example: with spstr "구주소" the type is "1" and the dong name
			                	// stays child 2; any other label gives "2" and s_dong.
			                	if (spstr.equals("구주소")) 
			                	{
			                		Orddetail.v_NO_ADDRGBN="1";
			                		Orddetail.v_CUST_ADDRDONGNM2=ts1.getText().toString();    
			                	}
			                	else 
			                	{
			                		Orddetail.v_NO_ADDRGBN="2";
			                		// For new-style addresses the dong name comes from the tapped
			                		// dong row (the first one until a row is tapped).
			                		Orddetail.v_CUST_ADDRDONGNM2=s_dong;    
			                	}
			                	
			                	// finish() closes the activity without setResult; the picked
			                	// values are carried only by the static fields and MyApp.
			                	finish();
							}
			            }
					);
    		}
		} catch (JSONException e) 
	{
	}
		
	}	
	public void onDestroy()
	{
		
		textview = null;
		super.onDestroy();

	}

	@Override
	public void onClick(View v) 
	{
		// Built before the switch on every click, even when it is never executed, because each
		// AsyncTask instance runs at most once.
		CheckTypesTask2 mytask2=new CheckTypesTask2(); 
		switch(v.getId()) {
		case R.id.chk1:
				// The initial-letter buttons set v_search, which order_asyncsearch1 sends.
				v_search="ㄱ";
				mytask2.execute();
			break;
		case R.id.chk2:
				v_search="ㄴ";
				mytask2.execute();
			break;
		case R.id.chk3:
				v_search="ㄷ";
				mytask2.execute();
			break;
		case R.id.chk4:
				v_search="ㄹ";
				mytask2.execute();
			break;
		case R.id.chk5:
				v_search="ㅁ";
				mytask2.execute();
			break;
		case R.id.chk6:
				v_search="ㅂ";
				mytask2.execute();
			break;
		case R.id.chk7:
				v_search="ㅅ";
				mytask2.execute();
			break;
		case R.id.chk8:
				v_search="ㅇ";
				mytask2.execute();
			break;
		case R.id.chk9:
				v_search="ㅈ";
				mytask2.execute();
			break;
		case R.id.chk10:
				v_search="ㅊ";
				mytask2.execute();
			break;
		case R.id.chk11:
				v_search="ㅋ";
				mytask2.execute();
			break;
		case R.id.chk12:
				v_search="ㅌ";
				mytask2.execute();
			break;
		case R.id.chk13:
				v_search="ㅍ";
				mytask2.execute();
			break;
		case R.id.chk14:
				v_search="ㅎ";
				mytask2.execute();
				break;
		// chk15 and chk16 send "1" and "A" as search values through the same path as the letter
		// buttons.
		case R.id.chk15:
				v_search="1";
				mytask2.execute();
			break;
		case R.id.chk16:
				v_search="A";
				mytask2.execute();
			break;			
		// An empty text box shows a toast and fetches nothing; otherwise v_search is cleared
		// because order_asyncsearch1 reads the box itself once s_cmdinq is "1".
		case R.id.cmdinq:
			EditText txtsearch = (EditText)findViewById( R.id.txtsearch1 );
			if (txtsearch.getText().toString().equals(""))
			{
				Toast.makeText(Postno2.this, "도착지를 입력하세요", Toast.LENGTH_SHORT).show();
				return;
			}
			v_search ="";
			s_cmdinq="1";
			mytask2.execute();
			break;
		}		
		
	}

	/**
	 * Wraps the building fetch: a bottom progress dialog shows on the UI thread, order_asyncsearch
	 * runs off it, then the dialog closes and order_asyncsearchend draws the result.
	 */
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> 
	{  ProgressDialog asyncDialog = new ProgressDialog(Postno2.this);
		@Override
		protected void onPreExecute() 
		{
			
			// A Dialog's window exists from construction, so it can be restyled before show(): no
			// dimming, transparent background, bottom gravity.
			asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
			asyncDialog.setMessage("조회중입니다...");
			//show dialog
					
			asyncDialog.show();
			
			super.onPreExecute();
		}
		
		@Override
		protected Double doInBackground(String... argo) 
		{
				order_asyncsearch();
			// The Double result is always null and onPostExecute ignores it.
			return null; 
		}
		@Override
		protected void onPostExecute(Double result) 
		{
			asyncDialog.dismiss();
			// The end step also starts CheckTypesTask2, so the detail fetch always follows a
			// building fetch that returned data.
			order_asyncsearchend();
			super.onPostExecute(result);
		}
		@Override
		protected void onCancelled() 
		{
			// On cancellation only the dialog is dismissed; the table is not redrawn.
			asyncDialog.dismiss();
			super.onCancelled();
		}
	}
	
	/**
	 * Same pattern as CheckTypesTask1 for the detail list: order_asyncsearch1 in the background,
	 * then order_asyncsearchend1 on the UI thread.
	 */
	private class CheckTypesTask2 extends AsyncTask<String, Integer, Double> 
	{  ProgressDialog asyncDialog = new ProgressDialog(Postno2.this);
		@Override
		protected void onPreExecute() 
		{
			
			asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
			asyncDialog.setMessage("조회중입니다...");
			//show dialog
					
			asyncDialog.show();
			
			super.onPreExecute();
		}
		
		@Override
		protected Double doInBackground(String... argo) 
		{
				order_asyncsearch1();
			return null; 
		}
		@Override
		protected void onPostExecute(Double result) 
		{
			asyncDialog.dismiss();
			// Redraws the second table from jsonString1, so the detail list last fetched replaces
			// whatever was shown.
			order_asyncsearchend1();
			super.onPostExecute(result);
		}
		@Override
		protected void onCancelled() 
		{
			asyncDialog.dismiss();
			super.onCancelled();
		}
	}
	
}
