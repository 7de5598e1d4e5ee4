/*
 * Shows a dialog-style screen that lists the address rows of one building for the current store.
 * It sends add, delete, apply-to-store, bulk fee and single-row save requests to a server by HTTP
 * GET. Every server call runs in an AsyncTask's doInBackground, using the primary URL with a .php
 * script or, when get_v_ddos() returns "2", the backup URL with an .asp script. Each change task's
 * onPostExecute shows a toast and starts CheckTypesTask1 again, so the table is rebuilt from a
 * fresh inquiry. Shared fields carry data between steps: jsonString1 for the inquiry body, s_seq
 * for checked rows, the v_ fields for the tapped row and v_save_ok for the last change result.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class Addradd  extends FragmentActivity implements View.OnClickListener {
	
	/**
	 * Raw inquiry response, written on the worker thread by order_asyncsearch and parsed on the UI
	 * thread by order_asyncsearchend. It stays empty when the request fails or returns non-200,
	 * which leaves the table with no rows.
	 */
	private  String jsonString1 ="";
	private String vinq_gbn="";
	/**
	 * Holds the c_bunho values of the checked rows joined by '^' with a trailing separator, built
	 * in onClick and sent by order_save2 and order_save3. For example, checked rows 12 and 15 give
	 * "12^15^".
	 */
	private String s_seq="";
	private String s_seq1="";
	private String s_build="";
	TextView textview;
	Intent intent;
	Bundle extraBundle;
	ArrayList<String> arraylist ;
	/**
	 * Static reference used by isOnline to reach a Context. It is set in onCreate and cleared in
	 * onDestroy.
	 */
	private static Activity AActivity;
	private String v_search="";
	/**
	 * These five fields hold the row last tapped in the table, copied from its cells by the row
	 * click listener in order_asyncsearchend.
	 */
	private String v_c_addr_code="";
	private String v_c_dong_name="";
	private String v_c_addr="";
	private String v_f_amt="";
	/**
	 * Key of the tapped row, taken from its c_bunho cell. While it is empty the save button
	 * refuses to run, and order_save4 sends it as f_bunho.
	 */
	private String v_f_bunho="";
	/**
	 * Outcome flag for the change requests. The worker-thread save methods reset it to false and
	 * set it to true only on HTTP 200, and the order_saveend methods read it on the UI thread
	 * afterwards. order_save1 never touches it.
	 */
	private boolean v_save_ok = false;

	@SuppressLint("NewApi")
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		
		// On API levels above 9 the thread policy is replaced by one that permits every operation,
		// so disk or network access on the main thread is not flagged by StrictMode.
		if (Build.VERSION.SDK_INT > 9) {
	          StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	           StrictMode.setThreadPolicy(policy);
	      }	
		super.onCreate(savedInstanceState);
		//Main Layout Setting
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Must come after requestWindowFeature and before setContentView. Window features have
			// to be requested before content is added. The window dims whatever lies behind it by
			// 0.7.
			WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
			lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			lpWindow.dimAmount = 0.7f;
			getWindow().setAttributes(lpWindow);
			this.setContentView(R.layout.addradd);
			AActivity = this;
						
			// All eight buttons route to the single onClick below, which switches on the view id.
			Button btnClick = (Button) findViewById(R.id.cmddongview);
	        btnClick.setOnClickListener(this);
	        Button btnClick2 = (Button) findViewById(R.id.cmdpopupclose);
	        btnClick2.setOnClickListener(this);
	        Button btnClick3 = (Button) findViewById(R.id.cmdamtsave);
	        btnClick3.setOnClickListener(this);
	        Button btnClick4 = (Button) findViewById(R.id.cmdamttotsave);
	        btnClick4.setOnClickListener(this);
	        Button btnClick5 = (Button) findViewById(R.id.cmddongdel);
	        btnClick5.setOnClickListener(this);
	        Button btnClick6 = (Button) findViewById(R.id.cmdinq);
	        btnClick6.setOnClickListener(this);
	        Button btnClick7 = (Button) findViewById(R.id.cmddongadd);
	        btnClick7.setOnClickListener(this);	        
	        Button btnClick8 = (Button) findViewById(R.id.cmddongstorereg);
	        btnClick8.setOnClickListener(this);

		   // First load of the table. Later reloads come from the inquiry button and from the end
		   // of every change task.
		   new CheckTypesTask1().execute();
	 }
	 
	 @Override
	 protected void onResume() {
	  // Nothing is reloaded here, so coming back from the screen opened by the dong-view button
	  // does not refresh the list by itself.
	  super.onResume();
	 }
	 
	@Override
	public void onClick(View v) {
			// Looked up once for the two cases that walk the rows to collect checked ones.
			TableLayout tl = (TableLayout) findViewById(R.id.TableLayout1);
			
	         switch (v.getId()) 
	         {
		     case R.id.cmddongadd:
		    	 // Runs the add request at once, with no confirmation dialog, unlike the other
		    	 // change buttons.
		    	 new CheckTypesTask2().execute();
		    	 break;		    	
		     case R.id.cmdamtsave:
		    	// A row must have been tapped first, since the row click listener is the only
		    	// place v_f_bunho is set.
		    	if(v_f_bunho.equals("")==true) {
		    		Toast.makeText(this, "저장할 건을 선택하세요", Toast.LENGTH_SHORT).show();
		    		break;
		    	}
		    	// With setCancelable(false) the dialog closes only through Yes or No, not the back
		    	// key. Yes runs CheckTypesTask6, which sends the contents of txt1 to txt3 for the
		    	// tapped row.
		    	AlertDialog.Builder a1 = new AlertDialog.Builder(this); 	 
		 	 	a1.setMessage("저장하시겠습니까 ?")
		 	 		.setCancelable(false)
		 	 		.setPositiveButton("Yes", 
		 	 		new DialogInterface.OnClickListener() {  
		 	 			public void onClick(DialogInterface dialog, int id) {
		 	 				new CheckTypesTask6().execute();
		             } }).setNegativeButton("No",   
		           		     new DialogInterface.OnClickListener() {   
		           		         public void onClick(DialogInterface dialog, int which) {
		           		        	 dialog.cancel();
		           		         } });
		 	 			AlertDialog alert1 = a1.create();
		 	 			alert1.setTitle("동저장");
		   				alert1.show();		
		 	 	 break;
		     case R.id.cmddongstorereg:
		    	 s_seq="";
		    	 // collect the number column of every checked row, '^'-separated
		    	 for (int i = 0; i < tl.getChildCount(); i++) {
			    	    TableRow row = (TableRow) tl.getChildAt(i);
						// Child 1 is the CheckBox and child 4 is the c_bunho cell, matching the
						// order in which order_asyncsearchend adds cells. These indexes must
						// change together with that layout.
						CheckBox cb = (CheckBox) row.getChildAt(1);
						TextView tv1 = (TextView) row.getChildAt(0);
						TextView tv2 = (TextView) row.getChildAt(4);					
						if(cb.isChecked()==true) {
							s_seq =s_seq + tv2.getText().toString() + "^" ;
						}
		    	 }
		    	 // An empty string means no row was checked, so no request is sent.
		    	 if(s_seq.equals("")==true) {
		    		Toast.makeText(this, "동-상점적용할 건을 선택하세요", Toast.LENGTH_SHORT).show();	 
		    	 }else {
			    		AlertDialog.Builder a4 = new AlertDialog.Builder(this); 	 
				 	 	a4.setMessage("현재 선택한 건을 적용하시겠습니까 ?")
				 	 		.setCancelable(false)
				 	 		.setPositiveButton("Yes", 
				 	 		new DialogInterface.OnClickListener() {  
				 	 			public void onClick(DialogInterface dialog, int id) {
				 	 		    	 new CheckTypesTask5().execute(); 
				             } }).setNegativeButton("No",   
		           		     new DialogInterface.OnClickListener() {   
		           		         public void onClick(DialogInterface dialog, int which) {
		           		        	 dialog.cancel();
		           		         } });
		 	 			AlertDialog alert4 = a4.create();
		 	 			alert4.setTitle("동-상점적용");
		   				alert4.show();	
		    		     
		    	 }
		    	 break;		     
		    case R.id.cmdamttotsave:
		    	String amt;
		    	// Only checks that txt4 is not empty here. order_save1 reads the field again later
		    	// on the worker thread.
		    	EditText txt12 = (EditText) findViewById(R.id.txt4);		   
		    	amt=String.valueOf(txt12.getText()); 
		    	
				if(amt.equals("")==true)
				{
					Toast.makeText(this,"금액을 입력하세요", Toast.LENGTH_SHORT).show();
				}else {
			    	AlertDialog.Builder a21 = new AlertDialog.Builder(this); 	 
			 	 	a21.setMessage("요금일괄적용 하시겠습니까 ?")
			 	 	 .setCancelable(false)
			 	 	 .setPositiveButton("Yes", new DialogInterface.OnClickListener() {  
			 	 			public void onClick(DialogInterface dialog, int id) {
			 	 				new CheckTypesTask3().execute();
					    	 } }).setNegativeButton("No",   
 		           		     new DialogInterface.OnClickListener() {   
 		           		         public void onClick(DialogInterface dialog, int which) {
 		           		        	 dialog.cancel();
 		           		         } });
			 	 			AlertDialog alert41 = a21.create();
			 	 			alert41.setTitle("요금일괄적용");
			   				alert41.show();					
				}
								
				break;	
		    case R.id.cmddongdel:
		    	 // Collects the checked rows the same way as the apply-to-store case. Yes then
		    	 // runs CheckTypesTask4, which sends s_seq to the delete script.
		    	 s_seq="";
		    	 for (int i = 0; i < tl.getChildCount(); i++) {
			    	    TableRow row = (TableRow) tl.getChildAt(i);
						CheckBox cb = (CheckBox) row.getChildAt(1);
						TextView tv1 = (TextView) row.getChildAt(0);
						TextView tv2 = (TextView) row.getChildAt(4);					
						if(cb.isChecked()==true) {
							s_seq =s_seq + tv2.getText().toString() + "^" ;
						}
		    	 }
		    	if(s_seq.equals("")==true) {
		    		Toast.makeText(this, "삭제할 건을 선택하세요", Toast.LENGTH_SHORT).show();	 
		    	}else {
		    		AlertDialog.Builder a3 = new AlertDialog.Builder(this); 	 
			 	 	a3.setMessage("현재 선택한 건을 삭제하시겠습니까 ?")
			 	 		.setCancelable(false)
			 	 		.setPositiveButton("Yes", 
			 	 		new DialogInterface.OnClickListener() {  
			 	 			public void onClick(DialogInterface dialog, int id) {
			 	 		    	 new CheckTypesTask4().execute();
			             } }).setNegativeButton("No",   
		           		     new DialogInterface.OnClickListener() {   
		           		         public void onClick(DialogInterface dialog, int which) {
		           		        	 dialog.cancel();
		           		         } });
		 	 			AlertDialog alert3 = a3.create();
		 	 			alert3.setTitle("동삭제");
		   				alert3.show();		    		    
		    	}
		    	break;	
	         case R.id.cmddongview:
	        	 // Opens the other screen on top and leaves this activity in place underneath.
	        	 Intent intent= new Intent(this, Addrdongadd.class);
	        	 startActivity(intent);
	        	 break;	        
	         case R.id.cmdinq:
	        	 new CheckTypesTask1().execute();
	        	 break; 	        
	         case R.id.cmdpopupclose:
	        	 finish();break;
			}
	}

	/**
	 * Inquiry task. doInBackground fills jsonString1 through order_asyncsearch, and onPostExecute
	 * rebuilds the table from it. The progress dialog is created when the task object is
	 * constructed, and each use needs a new task because an AsyncTask executes only once.
	 */
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {

		ProgressDialog  asyncDialog  = new ProgressDialog(Addradd.this);	
		
		
		@Override
		protected void onPreExecute() {
		
			// The progress dialog does not dim the screen, has a transparent background and sits
			// at the bottom of the window.
			asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
 			asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
 			asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
			asyncDialog.setMessage("조회중입니다...");
			// show dialog
			asyncDialog.show();
			super.onPreExecute();
			}

		@Override
		protected Double doInBackground(String... args0) {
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
			asyncDialog.dismiss();
			super.onCancelled();
		}

	}
     
    /**
     * Builds the query from the store seq, Addr.s_buildbun and the URL-encoded text of txt5. It
     * reads txt5 from the worker thread on which doInBackground calls it.
     */
    private void order_asyncsearch() {
		 
		 // Cleared first, so an exception or a non-200 reply leaves it empty and the next step
		 // shows an empty table rather than old rows.
		 jsonString1="";
		 MyApp myApp =(MyApp) getApplicationContext();
         StringBuilder jsonHtml = new StringBuilder();
         EditText txt5 = (EditText) findViewById(R.id.txt5);
         String dong  =txt5.getText().toString();
         String dong1 ="";
         try {
        	 // UTF-8 is a charset every Java platform must support, so this catch is not expected
        	 // to fire. If it did, f_addr would go out empty.
        	 dong1= URLEncoder.encode(dong,"UTF-8");
	       } catch (Exception ex ) {
	    	   
	       }
 
         try{
        	 URL url = new URL(myApp.get_v_url()+"admin/addraddinq.php"+"?f_seq="+myApp.get_m_store_seq() +"&f_build="+Addr.s_buildbun  +"&f_addr="+dong1);	
		     // v_ddos "2" switches to the backup server
		     if(myApp.get_v_ddos().equals("2")==true) {
				  url = new URL(myApp.get_v_urlb()+"admin/addraddinq.asp"+"?f_seq="+myApp.get_m_store_seq() +"&f_build="+Addr.s_buildbun  +"&f_addr="+dong1);
			  }
		     HttpURLConnection conn = (HttpURLConnection)url.openConnection();
             if (conn != null) {
            	 try {
            	 // The connect time and the read time are each limited to 10000 ms.
            	 conn.setConnectTimeout(10000);
            	 conn.setReadTimeout(10000);
            	 conn.setUseCaches(false);
            	 if ( conn.getResponseCode() == HttpURLConnection.HTTP_OK ) {
            		 BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            		 try {
            		 // Appends every line with a newline. The JSON parser treats the newlines as
            		 // whitespace.
            		 for ( ; ; ) {
            			 String line = br.readLine();
            			 if ( line == null ) break;
            			 jsonHtml.append(line + "\n");
            		 }
            		 } finally {
            		 // The reader and the connection are closed in finally blocks, so they are
            		 // released even when reading throws.
            		 br.close();
            		 }
            	 }
            	 } finally {
            	 conn.disconnect();
            	 }
             }
         } catch ( Exception ex ) {
        	 return;
         }
         // Reached only when no exception occurred. A non-200 reply still lands here with an empty
         // builder.
         jsonString1=jsonHtml.toString();

	}

   private void order_asyncsearchend() {
	TableLayout tl = (TableLayout) findViewById(R.id.TableLayout1);
	// Removes every old row before parsing, so an empty or failed response shows an empty table.
	tl.removeViews(0, tl.getChildCount());	
	if(jsonString1.equals("")==true)
	{
		return;
	}
	 try 
     {
		// Each array element becomes one row with six cells in this order: c_addr_code, a CheckBox
		// labelled c_dong_name, c_addr, f_amt, c_bunho and c_bungi. A missing key or bad JSON
		// throws JSONException, which is swallowed below, so rows added before the bad element
		// stay on screen.
		JSONArray jAr = new JSONArray(jsonString1);
	    for(int i=0; i < jAr.length();i++)
        { 
    	   JSONObject rootObject = jAr.getJSONObject(i);
    	   TableRow tr = new TableRow(this);
    	   TableRow.LayoutParams trParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.WRAP_CONTENT,1);
    	   tr.setLayoutParams(trParams);
    	   tr.setClickable(true);

    	   TextView tv1 = new TextView(this);    
    	   tv1.setText(String.valueOf(rootObject.getString("c_addr_code")));
    	   tv1.setBackgroundResource(R.drawable.border);
    	   tv1.setTextAppearance(this, R.style.HeaderText);
    	   tv1.setTextSize(5);
    	   tr.addView(tv1);

    	   CheckBox  cb =new CheckBox(this);
 		   // The box starts checked only when c_chk is exactly the string "1".
 		   if((String.valueOf(rootObject.getString("c_chk"))).equals("1")==true) {
           	   cb.setChecked(true);
            } else {
                cb.setChecked(false); 
            }
		   // A width of 0 with a weight lets the row split extra space by weight among the
		   // checkbox (0.2), address (0.4) and amount (0.1) cells.
		   TableRow.LayoutParams cbParams = new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT);
    	   cbParams.weight = (float)0.2;
 		   cb.setTextAppearance(this, R.style.HeaderText);
 		   cb.setText(String.valueOf(rootObject.getString("c_dong_name")));
 		   cb.setBackgroundResource(R.drawable.border);
 		   cb.setLayoutParams(cbParams);
 		   cb.setTextSize(15);
 		   cb.setSingleLine();
 		   cb.setGravity(Gravity.CENTER_VERTICAL);
 		   tr.addView(cb);
    	   
    	   TextView tv3 = new TextView(this);    
    	   tv3.setText(String.valueOf(rootObject.getString("c_addr")));
    	   tv3.setTextAppearance(this, R.style.HeaderText);
    	   tv3.setTextSize(15);
    	   tv3.setBackgroundResource(R.drawable.border);
           tv3.setSingleLine();    	   
 		   TableRow.LayoutParams tvParams2 = new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT);
    	   tvParams2.weight = (float)0.4;
    	   tv3.setLayoutParams(tvParams2);
    	   tv3.setGravity(Gravity.CENTER_VERTICAL);
    	   tr.addView(tv3);
    	   
    	   TextView tv4 = new TextView(this);    
    	   tv4.setText(String.valueOf(rootObject.getString("f_amt")));
    	   tv4.setTextAppearance(this, R.style.HeaderText);
    	   tv4.setTextSize(15);
    	   tv4.setBackgroundResource(R.drawable.border);
    	   tv4.setSingleLine();
 		   TableRow.LayoutParams tvParams3 = new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT);
    	   tvParams3.weight = (float)0.1;
    	   tv4.setLayoutParams(tvParams3);
    	   tv4.setGravity(Gravity.CENTER_VERTICAL);
    	   tr.addView(tv4);
    	   
    	   TextView tv5 = new TextView(this);    
    	   tv5.setText(String.valueOf(rootObject.getString("c_bunho")));
    	   tv5.setTextAppearance(this, R.style.HeaderText);
    	   tv5.setTextSize(15);
    	   tv5.setSingleLine();
 		   TableRow.LayoutParams tvParams4 = new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT);
    	   // The c_bunho and c_bungi cells get weight 0, so they take no share of the extra row
    	   // width.
    	   tvParams4.weight = (float)0;
    	   tv5.setLayoutParams(tvParams4);
    	   tv5.setGravity(Gravity.CENTER_VERTICAL);
    	   tr.addView(tv5);
    	   
    	   TextView tv6 = new TextView(this);    
    	   tv6.setText(String.valueOf(rootObject.getString("c_bungi")));
    	   tv6.setTextAppearance(this, R.style.HeaderText);
    	   tv6.setTextSize(15);
    	   tv6.setSingleLine();
    	   TableRow.LayoutParams tvParams5 = new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT);
    	   tvParams5.weight = (float)0;
    	   tv6.setLayoutParams(tvParams5);
    	   tv6.setGravity(Gravity.CENTER_VERTICAL);
    	   tr.addView(tv6);

	       tl.addView(tr);
     	   // Tapping a row copies its cells into the v_ fields and fills txt1 with bungi, txt2
     	   // with the address and txt3 with the amount. Child 1 is a CheckBox, which extends
     	   // TextView, so the cast works and getText returns the dong name.
     	   tr.setOnClickListener(new View.OnClickListener() {
     		   @SuppressWarnings("unused")
			public void onClick(View v) {
     				TableRow tr = (TableRow) v;  
            		  TextView tv1 = (TextView) tr.getChildAt(0);
            		  TextView tv2 = (TextView) tr.getChildAt(1);
            		  TextView tv3 = (TextView) tr.getChildAt(2);
            		  TextView tv4 = (TextView) tr.getChildAt(3);
            		  TextView tv5 = (TextView) tr.getChildAt(4);
            		  TextView tv6 = (TextView) tr.getChildAt(5);
            		  v_c_addr_code =tv1.getText().toString(); 
            		  v_c_dong_name =tv2.getText().toString(); 
            		  v_c_addr =tv3.getText().toString();
            		  v_f_amt=tv4.getText().toString();
            		  v_f_bunho=tv5.getText().toString();
            		  EditText txt1 = (EditText) findViewById(R.id.txt1);
            		  EditText txt2 = (EditText) findViewById(R.id.txt2);
            		  EditText txt3 = (EditText) findViewById(R.id.txt3);            		  
              		  txt1.setText(tv6.getText().toString());
              		  txt2.setText(v_c_addr); 
              		  txt3.setText(v_f_amt);
     	   }});	  
      }    
	} catch (JSONException ex ) {
	}      
   	v_search	  ="";
	}

	/**
	 * Add task. order_save runs on the worker thread, then the dialog is closed and order_saveend
	 * reports and reloads.
	 */
	private class CheckTypesTask2 extends AsyncTask<String, Integer, Double> {
		 
		    ProgressDialog  asyncDialog  = new ProgressDialog(Addradd.this);
		 
		    @Override
		    protected void onPreExecute() {
		    asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		    asyncDialog.setMessage("처리중입니다...");
		    asyncDialog.show();
		    super.onPreExecute();
		    }
		 
		    @Override
		    protected Double doInBackground(String... args) {
		    	order_save();
		    return null;
		    }
		 
		    @Override
		    protected void onPostExecute(Double result) {
		    asyncDialog.dismiss();
		    super.onPostExecute(result);
		    	// Runs after the dialog is dismissed. It shows the success toast only when
		    	// order_save got an OK response.
		    	order_saveend();
		    }
	}
	
	private void order_saveend() {
		// Both branches start a new inquiry. Only the toast text depends on the outcome.
		if(v_save_ok==false) {
			Toast.makeText(this, "처리에 실패했습니다", Toast.LENGTH_SHORT).show();
			new CheckTypesTask1().execute();
			return;
		}
		Toast.makeText(this, "하위동 추가되었습니다", Toast.LENGTH_SHORT).show();			
		new CheckTypesTask1().execute();	
	}
	
	/**
	 * The response body is read but not used. v_save_ok records whether an OK response came
	 * back.
	 */
	private void order_save() {
		 // Reset before the request, so a true left over from an earlier action cannot be reported
		 // for this one.
		 v_save_ok = false;
		 StringBuilder jsonHtml = new StringBuilder();
		 MyApp myApp =(MyApp) getApplicationContext();
        try{  
         URL url = new URL(myApp.get_v_url()+"admin/addradddongadd.php"+"?f_seq="+myApp.get_m_store_seq()+"&f_build="+Addr.s_buildbun);
	     if(myApp.get_v_ddos().equals("2")==true) {
			  url = new URL(myApp.get_v_urlb()+"admin/addradddongadd.asp"+"?f_seq="+myApp.get_m_store_seq()+"&f_build="+Addr.s_buildbun);
		  }
         HttpURLConnection conn = (HttpURLConnection)url.openConnection();
         if (conn != null) {
        	  // Only the connect timeout is set here, so the read timeout stays at its default.
        	  conn.setConnectTimeout(10000);
           	  conn.setUseCaches(false);
             if ( conn.getResponseCode() == HttpURLConnection.HTTP_OK ) {
                 // Set as soon as the status is 200, before the body is read. An exception while
                 // reading therefore still reports success.
                 v_save_ok = true;
                 BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));  
                 for ( ; ; ) {
                     String line = br.readLine();
                     if ( line == null ) break;
                     jsonHtml.append(line + "\n");
                 }
                 br.close();
             }
             conn.disconnect();
         }
          } catch ( Exception ex ) {
          }
	}
	
	/**
	 * Bulk fee task. order_save1 sends the amount, then order_saveend1 reports and reloads.
	 */
	private class CheckTypesTask3 extends AsyncTask<String, Integer, Double> {
		 
	    ProgressDialog  asyncDialog  = new ProgressDialog(Addradd.this);
	 
	    @Override
	    protected void onPreExecute() {
	    asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	    asyncDialog.setMessage("처리중입니다...");
	    asyncDialog.show();
	    super.onPreExecute();
	    }
	 
	    @Override
	    protected Double doInBackground(String... args) {
	    	order_save1();
	    return null;
	    }
	 
	    @Override
	    protected void onPostExecute(Double result) {
	    asyncDialog.dismiss();
	    super.onPostExecute(result);
	    	order_saveend1();
	    }
	}	
	
	
	private void order_saveend1() {
		// order_save1 never sets v_save_ok, so this success toast appears whatever the server
		// answered.
		Toast.makeText(this, "요금 일괄적용되었습니다", Toast.LENGTH_SHORT).show();			
		new CheckTypesTask1().execute();	
	}
	
	private void order_save1() {
		 StringBuilder jsonHtml = new StringBuilder();
		 MyApp myApp =(MyApp) getApplicationContext();
		 EditText txt4 = (EditText) findViewById(R.id.txt4);		 
		 // Read again on the worker thread. An empty field becomes "0", and the text goes into
		 // t_amt1 without encoding. For example, "5000" is sent as t_amt1=5000.
		 String amt =txt4.getText().toString();
	     if(amt.equals("")==true)
	     {
	    	 amt="0";
	     }
	     try{  
         URL url = new URL(myApp.get_v_url()+"admin/addraddamttot.php"+"?f_seq="+myApp.get_m_store_seq()+"&f_build="+Addr.s_buildbun+"&t_amt1="+amt);
	     if(myApp.get_v_ddos().equals("2")==true) {
			  url = new URL(myApp.get_v_urlb()+"admin/addraddamttot.asp"+"?f_seq="+myApp.get_m_store_seq()+"&f_build="+Addr.s_buildbun+"&t_amt1="+amt);
		  
		  }
         HttpURLConnection conn = (HttpURLConnection)url.openConnection();
         if (conn != null) {
        	  conn.setConnectTimeout(10000);
           	  conn.setUseCaches(false);
             if ( conn.getResponseCode() == HttpURLConnection.HTTP_OK ) {
                 BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));  
                 for ( ; ; ) {
                     String line = br.readLine();
                     if ( line == null ) break;
                     jsonHtml.append(line + "\n");
                 }
                 br.close();
             }
             conn.disconnect();
         }
          } catch ( Exception ex ) {
          }
	}

	@Override
    public void onDestroy() { 
	          textview = null; 
	          // Cleared only when the static field still points to this instance, so destroying an
	          // older instance does not wipe a newer one's reference.
	          if (AActivity == this) AActivity = null;
	          super.onDestroy(); 
    }
	  
	/**
	 * Delete task. order_save2 sends s_seq, then order_saveend2 reports and reloads.
	 */
	private class CheckTypesTask4 extends AsyncTask<String, Integer, Double> {
		 
	    ProgressDialog  asyncDialog  = new ProgressDialog(Addradd.this);
	 
	    @Override
	    protected void onPreExecute() {
	    asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	    asyncDialog.setMessage("처리중입니다...");
	    asyncDialog.show();
	    super.onPreExecute();
	    }
	 
	    @Override
	    protected Double doInBackground(String... args) {
	    	order_save2();
	    return null;
	    }
	 
	    @Override
	    protected void onPostExecute(Double result) {
	    asyncDialog.dismiss();
	    super.onPostExecute(result);
	    	order_saveend2();
	    }
	}
			
	private void order_saveend2() {
		if(v_save_ok==false) {
			Toast.makeText(this, "처리에 실패했습니다", Toast.LENGTH_SHORT).show();
			new CheckTypesTask1().execute();
			return;
		}
		Toast.makeText(this, "동삭제되었습니다", Toast.LENGTH_SHORT).show();			
		new CheckTypesTask1().execute();	
	}
	
	private void order_save2() {
		 v_save_ok = false;
		 StringBuilder jsonHtml = new StringBuilder();
		 MyApp myApp =(MyApp) getApplicationContext();
        try{  
		  // Sends only the '^'-joined list, with no store seq, appended to the URL without
		  // encoding. For example, the query becomes s_seq=12^15^.
		  URL url = new URL(myApp.get_v_url()+"admin/addradddongdel.php"+"?s_seq="+s_seq);
	      if(myApp.get_v_ddos().equals("2")==true) {
			  url = new URL(myApp.get_v_urlb()+"admin/addradddongdel.asp"+"?s_seq="+s_seq);
		  }
         HttpURLConnection conn = (HttpURLConnection)url.openConnection();
         if (conn != null) {
        	  conn.setConnectTimeout(10000);
           	  conn.setUseCaches(false);
             if ( conn.getResponseCode() == HttpURLConnection.HTTP_OK ) {
                 v_save_ok = true;
                 BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));  
                 for ( ; ; ) {
                     String line = br.readLine();
                     if ( line == null ) break;
                     jsonHtml.append(line + "\n");
                 }
                 br.close();
             }
             conn.disconnect();
         }
          } catch ( Exception ex ) {
          }
	}
	
	/**
	 * Apply-to-store task. order_save3 sends s_seq, then order_saveend3 reports and reloads.
	 */
	private class CheckTypesTask5 extends AsyncTask<String, Integer, Double> {
		 
	    ProgressDialog  asyncDialog  = new ProgressDialog(Addradd.this);
	 
	    @Override
	    protected void onPreExecute() {
	    asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	    asyncDialog.setMessage("처리중입니다...");
	    asyncDialog.show();
	    super.onPreExecute();
	    }
	 
	    @Override
	    protected Double doInBackground(String... args) {
	    	order_save3();
	    return null;
	    }
	 
	    @Override
	    protected void onPostExecute(Double result) {
	    asyncDialog.dismiss();
	    super.onPostExecute(result);
	    	order_saveend3();
	    }
	}
			
	private void order_saveend3() {
		if(v_save_ok==false) {
			Toast.makeText(this, "처리에 실패했습니다", Toast.LENGTH_SHORT).show();
			new CheckTypesTask1().execute();
			return;
		}
		Toast.makeText(this, "동상점 적용되었습니다", Toast.LENGTH_SHORT).show();			
		new CheckTypesTask1().execute();	
	}
	
	private void order_save3() {
		 v_save_ok = false;
		 StringBuilder jsonHtml = new StringBuilder();
		 MyApp myApp =(MyApp) getApplicationContext();
	     
        try{  
		  // Same list as the delete request, plus the store seq as f_seq.
		  URL url = new URL(myApp.get_v_url()+"admin/addradddongstore.php"+"?s_seq="+s_seq+"&f_seq="+myApp.get_m_store_seq());
	      if(myApp.get_v_ddos().equals("2")==true) {
			  url = new URL(myApp.get_v_urlb()+"admin/addradddongstore.asp"+"?s_seq="+s_seq+"&f_seq="+myApp.get_m_store_seq());
		  }
         HttpURLConnection conn = (HttpURLConnection)url.openConnection();
         if (conn != null) {
        	  conn.setConnectTimeout(10000);
           	  conn.setUseCaches(false);
             if ( conn.getResponseCode() == HttpURLConnection.HTTP_OK ) {
                 v_save_ok = true;
                 BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));  
                 for ( ; ; ) {
                     String line = br.readLine();
                     if ( line == null ) break;
                     jsonHtml.append(line + "\n");
                 }
                 br.close();
             }
             conn.disconnect();
         }
          } catch ( Exception ex ) {
          }
	}

	/**
	 * Single-row save task. order_save4 sends the edited fields, then order_saveend4 reports and
	 * reloads.
	 */
	private class CheckTypesTask6 extends AsyncTask<String, Integer, Double> {
		 
	    ProgressDialog  asyncDialog  = new ProgressDialog(Addradd.this);
	 
	    @Override
	    protected void onPreExecute() {
	    asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	    asyncDialog.setMessage("처리중입니다...");
	    asyncDialog.show();
	    super.onPreExecute();
	    }
	 
	    @Override
	    protected Double doInBackground(String... args) {
	    	order_save4();
	    return null;
	    }
	 
	    @Override
	    protected void onPostExecute(Double result) {
	    asyncDialog.dismiss();
	    super.onPostExecute(result);
	    	order_saveend4();
	    }
	}
			
	private void order_saveend4() {
		if(v_save_ok==false) {
			Toast.makeText(this, "처리에 실패했습니다", Toast.LENGTH_SHORT).show();
			new CheckTypesTask1().execute();
			return;
		}
		Toast.makeText(this, "저장되었습니다", Toast.LENGTH_SHORT).show();			
		new CheckTypesTask1().execute();	
	}
	
	
	private void order_save4() {
		// The three edit fields are read on the worker thread. They hold whatever was typed since
		// the row tap filled them.
		EditText txt1  = (EditText) findViewById(R.id.txt1);
		EditText txt2  = (EditText) findViewById(R.id.txt2);
		EditText txt3  = (EditText) findViewById(R.id.txt3);
		String v_bungi=txt1.getText().toString();
		String v_addr =txt2.getText().toString();
		String v_f_amt =txt3.getText().toString();
		MyApp myApp =(MyApp) getApplicationContext();
		// Reset after reading the inputs but before any network work, for the same reason as in
		// order_save.
		v_save_ok = false;
	    // Both the .php and the .asp path get URL-encoded bungi and addr.
	    try {
	    	v_bungi= URLEncoder.encode(v_bungi,"UTF-8");
	    	v_addr= URLEncoder.encode(v_addr,"UTF-8");
	    }  catch  (Exception ex)
	    {
	    	// On an encoding failure both values go out empty. f_amt and f_bunho are appended
	    	// unencoded in either case.
	    	v_bungi="";
	    	v_addr="";
	    	
	    }  
		StringBuilder jsonHtml = new StringBuilder();
        try{  		
		  URL url = new URL(myApp.get_v_url()+"admin/addrdongstoresave.php"+"?bungi="+v_bungi+"&addr="+v_addr+"&f_amt="+v_f_amt+"&f_bunho="+v_f_bunho);
	      if(myApp.get_v_ddos().equals("2")==true) {
			  url = new URL(myApp.get_v_urlb()+"admin/addrdongstoresave.asp"+"?bungi="+v_bungi+"&addr="+v_addr+"&f_amt="+v_f_amt+"&f_bunho="+v_f_bunho);
		  }
        HttpURLConnection conn = (HttpURLConnection)url.openConnection();
        if (conn != null) {
          try {
       	  conn.setConnectTimeout(10000);
          	  conn.setUseCaches(false);
            if ( conn.getResponseCode() == HttpURLConnection.HTTP_OK ) {
                v_save_ok = true;
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));  
                try {
                for ( ; ; ) {
                    String line = br.readLine();
                    if ( line == null ) break;
                    jsonHtml.append(line + "\n");
                }
                } finally {
                br.close();
                }
            }
          } finally {
            // Disconnects in a finally block even when the status check or the read throws. The
            // exception then reaches the outer catch with v_save_ok as it stood.
            conn.disconnect();
          }
        }
         } catch ( Exception ex ) {
         }
		
	}

	protected String makeStringComma(String str) { 
		  // Empty input returns "" before parsing. Long.parseLong throws NumberFormatException for
		  // any non-digit text, and that exception propagates to the caller.
		  if (str.length() == 0)
		   return ""; 
		  long value = Long.parseLong(str); 
		  // Groups digits by thousands, so "1234567" becomes "1,234,567" and "-1234" becomes
		  // "-1,234".
		  DecimalFormat format = new DecimalFormat("###,###"); 
		  return format.format(value); 
		 }
	
	/**
	 * Returns true if Wi-Fi or, failing that, mobile is connected or connecting.
	 * A missing mobile network, or AActivity still null, ends in the NullPointerException catch and
	 * returns false.
	 */
	private static boolean isOnline() {
		  try {
			ConnectivityManager cm = (ConnectivityManager)AActivity.getSystemService(AActivity.CONNECTIVITY_SERVICE);
			     NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			     // A null Wi-Fi info gives a null state, which falls through to the mobile check.
			     NetworkInfo.State net0 = wifiInfo != null ? wifiInfo.getState() : null;
			     if(net0 != NetworkInfo.State.CONNECTED &&  net0  != NetworkInfo.State.CONNECTING) {
			    	 // Reached only when Wi-Fi is neither connected nor connecting. For example,
			    	 // Wi-Fi DISCONNECTED with mobile CONNECTING returns true.
			    	 NetworkInfo.State net1 = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
			         if(net1 != NetworkInfo.State.CONNECTED && net1 != NetworkInfo.State.CONNECTING) 
			        	 return false;
			         return true;
			     }
			 return true;
		} catch(NullPointerException e) {
		return false;
		}
	}
	
}
