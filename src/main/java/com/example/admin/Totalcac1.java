/*
 * Shows a dimmed popup that lists orders for a date range, a search text and a chosen branch, and
 * totals their fees. On creation it fills the branch spinner with a blocking request, and its
 * StrictMode policy lets that request run on the main thread. A search, started by the search
 * button or by onResume when a kisa seq is stored in MyApp, runs CheckTypesTask1. Its background
 * step fills jsonString1 and its UI step rebuilds the table from it. The date buttons share s_gbn
 * with the ondate callback so that a picked date lands on the button that opened the picker.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.Toast;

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

public class Totalcac1 extends FragmentActivity implements View.OnClickListener
{
	TextView textview;	
	Bundle extraBundle;	
	Intent intent;
	ArrayList<String> arraylist;
	/**
	 * Raw JSON of the last order search, written by order_asyncsearch and read by
	 * order_asyncsearchend; an empty string means nothing to show.
	 */
	private String jsonString1="";
	/**
	 * Holds "1" or "2" for the date button that opened the picker; ondate reads it to choose which
	 * button to update.
	 */
	private String s_gbn="";
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		// With every check permitted, the blocking network read in bran_search, which runs from
		// onCreate on the main thread, is not stopped by StrictMode.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
			.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		// FLAG_DIM_BEHIND with a dim amount of 0.7 darkens the screen behind this window, together
		// with the missing title bar, so the activity looks like a popup.
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.7f;
		getWindow().setAttributes(lpWindow);
		setContentView(R.layout.tottalcac1);
		MyApp my_app =  (MyApp) this.getApplicationContext();

		long systemTime = System.currentTimeMillis();
		Date mDate = new Date(systemTime);
		SimpleDateFormat CurYearFormat = new SimpleDateFormat("yyyy");
		SimpleDateFormat CurMonthFormat = new SimpleDateFormat("MM");
		SimpleDateFormat CurDayFormat = new SimpleDateFormat("dd");			
		// Builds today as yyyy-MM-dd, the same form ondate writes and the form sent to the server
		// as s_dte1 and s_dte2.
		String strCurYear = CurYearFormat.format(mDate) + "-" + CurMonthFormat.format(mDate) + "-" + CurDayFormat.format(mDate);		

		Button txtdte1 = (Button) findViewById(R.id.txtdte1);			
		txtdte1.setOnClickListener(this);
		txtdte1.setText(strCurYear);	
		
		Button txtdte2 = (Button) findViewById(R.id.txtdte2);			
		txtdte2.setOnClickListener(this);
		txtdte2.setText(strCurYear);			

		Button cmd1 = (Button) findViewById(R.id.cmd1);
		cmd1.setOnClickListener(this);		

		Button cmd2 = (Button) findViewById(R.id.cmd2);
		cmd2.setOnClickListener(this);
		
		Button cmdpopupclose = (Button) findViewById(R.id.cmdpopupclose);
		cmdpopupclose.setOnClickListener(this);	
		
		Button mcdmsearch = (Button) findViewById(R.id.mcdmsearch);
		mcdmsearch.setOnClickListener(this);				
		
		// Pre-fills the search box with the name stored in MyApp, which order_asyncsearch later
		// sends as the str parameter.
		String s_str=my_app.get_m_KISA_NM();
		
		EditText txtsearch1 = (EditText) findViewById(R.id.txtsearch1);		
		txtsearch1.setText(s_str);		
		
		// Runs before onResume, so the spinner already has entries when onResume starts a search
		// that reads its selected item.
		bran_search();	
	}

	protected void onResume()	
	{
		MyApp my_app = (MyApp) this.getApplicationContext();	
		
		// Searches automatically only while MyApp holds a kisa seq; order_asyncsearch clears it
		// after each request, so later resumes do not search again unless it is set anew.
		if (!my_app.get_m_kisa_seq().equals(""))
		{
			order_search();	
		}		
		
		super.onResume();	
	}
	
	/**
	 * Fetches the branch list from admin/branch.php with a blocking request and loads it into the
	 * mcmdinfo spinner. A network exception returns before the spinner gets its adapter. A non-200
	 * reply leaves the body empty, and parsing it throws a JSONException that is silently caught.
	 */
	private void bran_search()
	{
		arraylist = new ArrayList<String>();
		// The adapter keeps a reference to arraylist, so the items added below appear in the
		// spinner once the adapter is set.
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);

		MyApp my_app =  (MyApp) this.getApplicationContext();		
		
	   StringBuilder result = new StringBuilder();
	   try {
	
		   URL url = new URL(my_app.get_v_url() + "admin/branch.php?bran_cd=" + my_app.get_o_bran_cd()+"&bran_gb="+my_app.get_m_bran_gb()+"&bran_callgb="+my_app.get_m_bran_callgb());
		   HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		   if (conn != null) {			
			   conn.setConnectTimeout(10000);
			   conn.setReadTimeout(10000);
			   conn.setUseCaches(false);
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) 
				{
					BufferedReader bfr = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					while(true) {
						String line = bfr.readLine();
						if (line == null) break;
						result.append(line + "\n");
					}
					bfr.close();
				}
			   conn.disconnect();
		   }
	   } catch (Exception ex) {
		   return;
	   }		

	   String jsonHtml = result.toString();	
	   try {
			JSONArray ja = new JSONArray(jsonHtml);
			int cnt = ja.length();    
			for(int i=0; i<cnt; i++)		   
			{
			   JSONObject jo = ja.getJSONObject(i);
			   
			   // The all-branches entry is added once, ahead of the first branch, and only when
			   // the own branch code is "00001" or the call flag is "1"; with an empty reply it is
			   // never added.
			   if (i==0 & (my_app.get_o_bran_cd().equals("00001") | my_app.get_m_bran_callgb().equals("1")))
			   {
				   // the code is pushed out of sight by newlines; its last 5 characters are read back later
				   arraylist.add("전체" + "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n" + "aaaaa"); 	
			   }				   
			   
			   // Each entry is the company name, 60 newlines, then F_BRAN_CD; order_asyncsearch
			   // takes the last five characters as the code, so this relies on codes being exactly
			   // five characters long.
			   arraylist.add(jo.getString("F_BRAN_COMPNM")+ "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n"+ jo.getString("F_BRAN_CD")); 
			}
			
			Spinner spinner=(Spinner) findViewById(R.id.mcmdinfo);
			spinner.setPrompt("회원사");
			spinner.setAdapter(arrayAdapter);
			
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
				{

				}
				public void onNothingSelected(AdapterView<?> parent)
				{
					
				}
			});				   
		} 
	     catch (JSONException e) {
		}	
	}	

	/**
	 * A new task is created on every call because an AsyncTask instance can be executed only once.
	 */
	private void order_search()
	{				
		new CheckTypesTask1().execute();
	}		
	
	/**
	 * Runs on the background thread of CheckTypesTask1. It collects the dates, search text and
	 * branch code and calls admin/storepopinq3.php. The reply goes into jsonString1, which
	 * order_asyncsearchend then renders.
	 */
	private void order_asyncsearch()
	{		
		// Cleared first so that a failed request leaves it empty and order_asyncsearchend shows
		// only the header row.
		jsonString1="";
		MyApp my_app =  (MyApp) this.getApplicationContext();							
		EditText editText0 = (EditText) findViewById(R.id.txtsearch1);
		
	    Button txtdte1 =  (Button) findViewById(R.id.txtdte1);
	    Button txtdte2 =  (Button) findViewById(R.id.txtdte2);
	    
		String s_dte1=txtdte1.getText().toString();
		String s_dte2=txtdte2.getText().toString(); 	    	    
		String s_str=String.valueOf(editText0.getText());
		
		String s_bran_cd="";
		String enc_str="";
		try
		{
			// Only the free-text search is URL-encoded; the dates hold just digits and dashes. If
			// encoding fails, enc_str stays empty and the search text is dropped.
			enc_str = URLEncoder.encode(s_str,"UTF-8");
		}
		catch(Exception e)
		{

		}

		Spinner spinner=(Spinner) findViewById(R.id.mcmdinfo);
		if (spinner.getSelectedItem() == null) return;
		
		// Takes the five-character branch code from the end of the spinner text, e.g.
		// "Name\n…\n00042" gives "00042", and the all entry gives "aaaaa".
		s_bran_cd=spinner.getSelectedItem().toString().substring(spinner.getSelectedItem().toString().length()-5);

	   StringBuilder result = new StringBuilder();
	   try {	

		   URL url = new URL(my_app.get_v_url() + "admin/storepopinq3.php?bran_cd=" + my_app.get_o_bran_cd()+"&str="+enc_str+"&str11="+s_bran_cd+ "&s_dte1=" + s_dte1 + "&s_dte2=" + s_dte2+ "&kisaseq="+my_app.get_m_kisa_seq());
		   HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		   if (conn != null) {			
			   conn.setConnectTimeout(10000);
			   conn.setUseCaches(false);
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) 
				{
					BufferedReader bfr = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					while(true) {
						String line = bfr.readLine();
						if (line == null) break;
						result.append(line + "\n");
					}
					bfr.close();
				}
			   conn.disconnect();
		   }
	   } catch (Exception ex) {
		   // Success and failure both clear the stored kisa seq and name, so the automatic search
		   // in onResume happens only once per value set.
		   my_app.set_m_kisa_seq("");	
		   my_app.set_m_KISA_NM("");	
		   return;
	   }			

	   my_app.set_m_kisa_seq("");	
	   my_app.set_m_KISA_NM("");		   
	   jsonString1=result.toString();	
	   
	}
	
	/**
	 * Runs on the UI thread after the search. It rebuilds TableLayout1 as a header row plus one
	 * row per JSON order, then writes the count and the fee totals to the info button.
	 */
	private void order_asyncsearchend()
	{		
		TableLayout tablelayout1 = (TableLayout) findViewById(R.id.TableLayout1);  
		
		// Removes the rows of the previous search so repeated searches do not pile up.
		tablelayout1.removeViews(0, tablelayout1.getChildCount());
		
		TableRow myr0 = new TableRow(this);
		myr0.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT,2.0f));
		
		TextView tv03 = new TextView(this);
		tv03.setText("seq");
		tv03.setBackgroundResource(R.drawable.rounded_corner6);
		tv03.setTextAppearance(this, R.style.HeaderText);
		// The seq header gets a tiny font so the hidden f_seq column stays in line with the data
		// rows.
		tv03.setTextSize(5.0f);		
		myr0.addView(tv03);			
		
		TextView tv04 = new TextView(this);
		tv04.setText("접수일자");
		tv04.setBackgroundResource(R.drawable.rounded_corner6);
		tv04.setTextAppearance(this, R.style.HeaderText);
		tv04.setTextSize(16);
		tv04.setSingleLine();
		tv04.setWidth(400);
		tv04.setGravity(Gravity.CENTER_VERTICAL);				
		myr0.addView(tv04);
		
		TextView tv02 = new TextView(this);
		tv02.setText("도착주소");
		tv02.setBackgroundResource(R.drawable.rounded_corner6);
		tv02.setTextAppearance(this, R.style.HeaderText);
		tv02.setTextSize(16);
		tv02.setSingleLine();
		tv02.setWidth(1200);
		tv02.setGravity(Gravity.CENTER_VERTICAL);			
		myr0.addView(tv02);		

		TextView tv06 = new TextView(this);
		tv06.setText("결제");
		tv06.setBackgroundResource(R.drawable.rounded_corner6);
		tv06.setTextAppearance(this, R.style.HeaderText);
		tv06.setTextSize(16);
		tv06.setSingleLine();
		tv06.setWidth(300);
		tv06.setGravity(Gravity.CENTER_VERTICAL);				
		myr0.addView(tv06);
		
		TextView tv07 = new TextView(this);
		tv07.setText("기사요금");
		tv07.setBackgroundResource(R.drawable.rounded_corner6);
		tv07.setTextAppearance(this, R.style.HeaderText);
		tv07.setTextSize(16);
		tv07.setSingleLine();
		tv07.setWidth(300);
		tv07.setGravity(Gravity.CENTER_VERTICAL);				
		myr0.addView(tv07);		
		
		TextView tv08 = new TextView(this);
		tv08.setText("수수료");
		tv08.setBackgroundResource(R.drawable.rounded_corner6);
		tv08.setTextAppearance(this, R.style.HeaderText);
		tv08.setTextSize(16);
		tv08.setSingleLine();
		tv08.setWidth(300);
		tv08.setGravity(Gravity.CENTER_VERTICAL);				
		myr0.addView(tv08);		
		
		TextView tv09 = new TextView(this);
		tv09.setText("기사휴대폰");
		tv09.setBackgroundResource(R.drawable.rounded_corner6);
		tv09.setTextAppearance(this, R.style.HeaderText);
		tv09.setTextSize(16);
		tv09.setSingleLine();
		tv09.setWidth(700);
		tv09.setGravity(Gravity.CENTER_VERTICAL);				
		myr0.addView(tv09);			
		
		tablelayout1.addView(myr0);		

		// With no data, only the header is shown and the info button keeps its previous text.
		if (jsonString1.equals("")) return;	
		
		int data_cnt=0;
		int total_fee=0;
		int total_rate=0;		
		
		try
		{
			JSONArray ja = new JSONArray(jsonString1);
		    data_cnt = ja.length();    
		    for(int i=0;i<data_cnt;i++)
		    {				
		       JSONObject jo = ja.getJSONObject(i);
		       
				TableRow myr = new TableRow(this);
				myr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT,1.0f));				
				myr.setClickable(true);	
				
				TextView tv10 = new TextView(this);
				tv10.setText(String.valueOf(jo.getString("f_seq")));
				// Zero width, zero weight and a 1-unit font keep f_seq in the row without visibly
				// taking space.
				TableRow.LayoutParams lp = new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT); 
				lp.weight = 0; 
				tv10.setLayoutParams(lp);				
				tv10.setTextSize(1.0f);		
				myr.addView(tv10);				
				
				TextView tv0 = new TextView(this);
				tv0.setText(String.valueOf(jo.getString("f_order_dte")));	
				tv0.setTextAppearance(this, R.style.HeaderText);
				tv0.setTextSize(16);				
				tv0.setBackgroundResource(R.drawable.border4);
				tv0.setTextAppearance(this, R.style.HeaderText);
				tv0.setSingleLine();
				tv0.setWidth(400);
				tv0.setGravity(Gravity.CENTER_VERTICAL);	
				myr.addView(tv0);

				TextView tv2 = new TextView(this);
				tv2.setText(String.valueOf(jo.getString("F_CUST_ADDR2")));
				tv2.setBackgroundResource(R.drawable.border4);	
				tv2.setTextAppearance(this, R.style.HeaderText);			
				tv2.setSingleLine();				
				tv2.setWidth(1200);
				tv2.setTextSize(16);
				myr.addView(tv2);					
	
				TextView tv4 = new TextView(this);
				tv4.setText(String.valueOf(jo.getString("F_ETC4")));
				tv4.setBackgroundResource(R.drawable.border4);			
				tv4.setTextAppearance(this, R.style.HeaderText);
				tv4.setSingleLine();				
				tv4.setWidth(300);
				tv4.setGravity(Gravity.CENTER_HORIZONTAL);
				tv4.setTextSize(16);
				myr.addView(tv4);					
				
				TextView tv5 = new TextView(this);
				tv5.setText(String.valueOf(jo.getString("F_KISA_FEE")));
				tv5.setBackgroundResource(R.drawable.border4);			
				tv5.setTextAppearance(this, R.style.HeaderText);
				tv5.setSingleLine();				
				tv5.setWidth(300);
				tv5.setTextSize(16);
				myr.addView(tv5);				
				
				TextView tv6 = new TextView(this);
				tv6.setText(String.valueOf(jo.getString("F_ORDER_RATE")));
				tv6.setBackgroundResource(R.drawable.border4);			
				tv6.setTextAppearance(this, R.style.HeaderText);
				tv6.setSingleLine();				
				tv6.setWidth(300);
				tv6.setTextSize(16);
				myr.addView(tv6);
				
				TextView tv7 = new TextView(this);
				tv7.setText(String.valueOf(jo.getString("f_kisa_hpno")));
				tv7.setBackgroundResource(R.drawable.border4);			
				tv7.setTextAppearance(this, R.style.HeaderText);
				tv7.setSingleLine();				
				tv7.setWidth(700);
				tv7.setTextSize(16);
				myr.addView(tv7);					
				
				tablelayout1.addView(myr);
				// F_KISA_FEE and F_ORDER_RATE must be integer strings; e.g. fees "3000" and "4500"
				// give total_fee 7500.
				total_fee=total_fee+Integer.parseInt(jo.getString("F_KISA_FEE"));	
				total_rate=total_rate+Integer.parseInt(jo.getString("F_ORDER_RATE"));
				myr.setOnClickListener(new View.OnClickListener() {
			        public void onClick(View v) 			 	
					{

			        }    
				});
				
		    }
		    
		} 
	     catch (JSONException e) {
		    // On a JSON error the message is toasted, and the summary below is still written with
		    // whatever was counted.
		    Toast.makeText(this,""+e.toString(), Toast.LENGTH_SHORT).show();
		}		
		
		Button info = (Button) findViewById(R.id.info);
		// The counts go through makeStringComma, so 12500 is shown as "12,500".
		info.setText("건수:"+makeStringComma(String.valueOf(data_cnt))+"  합계:"+makeStringComma(String.valueOf(total_fee))+"  수수료:"+makeStringComma(String.valueOf(total_rate)));
	}
	
	/**
	 * Formats a whole number string with thousands separators, e.g. "1234567" gives "1,234,567".
	 * An empty string gives an empty string, and text that is not a number makes Long.parseLong
	 * throw.
	 */
	protected String makeStringComma(String str) {
		if (str.length() == 0)
			return "";	
				
		long value = Long.parseLong(str);
		DecimalFormat format = new DecimalFormat("###,###");
		return format.format(value);
	}	

	
	/**
	 * Runs the order search: the progress dialog is shown on the UI thread, order_asyncsearch runs
	 * in the background, and order_asyncsearchend renders the result on the UI thread afterwards.
	 */
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double>
	{		
		final ProgressDialog asyncDialog = new ProgressDialog(Totalcac1.this);

		@Override
		protected void onPreExecute() {

			// The progress dialog sits at the bottom of the screen on a clear background with no
			// extra dimming, so the table behind it stays visible.
			asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
			asyncDialog.getWindow().setBackgroundDrawable(colorDrawable);  
			asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
			asyncDialog.setMessage("조회중입니다...");

			//show dialog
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
			// The dialog is dismissed before rendering; jsonString1 is complete at this point
			// because doInBackground has returned.
			if (Totalcac1.this.isFinishing()) return;
			asyncDialog.dismiss();
			order_asyncsearchend();
			super.onPostExecute(result);
		}

		@Override
		protected void onCancelled() {
			//종료시
			asyncDialog.dismiss();
			super.onCancelled();            
		}		
		
	}		

	@Override
	public void onDestroy()
	{
		textview = null;
		super.onDestroy();
	}

	@Override
	public void onClick(View target) {
		CheckTypesTask1 task1 = new CheckTypesTask1();
		
		switch (target.getId())		
		{
			case R.id.txtdte1:			
				s_gbn="1";
				showDatePicker();
				break;
			
			case R.id.txtdte2:			
				s_gbn="2";
				showDatePicker();
				break;					
						
			// Both navigation buttons open their activity with CLEAR_TOP and SINGLE_TOP and then
			// finish this popup.
			case R.id.cmd1:					
				Intent iStore = new Intent(this, Storecac.class);
				iStore.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				iStore.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(iStore);				
				finish();		
				break;
							
			case R.id.cmd2:					
				Intent iKisa = new Intent(this, Kisacac.class);
				iKisa.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				iKisa.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(iKisa);				
				finish();				
				break;		
				
			case R.id.cmdpopupclose:
			    finish();
				break;	

			case R.id.mcdmsearch:
				order_search();				
				break;									
				
		}		
	}
	
	/**
	 * Passes today's year, zero-based month and day as the picker's arguments and registers ondate
	 * as the callback for the chosen date.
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
	 * Writes the picked date as yyyy-MM-dd to the button given by s_gbn. The month arrives
	 * zero-based and is incremented before padding: month 2 and day 5 give "03" and "05".
	 */
	DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			
			String s_month;
			String s_day;
			
			monthOfYear++;
			
			s_month=String.valueOf(monthOfYear);			
			
			if (s_month.length()==1)			
			{
				s_month="0"+s_month;	
			}
			
			s_day=String.valueOf(dayOfMonth);			
			
			if (s_day.length()==1)			
			{
				s_day="0"+s_day;	
			}			
			
			// Any value other than "1" updates the second date button.
			if (s_gbn.equals("1"))
			{
				Button txtdte1 = (Button)findViewById(R.id.txtdte1);
				txtdte1.setText(String.valueOf(year) + "-" + s_month + "-" + s_day);					
			}
			else
			{
				Button txtdte2 = (Button)findViewById(R.id.txtdte2);
				txtdte2.setText(String.valueOf(year) + "-" + s_month + "-" + s_day);					
			}
		}
	};		
}
