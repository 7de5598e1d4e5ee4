/*
 * Shows a popup that lists server rows for one branch and status, and posts an assignment for a
 * row the user taps and confirms. onCreate fills the status spinner and loads the branch spinner
 * synchronously through bran_search, then calls order_search. order_search draws a header row and
 * starts CheckTypesTask1, which downloads the list into jsonString1 off the UI thread.
 * order_asyncsearchend then turns that text into clickable rows and calls kisa_tot, which
 * refreshes the count button and customerseq. A row click stores the row's seq and name in MyApp,
 * compares the row's hidden limit text with customerseq to choose order_call1 or order_call, and
 * both confirm dialogs start CheckTypesTask2, whose saveOk result decides whether the popup
 * finishes.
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
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Mykisapop extends Activity implements View.OnClickListener  {
	/**
	 * Static so the static isOnline can reach a Context. It is set in onCreate and cleared in
	 * onDestroy only while it still points at the instance being destroyed.
	 */
	private static Activity AActivity;
	/**
	 * Raw list response. It is reset to "" at the start of every search, so a failed request makes
	 * order_asyncsearchend return without drawing rows.
	 */
	public String jsonString1 ="";
	TextView textview;
	/**
	 * Reused field: it first holds the status labels, then bran_search replaces it with the branch
	 * list that backs the branch spinner.
	 */
	ArrayList<String> arraylist;
	Intent intent;
	/**
	 * Filled by kisa_tot from f_customer_seq1. Row clicks search for it inside each row's
	 * STORE_KISALIMIT text.
	 */
	private String customerseq = "";
	Bundle extraBundle;
	/**
	 * Held so a row click can ignore taps while a search is running.
	 */
	private CheckTypesTask1 searchTask;
	private CheckTypesTask2 saveTask;
	/**
	 * Written by order_save on the background thread and read in CheckTypesTask2.onPostExecute. It
	 * is reset to false before every save.
	 */
	private boolean saveOk;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
	
		// permitAll lifts the main-thread network check that Android applies from API 11.
		// bran_search and kisa_tot depend on this, because they open HTTP connections on the UI
		// thread.
		if(Build.VERSION.SDK_INT > 9) {
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		}
		
		
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature has to run before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// These attributes dim whatever lies behind this window by 70%, so the activity shows as a
		// popup over the previous screen.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		params.dimAmount = 0.7f;
		getWindow().setAttributes(params);
		
		setContentView(R.layout.mykisapop);
		// Must be assigned before bran_search, because isOnline reads its Context from this field.
		AActivity = this;
		
		Button btnDl = (Button) findViewById(R.id.mcdmsearch);
		btnDl.setOnClickListener(this);
		
		btnDl = (Button) findViewById(R.id.cmdpopupclose);
		btnDl.setOnClickListener(this);
		
		arraylist = new ArrayList<String>();
    	// The list order matters: order_asyncsearch turns the first label into "" and the next
    	// five into "1" through "5".
    	arraylist.add("전체");
    	arraylist.add("미출근");
    	arraylist.add("출근");
    	arraylist.add("퇴근");
    	arraylist.add("조퇴");
    	arraylist.add("강제퇴근");
    	ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);
		Spinner selState = (Spinner) findViewById(R.id.mcmdinfo1);  
		selState.setPrompt("근무상황"); 
		selState.setAdapter(adapter);  
		// Index 2 preselects the third label, which order_asyncsearch sends as status code "2".
		selState.setSelection(2);
		
		// bran_search finishes before the search task starts, so the branch spinner already has
		// its items when the task reads the selection.
		bran_search();
		order_search();
	}
	
	/**
	 * Fetches the branch list on the calling UI thread and binds it to the branch spinner. With no
	 * network, or on any exception during the request, it shows the network alert and leaves the
	 * spinner as it was. A non-200 answer leaves the output empty; the JSONArray parse then fails
	 * silently, and the spinner also stays as it was.
	 */
	private void bran_search() {

		if(!isOnline()) {
            Net_Fail();
            return;
        }
		arraylist = new ArrayList<String>();
		// The adapter wraps arraylist itself, so the items added in the loop below appear once the
		// adapter is set on the spinner.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);
		final MyApp fstaff = ((MyApp) getApplicationContext());
					StringBuilder output = new StringBuilder();
		
				    	 try {
            HttpURLConnection conn=(HttpURLConnection) new URL(fstaff.get_v_url()+"admin/branch.php?bran_cd="+fstaff.get_o_bran_cd()+"&bran_gb="+fstaff.get_m_bran_gb()+"&bran_callgb="+fstaff.get_m_bran_callgb()).openConnection();
           if(conn != null){
            	            try {
            	                conn.setConnectTimeout(10000);
            	                conn.setReadTimeout(10000);
            	                conn.setUseCaches(false);
            	                if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
            	                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            	                    try {
            	                    for(;;){
            	                        String line = br.readLine();
            	                        if(line == null) break;
            	                        output.append(line + "\n");
            	                    }
            	                    } finally {
            	                    br.close();
            	                    }
            	                }
            	            } finally {
            	            conn.disconnect();
            	            }
            	                }
            	            } catch(Exception ex) {
            	            	Net_Fail();
            	            	return;
            	            	}
            	            String jsonString=output.toString();
            	            try {
								JSONArray arr = new JSONArray(jsonString);
								for(int i = 0; i < arr.length(); i++){
									JSONObject aData = arr.getJSONObject(i);
									// True only for the first element, and only when the branch
									// code is "00001" or the call flag is "1". In that case an
									// extra all-branches entry is placed ahead of the list.
									Boolean flag = ((i==0)?true:false) & (fstaff.get_o_bran_cd().equals("00001") || fstaff.get_m_bran_callgb().equals("1")) ;
									if(flag == true) {
										// This entry ends in "aaaaa", so when it is selected
										// order_asyncsearch sends "aaaaa" as str1.
										arraylist.add("전체\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\naaaaa");
									}
									
									// the branch code is kept as the last five characters, pushed out of view by the newlines
									arraylist.add(aData.getString("F_BRAN_COMPNM")+"\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n"+aData.getString("F_BRAN_CD"));
								}
								Spinner sel = (Spinner) findViewById(R.id.mcmdinfo);  
    							sel.setPrompt("회원사"); 
								sel.setAdapter(adapter);  
								// The listener does nothing. The selection is read only when a
								// search runs.
								sel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener (){//스피너 내용 변경시 이벤트 
										                                    
										@Override
										public void onItemSelected(AdapterView<?> parent, View arg1, int id, long arg3) {
										}
                                          
										@Override
										public void onNothingSelected(AdapterView<?> arg0) {
										}
                                                  });
							} catch (JSONException e) {
							}
		
	}

	@Override
	public void onDestroy() {
		// onDestroy runs on every destroy. The check on AActivity keeps the reference of a newer
		// instance if an older one is destroyed later.
		textview = null;
		if(AActivity == this) AActivity = null;
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Search rebuilds the table and close ends the popup. mcmdkisa brings up Mystore, reusing
		// an instance already on the back stack through CLEAR_TOP with SINGLE_TOP, and then
		// finishes this popup.
		switch (v.getId()) {
		case R.id.cmdpopupclose:    
			finish();
			break;

		case R.id.mcdmsearch:
			order_search();
			break;
		case R.id.mcmdkisa:    
			Intent intent = new Intent(this, Mystore.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); 
			startActivity(intent);
			finish();
			break;

		}
	}
	
	
	/**
	 * Clears the table, writes a header row whose columns follow the same order and widths as the
	 * data rows, then starts CheckTypesTask1. Data rows carry a tenth, limit column that has no
	 * header cell.
	 */
	private void order_search() {
		if(!isOnline()) {
            Net_Fail();
            return;
        }
		
			final TableLayout table = (TableLayout) findViewById(R.id.TableLayout1);
			int n = table.getChildCount();
			// removeViews(0, n), with n equal to the child count, removes every row, including the
			// previous header.
			table.removeViews(0, n);
			TableRow row = new TableRow(this);
			TableRow.LayoutParams tableRowParams2=
	  									 new TableRow.LayoutParams
	  	                                 (TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT);
			  	  tableRowParams2.weight=2;
		      row.setLayoutParams(tableRowParams2);
		  
		    
		  	  TextView txtdaegi8 = new TextView(this);
		  	  txtdaegi8.setText("seq"); 
		  	txtdaegi8.setBackgroundResource(R.drawable.rounded_corner6);
		  	  txtdaegi8.setTextAppearance(this,R.style.HeaderText);
		  // Size 5 keeps the seq column almost unreadable on screen. Its text is still read back
		  // by the row click handler through getChildAt(0).
		  txtdaegi8.setTextSize(5);
		  	 	  
		  	    row.addView(txtdaegi8);
				
		    TextView txtdaegi10 = new TextView(this);
				txtdaegi10.setText("기사명"); 
				txtdaegi10.setBackgroundResource(R.drawable.rounded_corner6);
			    txtdaegi10.setTextAppearance(this,R.style.HeaderText);
				txtdaegi10.setWidth(700);
				txtdaegi10.setTextSize(16);
				txtdaegi10.setSingleLine();
				txtdaegi10.setGravity(Gravity.CENTER_VERTICAL);
				    
				  	row.addView(txtdaegi10);
		  	    
		  	  TextView txtdaegi6 = new TextView(this);
		  		    txtdaegi6.setText("번호"); 
		        txtdaegi6.setBackgroundResource(R.drawable.rounded_corner6);
		        txtdaegi6.setTextAppearance(this,R.style.HeaderText);
		        txtdaegi6.setSingleLine();
		        txtdaegi6.setWidth(0);
		        txtdaegi6.setTextSize(16);
		        txtdaegi6.setGravity(Gravity.CENTER_VERTICAL);
			  		    
		  		    row.addView(txtdaegi6);
		  		    
		  	 TextView txtdaegi7 = new TextView(this);
		  	  		    txtdaegi7.setText("비밀번호");
		  	   txtdaegi7.setBackgroundResource(R.drawable.rounded_corner6);
		       txtdaegi7.setTextAppearance(this,R.style.HeaderText);
		       txtdaegi7.setTextSize(16);
		       txtdaegi7.setSingleLine();
		       txtdaegi7.setWidth(0);
		       txtdaegi7.setGravity(Gravity.CENTER_VERTICAL);
		   			    
		  		    row.addView(txtdaegi7);
		    			  		    
		  	 TextView txtdaegi11 = new TextView(this);
		  			    txtdaegi11.setText("전화번호"); 
		    txtdaegi11.setBackgroundResource(R.drawable.rounded_corner6);
		    txtdaegi11.setTextAppearance(this,R.style.HeaderText);
		    txtdaegi11.setWidth(0);
		    txtdaegi11.setTextSize(16);
		    txtdaegi11.setGravity(Gravity.CENTER_VERTICAL);
		    txtdaegi11.setSingleLine();
		    	  			    row.addView(txtdaegi11);
		    						  		    
		  			 TextView txtdaegi8_1 = new TextView(this);
		  		    txtdaegi8_1.setText("휴대폰"); 
		    txtdaegi8_1.setBackgroundResource(R.drawable.rounded_corner6);
		     
		    txtdaegi8_1.setTextAppearance(this,R.style.HeaderText);
		    txtdaegi8_1.setWidth(480);
		    txtdaegi8_1.setTextSize(16);
		    		   			    
		  		    row.addView(txtdaegi8_1);
	
		  		  TextView txtdaegi9 = new TextView(this);
		  			    txtdaegi9.setText("차종"); 
		  			  txtdaegi9.setBackgroundResource(R.drawable.rounded_corner6);
		  			      
		  			 txtdaegi9.setTextAppearance(this,R.style.HeaderText);
		  			 txtdaegi9.setWidth(280);
		  		    txtdaegi9.setTextSize(16);
		  		    		   			    
		  		    row.addView(txtdaegi9);
		  		    
		  		  TextView txtdaegi5 = new TextView(this);
		  			    txtdaegi5.setText("적립금"); 
		  			  txtdaegi5.setBackgroundResource(R.drawable.rounded_corner6);
		  			     
		  			 txtdaegi5.setTextAppearance(this,R.style.HeaderText);
		  			 		  			 txtdaegi5.setWidth(300);
		  		    txtdaegi5.setTextSize(17);
		  		    		   			    
		  		    row.addView(txtdaegi5);
		    
		    TextView txtdaegi12 = new TextView(this);
		    txtdaegi12.setBackgroundResource(R.drawable.rounded_corner6);
		    txtdaegi12.setText("주소동");
		    txtdaegi12.setTextAppearance(this,R.style.HeaderText);
		    txtdaegi12.setWidth(1000);
		    txtdaegi12.setTextSize(16);
		    row.addView(txtdaegi12);
		    
			    table.addView(row);
		
		    // A new task on every call, because an AsyncTask instance can execute only once.
		    searchTask = new CheckTypesTask1();
		    searchTask.execute();
			
	}
	
	
	
	
	/**
	 * Fetches the total for the branch and v_seq on the UI thread. For each array element it
	 * rewrites the count button and customerseq, so the last element wins. Offline it shows a long
	 * toast (duration 1 is LENGTH_LONG) instead of the alert. Request and parse failures return
	 * silently and leave customerseq unchanged.
	 */
	private void kisa_tot() {
		
		if(!isOnline()) {
			Toast.makeText(getApplicationContext(), "네트워크 미접속 ", 1).show();
			return;
		}
		final MyApp fstaff = ((MyApp) getApplicationContext());
		StringBuilder output = new StringBuilder();
		
				    	 try {
            HttpURLConnection conn=(HttpURLConnection) new URL(fstaff.get_v_url()+"admin/adminkisalisttot.php?o_bran_cd="+fstaff.get_o_bran_cd()+"&seq="+fstaff.get_v_seq()).openConnection();
           if(conn != null){
            	            try {
            	                conn.setConnectTimeout(10000);
            	                conn.setReadTimeout(10000);
            	                conn.setUseCaches(false);
            	                if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
            	                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            	                    try {
            	                    for(;;){
            	                        String line = br.readLine();
            	                        if(line == null) break;
            	                        output.append(line + "\n");
            	                    }
            	                    } finally {
            	                    br.close();
            	                    }
            	                }
            	            } finally {
            	            conn.disconnect();
            	            }
            	                }
            	            } catch(Exception ex) {
            	            	return;
            	            	}
            	            String jsonString=output.toString();
            	            
            	            try {
            	            	JSONArray arr = new JSONArray(jsonString);
            	            	for(int i = 0; i < arr.length(); i++){
            	            		JSONObject aData = arr.getJSONObject(i);
            	            		 Button btnDl = (Button) findViewById(R.id.kisacnt);
            	            		 btnDl.setText("인원수: "+aData.getString("cnt"));
            	            		 customerseq =String.valueOf(aData.getString("f_customer_seq1"));
            	            		 }
            	            		} catch (JSONException e) {
									}

	}
	
	
	/**
	 * Runs inside CheckTypesTask1.doInBackground. It builds the list query from the search text,
	 * the branch code hidden in the branch spinner's selected item, and the numeric status code.
	 */
	private void order_asyncsearch() {
		jsonString1 = "";
		EditText edtFname1 = (EditText) findViewById(R.id.txtsearch1); 
		String s=edtFname1.getText().toString();
		
		try {
			// If encoding fails, s keeps the raw text.
			s = URLEncoder.encode(s,"UTF-8");
        	 } catch (Exception  e) {
            }
		
		
		final MyApp fstaff = ((MyApp) getApplicationContext());
		Spinner selkangta = (Spinner) findViewById(R.id.mcmdinfo);
 		Object selectedItem = selkangta.getSelectedItem();
 		// The selection is null when the branch spinner has no items, for example after
 		// bran_search failed. jsonString1 then stays "" and no rows are drawn.
 		if(selectedItem == null) return;
 		String selected = selectedItem.toString();
 		// Keeps the last five characters. For example, a name followed by sixty newlines and
 		// "00123" yields "00123". This works because each branch entry ends with a five-character
 		// code.
 		selected = selected.substring(selected.length()-5);
 		Spinner selgubun = (Spinner) findViewById(R.id.mcmdinfo1);
 		String selected1 = selgubun.getSelectedItem().toString();
 		// Labels become status codes: the first label becomes "" and the next five become "1"
 		// through "5". The last three comparisons match none of the six labels added in onCreate.
 		if(selected1.equals("전체"))		            selected1 ="";
 		if(selected1.equals("미출근"))		            selected1 ="1";
 		if(selected1.equals("출근"))		            selected1 ="2";
 		if(selected1.equals("퇴근"))	 	            selected1 ="3";
 		if(selected1.equals("조퇴"))		            selected1 ="4";
 		if(selected1.equals("강제퇴근"))	            selected1 ="5";
 		if(selected1.equals("사고"))	 	            selected1 ="6";
 		if(selected1.equals("휴직"))	 	            selected1 ="7";
 		if(selected1.equals("퇴사"))	 	            selected1 ="8";
						StringBuilder output = new StringBuilder();
				    	 try {
            // Only s is URL-encoded. The MyApp values and selected go into the query as they are.
            HttpURLConnection conn=(HttpURLConnection) new URL(fstaff.get_v_url()+"admin/adminkisalist.php?s1="+s+"&bran_callgb="+fstaff.get_m_bran_callgb()+"&bran_gb="+fstaff.get_m_bran_gb()+"&o_bran_cd="+fstaff.get_o_bran_cd()+"&str1="+selected+"&str="+selected1).openConnection();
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
            	                        output.append(line + "\n");
            	                    }
            	                    } finally {
            	                    br.close();
            	                    }
            	                }
            	            } finally {
            	            conn.disconnect();
            	            }
            	                }
            	            } catch(Exception ex) {
            	            	return;
            	            	}
            	            
            	            // Reached only when the request ended without an exception. A non-200
            	            // answer leaves the string empty as well.
            	            jsonString1=output.toString();
	}
	
	
	
	/**
	 * Runs on the UI thread from CheckTypesTask1.onPostExecute and appends one clickable row per
	 * JSON element below the header. A JSONException at any element stops the loop and keeps the
	 * rows built so far. kisa_tot still runs afterwards.
	 */
	private void order_asyncsearchend() {
		if(jsonString1.equals("")) return;
			            	final MyApp fstaff = ((MyApp) getApplicationContext());
			            	final TableLayout table = (TableLayout) findViewById(R.id.TableLayout1);
			            	
			            	try {
			            		JSONArray arr = new JSONArray(jsonString1);
			            		for(int i = 0; i < arr.length(); i++){
			                        
			            			// Declared final so this row's click listener can read
			            			// F_KISA_NM from its own element.
			            			final JSONObject aData = arr.getJSONObject(i);
			            		
			            			TableRow row = new TableRow(this);
			            			TableRow.LayoutParams tableRowParams2=
			            	  									 new TableRow.LayoutParams
			            	  	                                 (TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT);
			            			  	  tableRowParams2.weight=2;
			            		    row.setLayoutParams(tableRowParams2);
			            		
			            			  	  row.setClickable(true);
			            			
			            			  	  TextView txtdaegi8 = new TextView(this);
			            			  	txtdaegi8.setText(aData.getString("F_SEQ")); 
			            			  	txtdaegi8.setBackgroundResource(R.drawable.border);
			            			    
			            			    txtdaegi8.setTextAppearance(this,R.style.HeaderText);
			            			    txtdaegi8.setTextSize(5);
			            			    row.addView(txtdaegi8);
			            				
			            			  TextView txtdaegi10 = new TextView(this);
			            			
			            			    // Shows F_KISA_NM followed by cnt and F_KISA_STATUS in
			            			    // parentheses, for example "Kim(3)(2)".
			            			    txtdaegi10.setText(aData.getString("F_KISA_NM")+"("+aData.getString("cnt")+")("+aData.getString("F_KISA_STATUS")+")");
			            			    
			            			                txtdaegi10.setBackgroundResource(R.drawable.border);
			            			    
			            			    txtdaegi10.setTextAppearance(this,R.style.HeaderText);
			            			    txtdaegi10.setWidth(700);
			            			    txtdaegi10.setTextSize(18);
			            			    txtdaegi10.setTextColor(Color.BLUE);
			            			    txtdaegi10.setSingleLine();
			            			    txtdaegi10.setGravity(Gravity.CENTER_VERTICAL);
			            			  	 	  
			            			    row.addView(txtdaegi10);
			            			  	    
			            			  	  TextView txtdaegi6 = new TextView(this);
			            			  		    txtdaegi6.setText(String.valueOf(aData.getString("F_KISA_BUN"))); 
			            			        txtdaegi6.setBackgroundResource(R.drawable.border);
			            			       
			            			        txtdaegi6.setTextAppearance(this,R.style.HeaderText);
			            			        txtdaegi6.setSingleLine();
			            			        txtdaegi6.setWidth(0);
			            			        txtdaegi6.setTextSize(18);
			            			        txtdaegi6.setGravity(Gravity.CENTER_VERTICAL);
			            			  			    
			            			  		    row.addView(txtdaegi6);
			            			  		    
			            			  	 TextView txtdaegi7 = new TextView(this);
			            			  	  		    txtdaegi7.setText(String.valueOf(aData.getString("F_KISA_PWD")));
			            			  	   txtdaegi7.setBackgroundResource(R.drawable.border);
			            			      
			            			       txtdaegi7.setTextAppearance(this,R.style.HeaderText);
			            			       txtdaegi7.setTextSize(18);
			            			       txtdaegi7.setSingleLine();
			            			       txtdaegi7.setWidth(0);
			            			       txtdaegi7.setGravity(Gravity.CENTER_VERTICAL);
			            			   			    
			            			  		    row.addView(txtdaegi7);
			            			    			  		    
			            			  	 TextView txtdaegi11 = new TextView(this);
			            			  			    txtdaegi11.setText(aData.getString("F_KISA_TELNO")); 
			            			    txtdaegi11.setBackgroundResource(R.drawable.border);
			            			    txtdaegi11.setTextAppearance(this,R.style.HeaderText);
			            			    txtdaegi11.setWidth(0);
			            			    txtdaegi11.setTextSize(18);
			            			    txtdaegi11.setGravity(Gravity.CENTER_VERTICAL);
			            			    txtdaegi11.setSingleLine();
			            			    	  			    row.addView(txtdaegi11);
			            			    						  		    
			            			  			 TextView txtdaegi8_1 = new TextView(this);
			            			  		    txtdaegi8_1.setText(String.valueOf(aData.getString("F_KISA_HPNO"))); 
			            			    txtdaegi8_1.setBackgroundResource(R.drawable.border);
			            			     
			            			    txtdaegi8_1.setTextAppearance(this,R.style.HeaderText);
			            			    txtdaegi8_1.setGravity(Gravity.CENTER_VERTICAL);
			            			    txtdaegi8_1.setWidth(480);
			            			    txtdaegi8_1.setTextSize(18);
			            			    txtdaegi8_1.setSingleLine();
			            			    		   			    
			            			  		    row.addView(txtdaegi8_1);
			            		
			            			  		  TextView txtdaegi9 = new TextView(this);
			            			  			    txtdaegi9.setText(aData.getString("F_KISA_CARGBNM")); 
			            			  			  txtdaegi9.setBackgroundResource(R.drawable.border);
			            			  			      
			            			  			 txtdaegi9.setTextAppearance(this,R.style.HeaderText);
			            			  		     txtdaegi9.setGravity(Gravity.CENTER_VERTICAL);
			            			  			 txtdaegi9.setWidth(280);
			            			  		    txtdaegi9.setTextSize(18);
			            			  		    txtdaegi9.setSingleLine();
			            			  		    		   			    
			            			  		    row.addView(txtdaegi9);
			            			  		    
			            			  		  TextView txtdaegi5 = new TextView(this);
			            			  		// When the MyApp flag is "N" the amount is masked with
			            			  		// asterisks. Otherwise it is formatted with thousands
			            			  		// separators.
			            			  		if(fstaff.get_m_kisa_amtyn().equals("N")) { 
			            			  			    txtdaegi5.setText("*****"); 
			            			  		}else{
			            			  			  txtdaegi5.setText(makeStringComma(String.valueOf(aData.getString("F_KISA_AMT"))));
			            			  		}
			            			  		
			            			  			  txtdaegi5.setBackgroundResource(R.drawable.border);
			            			  			     
			            			  			 txtdaegi5.setTextAppearance(this,R.style.HeaderText);
			            			  			 txtdaegi5.setGravity(Gravity.CENTER_VERTICAL);
			            			  			 		  			 txtdaegi5.setWidth(300);
			            			  		    txtdaegi5.setTextSize(18);
			            			  		txtdaegi5.setTextColor(Color.RED);
			            			  		txtdaegi5.setSingleLine();
			            			  		    		   			    
			            			  		    row.addView(txtdaegi5);
			            			    
			            			    TextView txtdaegi12 = new TextView(this);
			            			    txtdaegi12.setBackgroundResource(R.drawable.border);
			            			    txtdaegi12.setText(String.valueOf(aData.getString("F_KISA_ADDRDONGNM")));
			            			    txtdaegi12.setTextAppearance(this,R.style.HeaderText);
			            			    txtdaegi12.setGravity(Gravity.CENTER_VERTICAL);
			            			    txtdaegi12.setWidth(1000);
			            			    txtdaegi12.setTextSize(18);
			            			    txtdaegi12.setSingleLine();
			            			    row.addView(txtdaegi12);
			            			    
			            			    // store limit list, checked against customerseq when the row is clicked
			            			    TextView txtdaegi13 = new TextView(this);
			            			    // A 1-pixel-wide cell at child index 9. The click handler
			            			    // searches its text for customerseq.
			            			    txtdaegi13.setText(String.valueOf(aData.getString("STORE_KISALIMIT")));
			            			    txtdaegi13.setBackgroundResource(R.drawable.border);
			            			    txtdaegi13.setTextAppearance(this,R.style.HeaderText);
			            			    txtdaegi13.setGravity(Gravity.CENTER_VERTICAL);
			            			    txtdaegi13.setWidth(1);
			            			    txtdaegi13.setTextSize(18);
			            			    txtdaegi13.setSingleLine();
			            			    row.addView(txtdaegi13);
			            			    
			            			    // The row is added to the table before its listener is
			            			    // set. Both happen before the next element is parsed.
			            			    table.addView(row);
			            			    
			            				   row.setOnClickListener(new View.OnClickListener()
			            					{

			            					@Override
			            					public void onClick(View v) {
			                     					     // Ignores taps while a search or a save is running,
			                     					     // so one row cannot start a second save, and a tap
			                     					     // cannot act on a table that is being rebuilt.
			                     					     if((searchTask != null && searchTask.getStatus() == AsyncTask.Status.RUNNING) || (saveTask != null && saveTask.getStatus() == AsyncTask.Status.RUNNING)){
			                     					         return;
			                     					     }
			            						
			            						final MyApp fstaff = ((MyApp) getApplicationContext());
			            				    	if(!isOnline()) {
			            			                Net_Fail();
			            			                return;
			            			            }
			            				    	
			            						TableRow tr = (TableRow)v;
			            						TextView child = (TextView)tr.getChildAt(0);//tr메서드를 통해 child View를 꺼내고
			            						// Child 0 is the F_SEQ cell. The tapped row's seq is
			            						// stored in MyApp before the confirm dialogs, and
			            						// order_save later sends it as kisa_seq.
			            						fstaff.set_m_kisa_seq(child.getText().toString());//그 View(TextView)로부터 text를 한다.
			            						
			            						// Stored before order_call builds its message, which
			            						// reads the name back from MyApp.
			            						fstaff.set_m_KISA_NM(aData.optString("F_KISA_NM"));

			            		        			// Index 9 counts the ten cells added above: seq,
			            		        			// name, number, password, phone, mobile, car,
			            		        			// amount, address and limit.
			            		        			TextView txtDl1 = (TextView)tr.getChildAt(9);//tr메서드를 통해 child View를 꺼내고
			            		        			String f_customer_seq =txtDl1.getText().toString();
			            		        			String sStr =            customerseq;
			            		        			

												   // Example: a limit text of "101,205" with a
												   // customerseq of "205" gives 4. A positive index
												   // routes to order_call1, and any other result,
												   // including -1 for no match, routes to order_call.
												   int tt = f_customer_seq.indexOf(sStr);
													
													if (tt > 0){
														order_call1();
													}else{
														order_call();
													}
			            					}
			            							
			            					});
			            		}
			            	} catch (JSONException e1) {
							}
			            	
			            	// The listeners read customerseq only when tapped, so refreshing it
			            	// after the rows are built still gives them the latest value.
			            	kisa_tot();	
	}
	
	/**
	 * Confirmation for a row whose limit text contains customerseq. Yes starts the save with the
	 * current v_seq and gbn "01" unless a save is already running. No only closes the dialog, and
	 * the back key cannot dismiss it.
	 */
	private void order_call1() {
		AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
			alert_confirm.setMessage("기사제한 등록기사입니다 지정배차로 진행하시겠습니까 ?").setCancelable(false).setPositiveButton("Yes",
					    new DialogInterface.OnClickListener() {
					        public void onClick(DialogInterface dialog, int which) {
					        final MyApp fstaff = ((MyApp) getApplicationContext());
					    	if(saveTask == null || saveTask.getStatus() != AsyncTask.Status.RUNNING){
			  	        	saveTask = new CheckTypesTask2();
						    saveTask.execute(fstaff.get_v_seq(),"01");
					    	}
					        }
					    }).setNegativeButton("No",
					    new DialogInterface.OnClickListener() {
					        public void onClick(DialogInterface dialog, int which) {
					        	dialog.cancel();
					        	}
					    });
			AlertDialog alert = alert_confirm.create();
			// Title for AlertDialog
			alert.setTitle("상점배차제한기사");
			alert.show();
		
	}

	
	/**
	 * Same flow as order_call1. The message names the row that was stored in MyApp just before.
	 */
	private void order_call() {
		final MyApp fstaff = ((MyApp) getApplicationContext());
		AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
			alert_confirm.setMessage(fstaff.get_m_KISA_NM()+" 지정배차로 하시겠습니까 ?").setCancelable(false).setPositiveButton("Yes",
					    new DialogInterface.OnClickListener() {
					        public void onClick(DialogInterface dialog, int which) {
					        final MyApp fstaff = ((MyApp) getApplicationContext());
					    	if(saveTask == null || saveTask.getStatus() != AsyncTask.Status.RUNNING){
			  	        	saveTask = new CheckTypesTask2();
						    saveTask.execute(fstaff.get_v_seq(),"01");
					    	}
					        }
					    }).setNegativeButton("No",
					    new DialogInterface.OnClickListener() {
					        public void onClick(DialogInterface dialog, int which) {
					        	dialog.cancel();
					        	}
					    });
			AlertDialog alert = alert_confirm.create();
			// Title for AlertDialog
			alert.setTitle("지정배차");
			alert.show();
		
	}
	
	
	/**
	 * The dialog is shown on the UI thread, the list is fetched in doInBackground, and the rows
	 * are drawn in onPostExecute once the dialog is gone.
	 */
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {
	    /**
	     * Built when the task is constructed, so every search gets its own dialog.
	     */
	    ProgressDialog asyncDialog = new ProgressDialog(     Mykisapop.this);

	    @Override
	    protected void onPreExecute() {
	    	
	    	// The progress dialog gets no dimming and a transparent background and sits at the
	    	// bottom, so the table behind it stays visible while it loads.
	    	asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	    	asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	    	asyncDialog.getWindow().setGravity(Gravity.BOTTOM);

	        asyncDialog.setMessage("조회중입니다...");
	        
	        // show dialog
	        asyncDialog.show();
	        super.onPreExecute();
	    }

	    @Override
	    protected Double doInBackground(String... args) {
	    	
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
	        // After a cancel onPostExecute is not called, so the dialog has to be dismissed here.
	        asyncDialog.dismiss();
	        super.onCancelled();
	    }
	}
	
	/**
	 * Save task: args[0] is sent as f_seq and args[1] as gbn.
	 */
	private class CheckTypesTask2 extends AsyncTask<String, Integer, Double> {
	    ProgressDialog asyncDialog = new ProgressDialog(     Mykisapop.this);

	    @Override
	    protected void onPreExecute() {
	    	 asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		     
		        asyncDialog.setMessage("처리중입니다...");
		        // show dialog
		        asyncDialog.show();
	        super.onPreExecute();
	    }

	    @Override
	    protected Double doInBackground(String... args) {
	    	
	    		// Reset before every save so an earlier success cannot carry over.
	    		saveOk = false;
	    		order_save(args[0],args[1]);
	
	    	return null;
	    }

	    @Override
	    protected void onPostExecute(Double result) {
	        asyncDialog.dismiss();
	        // On success the popup finishes. On failure a toast is shown and the popup stays open
	        // for another try.
	        if(saveOk) {
	        CheckTypeTask1end();
	        } else {
	        Toast.makeText(getApplicationContext(), "처리중 오류가 발생했습니다", Toast.LENGTH_SHORT).show();
	        }
	        super.onPostExecute(result);
	    }
	}
	
	
	
	private void CheckTypeTask1end() {
		finish();
	}
	
	
	/**
	 * Sends the status save for the tapped row using MyApp's kisa_seq, name and recv values.
	 * saveOk becomes true only when the server answers 200 and the whole body is read; the body's
	 * content is not inspected. Offline, or on any exception, it returns with saveOk still false,
	 * which leads to the error toast.
	 */
	private void order_save(String string,String string1) {
		if(!isOnline()) return;		
				
		StringBuilder output = new StringBuilder();
		final MyApp fstaff = ((MyApp) getApplicationContext());
				    
		String s=fstaff.get_m_KISA_NM();
		String s1=fstaff.get_m_recv_nm();
		String ret ="";
		String ret1 ="";
			try {
				// Both names are UTF-8 URL-encoded because they go into the query string. The seq
				// values are appended without encoding.
				ret = URLEncoder.encode(s,"utf-8");
				ret1=URLEncoder.encode(s1, "utf-8");
        } catch (UnsupportedEncodingException  e) {
				ret = "";
        }
		    
    	 try {
            HttpURLConnection conn=(HttpURLConnection) new URL(fstaff.get_v_url()+"admin/statussave.php?f_seq="+string+"&gbn="+string1+"&kisa_seq="+fstaff.get_m_kisa_seq()+"&kisa_nm="+ret+"&recv_seq="+fstaff.get_m_recv_seq().toString()+"&recv_nm="+ret1).openConnection();
            	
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
            	                        output.append(line);
            	                    }
            	                    saveOk = true;
            	                    } finally {
            	                    br.close();
            	                    }
            	                }
            	            } finally {
            	            conn.disconnect();
            	            }
            	        }
            	        } catch(Exception ex) { 
            	        	return;
            	        }
	}
	

	
	/**
	 * Returns true when Wi-Fi, or failing that the mobile network, is connected or connecting. A
	 * NullPointerException, for example from a null AActivity or missing mobile network info,
	 * yields false.
	 */
	private static boolean isOnline() {
		try{
			ConnectivityManager cm = (ConnectivityManager)AActivity.getSystemService(CONNECTIVITY_SERVICE);
	        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	        NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
	        if(wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
	            return true;
	        }
	        else{
	            NetworkInfo.State mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
	            if(mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
	                return true;
	            }   
	        }
	        return false;
        } catch (NullPointerException e) { return false; }
    }
    
	
	
	
	 /**
	  * An informational alert whose only button closes it. Callers return right after showing it.
	  */
	 private void Net_Fail() {
			AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
				alert_confirm.setMessage("네트워크 미접속 상태입니다").setCancelable(false).setPositiveButton("확인",
						    new DialogInterface.OnClickListener() {
						        public void onClick(DialogInterface dialog, int which) {
						        	
						        }
						    });
				AlertDialog alert = alert_confirm.create();
				// Title for AlertDialog
				alert.setTitle("네트워크 접속상태");
				alert.show();
			
		}
	 
		/**
		 * Example: "1234567" gives "1,234,567" and "-1500" gives "-1,500". Empty text gives "".
		 * Text that is not a whole number makes Long.parseLong throw NumberFormatException.
		 */
		protected String makeStringComma(String str) {
			// 문자열에 쉼표를 넣음
			if (str.length() == 0)
				return "";
			long value = Long.parseLong(str);
			DecimalFormat format = new DecimalFormat("###,###");
			return format.format(value);
	 	}
	 
}
