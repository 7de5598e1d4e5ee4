/*
 * Shows a dimmed popup that lists rows fetched from a server and filtered by a date range, a name
 * and a branch picked from a spinner, with totals on the info button. onCreate puts today's date
 * on both date buttons and loads the branch list into the spinner straight away. It then starts
 * CheckTypesTask1, which runs order_asyncsearch on a worker thread to store the raw response in
 * jsonString1, then order_asyncsearchend on the UI thread to rebuild the table. MyApp is the
 * shared state: the query reads kisa_seq and KISA_NM and then clears them, a long click writes
 * them back, and cmd1 writes kisa_seqs. Each row has a hidden seventh cell that marks selection,
 * and cmd1 reads those marks.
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
import android.view.ViewGroup.LayoutParams;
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

public class Kisacac extends FragmentActivity implements View.OnClickListener {
	/**
	 * Raw response body from the last query, written on the worker thread and read in
	 * onPostExecute; an empty string means the query failed or has not run.
	 */
	private String jsonString1 = "";
	/**
	 * s_gbn records which date button opened the picker ("1" for txtdte1, anything else for
	 * txtdte2) so that ondate knows which button to update.
	 */
	private String s_gbn = "",vinq_gbn="";
	Intent intent;
	Bundle extraBundle;
 	TextView textview;
 	ArrayList<String> arraylist;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// bran_search below opens an HTTP connection on the calling thread during onCreate;
		// permitting everything in the thread policy lets that call run here.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the window feature request is rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Darkens whatever is behind this window to 0.7 so the activity looks like a popup over
		// the previous screen.
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.7f;
		getWindow().setAttributes(lpWindow);
		
		this.setContentView(R.layout.kisacac);
		MyApp myapp = (MyApp) getApplicationContext();

		long systemTime = System.currentTimeMillis();
		Date d = new Date(systemTime);
		SimpleDateFormat f1 = new SimpleDateFormat("yyyy");
		SimpleDateFormat f2 = new SimpleDateFormat("MM");
		SimpleDateFormat f3 = new SimpleDateFormat("dd");

		// Produces yyyy-MM-dd, the same shape ondate writes, because the button text is sent as-is
		// as s_dte1 and s_dte2.
		String day = f1.format(d) + "-" + f2.format(d) + "-" + f3.format(d);
		Button btnstartdate = (Button) this.findViewById(R.id.txtdte1);
		btnstartdate.setOnClickListener(this);
		btnstartdate.setText(day);
		btnstartdate = (Button) this.findViewById(R.id.txtdte2);
		btnstartdate.setOnClickListener(this);
		btnstartdate.setText(day);

		Button btn2 = (Button) this.findViewById(R.id.cmd1);
		btn2.setOnClickListener(this);
		TextView cmd3 = (TextView) this.findViewById(R.id.cmd3);
		cmd3.setOnClickListener(this);
		btn2 = (Button) this.findViewById(R.id.cmdpopupclose);
		btn2.setOnClickListener(this);
		btn2 = (Button) this.findViewById(R.id.mcdmsearch);
		btn2.setOnClickListener(this);
		
		EditText EditText1 = (EditText) this.findViewById(R.id.txtsearch1);
		// Prefills the name filter from MyApp; order_asyncsearch clears that value after its
		// request, so the prefill only affects this first query.
		EditText1.setText(myapp.get_m_KISA_NM());
		// Must run before order_search, because order_asyncsearch reads the spinner's selected
		// item to build its request.
		bran_search();
		
		order_search();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	
	private void bran_search() {
		
		// The adapter holds this list, so items added further down still appear once the adapter
		// is set on the spinner.
		arraylist = new ArrayList<String>();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, arraylist);
		
		MyApp myapp = (MyApp) getApplicationContext();
		StringBuilder urlBuilder = new StringBuilder(); 
		try 
		{
			String urlStr	=	myapp.get_v_url() + "admin/branch.php?bran_cd=" + myapp.get_o_bran_cd()+"&bran_gb="+myapp.get_m_bran_gb()+"&bran_callgb="+myapp.get_m_bran_callgb();  
			URL url = new URL(urlStr);
	        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();// 접속
			if (null != urlConnection) {
				// Connect and read wait 10 s at most. A non-200 response leaves the builder empty,
				// the JSONArray parse then fails, and that failure is swallowed below.
				urlConnection.setConnectTimeout(10000);
				urlConnection.setReadTimeout(10000);
				urlConnection.setUseCaches(false);
				if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
					for (;;) {
						
						String line = br.readLine();
						if (null == line)
							break;
						urlBuilder.append(line + "\n");
					}
					br.close();
				}
				urlConnection.disconnect();
			}
		} 
		catch (Exception ex) {
			
		// On a network error the spinner never gets an adapter.
		return;
		}
		
		String jsonString = urlBuilder.toString();

		try {
			JSONArray jsonArray = new JSONArray(jsonString);
			int humanSize = jsonArray.length();
			for (int i = 0; i < humanSize; i++) {
				JSONObject arrayJSON = jsonArray.getJSONObject(i);
				
				String bran_callgb=myapp.get_m_bran_callgb();
				// the "all" entry comes first, only for the head branch or call-enabled branches
				if (i==0 && (myapp.get_o_bran_cd().equals("00001") ||  bran_callgb.equals("1")))
				{
					// This entry is added only while i is 0, so an empty array adds no "all" item.
					// Its last five characters, 'aaaaa', are sent as str11 in the same way as a
					// real branch code.
					arraylist.add("전체\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\naaaaa");
				}
				
				// the branch code is kept as the last 5 characters of the item
				arraylist.add(arrayJSON.getString("F_BRAN_COMPNM")+"\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n"+arrayJSON.getString("F_BRAN_CD"));
			}

			// The selection listener does nothing; the selected item is only read when a query
			// runs.
			Spinner spinner = (Spinner) findViewById(R.id.mcmdinfo);
			spinner.setPrompt("회원사");
			spinner.setAdapter(adapter); 
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView parent, View v,
						int position, long id) {
					
				}

				public void onNothingSelected(AdapterView parent) {
				}
			});

		} catch (JSONException e) {
			
		}
	}
	
	private void order_search() {
		new CheckTypesTask1().execute();
	}
	
	/**
	 * order_search creates a fresh instance each time because an AsyncTask can execute only once.
	 * The dialog is built when the task is constructed, on the UI thread.
	 */
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {
		ProgressDialog asyncDialog = new ProgressDialog(Kisacac.this);

		@Override
		protected void onPreExecute() {
			asyncDialog.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			asyncDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
			asyncDialog.setMessage("조회중입니다...");
			// show dialog
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params) {
			// The result travels through the jsonString1 field rather than the return value, which
			// is always null.
			order_asyncsearch();
			return null;
		}

		@Override
		protected void onPostExecute(Double result) {
			asyncDialog.dismiss();
			// Runs on the UI thread, which is why the table is rebuilt here and not in
			// doInBackground.
			order_asyncsearchend();
			super.onPostExecute(result);
		}

		@Override
		protected void onCancelled() {
			asyncDialog.dismiss();
			super.onCancelled();
		}
	}
	
	private void order_asyncsearch() {
		// Cleared first so that any failure below leaves an empty string, which
		// order_asyncsearchend treats as "no rows".
		jsonString1 = "";
		MyApp myapp = (MyApp) getApplicationContext();

		String dte1 = ((Button) this.findViewById(R.id.txtdte1)).getText().toString();
		String dte2 = ((Button) this.findViewById(R.id.txtdte2)).getText().toString();

		String comp_nm = String.valueOf(((EditText) findViewById(R.id.txtsearch1)).getText());
		String v_comp_nms = "";
		try {
			// Only the name is URL-encoded; the dates and the branch code are appended to the URL
			// unchanged.
			v_comp_nms = URLEncoder.encode(comp_nm, "UTF-8");
		} catch(Exception ex) {
			v_comp_nms = "";
		}

		Object bran_item=((Spinner) findViewById(R.id.mcmdinfo)).getSelectedItem();
		if (bran_item == null) {
			myapp.set_m_kisa_seq("");
			myapp.set_m_KISA_NM("");
			return;
		}
		String bran_compnm=bran_item.toString();
		HttpURLConnection urlConnection = null;
		BufferedReader br = null;
		// Takes the trailing branch code from the spinner text. For example, "Name" followed by
		// the newline run and "00012" gives "00012".
		String bran_compnms = bran_compnm.substring(bran_compnm.length()-5); 
				
		
		
		StringBuilder urlBuilder = new StringBuilder();
		try 
		{
			String urlStr	=	myapp.get_v_url() + "admin/kisapopinq1.php?bran_cd=" + myapp.get_o_bran_cd()+"&str="+v_comp_nms+"&str11="+bran_compnms+"&s_dte1=" + dte1+"&s_dte2=" + dte2+"&kisaseq="+myapp.get_m_kisa_seq() ;
			URL url = new URL(urlStr);
	        urlConnection = (HttpURLConnection) url.openConnection();// 접속
			if (null != urlConnection) {
				urlConnection.setConnectTimeout(10000);
				urlConnection.setUseCaches(false);
				if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
					for (;;) {
						
						String line = br.readLine();
						if (null == line)
							break;
						urlBuilder.append(line + "\n");
					}
					br.close();
				}
				urlConnection.disconnect();
			}
		} 
		catch (Exception ex) {
			try {
				if (br != null) br.close();
			} catch (Exception e) {
			}
			if (urlConnection != null) urlConnection.disconnect();
			// Both the failure path and the success path clear these two MyApp values, so a preset
			// sequence or name is used for one request only.
			myapp.set_m_kisa_seq("");
			myapp.set_m_KISA_NM("");
			return;
		}
		myapp.set_m_kisa_seq("");
		myapp.set_m_KISA_NM("");
		jsonString1 = urlBuilder.toString();
	}

	private void order_asyncsearchend() {
		MyApp myapp = (MyApp) getApplicationContext();

		int humansize = 0;
		TableRow RowVp = null;
		TextView textV;
		TableLayout scroll1 = (TableLayout) findViewById(R.id.TableLayout1);
		// All rows are removed before jsonString1 is checked, so a failed query leaves an empty
		// table and the info button keeps its old totals.
		scroll1.removeViews(0, scroll1.getChildCount());
		TableRow newTableHead = new TableRow(this);
		TableRow.LayoutParams lp1 = new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 2f);
		newTableHead.setLayoutParams(lp1);
		
		if (jsonString1.equals(""))return;
		
		int cnt1 = 0,sum1=0,sum2=0;
		
		try {
			JSONArray jsonArray = new JSONArray(jsonString1);
			humansize = jsonArray.length();
			for (int i = 0; i < humansize; i++) {
				JSONObject arrayJSON = jsonArray.getJSONObject(i);
				RowVp = new TableRow(this);
				RowVp.setLayoutParams(new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1f));
				RowVp.setClickable(true);

				//순번
				textV = new TextView(this);
				// Column 0 holds f_seq at text size 1, which keeps it nearly invisible. The long
				// click and cmd1 read the key from this cell by index, so the column order 0 to 6
				// must stay fixed.
				textV.setText(String.valueOf(arrayJSON.getString("f_seq")));
				textV.setTextSize(1);
				RowVp.addView(textV);
				
				//기사명
				textV = new TextView(this);
				textV.setText(String.valueOf(arrayJSON.getString("f_kisa_nm")));
				textV.setTextAppearance(this, R.style.HeaderText);
				textV.setTextSize(15);
				textV.setBackgroundResource(R.drawable.border8);
				
				// Width 0 with a weight makes the columns share the row width in the ratio 1 : 0.4
				// : 0.8 : 0.7 : 1.2.
				TableRow.LayoutParams llp1 = new TableRow.LayoutParams(0, LayoutParams.FILL_PARENT);
				llp1.weight = 1.0f;
				textV.setLayoutParams(llp1);
				textV.setGravity(Gravity.CENTER_VERTICAL);
				RowVp.addView(textV);
				
				//이관건수
				textV = new TextView(this);
				textV.setText(String.valueOf(arrayJSON.getString("cnt")));
				textV.setBackgroundResource(R.drawable.border8);
				textV.setTextAppearance(this, R.style.HeaderText);
				TableRow.LayoutParams llp2 = new TableRow.LayoutParams(0, LayoutParams.FILL_PARENT);
				llp2.weight = 0.4f;
				textV.setLayoutParams(llp2);
				textV.setGravity(Gravity.CENTER_HORIZONTAL);
				textV.setTextSize(15);
				RowVp.addView(textV);

				//이관금 
				textV = new TextView(this);
				textV.setText(makeStringComma(String.valueOf(arrayJSON.getString("f_kisa_fee"))));
				textV.setBackgroundResource(R.drawable.border8);
				textV.setTextAppearance(this, R.style.HeaderText);
				TableRow.LayoutParams llp3 = new TableRow.LayoutParams(0, LayoutParams.FILL_PARENT);
				llp3.weight = 0.8f;
				textV.setLayoutParams(llp3);
				textV.setTextSize(15);
				RowVp.addView(textV);
				
				//적립금
				textV = new TextView(this);
				// The saved amount is shown only when the MyApp flag is exactly "Y"; otherwise the
				// cell shows a mask.
				if (myapp.get_mF_KISAAMT_YN().equals("Y")){
					textV.setText(makeStringComma(String.valueOf(arrayJSON.getString("f_kisa_amt"))));
				}else{
					textV.setText("*****");
				}
				
				textV.setBackgroundResource(R.drawable.border8);
				textV.setTextAppearance(this, R.style.HeaderText);
				TableRow.LayoutParams llp4 = new TableRow.LayoutParams(0, LayoutParams.FILL_PARENT);
				llp4.weight = 0.7f;
				textV.setLayoutParams(llp4);
				textV.setTextSize(15);
				RowVp.addView(textV);

				//전화번호
				textV = new TextView(this);
				textV.setText(String.valueOf(arrayJSON.getString("f_kisa_hpno")));
				textV.setBackgroundResource(R.drawable.border8);
				textV.setTextAppearance(this, R.style.HeaderText);
				TableRow.LayoutParams llp5 = new TableRow.LayoutParams(0, LayoutParams.FILL_PARENT);
				llp5.weight = 1.2f;
				textV.setLayoutParams(llp5);
				textV.setTextSize(15);
				textV.setGravity(Gravity.CENTER_HORIZONTAL);
				RowVp.addView(textV);
				
				//check
				textV = new TextView(this);
				// Child 6 is the selection marker: "" means not selected and "1" means selected.
				textV.setText("");
				RowVp.addView(textV);
								
				scroll1.addView(RowVp);
				
				// Totals are summed from the string fields as ints. For example, cnt values "3"
				// and "5" give cnt1 = 8.
				cnt1	+=	Integer.parseInt(arrayJSON.getString("cnt"));
				sum1	+=	Integer.parseInt(arrayJSON.getString("f_kisa_fee"));
				sum2	+=	Integer.parseInt(arrayJSON.getString("f_kisa_amt"));
			
				
				//클릭시
				RowVp.setOnClickListener(new View.OnClickListener() {
					// A short click flips the marker between "" and "1" and turns the row gray or
					// back to transparent.
					public void onClick(View v) {
						TableRow tr = (TableRow) v;
						TextView tvtemp2 = (TextView) tr.getChildAt(6);
						vinq_gbn = tvtemp2.getText().toString();
						if (vinq_gbn.equals("")) 
						{
							tvtemp2.setText("1");
							v.setBackgroundColor(Color.LTGRAY);
						}
						else
						{
							tvtemp2.setText("");
							v.setBackgroundColor(Color.TRANSPARENT);
						}
						
					}
				});
			
			//길게 클릭시
			RowVp.setOnLongClickListener(new View.OnLongClickListener() {  
			    // Stores the row's sequence (child 0) and name (child 1) in MyApp, then reopens
			    // Totalcac with CLEAR_TOP and closes this popup.
			    public boolean onLongClick(View v) { 
			    	MyApp myapp = (MyApp) getApplicationContext();

			    	TableRow tr = (TableRow) v;
					TextView tvtemp1 = (TextView)tr.getChildAt(0);
					TextView tvtemp2 = (TextView)tr.getChildAt(1);
					myapp.set_m_kisa_seq(tvtemp1.getText().toString());
					myapp.set_m_KISA_NM(tvtemp2.getText().toString());

					
					Intent intent = new Intent(Kisacac.this,Totalcac.class);
				    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				    startActivity(intent);
				    finish();
			       return false;  //길게 클릭한 이후에도 Click Event를 발생시키려면 false를 return하고 아니면 true를 return  
			    }  
			}); 	
			
			}

		} catch (JSONException e) {
			// Rows added before the parse error stay in the table, and the totals below cover only
			// those rows.
			Toast.makeText(this, "" + e.toString(), Toast.LENGTH_SHORT).show();
		}
		
			Button btnst = (Button) findViewById(R.id.info);
			// Example: cnt1 = 1200 gives "건수:1,200".
			String mCol5 ="건수:" + makeStringComma(String.valueOf(cnt1))+"  합계:"+ makeStringComma(String.valueOf(sum1))+"  적립금:"+ (myapp.get_mF_KISAAMT_YN().equals("Y") ? makeStringComma(String.valueOf(sum2)) : "*****");
			btnst.setText(mCol5);

		
	}
	
	/**
	 * Returns "" for an empty string; otherwise parses the text as a long and groups it by
	 * thousands, so "1234567" becomes "1,234,567". Text that is not a number throws
	 * NumberFormatException.
	 */
	protected String makeStringComma(String str) {
		if (str.length() == 0)
			return "";
		long value = Long.parseLong(str);
		DecimalFormat format = new DecimalFormat("###,###");
		return format.format(value);
	}

	@Override
	public void onDestroy() {
		textview = null;
		super.onDestroy();
	}

	public void onClick(View v) {
		Intent itnt1;
		 TableLayout scroll1;
		 scroll1 = (TableLayout) findViewById(R.id.TableLayout1);
		CheckTypesTask1 task1 = new CheckTypesTask1();
 		switch (v.getId()) {
		case R.id.txtdte1: 
			// s_gbn must be set before the picker opens, since ondate reads it when a date is
			// chosen.
			s_gbn ="1";
			showDatePicker();
			break;
		case R.id.txtdte2: 
			s_gbn ="2";
			showDatePicker();
			break;
		case R.id.mcdmsearch: 
			// Re-runs the query with the current dates, name and spinner selection.
			order_search(); 
			break;
		case R.id.cmdpopupclose: 
			// Returns to Totalcac the same way the long click does, but without storing a sequence
			// or name.
			Intent intent = new Intent(Kisacac.this,Totalcac.class);
		    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    startActivity(intent);
			finish();
			break;
		case R.id.cmd3: 
			TextView tvtemp2;
			// Walks every row and rewrites its marker cell and background in one pass.
			for(int i=0;i<scroll1.getChildCount();i++)
			{
				TableRow tr = (TableRow)scroll1.getChildAt(i);
				tvtemp2 = (TextView) tr.getChildAt(6);
				
				if (!tvtemp2.getText().toString().equals("1")) 
				{
					tvtemp2.setText("1");
					tr.setBackgroundColor(Color.LTGRAY);
				}
				else
				{
					tvtemp2.setText("");
					tr.setBackgroundColor(Color.TRANSPARENT);
				}
			}
			break;
		case R.id.cmd1: 
			String vinq_gbns="";
			// Joins the child-0 sequence of each marked row with a trailing "^". For example,
			// sequences 7 and 12 give "7^12^".
			for(int i=0;i<scroll1.getChildCount();i++)
			{
				TableRow tr = (TableRow)scroll1.getChildAt(i);
				tvtemp2 = (TextView) tr.getChildAt(6);
				if (tvtemp2.getText().toString().equals("1")) 
				{
					TextView tvtemp1 = (TextView)tr.getChildAt(0);
					vinq_gbns += tvtemp1.getText().toString()+"^";
				}
			}
			
 			MyApp myapp = (MyApp) getApplicationContext();

			if (vinq_gbns.equals(""))
			{
				// With nothing selected, the stored list is cleared so that a stale selection is
				// not used later.
				myapp.set_m_kisa_seqs("");
				Toast.makeText(this, "기사를 선택하세요", Toast.LENGTH_SHORT).show();	
				return;
			}
			
			myapp.set_m_kisa_seqs(vinq_gbns);

			// This popup is not finished here, so it stays under Kisagongi.
			itnt1 = new Intent(this,Kisagongi.class);//화면 이동
			startActivity(itnt1);	
			break;
		}
	}

	DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
			String tmp1, tmp2, tmp3;

			// monthOfYear is zero-based, hence the +1. Month and day are zero-padded, so month
			// index 2 and day 5 become "03" and "05".
			tmp1 = String.valueOf(monthOfYear + 1);
			if (tmp1.length() == 1) {
				tmp2 = "0" + tmp1;
			} else {
				tmp2 = tmp1;
			}

			tmp1 = String.valueOf(dayOfMonth);
			if (tmp1.length() == 1) {
				tmp3 = "0" + tmp1;
			} else {
				tmp3 = tmp1;
			}
			if (s_gbn.equals("1")) 
			{
				Button b = (Button) findViewById(R.id.txtdte1);
				b.setText(String.valueOf(year) + "-" + tmp2 + "-" + tmp3);

			}
			else
			{
				Button b = (Button) findViewById(R.id.txtdte2);
				b.setText(String.valueOf(year) + "-" + tmp2 + "-" + tmp3);
			}
		}
	};

	/**
	 * The picker always opens on today's date, whatever the button currently shows.
	 * DatePickerFragment receives the year, month and day as arguments and ondate as its callback.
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
	 

}
