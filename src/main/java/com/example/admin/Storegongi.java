/*
 * Shows a dimmed popup where the user types a notice and, after confirming a dialog, sends it to
 * the server with a GET request. The send runs in CheckTypesTask1: onPreExecute shows a spinner,
 * doInBackground calls order_save on the worker thread, and onPostExecute reads the sendfailed
 * flag to either show an error toast or finish. order_save builds the request from the typed text,
 * the receiver list from receivers() and the receiver name from MyApp. Subclasses can change the
 * title, the call path and the receivers through the protected members. The static AActivity lets
 * the static isOnline reach a Context.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class Storegongi extends Activity implements View.OnClickListener {
	TextView textview;
	SoundPool pool;
	int ddok;
	/**
	 * Points at the live instance from onCreate until its onDestroy, so the static isOnline can
	 * get the connectivity service; while it is null, isOnline reports offline.
	 */
	private static Activity AActivity;
	/**
	 * Written on the worker thread by order_save and read on the UI thread in onPostExecute; only
	 * a network attempt sets it, either at the response check or in the catch.
	 */
	private boolean sendfailed = false;
	/** The title, the call that sends the text, and its receivers; the twins of this popup set their own. */
	protected String s_title = " 상점공지 보내기 ", s_call = "admin/delvsave_storemsg.php?";

	/**
	 * Supplies the F_KISA_SEQ value; here it is the list held in MyApp, and overriding it changes
	 * the receivers without touching the request code.
	 */
	protected String receivers() {
		return ((MyApp) getApplicationContext()).get_m_kisa_seqs();
	}
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// On API levels above 9, the thread policy is relaxed to permit everything, so StrictMode
		// does not flag disk or network work on the main thread.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy =new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		    }

		// requestWindowFeature() 메서드는 setContentView() 메서드 앞에서 실행 되어야 함
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		// Dims the screen behind this window by 70% (0.0 would leave it undimmed, 1.0 fully dark)
		// so it reads as a popup over the previous screen.
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.7f;
		getWindow().setAttributes(lpWindow);

		setContentView(R.layout.kisagongi);

		AActivity = this;

		MyApp globalInfo = (MyApp)getApplicationContext();


		TextView title = (TextView) findViewById(R.id.title);
		title.setText(s_title);


		Button quit = (Button)this.findViewById(R.id.cmdpopupclose);
		quit.setOnClickListener(this);

		Button service1 = (Button)this.findViewById(R.id.cmdservice);
		service1.setOnClickListener(this);
	}

	@Override
	public void onDestroy() {
		if (AActivity == this) {
			AActivity = null;
		}
		super.onDestroy();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cmdpopupclose:
			finish();
			break;
		case R.id.cmdservice:
			EditText bigo = (EditText)findViewById(R.id.txtbigo);
			String mbigo=String.valueOf(bigo.getText());
			// Only an exactly empty field is rejected; text made only of spaces passes and is
			// sent.
			if (mbigo.equals("")) {
				Toast toast = Toast.makeText(getApplicationContext(), "내용을 입력하세요", Toast.LENGTH_LONG);
				toast.show();
				return;
			}
			AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
			alert_confirm.setMessage("저장하시겠습니까?").setCancelable(false).setPositiveButton("예",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) {
							// 'YES'
							MyApp globalInfo = (MyApp)getApplicationContext();
							CheckTypesTask1 task = new CheckTypesTask1();
							// A freshly created task is PENDING, so this check passes and each
							// confirmation starts its own task.
							if(task.getStatus() != AsyncTask.Status.RUNNING){
								// These two values arrive in order_save as str and iid.
								task.execute(globalInfo.get_v_seq(),"7");
							}

						}
					}).setNegativeButton("취소",
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) {
							// 'No'
						}
					});
			AlertDialog alert = alert_confirm.create();
			alert.setTitle("공지보내기");
			alert.show();


			break;
		}
	}

	/**
	 * Runs on the AsyncTask worker thread. Neither parameter is used in the request; the text and
	 * receiver values are read from the field and from MyApp. A send that fails or is not answered
	 * with OK sets sendfailed.
	 */
	public void order_save(String str,String iid) {
		if(!isOnline())
		{
			// runs on the background thread, so the toast is posted to the UI thread
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(getApplicationContext(), "네트워크 미접속 ", Toast.LENGTH_LONG).show();
				}
			});
			return;
		}

		EditText amt2 = (EditText)findViewById(R.id.txtbigo);

		// This text, the seq list and the receiver name are URL-encoded before going into the query.
		String famt=String.valueOf(amt2.getText());
		try {
			famt=URLEncoder.encode(famt,"UTF-8");

		} catch (Exception e) {


		}

		StringBuilder sb = new StringBuilder();
		MyApp globalInfo = (MyApp)getApplicationContext();
		String str1=receivers();
		String recvnm1=globalInfo.get_m_recv_nm();
		try
		{
			// The address is MyApp's base URL plus s_call, which ends in '?', plus three encoded
			// parameters; for example, the text "a b&c" goes out as F_AMT=a+b%26c. A null receiver
			// name is sent as the text "null" because of String.valueOf.
			URL url = new URL(globalInfo.get_v_url()+s_call+"F_AMT=" + famt  + "&F_KISA_SEQ=" + URLEncoder.encode(str1,"UTF-8") +"&recvnm=" + URLEncoder.encode(String.valueOf(recvnm1),"UTF-8"));
			HttpURLConnection conn =  (HttpURLConnection) url.openConnection();
			if(conn != null){
				try {
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				// Any status other than 200, such as 404 or 500, marks the send failed. Only a 200
				// reads the body, line by line, with a newline added after each line.
				sendfailed = conn.getResponseCode() != HttpURLConnection.HTTP_OK;
				if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){

					BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					try {
					for(;;){

						String line = br.readLine();
						if(line == null) break;

						sb.append(line + "\n");


					}
					} finally {
						br.close();
					}
				}
				} finally {
					// The nested finally blocks close the reader and disconnect even if reading
					// throws; the exception then reaches the outer catch.
					conn.disconnect();
				}
			}
		}catch(Exception ex){
			// A bad URL, a connect timeout after 10 seconds, or any I/O error ends here as a
			// failed send.
			sendfailed = true;
		}
	}

	//wifi 인터넷 상태
	private static boolean isOnline() {
		try{

			// If AActivity is null, this throws a NullPointerException, which the catch turns into
			// "offline".
			ConnectivityManager cm = (ConnectivityManager)AActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;

			// A wifi state of CONNECTED or CONNECTING is enough; for example, wifi CONNECTING with
			// mobile DISCONNECTED still returns true.
			if (wifi == NetworkInfo.State.CONNECTED || // wifi
					wifi == NetworkInfo.State.CONNECTING) { return true; }

			// If there is no mobile network info, getState throws a NullPointerException, which
			// the catch below turns into false.
			NetworkInfo.State mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();

			if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) { return true; }

			return false;

		}catch(NullPointerException e){
			return false;
		}
	}

	public class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {
		/**
		 * The dialog is built with the activity as its context when the task object is created, on
		 * the UI thread inside the confirm click.
		 */
		ProgressDialog asyncDialog = new ProgressDialog(
				Storegongi.this);

		@Override
		protected void onPreExecute() {
			asyncDialog
			.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");
			// show dialog
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params) {

			order_save(params[0],params[1]);
			return null;
		}

		protected void onPostExecute(Double result) {

			// The spinner is dismissed before the outcome is handled, so it never stays over the
			// error toast or the finishing activity.
			asyncDialog.dismiss();
			super.onPostExecute(result);
			// A failed send is told and the text stays; otherwise, offline too, the activity finishes.
			if (sendfailed) {
				Toast.makeText(getApplicationContext(), "공지 전송에 실패했습니다. 다시 시도하세요", Toast.LENGTH_LONG).show();
				return;
			}
			finish();


		}
	}
}
