/*
 * Shows a dimmed, title-less popup for entering two amounts and posting them to the server's
 * admin/storeamt1.php endpoint. The save button is disabled when the application object reports
 * the modify flag as "N". Pressing save checks that the first field is not empty and starts
 * CheckTypesTask3. That task shows a spinner, runs order_save off the UI thread, then reports
 * failure through the saveFailed flag and closes the popup.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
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

/**
 * Popup activity that handles its own close and save clicks through onClick.
 */
public class PopupActivity5 extends Activity implements View.OnClickListener {
	TextView textview;
    Intent intent;
    Bundle extraBundle;
    private String jsonString1 = "";
    ArrayList<String> arraylist;
    /**
     * Set by order_save on the background thread and read in onPostExecute; AsyncTask makes writes
     * in doInBackground visible to onPostExecute.
     */
    private boolean saveFailed;

	@SuppressLint("NewApi")
@Override
    protected void onCreate(Bundle savedInstanceState) {
    	// On API levels above 9 the thread policy is replaced with one that permits every
    	// operation, so StrictMode reports nothing for this thread.
    	if (Build.VERSION.SDK_INT > 9) {
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		}
    	super.onCreate(savedInstanceState);
		
		// Android Popup Window style windows
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Android Popup Window Background Dimming
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		// FLAG_DIM_BEHIND with 0.7 darkens the activity underneath to 70 percent while this popup
		// is shown.
		lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lp.dimAmount = 0.7f;
		getWindow().setAttributes(lp);
		
		final Button cmdclose;
		setContentView(R.layout.popup5);
		
		cmdclose = (Button) findViewById(R.id.btnclose);
		cmdclose.setOnClickListener(this);
		Button cmdsave;
		cmdsave = (Button) findViewById(R.id.btnsave);
		cmdsave.setOnClickListener(this);
		
		MyApp gitem = (MyApp) getApplicationContext();
		// The permission flag comes from the shared application object; any value other than "N"
		// leaves save enabled.
		if(gitem.get_AMT_MODYN().equals("N")) {
			cmdsave.setEnabled(false);
			Toast.makeText(getApplicationContext(),"적립금관리 권한이 없습니다.", Toast.LENGTH_SHORT).show();
		}
		
		
	}
	@Override
	public void onDestroy() {
		textview = null;
		super.onDestroy();
	}
	
	public void onClick(View v) {
		MyApp gitem = (MyApp) getApplicationContext();
		Intent intent = new Intent();
		
		switch (v.getId()) {
	    case R.id.btnclose:
	    	finish();
	    	break;
	    case R.id.btnsave:
	    	// Thousands separators are stripped so the server gets bare digits, for example
	    	// "1,234" becomes "1234".
	    	String txt1 = ((EditText)findViewById(R.id.txt1)).getText().toString().replace(",", "");
	    	String txt2 = ((EditText)findViewById(R.id.txt2)).getText().toString().replace(",", "");
	    	
	    	// Only the first amount is required; an empty second field is still sent.
	    	if(txt1.equals("")) {
	    		Toast.makeText(getApplicationContext(),"적립금저장에러", Toast.LENGTH_SHORT).show();
	    	} else {
	    		// The save runs on a fresh task instance each click, because an AsyncTask can be
	    		// executed only once.
	    		new CheckTypesTask3().execute();
	    	}
            break;
		}
		}
	private void order_save() {
        MyApp gitem = (MyApp) getApplicationContext();
        // Cleared at the start of each save so a failure from an earlier attempt is not reported
        // again.
        saveFailed = false;
        String txt1 = ((EditText)findViewById(R.id.txt1)).getText().toString().replace(",", "");
        String txt2 = ((EditText)findViewById(R.id.txt2)).getText().toString().replace(",", "");
        
        // The branch code and the receiver's sequence and name come from the shared application
        // object and are sent with both amounts as a UTF-8 form body.
        List<NameValuePair> params2 = new ArrayList<NameValuePair>();
        params2.add(new BasicNameValuePair("s_seq", gitem.get_m_bran_cd()));
        params2.add(new BasicNameValuePair("s_txt1", txt1));
        params2.add(new BasicNameValuePair("s_txt2", txt2));
        params2.add(new BasicNameValuePair("recv_seq", gitem.get_m_recv_seq()));
        params2.add(new BasicNameValuePair("recv_nm", gitem.get_m_recv_nm()));
        
        HttpClient hc=new DefaultHttpClient();
        HttpParams hp=hc.getParams();
        // Both connecting and waiting for response data give up after 5000 ms, which surfaces as
        // an IOException and sets saveFailed.
        HttpConnectionParams.setConnectionTimeout(hp, 5000);
        HttpConnectionParams.setSoTimeout(hp, 5000);
        HttpPost hp2=new HttpPost(gitem.get_v_url() + "admin/storeamt1.php");

        try{
           hp2.setEntity(new UrlEncodedFormEntity(params2,"UTF-8"));
           // The response body is read and discarded. Non-2xx statuses and I/O errors are
           // recorded in saveFailed so the caller can report them.
           String rst2= hc.execute(hp2,new BasicResponseHandler());
        } catch (ClientProtocolException e) {
            saveFailed = true;
        } catch (IOException e) {
            saveFailed = true;
        } finally {
            // Runs on success and failure alike, releasing this client's connections since a new
            // client is built per save.
            hc.getConnectionManager().shutdown();
        }
        
	}
	private class CheckTypesTask3 extends AsyncTask<String, Integer, Double>{
		
		/**
		 * Created when the task is constructed on the UI thread, so it is ready before
		 * onPreExecute shows it.
		 */
		ProgressDialog asyncDialog = new ProgressDialog(PopupActivity5.this);

		@Override
		protected void onPreExecute() {
    		
            asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

            asyncDialog.setMessage("처리중입니다...");
            asyncDialog.show();
            super.onPreExecute();
		}
		@Override
		protected Double doInBackground(String... values) {
    		// Runs the HTTP post on the worker thread; the Double result type carries nothing and
    		// null is returned.
    		order_save();
			return null;
			
		}
        @Override
        protected void onPostExecute(Double result) {
        	asyncDialog.dismiss();
        	// A successful save shows no message; only failure produces a toast.
        	if (saveFailed) {
        		Toast.makeText(getApplicationContext(),"적립금저장에러", Toast.LENGTH_SHORT).show();
        	}
        	// The popup is closed after both success and failure, so the user must reopen it to
        	// retry.
        	CheckTypesTask3end();
            super.onPostExecute(result);
         
        }
        @Override
        protected void onCancelled() {
        	// Dismisses the spinner if the task is cancelled, since onPostExecute is not called
        	// then.
        	asyncDialog.dismiss();
            super.onCancelled();
        }
		
	}
	private void CheckTypesTask3end() {
    	finish();
    }

}
