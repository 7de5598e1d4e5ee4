/*
 * Shows a popup screen that lists records fetched as JSON from a server whose base URL comes from
 * MyApp. On creation it loads the branch list synchronously into one spinner. A search clears the
 * table, draws a header row and runs CheckTypesTask1. The task's background step builds the query
 * from the two date buttons and both spinners and stores the raw reply in jsonString1; its
 * UI-thread step parses that reply into clickable rows. Tapping a row copies its seq, title and
 * bigo values into MyApp and opens Kongiu, and isOnline with Net_Fail guards every network step.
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Kongi extends FragmentActivity implements View.OnClickListener {
	/**
	 * Static handle set in onCreate so the static isOnline can reach getSystemService; while it is
	 * null, isOnline's NullPointerException catch reports offline.
	 */
	private static Activity AActivity;  
	/**
	 * Raw reply written by order_asyncsearch on the worker thread and read afterwards by
	 * order_asyncsearchend; an empty string means no usable reply.
	 */
	public String jsonString1 = "";
	TextView textview;
 	Intent intent;
	Bundle extraBundle;
	/**
	 * Set to "1" or "2" by the date button clicks before the picker opens, so ondate knows which
	 * button to update.
	 */
	public String s_gbn;
	/**
	 * Backing list for whichever spinner adapter was built last: bran_search fills one for the
	 * branch spinner, then onCreate replaces it with the three fixed type entries.
	 */
	ArrayList<String> arraylist;
	
	/**
	 * Wires every button to onClick, loads the branch spinner, then builds the type spinner whose
	 * selection triggers a search.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Lifting StrictMode restrictions lets bran_search, called below on the main thread, open
		// an HTTP connection without the platform's main-thread network check throwing.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		
        // No title and a 0.7 dim behind the window make this screen appear as a dialog over the
        // previous one; requestWindowFeature must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
 
        lpWindow.dimAmount = 0.7f; 

        getWindow().setAttributes(lpWindow);
		setContentView(R.layout.kongi);
		
		AActivity = Kongi.this;   
		long now = System.currentTimeMillis();
		Date date2 = new Date(now);
	    SimpleDateFormat CurYearFormat = new SimpleDateFormat("yyyy");
	    SimpleDateFormat CurMonthFormat = new SimpleDateFormat("MM");
	    SimpleDateFormat CurDayFormat = new SimpleDateFormat("dd");
	    // Both date buttons start at today's date in yyyy-MM-dd form; their text is later sent
	    // unchanged as the search range.
	    String strDate = CurYearFormat.format(date2)+"-"+CurMonthFormat.format(date2)+"-"+CurDayFormat.format(date2); 
		Button btnDialog = (Button) findViewById(R.id.mcdmsearch);
		btnDialog.setOnClickListener(this);		
		Button mcmdclose = (Button) findViewById(R.id.cmdpopupclose);
		mcmdclose.setOnClickListener(this);
		
		Button btdte = (Button) findViewById(R.id.txtdte1);
		btdte.setOnClickListener(this);
		btdte.setText(strDate); 	
		Button btdte2 = (Button) findViewById(R.id.txtdte2);
		btdte2.setOnClickListener(this);
		btdte2.setText(strDate);  

		Button btnsave1 = (Button) findViewById(R.id.btnsave1);
		btnsave1.setOnClickListener(this);		
		Button btnsave2 = (Button) findViewById(R.id.btnsave2);
		btnsave2.setOnClickListener(this);	
		Button btnsave3 = (Button) findViewById(R.id.btnsave3);
		btnsave3.setOnClickListener(this);		
		
		// Runs before the type spinner exists; if offline or the request fails, the branch spinner
		// is left without an adapter.
		bran_search();
		arraylist = new ArrayList<String>();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, arraylist);
        Spinner s = (Spinner) findViewById(R.id.gubun);
        arraylist.add("고객");
        arraylist.add("회원사");
        arraylist.add("기사");
        s.setPrompt("구분");
        s.setAdapter(adapter);		
		 // Every change of type reruns the search; Android also reports the initial selection once
		 // the spinner is laid out, so the list loads when the screen opens.
		 s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		        @Override
		        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		        	CheckTypesTask1 task1 = new CheckTypesTask1();
		        	if (task1.getStatus() == AsyncTask.Status.RUNNING) {
		        		return;
		        	} else {
		        		order_search();
		        	}  
		        }

				public void onNothingSelected(AdapterView<?> arg0) {

					
				}
		      });		
	 		
	}
	
	private void bran_search() {  
		if(!isOnline()) {
			Net_Fail();  
			return ;
		}
		arraylist = new ArrayList<String>();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, arraylist);

		StringBuilder jsonHtml = new StringBuilder();
		MyApp appState = ((MyApp)getApplicationContext());
		// Query built from the branch code, branch type and call type held in MyApp; the values
		// are appended without URL encoding.
		String jsonUrl = appState.get_v_url()+"admin/branch.php?"+"bran_cd="+appState.get_o_bran_cd()+"&bran_gb="+appState.get_m_bran_gb()+"&bran_callgb="+appState.get_m_bran_callgb();
		try  {  
			URL url = new URL(jsonUrl);
			HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			if (conn != null){
				// The connect and the read each have a 10-second limit.
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				conn.setUseCaches(false);
				// A non-200 reply leaves jsonHtml empty, so parsing the empty string below throws
				// JSONException and the method returns without setting an adapter.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK){
 
					BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
 
					for(;;) {
						String line = br.readLine();
						if (line == null) break;
						jsonHtml.append(line+"\n");
					}
 
					br.close();
				}
				conn.disconnect();
			}
		} catch (Exception e) {
			// Any network error also returns before the spinner gets an adapter.
			return;
		}
		
		String jsonString = jsonHtml.toString();
		try {
			JSONArray root = new JSONArray(jsonString);
			for (int i=0, size = root.length(); i<size; i++) { 
				JSONObject data = root.getJSONObject(i);
				// The branch code is pushed below the visible name; order_asyncsearch reads it from the last 5 chars
				arraylist.add(data.getString("F_BRAN_COMPNM")+"\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n"+data.getString("F_BRAN_CD"));

			}
			Spinner spinner = (Spinner) findViewById(R.id.mcmdinfo);
			spinner.setPrompt("회원사"); 
			// The adapter was created over the same list before the loop filled it, so it shows
			// every branch added above.
			spinner.setAdapter(adapter);		
		 	spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { 
		        @Override
		        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		     		
		        }
		 
		        @Override
		        public void onNothingSelected(AdapterView<?> arg0) {
		 
		        }
		      });		
			
			
		} catch (JSONException e1) {
			return;
		}		
		
		
	}		
	@Override
	public void onDestroy() {
		
		
		
		textview = null;
		if (AActivity == this) AActivity = null;
		super.onDestroy();
		
		
	}
		
	/**
	 * Single dispatcher for all buttons registered in onCreate, keyed by view id.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mcdmsearch:
			order_search();
			break;	
		case R.id.cmdpopupclose:
			finish();
			break;
		case R.id.txtdte1:
			s_gbn = "1";
			showDatePicker();
			break;
		case R.id.txtdte2:
			s_gbn = "2";
			showDatePicker();
			break;			
		case R.id.btnsave1:
			Intent intent1 = new Intent(this,Kongik.class);
			// CLEAR_TOP with SINGLE_TOP reuses an instance of the target already in the task,
			// closing activities above it, instead of stacking a new copy.
			intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |  Intent.FLAG_ACTIVITY_SINGLE_TOP);
			
			startActivity(intent1);	
			break;	
		case R.id.btnsave2:
			Intent intent2 = new Intent(this,Kongic.class);
			intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |  Intent.FLAG_ACTIVITY_SINGLE_TOP);
			
			startActivity(intent2);	
			break;	
		case R.id.btnsave3:
			Intent intent3 = new Intent(this,Kongis.class);
			intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |  Intent.FLAG_ACTIVITY_SINGLE_TOP);
			
			startActivity(intent3);	
			break;			
		default:
			break;
		}

	}
	/**
	 * The picker always opens on today's date, not on the date currently shown on the button; the
	 * chosen date comes back through ondate.
	 */
	private void showDatePicker() {
		DatePickerFragment date = new DatePickerFragment();
		Calendar calender = Calendar.getInstance();
		Bundle args = new Bundle();
		args.putInt("year", calender.get(Calendar.YEAR));
		args.putInt("month", calender.get(Calendar.MONTH));
		args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
		date.setArguments(args);
		date.setCallBack(ondate);
		date.show(getSupportFragmentManager(), "Date Picker");
	}

	/**
	 * Shared listener for both date buttons; s_gbn decides which one receives the text.
	 */
	DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			int myear = year;
			// monthOfYear is zero-based, so 2 becomes "03"; single-digit months and days get a
			// leading zero, for example day 7 becomes "07", keeping the yyyy-MM-dd form the search
			// query uses.
			String mnthmonthOfYear = String.valueOf(monthOfYear+1);
            if (mnthmonthOfYear.length() == 1) {
            	mnthmonthOfYear = "0" + mnthmonthOfYear ;
            }
            String mnthdayOfMonth =  String.valueOf(dayOfMonth); 
            if (mnthdayOfMonth.length() == 1) {
            	mnthdayOfMonth = "0" + mnthdayOfMonth ;
            }            
        	// Any value other than "1" updates the second button.
        	if (s_gbn.equals("1")) {
        		Button btndte1 = (Button)findViewById(R.id.txtdte1);
        		btndte1.setText(String.valueOf(myear) + "-" + mnthmonthOfYear + "-" + mnthdayOfMonth);

        	} else  {
        		Button btndte2 = (Button)findViewById(R.id.txtdte2);
        		btndte2.setText(String.valueOf(myear) + "-" + mnthmonthOfYear  + "-" + mnthdayOfMonth);
        	}				 
		}

	};	
	
	
	private void order_search() {  
		if(!isOnline()) {
			Net_Fail();
			return ;
		}		
		TableLayout layout = (TableLayout)findViewById(R.id.TableLayout1);
        // Removes every row, including the previous header, before drawing a fresh one. The column
        // order here must match the data rows built in order_asyncsearchend and the child indexes
        // their click handler reads.
        int cnt = layout.getChildCount();
        layout.removeViews(0, cnt);       
        
		TableRow row = new TableRow(this);
		row.setLayoutParams(new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 2.0f));
		
		TextView tl = new TextView(this);
		tl.setText("seq");
		tl.setBackgroundResource(R.drawable.rounded_corner6); 
		tl.setTextAppearance(this, R.style.HeaderText);
		// The seq column uses text size 5, so it stays small while still holding the value the row
		// click reads back.
		tl.setTextSize(5); 
		row.addView(tl); 
		
		tl = new TextView(this);
		tl.setText("제목");
		tl.setBackgroundResource(R.drawable.rounded_corner6);
		tl.setTextAppearance(this, R.style.HeaderText);			
		tl.setWidth(500);
		tl.setTextSize(16); 
		tl.setSingleLine();
		tl.setGravity(Gravity.CENTER_VERTICAL);
		row.addView(tl); 

		tl = new TextView(this);
		tl.setText("내용");
		tl.setBackgroundResource(R.drawable.rounded_corner6);
		tl.setTextAppearance(this, R.style.HeaderText);
		tl.setSingleLine();
		tl.setWidth(1000);
		tl.setTextSize(16); 
		tl.setGravity(Gravity.CENTER_VERTICAL);
		row.addView(tl);      
		
		tl = new TextView(this);
		tl.setText("일자");
		tl.setBackgroundResource(R.drawable.rounded_corner6);
		tl.setTextAppearance(this, R.style.HeaderText);
		tl.setTextSize(16);
		tl.setSingleLine();
		tl.setWidth(500);
		tl.setGravity(Gravity.CENTER_VERTICAL);
		row.addView(tl); 

	
		layout.addView(row);
     
		// A new task is created each time because an AsyncTask instance can execute only once.
		CheckTypesTask1 task1 = new CheckTypesTask1();
		task1.execute(); 		
        
	}
	/**
	 * Runs the search behind a bottom-aligned progress dialog. doInBackground only fetches text
	 * into jsonString1, and onPostExecute, back on the UI thread, dismisses the dialog and builds
	 * the rows.
	 */
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {
	    ProgressDialog asyncDialog = new ProgressDialog(Kongi.this);

	    @Override
	    protected void onPreExecute() {
	    	asyncDialog.getWindow().clearFlags(2);
	    	asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
	        asyncDialog.getWindow().setGravity(Gravity.BOTTOM);  
	        
	        asyncDialog.setMessage("조회중입니다...");
	        asyncDialog.show();    
	        
	        super.onPreExecute();
	    }

	    @Override
	    protected Double doInBackground(String... args) {
	        order_asyncsearch();
	        // The Double result is passed through to onPostExecute unused.
	        return null;
	    }

	    @Override
	    protected void onPostExecute(Double result){
	    	// The dialog is dismissed before the rows are built, so it closes even when
	    	// order_asyncsearchend returns early.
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
	 * Reads the date range from the button texts, the branch code as the last five characters of
	 * the selected branch entry (see bran_search), and the URL-encoded type label. With no branch
	 * to select (the list failed or came back empty) nothing is listed.
	 */
	private void order_asyncsearch() {  

		jsonString1 = "";  
    	String str1 = ((Button)findViewById(R.id.txtdte1)).getText().toString();
    	String str2 = ((Button)findViewById(R.id.txtdte2)).getText().toString(); 
    	Spinner spinner = (Spinner) findViewById(R.id.mcmdinfo);
    	if (spinner.getSelectedItem() == null) return;
    	String gbn = spinner.getSelectedItem().toString();  	
    	String nm = gbn.substring(gbn.length() - 5);
    	Spinner spinnerg = (Spinner) findViewById(R.id.gubun);
    	String str3 = spinnerg.getSelectedItem().toString();
    	try
		{
    		// If encoding fails, the raw label is sent.
    		str3 = URLEncoder.encode(str3, "UTF-8");
		} catch (Exception e) { 
		}  
    	
		StringBuilder jsonHtml = new StringBuilder();
		MyApp appState = ((MyApp)getApplicationContext());
		String jsonUrl = appState.get_v_url()+"admin/kongilist.php?"+"bran_cd="+nm+"&s_dte1="+str1+"&s_dte2="+str2+"&str1="+str3;
		try {

			URL url = new URL(jsonUrl);
			HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			if (conn != null){
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK){

					BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

					for(;;) {
						String line = br.readLine();
						if (line == null) break;
						jsonHtml.append(line+"\n");
					}

					br.close();
				}
				conn.disconnect();
			}
		} catch (Exception e) {
			return;
		}		
	  // Assigned only when no exception occurred; otherwise the empty string set at the start
	  // remains, which order_asyncsearchend treats as no data.
	  jsonString1 = jsonHtml.toString(); 
		
	}
	
	private void order_asyncsearchend() {  
		// With no data, the header row drawn by order_search stays alone in the table.
		if(jsonString1.equals("")) { 
		return ;
    }
	  
	    TableLayout layout = (TableLayout)findViewById(R.id.TableLayout1);
	
		try {
			// Each element must carry f_seq, f_title, f_bigo and F_DTE; a missing key throws and
			// ends the loop, keeping the rows already added.
			JSONArray root = new JSONArray(jsonString1);
            for (int i=0, size = root.length(); i<size; i++) {
            	JSONObject data = root.getJSONObject(i);

            	TableRow row = new TableRow(this);
            	row.setLayoutParams(new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 2.0f));
                row.setClickable(true);
                
        		TextView tl1 = new TextView(this);
        		tl1.setText(data.getString("f_seq").toString());
        		tl1.setBackgroundResource(R.drawable.border);
        		tl1.setTextAppearance(this, R.style.HeaderText);  
        		tl1.setTextSize(5); 
        		row.addView(tl1); 
        		
        		tl1 = new TextView(this);
        		tl1.setText(String.valueOf(data.getString("f_title").toString()));
        		tl1.setBackgroundResource(R.drawable.border);				
        		tl1.setTextAppearance(this, R.style.HeaderText);
				tl1.setWidth(500);
        		tl1.setTextSize(15);
				tl1.setTextColor(Color.BLUE);
				tl1.setSingleLine();
        		tl1.setGravity(Gravity.CENTER_VERTICAL);
        		row.addView(tl1);  	   

        		tl1 = new TextView(this);
        		tl1.setText(String.valueOf(data.getString("f_bigo").toString()));
        		tl1.setBackgroundResource(R.drawable.border);				
        		tl1.setTextAppearance(this, R.style.HeaderText); 
				tl1.setSingleLine();
				tl1.setWidth(1000);
        		tl1.setTextSize(15); 
        		tl1.setGravity(Gravity.CENTER_VERTICAL);
        		row.addView(tl1);        		
        		
        		tl1 = new TextView(this);
        		String str1 = data.getString("F_DTE").toString();
        		String str2;
        		str2 = str1;
	            tl1.setText(str2);
        		tl1.setBackgroundResource(R.drawable.border);
        		tl1.setTextAppearance(this, R.style.HeaderText);  
        		tl1.setTextSize(15); 
        		tl1.setSingleLine();
				tl1.setWidth(500);
        		tl1.setGravity(Gravity.CENTER_VERTICAL);
        		row.addView(tl1); 
        		
        		layout.addView(row);
                // Each row's listener reads its values back from its own cells rather than from
                // the JSON, so positions 0 to 2 must stay seq, title and bigo.
                row.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view){ 	
                    	
                    	CheckTypesTask1 task1 = new CheckTypesTask1();
                    	if (task1.getStatus() == AsyncTask.Status.RUNNING) {
                    		return;
                    	} 
                    
	                	final MyApp appState = ((MyApp)getApplicationContext());
	
						if (!isOnline()) {
							Net_Fail();  
							return ;
						}						
						
	                	TableRow row = (TableRow) view;  
	                	TextView row_TextView = (TextView) row.getChildAt(0);  
	                  
	                	// Selected values are handed over through the shared MyApp object; the
	                	// intent carries no extras.
	                	appState.set_m_kongi_seq(row_TextView.getText().toString()); 
	                	row_TextView = (TextView) row.getChildAt(1); 
	                	appState.set_m_kongi_title(row_TextView.getText().toString()); 
	        			row_TextView = (TextView) row.getChildAt(2); 
	                  
	        			appState.set_m_kongi_bigo(row_TextView.getText().toString());      
	        			
	        			Intent intent = new Intent(Kongi.this,Kongiu.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |  Intent.FLAG_ACTIVITY_NEW_TASK);	        			
	        			
	        			startActivity(intent);    
 
                    } 
                }); 
        				
            }
		} catch (JSONException e1) { 
			return;
		}	
		  
	}		
	/**
	 * Counts the device online when Wi-Fi or mobile is connected or still connecting; any
	 * NullPointerException, such as from an unset AActivity or a missing network info, is reported
	 * as offline.
	 */
	private static boolean isOnline() {
	    try {
	        ConnectivityManager temp = (ConnectivityManager)AActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
	        if (temp.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && (temp.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ||
	            temp.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING)) {
	            return true;
	        } else if (temp.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
	                   temp.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING) {
	            return true;
	        }	
	        
	    }catch(NullPointerException e) {
	        return false;
	    } 
	
	    return false;
	}
	
	/**
	 * Non-cancelable alert whose only button closes it; callers return right after showing it, so
	 * no request is made.
	 */
	private void Net_Fail() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("네트워크 미접속 상태입니다")
		       .setCancelable(false)
		       .setPositiveButton("확인", new DialogInterface.OnClickListener() { 
		           public void onClick(DialogInterface dialog, int id) {
		           		return;
		           }
		       });
		AlertDialog alert = builder.create();
		alert.setTitle("네트워크 접속상태");
		alert.show();
		return ;
	}	
	
	/**
	 * Groups digits with the pattern ###,###: for example "1234567" becomes 1,234,567 where the
	 * default locale groups with commas. An empty string returns "", and non-numeric text makes
	 * Long.parseLong throw NumberFormatException.
	 */
	protected String makeStringComma(String str) {
		if (str.length() == 0)
			return "";
		long value = Long.parseLong(str);
		java.text.DecimalFormat df = new java.text.DecimalFormat("###,###");
		return df.format(value);
	}
	
}
