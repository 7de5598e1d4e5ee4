/*
 * Shows an admin screen that lists stores for a chosen branch and store type, lets the user set or
 * cancel a store restriction per row, and lets them phone a store. onCreate fills the type
 * spinner, then fills the branch spinner through bran_search, a blocking GET. Each onResume,
 * search click or finished save runs order_search. That rebuilds the table header and passes the
 * inputs through the search_* fields to CheckTypesTask1, whose background half fetches JSON into
 * jsonString1 and whose UI half turns it into clickable rows before refreshing the count button
 * with store_tot. A row click stores the row's sequence in MyApp; after a confirm dialog,
 * CheckTypesTask4 or CheckTypesTask5 posts the change and CheckTypesTask4end reports a failure and
 * searches again.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the search, close and new-store buttons itself through onClick; row and phone-cell taps
 * use their own anonymous listeners.
 */
public class Mystore3 extends Activity implements View.OnClickListener {
	
	/**
	 * Response body that order_asyncsearch hands to order_asyncsearchend; an empty string means
	 * the fetch failed or returned nothing, and then no rows are drawn.
	 */
	public String jsonString1 = "";
	ArrayList<String> arraylist;
	TextView textview;
	Bundle extraBundle;
	Intent intent;
	/**
	 * Holds the tapped phone cell's "number^company" tag until call() splits it, after which it
	 * keeps only the number for the dialog's Yes listener.
	 */
	private String s_callbun ="";
	/**
	 * These three hold a copy of the inputs taken on the UI thread by order_search, so the
	 * background thread reads plain strings instead of views.
	 */
	private String search_s1 = "";
	private String search_str2 = "";
	private String search_str3 = "";
	/**
	 * Most recent search task; row clicks check its status and are ignored while it is still
	 * running.
	 */
	private CheckTypesTask1 searchTask;
	/**
	 * Set by order_save1 on the background thread and read and reset by CheckTypesTask4end in
	 * onPostExecute, which AsyncTask runs after doInBackground finishes.
	 */
	private boolean saveFailed = false;
	
	@SuppressLint({ "InflateParams", "NewApi" })
	protected void onCreate(Bundle savedInstanceState) {
		
		if (Build.VERSION.SDK_INT > 9) {
		      // permitAll lets bran_search and store_tot, which run on the main thread, open HTTP
		      // connections without StrictMode raising NetworkOnMainThreadException.
		      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		}

		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView, or the framework throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
	    params.flags=WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	    // Dims whatever lies behind this window to 70 percent.
	    params.dimAmount=0.7f;
	    getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
		
		setContentView(R.layout.mystore3);
		// Must be set before bran_search, because the static isOnline reads it; a null value would
		// make isOnline return false and show the network alert.
		AActivity = this;
		
		
		arraylist = new ArrayList<String>();
		arraylist.add("전체");
		arraylist.add("개인");
		arraylist.add("법인");
		arraylist.add("과세");
		arraylist.add("상점");
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);
		Spinner cmdinfo = (Spinner)findViewById(R.id.mcmdinfo);
		cmdinfo.setPrompt("구분");
		cmdinfo.setAdapter(adapter);
		// Index 4 is "상점", so the type filter starts non-empty and the onResume search runs even
		// when the search box is blank.
		cmdinfo.setSelection(4);	
		
		Button btnmcdmsearch = (Button)findViewById(R.id.mcdmsearch);
		btnmcdmsearch.setOnClickListener(this);	
		
		Button button = (Button)findViewById(R.id.cmdpopupclose);
		button.setOnClickListener(this);			

		Button btnstoresave = (Button)findViewById(R.id.storesave);
		btnstoresave.setOnClickListener(this);			
		
		
		bran_search();
		
	}

	/**
	 * Runs a blocking GET on the UI thread and fills the branch spinner with labels made of the
	 * branch name, sixty newlines and the branch code; later code slices the last five characters
	 * of a label to get the code back.
	 */
	private void bran_search() {

		if (!isOnline()) {
			Net_Fail();
			return;
		}
		
		arraylist = new ArrayList<String>();
		// The adapter is built over the same list the loop below fills, so items added afterwards
		// appear in the spinner.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);	

		
		MyApp app = ((MyApp) getApplicationContext());
		StringBuilder sb = new StringBuilder();
		try {
					URL url = new URL(app.get_v_url()+ "admin/branch.php?bran_cd="+app.get_o_bran_cd()+"&bran_gb="+app.get_m_bran_gb()+"&bran_callgb="+app.get_m_bran_callgb()); // URL화 한다.
            HttpURLConnection con = (HttpURLConnection) url.openConnection(); // 접속 //
            if (con != null) {
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                con.setUseCaches(false);
                // A non-200 reply leaves sb empty, so new JSONArray("") throws and the spinner
                // never gets an adapter; order_search then finds no selected branch and asks the
                // user to pick one.
                if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    for (;;) {
                        String line = br.readLine();
                        if (line == null)
                            break;
                        sb.append(line + "\n");
                    }
                    br.close(); // 스트림 해제 //
                }
                con.disconnect(); // 연결 끊기 //
            }

            } catch (Exception e) {
            	// Leaves before the spinner is set up, with the same outcome as an unparseable
            	// reply.
            	Toast.makeText(this, "회원사 조회 실패", Toast.LENGTH_SHORT).show();
            	return;
	        }        		
		
        String html = sb.toString(); //

		try {
			JSONArray ja = new JSONArray(html);//문자열 웹페이지 전체를 JSON 으로 초기화
			int ja_len = ja.length();

            for(int i=0; i<ja_len; i++){
                JSONObject order = ja.getJSONObject(i);//배열속의 {} 을 가져와서 변수로초기화
      
                // 본사이거나 호출구분이 1이면 맨 앞에 "전체" 항목 추가 (끝 5자리 코드 aaaaa)
                boolean f= false;
                // Only i == 0 can set f, so the "전체" entry is added once, ahead of the first
                // branch; with branches A and B the list becomes 전체, A, B.
                if (i == 0 && (app.get_o_bran_cd().equals("00001") || app.get_m_bran_callgb().equals("1"))) f=true;
                if (f) arraylist.add("전체"+"\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\naaaaa");
                arraylist.add(order.getString("F_BRAN_COMPNM")+"\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n"+order.getString("F_BRAN_CD"));
            }
            
            
    		Spinner cmdinfo1 = (Spinner)findViewById(R.id.mcmdinfo1);
    		cmdinfo1.setPrompt("회원사");
    		cmdinfo1.setAdapter(adapter);	
    		// The listener does nothing; order_search and store_tot read the current selection
    		// when they need it.
    		cmdinfo1.setOnItemSelectedListener(new 	AdapterView.OnItemSelectedListener() {
    				
    								@Override
    								public void onItemSelected(AdapterView<?> parent, View view, int position,
    										long id) {
    								}
    								@Override
    								public void onNothingSelected(AdapterView<?> parent) {
    								}
    							});
    		
          
		} catch (JSONException e) {
        }
	}
	
	@Override
	protected void onResume() {
		
		// Runs before super.onResume so the list is reloaded every time the screen comes back to
		// the front, for example after Storedetail closes.
		order_search();
		super.onResume();
	}
	
	
	public void onDestroy(){
		textview = null;
		// Clears the static only if it still points here, so it does not wipe a newer instance
		// that has already replaced it.
		if (AActivity == this) AActivity = null;
	    super.onDestroy();
	}

	/**
	 * Static so that the static isOnline can reach a Context.
	 */
	private static Activity AActivity;


public void onClick(View v) {
	
	MyApp app = ((MyApp) getApplicationContext());
	
	switch(v.getId())
	{
	case R.id.mcdmsearch :
			order_search();
			break;
	case R.id.cmdpopupclose :
		        	   finish();
			break;

		case R.id.storesave :
			// Blanks the store sequence that row clicks share through MyApp before opening
			// Storedetail, replacing any value a row click left behind.
			app.set_m_store_seq("");
    		Intent intent11;
    		intent11 = new  Intent(this,Storedetail.class);
    		intent11.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		intent11.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		startActivity(intent11);
	}
}

	
  /**
   * Runs a blocking GET for the matching store count and writes it on the storecnt button; it is
   * called from order_asyncsearchend on the UI thread.
   */
  private void store_tot() {


	  	if (!isOnline()) {
	          Toast.makeText(getApplicationContext(), "네트워크 미접속 ", Toast.LENGTH_LONG).show(); 
	  		return;
	  	}
	    	
	    	
	    	


	  	String str ="";
	  	
	  	String str2 = ((Spinner) findViewById(R.id.mcmdinfo)).getSelectedItem().toString();
		if (str2.equals("전체")) {
			str="";
		} else {
			str=str2;
		}  

    	// Maps the label to the server code, for example "법인" to "2"; "전체" has already become ""
    	// above and stays empty.
    	if (str.equals("개인")) {str="1";}
    	if (str.equals("법인")) {str="2";}
    	if (str.equals("과세")) {str="3";}
    	if (str.equals("상점")) {str="4";}

    	MyApp app = ((MyApp) getApplicationContext());
    	
		String str1 = "";
	  	
	  	// 회원사 항목의 끝 5자리가 지점 코드
	  	String str3 = ((Spinner) findViewById(R.id.mcmdinfo1)).getSelectedItem().toString();
		// order_search has already rejected a null branch before this path can run, so
		// getSelectedItem returns a label here.
		str1 = str3.substring(str3.length()-5, str3.length());
    	
    	StringBuilder sb = new StringBuilder();
		try {
				URL url = new URL(app.get_v_url() + "admin/adminstorelisttot.php?o_bran_cd="+app.get_o_bran_cd()+"&str="+str+"&str1="+str1); // URL화 한다.
		
				HttpURLConnection con = (HttpURLConnection) url.openConnection(); // 접속 //
		        if (con != null) {
		            con.setConnectTimeout(10000);
		            con.setReadTimeout(10000);
		            con.setUseCaches(false);
		            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
		                BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));
		                for (;;) {
		                    String line = br.readLine();
		                    if (line == null)
		                        break;
		                    sb.append(line + "\n");
		                }
		                br.close(); // 스트림 해제 //
		            }
		            con.disconnect(); // 연결 끊기 //
		        }
		        }
		         catch (Exception e) {
		        	 return;
		        }        		

		String html = sb.toString(); //
        
		try {
			JSONArray ja = new JSONArray(html);//문자열 웹페이지 전체를 JSON 으로 초기화
			int ja_len = ja.length();
		      {
				Button m_button1 = (Button)findViewById(R.id.storecnt);

		   		// Every object overwrites the button text, so the last cnt wins; an empty array
		   		// leaves the previous text in place.
		   		for(int i=0; i<ja_len; i++){
		   		JSONObject order = ja.getJSONObject(i);//배열속의 {} 을 가져와서 변수로초기화
		   		m_button1.setText(str2+": "+order.getString("cnt"));
		   		}
		      }
			
		} catch (JSONException e) {
		}
  }
  
  

  /**
   * Clears and redraws the header, checks the inputs, copies them into the search_* fields and
   * starts CheckTypesTask1; it returns at once, and the rows arrive later in order_asyncsearchend.
   */
  private void order_search() {
	
	   if(!isOnline()) {
		   Net_Fail();
			return;
		}

    final TableLayout tableLayout = (TableLayout) findViewById(R.id.TableLayout1);

    // Removes every row, the old header included; this happens even when the checks below stop the
    // search, which leaves only the header.
    tableLayout.removeViews(0, tableLayout.getChildCount());// 부분삭제

    TableRow tableRow = new TableRow(this);
    tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT, 2.0f));

    // The header column order must match the data rows, because the row click reads cells by child
    // index.
    TextView tv0 = new TextView(this); tv0.setText("seq"); tv0.setBackgroundResource(R.drawable.rounded_corner6); tv0.setTextAppearance(this, R.style.HeaderText);
    tv0.setTextSize(5);
    tableRow.addView(tv0);

    TextView tv1 = new TextView(this); tv1.setText("회사명"); tv1.setBackgroundResource(R.drawable.rounded_corner6); tv1.setTextAppearance(this, R.style.HeaderText); tv1.setWidth(700);
    tv1.setTextSize(16); tv1.setSingleLine(); tv1.setGravity(Gravity.CENTER_VERTICAL);
    tableRow.addView(tv1);

    TextView tv2 = new TextView(this); tv2.setText("ID"); tv2.setBackgroundResource(R.drawable.rounded_corner6); tv2.setTextAppearance(this, R.style.HeaderText); tv2.setSingleLine(); tv2.setWidth(0);
    tv2.setTextSize(16); tv2.setGravity(Gravity.CENTER_VERTICAL);
    tableRow.addView(tv2);

    TextView tv3 = new TextView(this); tv3.setText("비밀번호"); tv3.setBackgroundResource(R.drawable.rounded_corner6); tv3.setTextAppearance(this, R.style.HeaderText);
    tv3.setTextSize(16); tv3.setSingleLine(); tv3.setWidth(0); tv3.setGravity(Gravity.CENTER_VERTICAL);
    tableRow.addView(tv3);

    TextView tv19 = new TextView(this); tv19.setText("제한"); tv19.setBackgroundResource(R.drawable.rounded_corner6); tv19.setTextAppearance(this, R.style.HeaderText); tv19.setWidth(200);
    tv19.setTextSize(16);
    tableRow.addView(tv19);

    TextView tv4 = new TextView(this); tv4.setText("전화번호"); tv4.setBackgroundResource(R.drawable.rounded_corner6); tv4.setTextAppearance(this, R.style.HeaderText); tv4.setWidth(400);
    tv4.setTextSize(16); tv4.setGravity(Gravity. CENTER_VERTICAL); tv4.setSingleLine();
    tableRow.addView(tv4);

    TextView tv5 = new TextView(this); tv5.setText("결제"); tv5.setBackgroundResource(R.drawable.rounded_corner6); tv5.setTextAppearance(this, R.style.HeaderText); tv5.setWidth(300);
    tv5.setTextSize(16);
    tableRow.addView(tv5);

    TextView tv20 = new TextView(this); tv20.setText("적립금"); tv20.setBackgroundResource(R.drawable.rounded_corner6); tv20.setTextAppearance(this, R.style.HeaderText); tv20.setWidth(300);
    tv20.setTextSize(17);
    tableRow.addView(tv20);

    
    
    
    TextView tv6 = new TextView(this); tv6.setText("주소동"); tv6.setBackgroundResource(R.drawable.rounded_corner6); tv6.setTextAppearance(this, R.style.HeaderText); tv6.setWidth(1000);
    tv6.setTextSize(16);
    tableRow.addView(tv6);

    TextView tv7 = new TextView(this); tv7.setText("주소"); tv7.setBackgroundResource(R.drawable.rounded_corner6); tv7.setTextAppearance(this, R.style.HeaderText); tv7.setWidth(1000);
    tv7.setTextSize(16);
    tableRow.addView(tv7);

    TextView tv8 = new TextView(this); tv8.setText("메모"); tv8.setBackgroundResource(R.drawable.rounded_corner6); tv8.setTextAppearance(this, R.style.HeaderText); tv8.setWidth(1000);
    tv8.setTextSize(16);
    tableRow.addView(tv8);

    tableLayout.addView(tableRow);
	
  	String str ="";
  	
  	String str2 = ((Spinner) findViewById(R.id.mcmdinfo)).getSelectedItem().toString();
		if (str2.equals("전체")) {
			str="";
		} else {
			str=str2;
		}  

      String s1  = ((EditText) findViewById(R.id.txtsearch1)).getText().toString();


      // Stops only when the type is "전체" and the text is blank; "전체" with "abc", or "상점" with
      // blank text, both go on to search.
      if (str.equals("") && s1.equals("")) {
      	    Toast.makeText(this, "회사/상점명을 입력하세요", Toast.LENGTH_SHORT).show();
      	}
	else
	{
		Object bran = ((Spinner) findViewById(R.id.mcmdinfo1)).getSelectedItem();
		// Null when the branch spinner has no items, as after a failed bran_search.
		if (bran == null) {
			Toast.makeText(this, "회원사를 선택하세요", Toast.LENGTH_SHORT).show();
			return;
		}
		search_s1 = s1;
		search_str2 = str2;
		search_str3 = bran.toString();
		CheckTypesTask1 task = new CheckTypesTask1();
		searchTask = task;
      	  task.execute();
	}
  }
  

  	  /**
  	   * Runs the list fetch off the main thread while a progress dialog shows, then draws the rows
  	   * on the UI thread.
  	   */
  	  private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {

		  	 /**
		  	  * Created when the task is constructed, which happens on the UI thread in
		  	  * order_search.
		  	  */
		  	 ProgressDialog asyncDialog1 = new ProgressDialog(Mystore3.this);

  		@Override
  		protected void onPreExecute() {
  			  asyncDialog1.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    	      // ColorDrawable(0) is a fully transparent color, and the dialog sits at the bottom
    	      // of the screen without dimming.
    	      asyncDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
  		      asyncDialog1.getWindow().setGravity(Gravity.BOTTOM);

  			  asyncDialog1.setMessage("조회중입니다...");
    	      asyncDialog1.show();
    	        super.onPreExecute();
  		}

  		@Override
  		protected Double doInBackground(String... strings) {
  			  // Runs on a worker thread, so it uses only the search_* copies and never reads
  			  // views.
  			  order_asyncsearch();
  			  return null;
  		}

  		@Override
  		protected void onPostExecute(Double result) {
    	        // The dialog is dismissed before the rows are drawn.
    	        asyncDialog1.dismiss();
  			  order_asyncsearchend();
  			  super.onPostExecute(result);
  		}

  		@Override
  		protected void onCancelled() {
    	        asyncDialog1.dismiss();
  		      super.onCancelled();
  		}
  	  }

  	
	  private void order_asyncsearch() {
		  	// Reset first so that any failure below leaves "" and order_asyncsearchend draws
		  	// nothing.
		  	jsonString1 = "";
			
	      	String s1  = search_s1;
	      	try {
	      		// Percent-encodes the text as UTF-8 for the query string, for example "a b"
	      		// becomes "a+b"; if encoding throws, the raw text is sent.
	      		s1=URLEncoder.encode(s1,"UTF-8");
	      	} catch(Exception e) {
	            }	
		  	String str ="";
		  	
		  	String str2 = search_str2;
			if (str2.equals("전체")) {
				str="";
			} else {
				str=str2;
			}  

	    	// Same label-to-code mapping as store_tot; "개인" becomes "1" and "상점" becomes "4".
	    	if (str.equals("개인")) {str="1";}
	    	if (str.equals("법인")) {str="2";}
	    	if (str.equals("과세")) {str="3";}
	    	if (str.equals("상점")) {str="4";}

	    	MyApp app = ((MyApp) getApplicationContext());
			String str3 = "";
		  	str2 = search_str3;
			// Takes the branch code from the last five characters of the branch label copied in
			// order_search.
			str3 = str2.substring(str2.length()-5, str2.length());
	    	
	    	StringBuilder sb = new StringBuilder();
			try {
					URL url = new URL(app.get_v_url() + "admin/adminstorelistkisalimit.php?s1="+s1+"&str="+str+"&str1="+str3+"&o_bran_cd="+app.get_o_bran_cd()+"&kisaseq="+app.get_m_kisa_seq()); // URL화 한다.
			
					HttpURLConnection con = (HttpURLConnection) url.openConnection(); // 접속 //
			        if (con != null) {
			          try {
			            con.setConnectTimeout(10000);
			            con.setUseCaches(false);
			            // A non-200 reply leaves sb empty, so no rows are drawn.
			            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
			                BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));
			                try {
			                for (;;) {
			                    String line = br.readLine();
			                    if (line == null)
			                        break;
			                    sb.append(line + "\n");
			                }
			                } finally {
			                br.close(); // 스트림 해제 //
			                }
			            }
			          } finally {
			            con.disconnect(); // 연결 끊기 //
			          }
			        }
			        }
			         catch (Exception e) {
			        	 return;
			        }        		

			 jsonString1 = sb.toString(); //

	  }


	   /**
	    * Appends one clickable row per JSON object under the header, then calls store_tot; it is
	    * skipped when the fetch gave nothing.
	    */
	   private void order_asyncsearchend() {
		   if (jsonString1.equals("")) {return;}

	      MyApp app = ((MyApp) getApplicationContext());


	    final TableLayout tableLayout = (TableLayout) findViewById(R.id.TableLayout1);

		try {
			JSONArray ja = new JSONArray(jsonString1);//문자열 웹페이지 전체를 JSON 으로 초기화
			int ja_len = ja.length();
		      {
	   		for(int i=0; i<ja_len; i++){
	   		JSONObject order = ja.getJSONObject(i);//배열속의 {} 을 가져와서 변수로초기화

	    TableRow tableRow = new TableRow(this);
	    tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT, 2.0f));
	    tableRow.setClickable(true);

	    
	    // The sequence sits in column 0 at a tiny text size; the row click reads it back from
	    // there.
	    TextView tv0 = new TextView(this); tv0.setText(String.valueOf(order.getString("F_SEQ"))); tv0.setBackgroundResource(R.drawable.border); tv0.setTextAppearance(this, R.style.HeaderText);
	    tv0.setTextSize(5);
	    tableRow.addView(tv0);

	    TextView tv1 = new TextView(this); tv1.setText(String.valueOf(order.getString("F_CUST_COMPNM"))); tv1.setBackgroundResource(R.drawable.border); tv1.setTextAppearance(this, R.style.HeaderText); tv1.setWidth(700);
	    tv1.setTextSize(15); tv1.setSingleLine(); tv1.setTextColor(Color.BLUE);  tv1.setGravity(Gravity.CENTER_VERTICAL);
	    tableRow.addView(tv1);

	    TextView tv2 = new TextView(this); tv2.setText(String.valueOf(order.getString("F_CUST_ID"))); tv2.setBackgroundResource(R.drawable.border); tv2.setTextAppearance(this, R.style.HeaderText); tv2.setSingleLine(); tv2.setWidth(0);
	    tv2.setTextSize(15); tv2.setGravity(Gravity.CENTER_VERTICAL);
	    tableRow.addView(tv2);

	    TextView tv3 = new TextView(this); tv3.setText(String.valueOf(order.getString("F_CUST_PWD"))); tv3.setBackgroundResource(R.drawable.border); tv3.setTextAppearance(this, R.style.HeaderText);
	    tv3.setTextSize(15); tv3.setSingleLine(); tv3.setWidth(0); tv3.setGravity(Gravity.CENTER_VERTICAL);
	    tableRow.addView(tv3);

	    // Column 4 shows F_CUST_HPNO under the "제한" header, and the row click compares this cell's
	    // text with "N" to choose between setting and cancelling the restriction.
	    TextView tv19 = new TextView(this); tv19.setText(String.valueOf(order.getString("F_CUST_HPNO"))); tv19.setTag(String.valueOf(order.getString("F_CUST_HPNO"))+"^"+String.valueOf(order.getString("F_CUST_COMPNM"))); tv19.setBackgroundResource(R.drawable.border); tv19.setTextAppearance(this, R.style.HeaderText); 
	    tv19.setGravity(Gravity.CENTER_VERTICAL); tv19.setWidth(200);	
	    tv19.setTextSize(15); tv19.setSingleLine();
	    
	    tableRow.addView(tv19);
	    
	    // The tag "telno^company" is what the phone-cell listener passes to call().
	    TextView tv4 = new TextView(this); tv4.setText(String.valueOf(order.getString("F_CUST_TELNO"))); tv4.setTag(String.valueOf(order.getString("F_CUST_TELNO"))+"^"+String.valueOf(order.getString("F_CUST_COMPNM"))); tv4.setBackgroundResource(R.drawable.border); tv4.setTextAppearance(this, R.style.HeaderText); tv4.setWidth(400);
	    tv4.setTextSize(15); tv4.setGravity(Gravity.CENTER_VERTICAL); tv4.setSingleLine();
	    tableRow.addView(tv4);

	    TextView tv5 = new TextView(this); tv5.setText(String.valueOf(order.getString("F_PAY_GBNNM"))); tv5.setBackgroundResource(R.drawable.border); tv5.setTextAppearance(this, R.style.HeaderText); tv5.setGravity(Gravity.CENTER_VERTICAL); tv5.setWidth(300);
	    tv5.setTextSize(15); tv5.setSingleLine();	
	    tableRow.addView(tv5);

	    
	    // Shows the amount with thousands separators only when the app flag is "Y", for example
	    // "150000" becomes "150,000"; otherwise it shows asterisks.
	    TextView tv20 = new TextView(this); if (app.get_mF_STOREAMT_YN().equals("Y")) {tv20.setText(makeStringComma(String.valueOf(order.getString("F_CUST_AMT"))));} else { tv20.setText("*****");}tv20.setBackgroundResource(R.drawable.border); tv20.setTextAppearance(this, R.style.HeaderText); tv20.setGravity(Gravity.CENTER_VERTICAL); tv20.setWidth(300);
	    tv20.setTextSize(15); tv20.setTextColor(Color.RED); tv20.setSingleLine();
	    tableRow.addView(tv20);
	    

	    
	    TextView tv6 = new TextView(this); tv6.setText(String.valueOf(order.getString("F_CUST_ADDRDONGNM"))); tv6.setBackgroundResource(R.drawable.border); tv6.setTextAppearance(this, R.style.HeaderText); tv6.setGravity(Gravity.CENTER_VERTICAL); tv6.setWidth(1000);
	    tv6.setTextSize(15); tv6.setSingleLine();
	    tableRow.addView(tv6);

	    TextView tv7 = new TextView(this); tv7.setText(String.valueOf(order.getString("F_CUST_ADDR"))); tv7.setBackgroundResource(R.drawable.border); tv7.setTextAppearance(this, R.style.HeaderText); tv7.setGravity(Gravity.CENTER_VERTICAL); tv7.setWidth(1000);
	    tv7.setTextSize(15); tv7.setSingleLine();
	    tableRow.addView(tv7);

	    TextView tv8 = new TextView(this); tv8.setText(String.valueOf(order.getString("F_CUST_BIGO"))); tv8.setBackgroundResource(R.drawable.border); tv8.setTextAppearance(this, R.style.HeaderText); tv8.setGravity(Gravity.CENTER_VERTICAL); tv8.setWidth(1000);
	    tv8.setTextSize(15); tv8.setSingleLine();
	    tableRow.addView(tv8);
	    
	    tableLayout.addView(tableRow);

	    // The cell has its own click listener, so a tap on it starts a call and does not trigger
	    // the row's restriction toggle.
	    tv4.setOnClickListener(new View.OnClickListener() {
	    	
    		public void onClick(View v) {  
  
               	s_callbun = String.valueOf(((TextView) v).getTag().toString());
               	call();
       		}		
	    });
	    
	    tableRow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
		        // Ignores taps while a search is running, because the table is about to be
		        // rebuilt.
		        AsyncTask.Status order_searchgo = searchTask.getStatus();  
		        if(order_searchgo.compareTo(AsyncTask.Status.RUNNING)==0) { 
		        	return;
		        }

		        MyApp app = ((MyApp) getApplicationContext());

		        if(!isOnline()) {
				   Net_Fail();
					return;
				}

				// Reads cells by position: child 0 holds the sequence and child 4 holds the column
				// checked against "N".
				TableRow tableRow = (TableRow) v;
				TextView tv0 =(TextView) tableRow.getChildAt(0);
				TextView tv1 =(TextView) tableRow.getChildAt(2);

				TextView tv2 =(TextView) tableRow.getChildAt(3);
				TextView tv9 =(TextView) tableRow.getChildAt(4);
				String seq = tv0.getText().toString();
				String store = tv1.getText().toString();
				String kisagb = tv2.getText().toString();
				String kisanm = tv9.getText().toString();

				// Saved in MyApp before the dialog, because order_save1 and order_save2 post this
				// value.
				app.set_m_store_seq(seq);

				// 제한 열 값이 N이면 제한 설정, 아니면 제한 취소
				if (kisanm.equals("N")) {
					kisasave();
				} else {
					kisasaved();
				}
				
			}
	    });
	    }
		      }
		} catch (JSONException e) {
		}

		// Also runs when the JSON parse failed partway, since it sits after the catch; it does not
		// run when jsonString1 was empty.
		store_tot();

		
	   }

  	/**
  	 * Asks for confirmation and, on Yes, starts CheckTypesTask4 to post the restriction; No only
  	 * closes the dialog.
  	 */
  	private void kisasave() {
  		    AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
  		    alert_confirm.setMessage(" 상점기사제한 하시겠습니까 ?").setCancelable(false).setPositiveButton("Yes",
  		        new DialogInterface.OnClickListener() {
  		        public void onClick(DialogInterface dialog, int which) {

  		             CheckTypesTask4 task = new CheckTypesTask4();
  		               task.execute();
  		        }
  		    }).setNegativeButton("No",
  		        new DialogInterface.OnClickListener() {
  		        public void onClick(DialogInterface dialog, int which) {
  		              dialog.cancel();
  		        }
  		    });
  		    AlertDialog alert = alert_confirm.create();
  		    alert.setTitle("상점기사제한");
  		    alert.show();

  	}
  	
  	/**
  	 * Same confirmation flow as kisasave, but Yes starts CheckTypesTask5 to cancel the
  	 * restriction.
  	 */
  	private void kisasaved() {
  		    AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
  		    alert_confirm.setMessage(" 상점기사제한 취소하시겠습니까 ?").setCancelable(false).setPositiveButton("Yes",
  		        new DialogInterface.OnClickListener() {
  		        public void onClick(DialogInterface dialog, int which) {

  		             CheckTypesTask5 task = new CheckTypesTask5();
  		               task.execute();
  		        }
  		    }).setNegativeButton("No",
  		        new DialogInterface.OnClickListener() {
  		        public void onClick(DialogInterface dialog, int which) {
  		              dialog.cancel();
  		        }
  		    });
  		    AlertDialog alert = alert_confirm.create();
  		    alert.setTitle("상점기사제한");
  		    alert.show();

  	}
	  
  	/**
  	 * Both save tasks end here; the flag is reset so that one failure is shown once, and
  	 * order_search then reloads the table from the current view values.
  	 */
  	private void CheckTypesTask4end() {
       if (saveFailed) {
           saveFailed = false;
           Toast.makeText(this, "저장에 실패했습니다", Toast.LENGTH_SHORT).show();
       }
       order_search();		     
	}
  	
  	  private class CheckTypesTask4 extends AsyncTask<String, Integer, Double> {
       	 ProgressDialog asyncDialog = new ProgressDialog(Mystore3.this);

  		  
  		@Override
  		protected void onPreExecute() {
        asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        asyncDialog.setMessage("처리중입니다...");
        asyncDialog.show();
        super.onPreExecute();
  		}

  		@Override
  		protected Double doInBackground(String... strings) {
  			// Runs on a worker thread; onPostExecute then reads the saveFailed flag it may set.
  			order_save1();
  			return null;
  		}

  		@Override
  		protected void onPostExecute(Double result) {
        asyncDialog.dismiss();
  			CheckTypesTask4end();
  			super.onPostExecute(result);
      
  		}

  		@Override
  		protected void onCancelled() {
        asyncDialog.dismiss();
  			super.onCancelled();
  		}
  	  }
  	  
      
	  /**
	   * Runs a blocking POST of the driver sequence and the store sequence with 5-second timeouts
	   * and ignores the reply body. BasicResponseHandler throws HttpResponseException, a
	   * ClientProtocolException, for status 300 or above, so such replies also set saveFailed.
	   */
	  private void order_save1() {

		      MyApp app = ((MyApp) getApplicationContext());
			  		  
		      List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
			  postParameters.add(new BasicNameValuePair("s_seq", app.get_m_kisa_seq()));
			  postParameters.add(new BasicNameValuePair("s_txt5", app.get_m_store_seq()));
			  HttpClient client = new DefaultHttpClient();
			  HttpParams params = client.getParams();
			  HttpConnectionParams.setConnectionTimeout(params, 5000);
			  HttpConnectionParams.setSoTimeout(params, 5000);
			  HttpPost httpPost = new HttpPost(app.get_v_url()+"admin/kisasavelimit.php");  //POST 방식으로 전송 

			  String body = null;
			  try 
			  {
				  httpPost.setEntity(new UrlEncodedFormEntity(postParameters, "UTF-8"));
			      body = client.execute(httpPost, new BasicResponseHandler());
			  } catch (ClientProtocolException e) {
			      saveFailed = true;
			  } catch (IOException e) { 
			      saveFailed = true;
			  }		     
	  }

  	
  	  private class CheckTypesTask5 extends AsyncTask<String, Integer, Double> {

       	 ProgressDialog asyncDialog = new ProgressDialog(Mystore3.this);

  		@Override
  		protected void onPreExecute() {
        asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        asyncDialog.setMessage("처리중입니다...");
        asyncDialog.show();
        super.onPreExecute();
  		}
  		

  		@Override
  		protected Double doInBackground(String... strings) {
  			order_save2();
  			return null;
  		}

  		@Override
  		protected void onPostExecute(Double result) {
        asyncDialog.dismiss();
  			CheckTypesTask4end();

  			super.onPostExecute(result);
      
  		}

  		@Override
  		protected void onCancelled() {
        asyncDialog.dismiss();
  			super.onCancelled();
  		}
  		
  	  }
  	  
  	  /**
  	   * Posts the same two fields as order_save1, to the endpoint that cancels the restriction.
  	   */
  	  private void order_save2() {

		      MyApp app = ((MyApp) getApplicationContext());
			  		  
		      List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
			  postParameters.add(new BasicNameValuePair("s_seq", app.get_m_kisa_seq()));
			  postParameters.add(new BasicNameValuePair("s_txt5", app.get_m_store_seq()));
			  HttpClient client = new DefaultHttpClient();
			  HttpParams params = client.getParams();
			  HttpConnectionParams.setConnectionTimeout(params, 5000);
			  HttpConnectionParams.setSoTimeout(params, 5000);
			  HttpPost httpPost = new HttpPost(app.get_v_url()+"admin/kisasavelimitd.php");  //POST 방식으로 전송 

			  String body = null;
			  try 
			  {
				  httpPost.setEntity(new UrlEncodedFormEntity(postParameters, "UTF-8"));
			      body = client.execute(httpPost, new BasicResponseHandler());
			  } catch (ClientProtocolException e) {
			  } catch (IOException e) { 
			  }		     
  
		  }  	  
	

  	private void call() {   		
           // The limit -1 keeps empty parts, so "111^ABC" gives the number "111" and the name
           // "ABC", and "111^" gives an empty name.
           String[] arr_buun = s_callbun.split("\\^", -1);
           String s_callbun1 = arr_buun[1].toString();
           s_callbun = arr_buun[0].toString();

           	AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
           	alert_confirm.setMessage(s_callbun1+" 전화 하시겠습니까 ?").setCancelable(false).setPositiveButton("Yes",
           	    new DialogInterface.OnClickListener() {
           	    public void onClick(DialogInterface dialog, int which) {

           	    	Uri uri= Uri.parse("tel:"+s_callbun);
           	    	// ACTION_CALL dials without further confirmation and needs the CALL_PHONE
           	    	// permission; without it, startActivity throws a SecurityException.
           	    	Intent it = new Intent(Intent.ACTION_CALL,uri);
           			startActivity(it);

           	    }
           }).setNegativeButton("No",
           	    new DialogInterface.OnClickListener() {
           	    public void onClick(DialogInterface dialog, int which) {
           	     	   dialog.cancel();
           	    	return;
           	    }
           });
           AlertDialog alert = alert_confirm.create();
           alert.setTitle("전화걸기");
           alert.show();		
	
		
	}
  	  
        /**
         * Opens the URL in Chrome when Chrome can handle it, and otherwise opens Chrome's store
         * page.
         */
        protected void callBrowser(String url) {
    		Intent intent = new Intent(Intent.ACTION_VIEW);  
    		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		//중복설치 되있을경우 선택창 없애기
    		intent.setPackage("com.android.chrome");
    		intent.setData(Uri.parse(url));

    	    PackageManager packageManager = getPackageManager();   
    	    // Passing -1 sets every flag bit; an empty list means Chrome is not installed, so the
    	    // else branch opens the market link.
    	    List<ResolveInfo> list = packageManager.queryIntentActivities(intent, -1);

    	    if (list.size() > 0) {
    			//크롬 설치가 되있을경우
    	    	startActivity(intent);
    		}else{
    			//크롬 설치하기
    			 intent = new Intent(Intent.ACTION_VIEW);
    		     intent.setData(Uri.parse("market://details?id="+"com.android.chrome"));
    		     intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		     startActivity(intent);
    		}
    	}		

      /**
       * Reports true when Wi-Fi or mobile data is connected or connecting. The Wi-Fi info is
       * null-checked but the mobile info is not, so a missing mobile network or a null AActivity
       * raises NullPointerException, which is caught and turned into false.
       */
      private static boolean isOnline() {  
      ConnectivityManager cm = null;
      try {
          cm = (ConnectivityManager) AActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
         
           //WIFI 상태체크
         if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED
            || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING)) {
              return true;
           }

           //3G 연결 상태 체크
         if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
            || cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING) {
              return true;
           }

      } catch (NullPointerException e) {
            return false;
      }

      return false;

   } 

  	  
   /**
    * Shows a one-button alert; the button only closes it.
    */
   private void Net_Fail() {

 	    AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
 	    alert_confirm.setMessage("네트워크 미접속 상태입니다").setCancelable(false).setPositiveButton("확인",
 	        new DialogInterface.OnClickListener() {
 	        public void onClick(DialogInterface dialog, int which) {
 	             return;
 	        	}
 	    });
 	    AlertDialog alert = alert_confirm.create();
 	    alert.setTitle("네트워크 접속상태");
 	    alert.show();
	}
   
   
   /**
    * Formats an integer string with commas, for example "1234567" becomes "1,234,567" and "-1500"
    * becomes "-1,500". An empty string returns "", while text such as "12.5" or "1,000" makes
    * Long.parseLong throw NumberFormatException.
    */
   protected String makeStringComma(String str) {
       if (str.length() == 0)
               return "";
        long value = Long.parseLong(str);
        DecimalFormat format = new DecimalFormat("###,###");
        return format.format(value);
  }
   
}
