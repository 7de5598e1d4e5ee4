/*
 * Shows a dimmed, title-less popup that posts an amount (txt1), a second text field (txt2) and a
 * checkbox flag to the server script admin/kisaamt.php. The save button opens a confirmation
 * dialog. On confirm, a non-empty amount starts CheckTypesTask3, which runs order_save on a
 * background thread. order_save stores the reply body, or null on failure, in the shared response
 * field. The task's onPostExecute then calls CheckTypesTask3end on the UI thread, which shows that
 * reply or an error toast and closes the popup.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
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

public class PopupActivity10 extends Activity implements OnClickListener {
	Intent intent;
	Bundle extraBundle;
	ArrayList<String> arraylist;
	TextView textview;
	
	private String jsonString1 = "";
	private String response = "";
	
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		// Relaxes the thread policy on API levels above 9 so network calls on the main thread are
		// not rejected; the actual post still runs in CheckTypesTask3's background thread.
		if (android.os.Build.VERSION.SDK_INT > 9) {
	         StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	         StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		
	    // Must run before setContentView; requesting a window feature after content is set throws
	    // AndroidRuntimeException.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	 
	    // A fresh LayoutParams replaces the window's attributes, dimming whatever is behind the
	    // popup to 70 percent.
	    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
	    layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	    layoutParams.dimAmount = 0.7f;
	    getWindow().setAttributes(layoutParams);
	 
		setContentView(R.layout.popup10);
		
		//버튼설정
		Button btnclose=(Button)findViewById(R.id.btnclose);
		btnclose.setOnClickListener(this);
		Button btnsave=(Button)findViewById(R.id.btnsave);
		btnsave.setOnClickListener(this);

		
		MyApp myapp=(MyApp)getApplicationContext();
		
		CheckBox t_chk=(CheckBox)findViewById(R.id.chk);
		// The box shows the inverse of the stored flag: "Y" leaves it unchecked, any other value
		// checks it. order_save sends "Y" when checked, so saving without touching the box sends
		// the opposite of the stored flag.
		if(myapp.get_m_kisa_amtyn().equals("Y")) {
			t_chk.setChecked(false);
		} else {
			t_chk.setChecked(true);
		}
		
		FrameLayout compfrm=(FrameLayout)findViewById(R.id.compfrm);
		compfrm.setVisibility(View.GONE);
		
		//적립금관리 권한체크
		if(myapp.get_AMT_MODYN().equals("N")) {
			// Only the exact value "N" disables saving; the popup still opens so its fields can be
			// seen.
			btnsave.setEnabled(false);
			Toast.makeText(getApplicationContext(), "적립금관리 권한이 없습니다.", Toast.LENGTH_SHORT).show();
		}

	}
	public void onDestroy()
	{
		textview=null;
	    super.onDestroy();
	}	
	
	
	public void onClick(View v) {
		MyApp myapp=(MyApp)getApplicationContext();
		
		Intent intent=new Intent();
		
		switch(v.getId()) {
		case R.id.btnclose:
			finish();
			break;
		case R.id.btnsave:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// setCancelable(false) stops back or outside taps from dismissing the dialog, so only
			// the two buttons close it.
			builder.setMessage("송금하시겠습니까?").setCancelable(false)
			.setPositiveButton("예", new DialogInterface.OnClickListener(){
			@SuppressWarnings("unused")
			public void onClick(DialogInterface dialog, int whichButton){
			    //확인시 처리 로직
				String t1="",t2="";
				
				EditText txt1=(EditText)findViewById(R.id.txt1);
				// Commas are stripped so "10,000" becomes "10000". Only an empty amount is blocked
				// here; txt2 is read but not checked.
				t1=txt1.getText().toString().replace(",", "");
				EditText txt2=(EditText)findViewById(R.id.txt2);
				t2=txt2.getText().toString().replace(",", "");
				
				
					if(t1.equals("")) {
						Toast.makeText(getApplicationContext(), "적립금저장에러", Toast.LENGTH_SHORT).show();
						return ;
					}
					
					// A new task is created for each confirmation because an AsyncTask instance
					// can be executed only once.
					new CheckTypesTask3().execute();
				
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
	
	/**
	 * Runs on CheckTypesTask3's worker thread. It reads the same fields again, builds four form
	 * parameters and posts them, leaving the body in response or null on any caught failure.
	 */
	private void order_save(){
		MyApp myapp=(MyApp)getApplicationContext();
		ArrayList<NameValuePair> postParameters;
		
		String t1="",t2="";
		EditText txt1=(EditText)findViewById(R.id.txt1);
		t1=txt1.getText().toString().replace(",", "");
		EditText txt2=(EditText)findViewById(R.id.txt2);
		t2=txt2.getText().toString().replace(",", "");
		CheckBox chk1=(CheckBox)findViewById(R.id.chk);
		String str_chk="N";
		if(chk1.isChecked()) {
			str_chk="Y";
		}
		
		postParameters = new ArrayList<NameValuePair>();
		postParameters.add(new BasicNameValuePair("s_seq",myapp.get_m_kisa_seq()));
		postParameters.add(new BasicNameValuePair("s_txt1",t1));
		postParameters.add(new BasicNameValuePair("s_txt2",t2));
		postParameters.add(new BasicNameValuePair("s_chk",str_chk));
		
		HttpClient client = new DefaultHttpClient();
		HttpParams httpParameters = client.getParams();
        // Connect and socket timeouts are 5 seconds each; a timeout surfaces as an IOException and
        // sets response to null.
        HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
        HttpConnectionParams.setSoTimeout(httpParameters, 5000);
		HttpPost post = new HttpPost(myapp.get_v_url()+"admin/kisaamt.php");
        try {
            UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(postParameters, HTTP.UTF_8);
            post.setEntity(formEntity);
            // BasicResponseHandler returns the body only for status codes below 300. Higher codes
            // throw HttpResponseException, a ClientProtocolException, so response becomes null.
            response = client.execute(post, new BasicResponseHandler());
        } catch (UnsupportedEncodingException e) {
            response = null;
        } catch (ClientProtocolException e) {
            response = null;
        } catch (IOException e) {
            response = null;
        }
	}
	
	
	//=========자료저장==================
    private class CheckTypesTask3 extends AsyncTask<String, Integer, Double> {        
              /**
               * Built when the task is constructed in the dialog's click handler, which runs on
               * the UI thread, as a ProgressDialog requires.
               */
              ProgressDialog asyncDialog = new ProgressDialog(PopupActivity10.this);
       
              @Override
              protected void onPreExecute() {
                   asyncDialog.setProgressStyle(asyncDialog.STYLE_SPINNER);
                   asyncDialog.setMessage("처리중입니다...");
                   asyncDialog.show();
                   super.onPreExecute();
              }
       
              @Override
              protected Double doInBackground(String... params) {
				// order_save writes response here, and AsyncTask guarantees that onPostExecute
				// sees that write after doInBackground returns.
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
    	// A null value marks any of the three failures caught in order_save.
    	if (response == null) {
    		Toast.makeText(getApplicationContext(), "적립금저장에러", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	try {
			// Pauses the UI thread for 500 ms before showing the server's reply text. The toast
			// uses the application context, so it stays visible after finish closes the popup.
			Thread.sleep(500);
			Toast.makeText(getApplicationContext(), response, Toast.LENGTH_SHORT).show();
			finish();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
    }

}
