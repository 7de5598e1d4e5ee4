/*
 * Shows a live dispatch board: which drivers are running which orders for a chosen branch,
 * refreshed from the server about every three seconds. onCreate fills the branch spinner through a
 * synchronous request, then onResume starts a loop: order_search launches CheckTypesTask1, whose
 * background step fetches the order JSON into jsonString1, and whose UI step rebuilds the table
 * and posts a delayed message that calls order_search again. The isStop flag, shared by the
 * lifecycle methods and the handler, decides whether that loop keeps going. Tapping a driver row
 * stores that driver's details in MyApp and opens Mymap.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog-style activity: onCreate dims what is behind the window and removes the title bar, and
 * the close button finishes it.
 */
public class Kisabae extends Activity implements OnClickListener{
	Bundle extraBundle;
	Intent  intent;
	TextView textview;
	private String jsonString1 = "";

	ArrayList<String> arraylist;

	private String s_callbun = "";
	private String s_kisa = "";
	
	/**
	 * Set true in onCreate and onDestroy and false in onResume; the
	 * handler drops its refresh message while it is true.
	 */
	private boolean isStop = false;
	private Handler mHandler;
	private CheckTypesTask1 mTask;
	private int what = 0;
	/**
	 * Static so the static isOnline can reach a Context; it is assigned in onCreate before the
	 * first isOnline call in bran_search.
	 */
	private static Activity AActivity;
	
	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		// Allowing everything on the main thread lets bran_search run its HTTP request directly
		// inside onCreate.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		requestWindowFeature (Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.7f;
		getWindow().setAttributes(lpWindow);

		setContentView(R.layout.kisabae);
		AActivity = this;
		Button btnconfirm = (Button)findViewById(R.id.cmdclose);
		btnconfirm.setOnClickListener(this);

		// The order_asyncsearch call maps the first item to sort code "1" and every other item to
		// "2", so this list's order matters.
		arraylist = new ArrayList<String>();

		arraylist.add("번호순");
		arraylist.add("오더순");

		ArrayAdapter<String> adapter1;
		Spinner spinner1;
		adapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, arraylist);
		spinner1 = (Spinner)findViewById(R.id.mcmdinfo1);
		spinner1.setPrompt("조회순");
		spinner1.setAdapter(adapter1);
		spinner1.setSelection(0);

		// The branch spinner must hold items before the first fetch, because order_asyncsearch
		// reads its selected item.
		bran_search();
		isStop = true;
		Init1();
	}

	/**
	 * Fills the branch spinner from the server's JSON array of branches. Each item is a display
	 * name, a run of newlines, and a five-character code. On a network error the method returns
	 * with the spinner left unset, and on bad JSON it returns with whatever items were added
	 * before the error.
	 */
	private void bran_search() { //지사조회

		if(!isOnline()){
			Net_Fail();
			return;
		} 
		arraylist = new ArrayList<String>();
		ArrayAdapter<String> adapter ;
		Spinner spinner;
		adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, arraylist);

		MyApp myApp = (MyApp) getApplicationContext();

		StringBuilder jsonHtml = new StringBuilder();
		try{
			URL url;
			// The query carries the branch code, branch type and call type stored in MyApp; the
			// values are appended without URL encoding.
			url = new URL(myApp.get_v_url()+"admin/branch.php"+"?bran_cd="+myApp.get_o_bran_cd()+"&bran_gb="+myApp.get_m_bran_gb()+"&bran_callgb="+myApp.get_m_bran_callgb());

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			if ( conn != null ) {
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				conn.setUseCaches(false);
				// For a non-200 response nothing is read, so the result is empty and JSONArray
				// throws, which the catch below ignores.
				if ( conn.getResponseCode() == HttpURLConnection.HTTP_OK ) {
					BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()) ); 
					for ( ;; ) {
						String line = br.readLine();
						if ( line == null ) break;
						jsonHtml.append(line + "\n");
					}
					br.close();
				}
				conn.disconnect();
			}
		} catch ( Exception ex ) {
			return;
		} 

		String result = jsonHtml.toString();
		try {
			JSONArray ja = new JSONArray(result); 
			int ja_len = ja.length();
			for (int i = 0; i <ja_len; i++) {
				JSONObject order_data = ja.getJSONObject(i);
				String jsonKey;
				//줄바꿈으로 지사코드를 화면 밖으로 밀어내고 항목 끝 5자리에 둔다
				if (i == 0 && (myApp.get_o_bran_cd().equals("00001") || myApp.get_m_bran_callgb().equals("1"))) {
					// The extra "all" entry comes before the first branch only for branch 00001 or
					// call type "1"; its last five characters are "aaaaa", and that string is sent
					// to the server as the branch code when the entry is selected.
					jsonKey = "전체";
					arraylist.add(jsonKey+"\n"+ "\n"+ "\n"+ "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n"
							+ "\n" + "\n" + "\n" + "\n" + "\n" + "\n"+ "\n"+ "\n"+ "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n"
							+ "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n"
							+ "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n"
							+"aaaaa");

				}

				jsonKey = order_data.getString("F_BRAN_COMPNM");
				// The branch code must be exactly five characters, because order_asyncsearch takes
				// the last five characters of the item back out.
				arraylist.add(jsonKey +"\n"+ "\n"+ "\n"+ "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n"
						+ "\n" + "\n" + "\n" + "\n" + "\n" + "\n"+ "\n"+ "\n"+ "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n"
						+ "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n"
						+ "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n"
						+ order_data.getString("F_BRAN_CD"));

			}
			spinner = (Spinner)findViewById(R.id.mcmdinfo);
			spinner.setPrompt("회원사");
			spinner.setAdapter(adapter);
			// Choosing a branch does nothing by itself; the next timed refresh reads the new
			// selection.
			spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
				//사업장선택시 이벤트 발생..

				public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

				}
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

		} catch (JSONException e) {
		}
	}

	/**
	 * Clears isStop before order_search so that the loop started here can reschedule itself.
	 */
	@Override
	protected void onResume() {
		isStop=false;
		order_search();

		super.onResume();
	}
	/**
	 * Shows the offline dialog instead of fetching; in that case no task runs, so no further
	 * refresh is queued.
	 */
	private void order_search(){ //주문 조회

		if(!isOnline()){
			Net_Fail();
			return;
		}


		mTask = new CheckTypesTask1();
		mTask.execute();
	}

	/**
	 * Creates the handler that keeps the refresh loop going: every message sent by
	 * order_asyncsearchend1 starts another fetch unless isStop is set.
	 */
	private void Init1() 
	{

		mHandler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				if (isStop) return;
				if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING) {
				}
				else
				{
					order_search();
				}
			}
		};
	}

	/**
	 * Rebuilds the table from jsonString1, which must list orders grouped by driver (f_seq). A row
	 * for a driver is added only when a record with a different f_seq appears, using the text and
	 * coordinates saved from that driver's records. Each row has five cells in a fixed order: 0
	 * seq, 1 order text, 2 latitude, 3 longitude, 4 name. The tap handler reads the cells by these
	 * positions.
	 */
	private void order_asyncsearchend1() {
		MyApp myApp = (MyApp) getApplicationContext();
		TableLayout Layoutkisabae = (TableLayout) findViewById(R.id.TableLayout1);
		// Old rows are removed first, so an empty or failed fetch leaves the table blank.
		Layoutkisabae.removeViews(0, Layoutkisabae.getChildCount());



		TableRow rl_kisabae = new TableRow(this);
		LayoutParams params1 = new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, (float) 2.0);
		rl_kisabae.setLayoutParams(params1);


		// Returning here skips the reschedule at the end, so after an empty or failed fetch no
		// further refresh is queued until onResume runs again.
		if (jsonString1.equals("")) {
			return;
		}

		try {
			JSONArray ja = new JSONArray(jsonString1); 
			int ja_len = ja.length();

			String kissabae_temp = "";
			String kissabae_bigo_str = "";
			String kissabae_seq = "0";
			String kissabae_lat = "0";
			String kissabae_lng = "0";
			String kissabae_name = "0";
			int el_rege = 0;
			int el_ylw = 0;
			int ela_kisa_seq = 0;

			for(int i =0; i<ja_len;i++){
				JSONObject order_data = ja.getJSONObject(i);
				TableRow rl_kisabae1 = new TableRow(this);
				LayoutParams params4 = new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, (float) 2.0);
				rl_kisabae1.setLayoutParams(params4);
				rl_kisabae1.setClickable(true);

				//기사가 바뀌면 앞 기사의 행을 추가
				if(!kissabae_temp.equals(String.valueOf(order_data.getString("f_seq")))){
					// At i == 0 there is no earlier driver yet, so no row is added.
					if(i>0){
						TextView kissabae0 = new TextView(this);
						kissabae0.setText(kissabae_seq);//기사순번
						kissabae0.setBackgroundResource(R.drawable.border);
						kissabae0.setTextAppearance(this, R.style.HeaderText);
						TableRow.LayoutParams params =
							new TableRow.LayoutParams( 0, LayoutParams.FILL_PARENT);
						params.weight = 0.0f;
						kissabae0.setLayoutParams(params);
						kissabae0.setTextSize(5.0f);
						rl_kisabae1.addView(kissabae0);
						
						TextView kisabae_bigo = new TextView(this);
						kisabae_bigo.setTextAppearance(this, R.style.HeaderText);
						
						SpannableStringBuilder ssb = new SpannableStringBuilder(kissabae_bigo_str);
						// Red covers 0 to el_rege and blue covers el_ylw to ela_kisa_seq. Example:
						// a 40-character header, a 21-character order line and an 11-character
						// address give red 0–40 and blue 61–72, so only the newest address line is
						// blue.
						ssb.setSpan(  new ForegroundColorSpan(Color.RED), 0, el_rege, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   // 글자색  
						ssb.setSpan(  new ForegroundColorSpan(Color.BLUE), el_ylw, ela_kisa_seq, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   // 글자색  
						kisabae_bigo.append(ssb);
						
						// The font size stored in MyApp must be a numeric string; a
						// NumberFormatException is not caught by the JSONException handler.
						int custom_SiseFontSize = Integer.parseInt(myApp.get_m_KEY_fontsize());
						kisabae_bigo.setTextSize(custom_SiseFontSize);
						kisabae_bigo.setBackgroundResource(R.drawable.border41c);
						TableRow.LayoutParams p1 =
							new TableRow.LayoutParams( 0, LayoutParams.FILL_PARENT);
						p1.weight = 0.5f;
						kisabae_bigo.setLayoutParams(p1);
						kisabae_bigo.setGravity(Gravity.LEFT);
						rl_kisabae1.addView(kisabae_bigo);
						
						TextView kissabae1 = new TextView(this);
						kissabae1.setText(kissabae_lat);//기사위도
						kissabae1.setBackgroundResource(R.drawable.border);
						kissabae1.setTextAppearance(this, R.style.HeaderText);
						TableRow.LayoutParams params2 =
							new TableRow.LayoutParams( 0, LayoutParams.FILL_PARENT);
						params2.weight = 0.0f;
						kissabae1.setLayoutParams(params2);
						kissabae1.setTextSize(5.0f);
						rl_kisabae1.addView(kissabae1);

						TextView kissabae2 = new TextView(this);
						kissabae2.setText(kissabae_lng);//기사경도
						kissabae2.setBackgroundResource(R.drawable.border);
						kissabae2.setTextAppearance(this, R.style.HeaderText);
						TableRow.LayoutParams params3 =
							new TableRow.LayoutParams( 0, LayoutParams.FILL_PARENT);
						params3.weight = 0.0f;
						kissabae2.setLayoutParams(params3);
						kissabae2.setTextSize(5.0f);
						rl_kisabae1.addView(kissabae2);


						TextView kissabae3 = new TextView(this);
						kissabae3.setText(kissabae_name);//기사이름
						kissabae3.setBackgroundResource(R.drawable.border);
						kissabae3.setTextAppearance(this, R.style.HeaderText);
						params.weight = 0.0f;
						kissabae3.setLayoutParams(params);
						kissabae3.setTextSize(5.0f);
						rl_kisabae1.addView(kissabae3);
						
						// rl_kisabae1 was made for record i, but its cells hold the previous
						// driver's values. The click listener set below is still attached to it.
						Layoutkisabae.addView(rl_kisabae1);
					}

				}
				if(!kissabae_temp.equals(String.valueOf(order_data.getString("f_seq")))){


					// A driver's first record starts a new text block: a header with name, daily
					// count, daily income and savings, then the order line and the address.
					kissabae_bigo_str = order_data.getString("f_kisa_nm")+ "\n 당일건수: " + order_data.getString("F_KISA_CNT") + " 당일수입: " + order_data.getString("F_KISA_SALE") + " 적립금: " + order_data.getString("F_KISA_AMT");
					// el_rege and el_ylw mark the span bounds: the end of the header, and the end
					// of the order line.
					el_rege = kissabae_bigo_str.length();
					kissabae_bigo_str = kissabae_bigo_str + "\n" + order_data.getString("F_ORDER_TIME") + order_data.getString("F_STATUSNM") + order_data.getString("F_CUST_COMPNM") + " " + order_data.getString("F_ORDER_TOTFEE");
					el_ylw = kissabae_bigo_str.length();
					kissabae_bigo_str = kissabae_bigo_str + "\n" + order_data.getString("F_CUST_ADDR2");
				}
				else
				{
					// A further order for the same driver moves el_rege to the end of the earlier
					// text. With a 72-character block and the same line lengths, red becomes 0–72
					// and blue becomes 93–104.
					el_rege = kissabae_bigo_str.length();
					kissabae_bigo_str = kissabae_bigo_str + "\n" + order_data.getString("F_ORDER_TIME") + order_data.getString("F_STATUSNM") + order_data.getString("F_CUST_COMPNM") + " " + order_data.getString("F_ORDER_TOTFEE");
					el_ylw = kissabae_bigo_str.length();
					kissabae_bigo_str = kissabae_bigo_str + "\n" + order_data.getString("F_CUST_ADDR2");

				}
				// Kept after every record so that the span end matches the full text when the
				// driver's row is built.
				ela_kisa_seq = kissabae_bigo_str.length();

				// These values are saved only to be written into this driver's row when the next
				// driver appears.
				kissabae_temp = String.valueOf(order_data.getString("f_seq"));

				kissabae_seq = String.valueOf(order_data.getString("f_seq"));

				kissabae_lat = String.valueOf(order_data.getString("f_lat"));

				kissabae_lng = String.valueOf(order_data.getString("f_lng"));

				kissabae_name = String.valueOf(order_data.getString("f_kisa_nm"));

				//마지막 자료의 합계를 버튼에 표시
				if(i==(ja_len-1)){
					// The last record carries the summary fields bigo and bigo1, which are shown
					// on the two total buttons.
					Button btnkisabae = (Button) findViewById(R.id.total);
					btnkisabae.setText(String.valueOf(order_data.getString("bigo"))); 
					btnkisabae = (Button) findViewById(R.id.totalcnt);
					btnkisabae.setText(String.valueOf(order_data.getString("bigo1"))); 
				}

				// Reads cells 0, 2, 3 and 4 by position, so the cells must keep the order in which
				// they were added above.
				rl_kisabae1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						MyApp myApp = (MyApp) getApplicationContext();
						TableRow rl = (TableRow) v;
						TextView tv0 = (TextView) rl.getChildAt(0);
						myApp.set_m_kisa_seq(tv0.getText().toString());

						TextView tv11 = (TextView) rl.getChildAt(4);
						myApp.set_m_KISA_NM(tv11.getText().toString());

						TextView tv1 = (TextView) rl.getChildAt(2);
						TextView tv2 = (TextView) rl.getChildAt(3);
						myApp.set_m_lat(tv1.getText().toString());
						myApp.set_m_lng(tv2.getText().toString());

						// An empty or "0" latitude means the driver has no position; a toast is
						// shown and the map is not opened.
						if (tv1.getText().toString().equals("") || tv1.getText().toString().equals("0")) {
							Toast.makeText(Kisabae.this, "좌표가 잡히지않았습니다", Toast.LENGTH_SHORT).show();
							return;
						} 

						Intent intent = new Intent(Kisabae.this, Mymap.class);                              
						// With CLEAR_TOP and SINGLE_TOP, an existing Mymap higher in the task
						// stack is brought to the top and not created again.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);                                    
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);                                   
						Kisabae.this.startActivity(intent);
						 
					}
				});
			}



		}  catch (JSONException e) {
			// After a parse error, the rows built so far stay visible and the refresh below is
			// still scheduled.
			Toast.makeText(this, "" + e.toString(), Toast.LENGTH_SHORT).show();
		}
		// removeMessages drops any queued refresh before a new one is posted, so only one timer is
		// pending at a time.
		if (isStop) return;
		mHandler.removeMessages(what);
		mHandler.sendEmptyMessageDelayed(what, 3000);
	}
	/**
	 * Setting isStop makes any refresh message that arrives after destruction do nothing.
	 */
	@Override
	public void onDestroy() {
		isStop = true;
		if (AActivity == this) AActivity = null;
		super.onDestroy();
	}

	/**
	 * Runs on the AsyncTask's worker thread. It leaves jsonString1 empty on any exception or
	 * non-200 response, which makes order_asyncsearchend1 stop the loop.
	 */
	private void order_asyncsearch() { //배차자료 조회
		jsonString1 = "";
		MyApp myApp = (MyApp) getApplicationContext();
		Spinner sp = (Spinner) findViewById(R.id.mcmdinfo);
		if (sp.getSelectedItem() == null) return;
		String str = sp.getSelectedItem().toString();
		// For the "all" entry this gives "aaaaa"; for a branch item it gives the five-character
		// code added in bran_search.
		str  = str.substring(str.length() - 5); //항목 끝 5자리가 지사코드

		Spinner sp1 = (Spinner) findViewById(R.id.mcmdinfo1);
		String str1 = sp1.getSelectedItem().toString();
		// The first sort choice is sent as str1=1 and the second as str1=2.
		if(str1.equals("번호순")){
			str1 = "1";
		}
		else
		{
			str1 = "2";
		}

		StringBuilder jsonHtml = new StringBuilder();
		try{
			URL url;
			url = new URL(myApp.get_v_url() +"admin/adminbaecha.php?o_bran_cd="+myApp.get_o_bran_cd()+"&str="+ str +"&str1="+str1);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			if ( conn != null ) {
				try {
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				if ( conn.getResponseCode() == HttpURLConnection.HTTP_OK ) {
					BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()) ); 
					try {
					for ( ;; ) {
						String line = br.readLine();
						if ( line == null ) break;
						jsonHtml.append(line + "\n");
					}
					} finally {
					br.close();
					}
				}
				} finally {
				conn.disconnect();
				}
			}
		} catch ( Exception ex ) {
			return;
		} 
		// This field is written on the worker thread and read in onPostExecute on the UI thread,
		// after the background step has finished.
		jsonString1 = jsonHtml.toString();
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.cmdclose){
			finish();
		} 
	}
	/**
	 * Returns true if Wi-Fi is connected or connecting, and otherwise checks mobile data. A null
	 * from getNetworkInfo on a device without mobile data raises the NullPointerException caught
	 * below.
	 */
	private static boolean isOnline(){
		try{
			ConnectivityManager cm= (ConnectivityManager)AActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo.State networkState  = wifiInfo != null ? wifiInfo.getState() : null;
			if (networkState==NetworkInfo.State.CONNECTED || networkState==NetworkInfo.State.CONNECTING){
				return true;
			}else{
				networkState  = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
				if (networkState==NetworkInfo.State.CONNECTED || networkState==NetworkInfo.State.CONNECTING){
					return true;
				} else {
					return false;
				}
			}
		}catch(NullPointerException e){
			// An AActivity that is not yet set, or a missing mobile network, both count as offline.
			return false;
		}
	}

	/**
	 * Non-cancelable alert; its OK button only dismisses it.
	 */
	private void Net_Fail(){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage("네트워크 미접속 상태입니다")
		.setCancelable(false)
		.setPositiveButton("확인", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				return;
			}
		});
		AlertDialog alert1 = alert.create();
		alert1.setTitle("네트워크 접속상태");
		alert1.show();
	}

	/**
	 * Example: "1234567" becomes "1,234,567" and "" gives "". Text that is not a number throws
	 * NumberFormatException from Long.parseLong.
	 */
	protected String makeStringComma(String str) { //천단위마다 콤마 생성 

		if (str.length() == 0) return "";
		long value = Long.parseLong(str);
		DecimalFormat format = new DecimalFormat("###,###");
		return format.format(value);
	}

	/**
	 * Runs one refresh: a progress dialog on the UI thread, the HTTP fetch in the background, then
	 * the table rebuild and the next timer on the UI thread.
	 */
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double>{

		/**
		 * A new task, and with it a new dialog, is created for every refresh, because an AsyncTask
		 * instance can run only once.
		 */
		ProgressDialog asyncDialog = new ProgressDialog(Kisabae.this);

		@Override
		protected void onPreExecute() {
			// The dialog sits at the bottom, transparent and without dimming, so the board stays
			// readable while it refreshes.
			asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			asyncDialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT) );
			asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
			asyncDialog.setMessage("조회중입니다...");
			//프로그레스 다이얼로그를 보여줌
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params) {
			//비동기 로직구현
			order_asyncsearch();
			return null;
		}


		/**
		 * The dialog is dismissed before the rebuild, and the rebuild is what schedules the next
		 * cycle.
		 */
		@Override
		protected void onPostExecute(Double result) {
			//로딩창 종료
			asyncDialog.dismiss();
			order_asyncsearchend1();
			super.onPostExecute(result);
		}

		/**
		 * A cancelled task dismisses the dialog but does not rebuild the table or post another
		 * refresh.
		 */
		@Override
		protected void onCancelled() {
			// 로딩창 종료
			asyncDialog.dismiss();
			super.onCancelled();
		}

	}
}
