/*
 * Collects a card code, card number and amount from a popup form and sends them to a server as a
 * GET request. The popup closes only when the request succeeds. A click on the service button
 * starts kongTask1. Its doInBackground runs update1 off the UI thread, and its onPostExecute then
 * runs update1end on the UI thread. The two methods communicate through jsonString: null means
 * failure, and any other value, even an empty one, means success.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;

@SuppressLint({ "NewApi", "HandlerLeak" }) public class Cardinfo extends FragmentActivity implements View.OnClickListener{
	// Result slot shared by update1 and update1end: it holds the response body on success and null
	// after any exception or non-200 status.
	private String  jsonString;
	EditText edittext;
	ArrayList<String> arraylist;	

	@SuppressLint("NewApi") @Override protected void onCreate(Bundle savedInstanceState) {		
		// StrictMode's default detection is turned on before the base onCreate, only on API levels
		// above 10.
		if (Build.VERSION.SDK_INT > 10) {
			StrictMode.enableDefaults();
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cardinfo);			
		Button cmd01 = (Button) findViewById(R.id.cmdservice);
		cmd01.setOnClickListener(this);
		cmd01 = (Button) findViewById(R.id.cmdpopupclose);
		cmd01.setOnClickListener(this);				
	}

	@Override public void onClick(View v) {
		EditText edittext;		
		switch (v.getId()) {		  
	    case R.id.cmdservice:
	    	edittext = (EditText) findViewById(R.id.txtbigo);
	    	EditText edittext1 = (EditText) findViewById(R.id.txtbigo1);
	    	String aa01= edittext.getText().toString();
	    	// The request is blocked only when both fields are empty; with just one filled in, the
	    	// task still runs and the other is sent as an empty parameter.
	    	if (edittext1.getText().toString().equals("") && aa01.equals("")  ) {
    	  	    Toast.makeText(getApplicationContext(), "카드사/카드번호를 입력하세요", Toast.LENGTH_LONG).show();
        	}else{
        		new kongTask1().execute();
        	}
	    	break;
	        
	    case R.id.cmdpopupclose:
	    	finish();
	    	break;	
		}
	}

    private void update1end() {
		// Null is written only by update1's catch or the task's catch, so a toast is shown and the
		// popup stays open for another try.
		if (jsonString == null) {
			Toast.makeText(getApplicationContext(), "카드주문에 실패했습니다. 다시 시도하세요", Toast.LENGTH_LONG).show();
			return;
		}
		finish();	           	       
    }
	
	private class kongTask1 extends AsyncTask<String, Integer, Double> {
        @Override protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on a worker thread; any exception escaping update1 is mapped to the same null
         * failure marker.
         */
        @Override protected Double doInBackground(String... params) {
          	try {
          		update1();
          	} catch (Exception e) {
          		jsonString = null;
    	    }
            return null;
        }

        @Override protected void onPostExecute(Double result) {
            super.onPostExecute(result);          
            // Called on the UI thread after doInBackground finishes, so update1end can show the
            // toast and call finish there.
            update1end();
        }

        @Override protected void onCancelled() {
            super.onCancelled();
        }
  }	
		
	//카드주문
	private void update1() {
		// Reset before the request so that a null left by an earlier failed attempt is not read as
		// this attempt's outcome.
		jsonString = "";
		EditText edittext  = (EditText) findViewById(R.id.txtbigo);
		EditText edittext1 = (EditText) findViewById(R.id.txtbigo1);
		EditText edittext2 = (EditText) findViewById(R.id.txtamt);
		
		String s_card_cd = edittext.getText().toString();
		String s_cardnumber = edittext1.getText().toString();
		// Thousands separators are stripped, e.g. "12,000" becomes "12000"; the amount is then
		// appended to the query without URL encoding.
		String s_amt = edittext2.getText().toString(); s_amt = s_amt.replace(",",""); 
		
		String tname = ""; String tname2="";
		try {
		    tname =  URLEncoder.encode(s_card_cd, "UTF-8");
		    tname2 =  URLEncoder.encode(s_cardnumber, "UTF-8");
		} catch (Exception e) { tname = ""; } 
		
		StringBuilder jsonHtml = new StringBuilder();  
		MyApp appState = ((MyApp)getApplicationContext());  
		// 연결 situation
		try{
    		String site = appState.get_v_url() +  "admin/ordercardupdate.php?k_seq=" + appState.get_v_seq() +  "&card=" + tname + "&cardbun=" + tname2 + "&s_amt=" + s_amt ;
			URL url = new URL(site);
       	    HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			// 연결되었으면.
            if(conn != null){
              try{
                conn.setConnectTimeout(10000);
                conn.setUseCaches(false);
                // 연결되었음 code가 리턴되면.
                if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    try{
                    for(;;){
                        // 웹상에 보여지는 텍스트를 라인단위로 읽어 저장.
                        String line = br.readLine();
                        if(line == null) break;
                        // 저장된 텍스트 라인을 jsonHtml에 붙여넣음
                        jsonHtml.append(line + "\n");
                    }
                    }finally{
                    br.close();
                    }
                }else{
                    // Throwing here routes a non-200 status into the outer catch, which sets
                    // jsonString to null.
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
              }finally{
                // The finally blocks release the reader and the connection even when reading or
                // the status check fails.
                conn.disconnect();
              }
            }
		}catch(Exception ex){
			jsonString = null;
			return;
		}
		  jsonString = jsonHtml.toString();
      return;
	}
	
	@Override protected void onRestart() {
	    super.onRestart();
	}  

    @Override protected void onStop() {
       super.onStop();
    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState){
       super.onRestoreInstanceState(savedInstanceState);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
         super.onSaveInstanceState(outState);
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override public void onLowMemory() {
         super.onLowMemory();
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }	  

	protected String makeStringComma(String str) {
	 if (str.length() == 0)
	 	return "";
	 // Long.parseLong throws NumberFormatException for non-digit input, including text that
	 // already has commas; "1234567" becomes "1,234,567".
	 long value = Long.parseLong(str);
	 DecimalFormat format = new DecimalFormat("###,###");
	 return format.format(value);
	}
	   
}
