/*
 * Shows a message's title and text and lets the user send a reply to a server. The popup closes
 * once the reply request finishes without an exception. On creation it fills a text field from
 * MyApp state, keeps the message sequence in kk_seq and starts movewebkongTask1, which calls
 * kupdate1 in the background. The send button starts kongTask1. That task runs update1 on a worker
 * thread, where update1 sets update1failed, and then update1end reads the flag on the UI thread.
 * Both kupdate1 and update1 write the shared jsonString field.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;

@SuppressLint({ "NewApi", "HandlerLeak" }) public class Custreply extends FragmentActivity implements View.OnClickListener {
	// Static reference used by isOnline to reach a Context; it is set in onCreate and cleared in
	// onDestroy only when it still points at that instance, so a newer instance's reference is
	// kept.
	private static Activity AActivity;
	private String  jsonString = "";
	private String  add_gbn = "";    
	SoundPool pool; int ddok;
	// Message sequence captured once in onCreate and sent as k_seq by update1.
	private String  kk_seq = ""; 
	private String  e_seq = ""; 
	private String  s_gbn;
	// Failure flag for the reply request: reset in onCreate and inside update1 before its request,
	// and set only by update1's catch.
	private boolean update1failed;
	EditText edittext;
	ArrayList<String> arraylist;	  
	
	@SuppressLint("NewApi") @Override protected void onCreate(Bundle savedInstanceState) {		
		if (Build.VERSION.SDK_INT > 10) {
			StrictMode.enableDefaults();
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custreply);
		AActivity = this;  
		update1failed = false;
        
		Button cmd01;
		cmd01 = (Button) findViewById(R.id.cmdservice);
		cmd01.setOnClickListener(this);
		cmd01 = (Button) findViewById(R.id.cmdpopupclose);
		cmd01.setOnClickListener(this);
		

		MyApp appState = ((MyApp)getApplicationContext());
		EditText Edittxtbigo = (EditText) findViewById(R.id.txtbigo);
		// Title and body from MyApp state are joined with a newline into one text field.
		Edittxtbigo.setText(appState.get_m_title() + "\n" + appState.get_m_bigo()); 
		kk_seq = appState.get_m_k_seq();
		// Sends the kupdate1 request as soon as the screen opens, before any button is pressed.
		new movewebkongTask1().execute();		 		
	}

	//수신자로 그TABLE번호 읽기
	private void kupdate1() {
		jsonString = "";
		StringBuilder jsonHtml = new StringBuilder();  
		MyApp appState = ((MyApp)getApplicationContext());  
		// 연결 situation
		try{
    		// Sends the message sequence and the receiver sequence from MyApp state; neither is
    		// URL-encoded.
    		String site = appState.get_v_url() +  "admin/kupdate2.php?k_seq=" + appState.get_m_k_seq() + "&my_seq=" + appState.get_m_recv_seq() ;
			URL url = new URL(site);
       	    HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			// 연결되었으면.
            if(conn != null){
                conn.setConnectTimeout(10000);
                conn.setUseCaches(false);
                // 연결되었음 code가 리턴되면.
                if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    for(;;){
                        // 웹상에 보여지는 텍스트를 라인단위로 읽어 저장.
                        String line = br.readLine();
                        if(line == null) break;
                        // 저장된 텍스트 라인을 jsonHtml에 붙여넣음
                        jsonHtml.append(line + "\n");
                    }
                    br.close();
                }
                conn.disconnect();
            }
		}catch(Exception ex){
			return;
		}
		  jsonString = jsonHtml.toString();
      return;
	}		
	

	  // Returns true when Wi-Fi is connected or connecting, otherwise when mobile data is; a
	  // NullPointerException, for instance from a null AActivity or missing mobile network info,
	  // yields false.
	  private static boolean isOnline() {
		    try {
		      ConnectivityManager conn = (ConnectivityManager) AActivity
		                    .getSystemService(Context.CONNECTIVITY_SERVICE);
		            NetworkInfo mWiFi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		            NetworkInfo mMobile = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		            //Wifi 외부접속
		            if (mWiFi != null && (mWiFi.getState() == NetworkInfo.State.CONNECTED || mWiFi.getState() == NetworkInfo.State.CONNECTING))
		            	return true;
		            //3G 외부접속 (어플리케이션을 쓸경우 3G도 쓸수 있다는 가정하에.)
		            if (mMobile.getState() == NetworkInfo.State.CONNECTED || mMobile.getState() == NetworkInfo.State.CONNECTING)
		            	return true;
		    } catch (NullPointerException e) {
		               return false;
		    }
		        return false;
	  }  
	  
	  @Override public void onClick(View v) {
		EditText edittext;		
		switch (v.getId()) {
		 	case R.id.cmdpopupclose:
		    	finish();
	    		break;
	    	case R.id.cmdservice:
	    		edittext = (EditText) findViewById(R.id.txtbigo1);
	    		// The reply field must be non-empty; otherwise a toast is shown and no request is
	    		// sent.
	    		if (edittext.getText().toString().equals("")) {
    	  	      Toast.makeText(getApplicationContext(), "답글을 입력하세요", Toast.LENGTH_LONG).show();
        		}else{
        		  new kongTask1().execute();
        		}
	    	    break;		       
		}
	}

    private void update1end() { 
    	// The flag is set only when update1 threw inside its try, so the popup stays open for a
    	// retry; in every other case it closes.
    	if (update1failed) {
    	  Toast.makeText(getApplicationContext(), "답글 전송에 실패했습니다. 다시 시도하세요", Toast.LENGTH_LONG).show();
    	  return;
    	}
    	finish();
    	return;
    }
	  
    private void update1() {
		jsonString = "";
		StringBuilder jsonHtml = new StringBuilder();
		MyApp appState = ((MyApp)getApplicationContext());  
		EditText edittext2 = (EditText) findViewById(R.id.txtbigo1);
		String s_bigo = edittext2.getText().toString();	
		update1failed = false;
		try{
    		// Only the reply text is URL-encoded; the branch code, receiver sequence and kk_seq
    		// are appended as they are.
    		String site = appState.get_v_url() +  "admin/kupdater1.php?brancd=" + appState.get_m_bran_cd() + "&my_seq=" + appState.get_m_recv_seq()  + "&s_bigo=" + URLEncoder.encode(s_bigo, "UTF-8") + "&k_seq=" + kk_seq ;
			URL url = new URL(site);
       	    HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			// 연결되었으면.
            if(conn != null){
                conn.setConnectTimeout(10000);
                conn.setUseCaches(false);
                // 연결되었음 code가 리턴되면.
                if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    for(;;){
                        // 웹상에 보여지는 텍스트를 라인단위로 읽어 저장.
                        String line = br.readLine();
                        if(line == null) break;
                        // 저장된 텍스트 라인을 jsonHtml에 붙여넣음
                        jsonHtml.append(line + "\n");
                    }
                    br.close();
                }
                conn.disconnect();
            }
		}catch(Exception ex){
			// Any exception here, including a connect timeout after 10000 ms, marks the reply as
			// failed for update1end.
			update1failed = true;
			return;
		}
		  jsonString = jsonHtml.toString();
		  
      return;
	}  

	private class kongTask1 extends AsyncTask<String, Integer, Double> {
        @Override protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * update1 catches its own request errors, so this catch only sees exceptions thrown before
         * update1's try; in that case update1failed keeps its previous value.
         */
        @Override protected Double doInBackground(String... params) {
          	try {
          	    update1();
          	} catch (Exception e) {
    	    }
              
            return null;
        }

        /**
         * Runs on the UI thread after the background work, where update1end can show the toast or
         * call finish.
         */
        @Override protected void onPostExecute(Double result) {
            super.onPostExecute(result);          
            update1end();
        }

        @Override protected void onCancelled() {
            super.onCancelled();
        }
    }	
	
	protected String makeStringComma(String str) {
		 if (str.length() == 0)
		 	return "";
		 // Long.parseLong throws NumberFormatException for non-digit input; "1234567" becomes
		 // "1,234,567".
		 long value = Long.parseLong(str);
		 DecimalFormat format = new DecimalFormat("###,###");
		 return format.format(value);
	}   
    @Override protected void onRestart() {
        super.onRestart();
    }
    
    @Override protected void onStop() {
       super.onStop();
    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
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
        // The static field is cleared only if no newer instance has replaced it.
        if (AActivity == this) {
            AActivity = null;
        }
        super.onDestroy();
    }	  
    
	private class movewebkongTask1 extends AsyncTask<String, Integer, Double> {
        @Override protected void onPreExecute() {
            super.onPreExecute();
        }
        
        /**
         * Errors are swallowed and onPostExecute only calls super, so kupdate1's outcome does not
         * change the screen.
         */
        @Override protected Double doInBackground(String... params) {
          	try {
         		kupdate1();
    	    } catch (Exception e) {
    	    }
            return null;
        }

        @Override protected void onPostExecute(Double result) {
            super.onPostExecute(result);          
        }

        @Override protected void onCancelled() {
            super.onCancelled();
        }
   }			

}
