/*
 * Shows a dimmed popup that loads a history list for Storedetail.s_seq and lets the user post a
 * new amount for it. onCreate starts CheckTypesTask1, whose background step order_asyncsearch
 * fills jsonString1 from admin/storeamthis.php. Its UI step order_asyncsearchend1 then parses that
 * JSON into readable lines in txtbigo. Preset buttons fill the amount field, and the save button
 * asks for confirmation and validates the amount. It then starts CheckTypesTask3: order_save posts
 * to admin/storeamt.php and sets response and saveFailed, which CheckTypesTask3end reads to choose
 * its toast before closing.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;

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
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopupActivity11 extends Activity implements OnClickListener {
	Intent intent;
	Bundle extraBundle;
	ArrayList<String> arraylist;
	TextView textview;
	
	private String jsonString1 = "";
	/**
	 * Accumulates the formatted history text; lines are appended to it, never cleared.
	 */
	private String vf_STR = "";
	private String response = "";
	/**
	 * Reset to false before each post and set true on protocol or I/O failure; CheckTypesTask3end
	 * uses it to pick the error message over response.
	 */
	private boolean saveFailed;
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		if (android.os.Build.VERSION.SDK_INT > 9) {
	         StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	         StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	 
	    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
	    layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	    layoutParams.dimAmount = 0.7f;
	    getWindow().setAttributes(layoutParams);
	 
		setContentView(R.layout.popup11);
		
		//버튼설정
		Button btnclose=(Button)findViewById(R.id.btnclose);
		btnclose.setOnClickListener(this);
		Button btnsave=(Button)findViewById(R.id.btnsave);
		btnsave.setOnClickListener(this);
		
		Button btn5000=(Button)findViewById(R.id.btn5000);
		btn5000.setOnClickListener(this);
		Button btn10000=(Button)findViewById(R.id.btn10000);
		btn10000.setOnClickListener(this);
		Button btn50000=(Button)findViewById(R.id.btn50000);
		btn50000.setOnClickListener(this);
		Button btn100000=(Button)findViewById(R.id.btn100000);
		btn100000.setOnClickListener(this);
		Button btn200000=(Button)findViewById(R.id.btn200000);
		btn200000.setOnClickListener(this);
		Button btndel=(Button)findViewById(R.id.btndel);
		btndel.setOnClickListener(this);
		
		MyApp myapp=(MyApp)getApplicationContext();
		
		//적립금관리 권한체크
		if(myapp.get_AMT_MODYN().equals("N")) {
			btnsave.setEnabled(false);
			Toast.makeText(getApplicationContext(), "적립금관리 권한이 없습니다.", Toast.LENGTH_SHORT).show();
		}
		
		// The history load starts as soon as the listeners are attached, so the loading spinner
		// appears over the freshly built popup.
		new CheckTypesTask1().execute();
	}
	private void order_asyncsearch(){
		// Cleared first so that any failure below leaves it empty, which order_asyncsearchend1
		// treats as "nothing to show".
		jsonString1="";
		MyApp myapp=(MyApp)getApplicationContext();
		StringBuilder sb = new StringBuilder();
		HttpURLConnection conn=null;
		try {
			URL url= new URL(myapp.get_v_url()+"admin/storeamthis.php?s_seq="+Storedetail.s_seq);
			conn=(HttpURLConnection)url.openConnection();
			if(conn != null){
                // A 10-second connect timeout applies; with caching off, each open fetches fresh
                // data.
                conn.setConnectTimeout(10000);
                conn.setUseCaches(false);
                
            // Only a 200 reply has its body read; any other status leaves the builder empty, so
            // jsonString1 ends up "".
            if(conn.getResponseCode()==HttpURLConnection.HTTP_OK){
                    BufferedReader br=new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    for(;;){
                            String line=br.readLine();
                            if (line==null){
                                    break;
                            }
                            // Each line is re-joined with a newline, which the JSON parser treats
                            // as whitespace.
                            sb.append(line+"\n");
                    }
                    br.close();
            }
            conn.disconnect();
			}
		} catch (Exception ex) {
			// Any exception returns before the assignment below, leaving jsonString1 as the "" set
			// at the start.
			return;
		} //end catch
		jsonString1=sb.toString(); 
	}//end order_asyncsearch
	
	private void order_asyncsearchend1(){
		// With no data the text box keeps its layout content and nothing is parsed.
		if(jsonString1.equals("")) return;
		
		MyApp myapp=(MyApp)getApplicationContext();
        
        try {
        	// Expects a top-level JSON array of objects. A parse error stops the loop, but entries
        	// appended before it stay in vf_STR and are still shown.
        	JSONArray ja = new JSONArray(jsonString1);//전체데이터
        	int rowcount=ja.length();
        	
        	for(int i=0; i<rowcount;i++) {
        		JSONObject jo = ja.getJSONObject(i);
        		// Each entry adds two lines: the date, the label and the grouped amount (f_amt
        		// "15000" becomes "15,000"), then a space-indented f_bigo.
        		vf_STR=vf_STR+jo.getString("f_reg_dte")+" 금액:"+makeStringComma(jo.getString("f_amt"))+"\n "+jo.getString("f_bigo")+"\n";
        	}
        } catch (JSONException e) {
        }
		
		// 데이터 출력        
		EditText txtbigo=(EditText)findViewById(R.id.txtbigo); 
		txtbigo.setText(vf_STR);
		
	}
	
	/**
	 * Returns "" for an empty string; otherwise parses a long and groups thousands, so "1234567"
	 * gives "1,234,567" and "-5000" gives "-5,000". Non-numeric text throws NumberFormatException.
	 */
	protected String makeStringComma ( String str ) {
        if ( str.length() == 0 ) 
                return "" ;
        long value = Long.parseLong ( str ) ;
        
        DecimalFormat format = new DecimalFormat ( "###,###" ) ;
        return format.format ( value ) ;
	}//makeStringComma()
	
	
	public void onDestroy()
	{
		textview=null;
	    super.onDestroy();
	}	
	
	
	public void onClick(View v) {
		EditText txt1=(EditText)findViewById(R.id.txt1);
		MyApp myapp=(MyApp)getApplicationContext();
		
		Intent intent=new Intent();
		
		switch(v.getId()) {
		case R.id.btn5000: //5000원
			// Preset buttons write comma-grouped text; the commas are stripped again before
			// validation and posting. btndel resets the field to "0".
			txt1.setText("5,000"); 
			break;
		case R.id.btn10000:
			txt1.setText("10,000"); 
			break;
		case R.id.btn50000:
			txt1.setText("50,000"); 
			break;	
		case R.id.btn100000:
			txt1.setText("100,000"); 
			break;	
		case R.id.btn200000:
			txt1.setText("200,000"); 
			break;	
		case R.id.btndel:
			txt1.setText("0"); 
			break;	
		case R.id.btnclose:
			finish();
			break;
		case R.id.btnsave:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("송금하시겠습니까?").setCancelable(false)
			.setPositiveButton("예", new DialogInterface.OnClickListener(){
			@SuppressWarnings("unused")
			public void onClick(DialogInterface dialog, int whichButton){
			    //확인시 처리 로직
				String t1="",t2="";
				
				EditText txt1=(EditText)findViewById(R.id.txt1);
				t1=txt1.getText().toString().replace(",", "");
				EditText txt2=(EditText)findViewById(R.id.txt2);
				t2=txt2.getText().toString().replace(",", "");
				
				MyApp myapp=(MyApp)getApplicationContext();
					// An empty amount is rejected before any parsing.
					if(t1.equals("")) {
						Toast.makeText(getApplicationContext(), "적립금저장에러", Toast.LENGTH_SHORT).show();
						return ;
					}
					// Negative amounts are refused only when get_mF_STOREAMTYN is "N". For example
					// "-5,000" becomes "-5000", parses to -5000 and shows the toast without
					// starting the task. Text that is not an integer throws NumberFormatException
					// from parseInt.
					if(myapp.get_mF_STOREAMTYN().equals("N")&&Integer.parseInt(t1)<0) {
						Toast.makeText(getApplicationContext(), "마이너스는 사용할 수 없습니다", Toast.LENGTH_SHORT).show();							
					} else {							
						new CheckTypesTask3().execute();
					}
			}})
			.setNegativeButton("취소", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int whichButton){
			    return;
			}});
			AlertDialog alert = builder.create();
			alert.setTitle("적립금송금");
			alert.show();
			break;	
		}
	}
	
	private void order_save(){
		MyApp myapp=(MyApp)getApplicationContext();
		ArrayList<NameValuePair> postParameters;
		
		String t1="",t2="";
		EditText txt1=(EditText)findViewById(R.id.txt1);
		t1=txt1.getText().toString().replace(",", "");
		EditText txt2=(EditText)findViewById(R.id.txt2);
		t2=txt2.getText().toString().replace(",", "");
		
		
		postParameters = new ArrayList<NameValuePair>();
		// The target sequence comes from the static Storedetail.s_seq, the same value used for the
		// history query, while recv_seq and recv_nm come from MyApp.
		postParameters.add(new BasicNameValuePair("s_seq",Storedetail.s_seq));
		postParameters.add(new BasicNameValuePair("s_txt1",t1));
		postParameters.add(new BasicNameValuePair("s_txt2",t2));
		postParameters.add(new BasicNameValuePair("recv_seq",myapp.get_m_recv_seq()));
		postParameters.add(new BasicNameValuePair("recv_nm",myapp.get_m_recv_nm()));
		
		HttpClient client = new DefaultHttpClient();
		HttpParams httpParameters = client.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
        HttpConnectionParams.setSoTimeout(httpParameters, 5000);
		HttpPost post = new HttpPost(myapp.get_v_url()+"admin/storeamt.php");
        // Cleared before each attempt so an earlier failure does not carry over to a new save.
        saveFailed = false;
        try {
            UrlEncodedFormEntity t_formEntity = new UrlEncodedFormEntity(postParameters, HTTP.UTF_8);
            post.setEntity(t_formEntity);
            // A status of 300 or above makes BasicResponseHandler throw HttpResponseException, a
            // ClientProtocolException, which sets saveFailed. In that case response keeps its
            // previous value.
            response = client.execute(post, new BasicResponseHandler());
        } catch (UnsupportedEncodingException e) {
        } catch (ClientProtocolException e) {
            saveFailed = true;
        } catch (IOException e) {
            saveFailed = true;
        }
	}
	//=========CheckTypesTask1==================
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {        
           ProgressDialog asyncDialog = new ProgressDialog(PopupActivity11.this);
    
           @Override
           protected void onPreExecute() {                    
        	   // The loading dialog drops its own dimming and uses a transparent window
        	   // background, so the already dimmed popup stays visible around the message.
        	   asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        	   asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        	   asyncDialog.setMessage("조회중입니다...");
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
                   asyncDialog.dismiss();
                   order_asyncsearchend1();
                   super.onPostExecute(result);
           }
    
           @Override
           protected void onCancelled() {
                   asyncDialog.dismiss();
                   super.onCancelled();
           }
	}
	//=========자료저장==================
    private class CheckTypesTask3 extends AsyncTask<String, Integer, Double> {        
              ProgressDialog asyncDialog = new ProgressDialog(PopupActivity11.this);
       
              @Override
              protected void onPreExecute() {
                   asyncDialog.setProgressStyle(asyncDialog.STYLE_SPINNER);
                   asyncDialog.setMessage("처리중입니다...");
                   asyncDialog.show();
                   super.onPreExecute();
              }
       
              @Override
              protected Double doInBackground(String... params) {
				order_save();   
                   return null;
              }
       
              @Override
              protected void onPostExecute(Double result) {
                   asyncDialog.dismiss();
                   CheckTypesTask3end();
                   super.onPostExecute(result);
              }
       
              @Override
              protected void onCancelled() {
                   asyncDialog.dismiss();
                   super.onCancelled();
              }
    }
    private void CheckTypesTask3end(){
    	try {
			Thread.sleep(500);
			// The error text is shown when saveFailed is true; otherwise the server's reply body
			// is shown. The popup closes either way after a 500 ms UI-thread pause.
			Toast.makeText(getApplicationContext(), saveFailed ? "적립금저장에러" : response, Toast.LENGTH_SHORT).show();
			finish();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
    }
}
