/*
 * Edits one store's record on an admin screen. At creation it loads the branch list into a spinner
 * on the UI thread. On each resume, unless the user is back from the address picker, it fetches
 * the store named in MyApp and fills the form, keeping the returned sequence in the static s_seq.
 * Button clicks either open child screens, which onResume later recognises through s_gbn, or run
 * AsyncTasks that post form data and report back through the shared chk_res string. Each task
 * shows a progress dialog, does its network work in doInBackground, and hands the result to a
 * finishing method on the UI thread; two of the save paths then reload the form.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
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
 * Implements OnClickListener so that one onClick switch handles every button that onCreate
 * registers.
 */
public class Storedetail extends FragmentActivity implements View.OnClickListener {

	Intent intent;
	Bundle extraBundle;
	/**
	 * Filled from the id and password fields by the login button just before the browser URL is
	 * built; being static, they outlive this instance.
	 */
	public static String v_id = "";
	public static String v_pwd = "";
	/**
	 * Sequence of the loaded store, where "" means no store. All three POST requests and the
	 * location lookup send it.
	 */
	public static String s_seq = "";
	TextView textview;
	/**
	 * Scratch list reused for each spinner in onCreate and then by bran_search. Each reassignment
	 * creates a fresh list, so adapters built earlier keep their own list.
	 */
	ArrayList < String > arraylist;
	/**
	 * Raw response body handed from a background fetch to its UI-thread parser. Both lookup pairs
	 * use it, and "" means there is nothing usable.
	 */
	private String jsonString1 = "";
	/**
	 * Records which child screen the last click opened: "p" for the address picker, "6" for
	 * PopupActivity9, "" for anything else. onResume reads it to decide what to do on return.
	 */
	private String s_gbn = "";
	/**
	 * "1" when the start-date button opened the picker, "2" for the end date. ondate reads it to
	 * choose which button gets the picked date.
	 */
	private String s_gbn1 = "";
	/**
	 * These address fields are seeded from the store record or copied from Postno1 after an
	 * address is picked, and order_save posts them. m_buildingb and m_bupjungupdong are only set
	 * from Postno1, so they stay "" unless an address was picked.
	 */
	private String m_addr_name_2 = "";
	private String m_addr_code = "";
	private String m_postno = "";
	private String m_dong_name = "";
	private String m_buildingb = "";
	private String m_bupjungupdong = "";
	/**
	 * Message passed from a background save to its finishing method. For order_save1 and
	 * order_save45, "" means success; order_save stores the server's reply here.
	 */
	private String chk_res = "";
	/**
	 * Static so that the static isOnline can reach a Context. onDestroy clears it only if it still
	 * points to this instance.
	 */
	private static Activity AActivity;

	/**
	 * Sets up a dimmed, untitled window, wires every button to onClick, fills the fixed spinners
	 * and loads the branch list. The store record itself is loaded by onResume, which runs after
	 * this method returns.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// permitAll lifts the platform's block on network calls from the main thread. bran_search
		// at the end of this method needs that, because it reads over HTTP on the UI thread, which
		// otherwise throws NetworkOnMainThreadException on newer API levels.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		// Dims whatever is shown behind this window to 0.7 of its brightness.
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.7f;
		getWindow().setAttributes(lpWindow);
		setContentView(R.layout.storedetail);
		// A screen starts on no store until storeinfo.php fills s_seq, so a new store is saved as new.
		s_seq = "";
		// Assigned before bran_search runs, so that isOnline has a Context to query.
		AActivity = this;

		MyApp myApp = (MyApp) getApplicationContext();
		myApp.set_m_yn("");

		Button btnclose = (Button) this.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(this);
		// Card-group codes "1", "2" and "3" hide the request button, so CheckTypesTask45 can only
		// be started for other codes.
		if (myApp.get_m_BRAN_CARDGB().equals("1") || myApp.get_m_BRAN_CARDGB().equals("2") || myApp.get_m_BRAN_CARDGB().equals("3")) {
			btnclose.setVisibility(View.GONE);
		}

		Button btnlogin = (Button) this.findViewById(R.id.btnlogin);
		btnlogin.setOnClickListener(this);

		Button btnadmin1 = (Button) this.findViewById(R.id.btnadmin);
		btnadmin1.setOnClickListener(this);

		Button storemap = (Button) this.findViewById(R.id.storemap);
		storemap.setOnClickListener(this);

		Button btnsave = (Button) this.findViewById(R.id.btnsave);
		btnsave.setOnClickListener(this);

		Button btnamt = (Button) this.findViewById(R.id.btnamt);
		btnamt.setOnClickListener(this);

		Button btntotal = (Button) this.findViewById(R.id.btntotal);
		btntotal.setOnClickListener(this);

		Button cmdaddr = (Button) this.findViewById(R.id.cmdAddr);
		cmdaddr.setOnClickListener(this);

		Button txtdte1 = (Button) this.findViewById(R.id.txtdte1);
		txtdte1.setOnClickListener(this);

		Button txtdte2 = (Button) this.findViewById(R.id.txtdte2);
		txtdte2.setOnClickListener(this);

		Button cmdpay = (Button) this.findViewById(R.id.cmdpay);
		cmdpay.setOnClickListener(this);

		// Label order matters here: some spinners are restored by index, not text. This list is
		// matched by text against R_CONTRACT_CTD, so server values must equal a label exactly.
		arraylist = new ArrayList < String > ();
		arraylist.add("무제한");
		arraylist.add("한달초기화");
		arraylist.add("기간제한");
		arraylist.add("기간무제한");

		ArrayAdapter < String > Adapter = new ArrayAdapter < String > (this, android.R.layout.simple_spinner_dropdown_item, arraylist);
		Spinner spinner = (Spinner) findViewById(R.id.txt8);
		spinner.setPrompt("계약조건");
		spinner.setAdapter(Adapter);

		// Index 0 stands for R_CONN_YN "1" and index 1 for any other value. Saving posts the label
		// text, not the index.
		arraylist = new ArrayList < String > ();
		arraylist.add("가능");
		arraylist.add("불가능");

		Adapter = new ArrayAdapter < String > (this, android.R.layout.simple_spinner_dropdown_item, arraylist);
		spinner = (Spinner) findViewById(R.id.txt12);
		spinner.setPrompt("접속여부");
		spinner.setAdapter(Adapter);

		// Restored by exact text match against R_TIME_STD; a value not in this list makes
		// getPosition return -1.
		arraylist = new ArrayList < String > ();
		arraylist.add("즉시");
		arraylist.add("5분");
		arraylist.add("10분");
		arraylist.add("15분");
		arraylist.add("20분");
		arraylist.add("25분");
		arraylist.add("30분");

		Adapter = new ArrayAdapter < String > (this, android.R.layout.simple_spinner_dropdown_item, arraylist);
		spinner = (Spinner) findViewById(R.id.txt13);
		spinner.setPrompt("요청시간기준");
		spinner.setAdapter(Adapter);

		// Restored by exact text match against R_FEE_YN, like the list above.
		arraylist = new ArrayList < String > ();
		arraylist.add("거리요금");
		arraylist.add("거리별요금");
		arraylist.add("동별요금");
		arraylist.add("거리+동별요금");
		arraylist.add("지번요금");
		arraylist.add("지도블럭요금");
		arraylist.add("거리별+동별요금");
		arraylist.add("거리별+지도블럭요금");
		arraylist.add("거리별+블럭별요금");
		arraylist.add("동별+블럭+거리요금");

		Adapter = new ArrayAdapter < String > (this, android.R.layout.simple_spinner_dropdown_item, arraylist);
		spinner = (Spinner) findViewById(R.id.txt14);
		spinner.setPrompt("요금여부");
		spinner.setAdapter(Adapter);

		// Index 0 is selected when R_SALE_METHOD is "1", and index 1 otherwise.
		arraylist = new ArrayList < String > ();
		arraylist.add("충전거래");
		arraylist.add("현금거래");

		Adapter = new ArrayAdapter < String > (this, android.R.layout.simple_spinner_dropdown_item, arraylist);
		spinner = (Spinner) findViewById(R.id.txt18);
		spinner.setPrompt("거래방법");
		spinner.setAdapter(Adapter);

		// The leading blank entry stands for no value. Entries 1 to 3 match F_INTERNETSTOP_TIME1
		// "1" to "3" on load, and order_save maps them back to "1" to "3".
		arraylist = new ArrayList < String > ();
		arraylist.add("");
		arraylist.add("대기");
		arraylist.add("접수");
		arraylist.add("공유");

		Adapter = new ArrayAdapter < String > (this, android.R.layout.simple_spinner_dropdown_item, arraylist);
		spinner = (Spinner) findViewById(R.id.txtordergbn);
		spinner.setPrompt("접수구분");
		spinner.setAdapter(Adapter);

		// Index 0 is posted as "0" and index 1 as "1"; loading selects index 1 when F_ONE is "1".
		arraylist = new ArrayList < String > ();
		arraylist.add("%");
		arraylist.add("원");

		Adapter = new ArrayAdapter < String > (this, android.R.layout.simple_spinner_dropdown_item, arraylist);
		spinner = (Spinner) findViewById(R.id.spinmanage);
		spinner.setPrompt("관리비");
		spinner.setAdapter(Adapter);

		// Runs synchronously, so the branch spinner already has its items before onResume's first
		// reload tries to select a branch in it.
		bran_search();

	}

	/**
	 * Background half of the store lookup: it GETs storeinfo.php for MyApp's store sequence and
	 * leaves the body in jsonString1. Because jsonString1 is cleared first, a missing sequence, a
	 * non-200 reply (the builder stays empty) and any exception all end with "".
	 * order_asyncsearchend then treats that as nothing to show.
	 */
	private void order_asyncsearch() {
		HttpURLConnection conn = null;
		jsonString1 = "";
		MyApp myApp = (MyApp) getApplicationContext();
		// With no store selected, no request is made and the form keeps what it already shows.
		if (myApp.get_m_store_seq().equals("")) return;
		StringBuilder sb = new StringBuilder();
		try {
			URL url = new URL(myApp.get_v_url() + "admin/storeinfo.php?seq=" + myApp.get_m_store_seq());
			conn = (HttpURLConnection) url.openConnection();
			if (conn != null) {
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					for (;;) {
						String line = br.readLine();
						if (line == null) break;
						// readLine strips line terminators, so "\n" is added back; the JSON parser
						// ignores it.
						sb.append(line + "\n");
					}
					br.close();
				}
				conn.disconnect();
			}
		} catch (Exception e) {
			if (conn != null) conn.disconnect();
			return;
		}
		jsonString1 = sb.toString();
	}

	/**
	 * UI-thread half of the store lookup: it parses jsonString1 as a JSON array and copies each
	 * object's fields into MyApp and the form. If there are several elements, later ones overwrite
	 * earlier ones, so the last one wins. A missing key throws JSONException, which is swallowed,
	 * leaving the form filled only up to that field.
	 */
	private void order_asyncsearchend() {
		if (jsonString1.equals("")) return;
		try {
			JSONArray jsonArray = new JSONArray(jsonString1);
			int len = jsonArray.length();
			MyApp myApp = (MyApp) getApplicationContext();

			for (int i = 0; i < len; i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				// The s_seq taken here is what every later save and map lookup sends.
				s_seq = String.valueOf(jsonObject.getString("F_SEQ"));
				// These discount and time settings go into MyApp rather than into any view on this
				// screen.
				myApp.set_m_hal_snow(String.valueOf(jsonObject.getString("R_HAL_SNOW")));
				myApp.set_m_hal_h(String.valueOf(jsonObject.getString("R_HAL_H")));
				myApp.set_m_hal_nht(String.valueOf(jsonObject.getString("R_HAL_NHT")));
				myApp.set_m_r_hal_i(String.valueOf(jsonObject.getString("R_HAL_I")));
				myApp.set_m_r_hal_igbn(String.valueOf(jsonObject.getString("R_HAL_IGBN")));
				myApp.set_m_r_hal_ice(String.valueOf(jsonObject.getString("R_HAL_ICE")));
				myApp.set_m_r_amt_hal(String.valueOf(jsonObject.getString("R_AMT_HAL")));
				myApp.set_m_r_hal_rain(String.valueOf(jsonObject.getString("R_HAL_RAIN")));
				myApp.set_m_r_hal_rsgbn(String.valueOf(jsonObject.getString("R_HAL_RSGBN")));
				myApp.set_m_r_hal_k(String.valueOf(jsonObject.getString("R_HAL_K")));
				myApp.set_m_r_hal_khgbn(String.valueOf(jsonObject.getString("R_HAL_KHGBN")));
				myApp.set_m_r_hal_kong(String.valueOf(jsonObject.getString("R_HAL_KONG")));
				myApp.set_m_r_hal_kngbn(String.valueOf(jsonObject.getString("R_HAL_KNGBN")));
				myApp.set_m_r_open_timef(String.valueOf(jsonObject.getString("R_OPEN_TIMEF")));
				myApp.set_m_r_open_timee(String.valueOf(jsonObject.getString("R_OPEN_TIMEE")));
				myApp.set_m_r_nht1_timef(String.valueOf(jsonObject.getString("R_NHT1_TIMEF")));
				myApp.set_m_r_nht1_timee(String.valueOf(jsonObject.getString("R_NHT1_TIMEE")));

				// Seeding the address fields from the record means a save made without picking a
				// new address posts the stored address again.
				m_addr_name_2 = String.valueOf(jsonObject.getString("F_CUST_ADDR"));
				m_addr_code = String.valueOf(jsonObject.getString("F_CUST_ADDRDONG"));
				m_postno = String.valueOf(jsonObject.getString("F_CUST_POSTNO"));
				m_dong_name = String.valueOf(jsonObject.getString("F_CUST_ADDRDONGNM"));
				Spinner mcmdinfo = (Spinner) findViewById(R.id.mcmdinfo);
				// If bran_search never set an adapter (offline, request or parse failure), an
				// empty one is installed so the cast and getPosition below still work. getPosition
				// then returns -1.
				if (mcmdinfo.getAdapter() == null) mcmdinfo.setAdapter(new ArrayAdapter < String > (this, android.R.layout.simple_spinner_dropdown_item, new ArrayList < String > ()));
		        ArrayAdapter myadapter2 = (ArrayAdapter) mcmdinfo.getAdapter();
		        // The key must be built exactly as bran_search builds its items: name, the same
		        // run of newlines, then code. Here F_BRAN_NM must carry the same text that
		        // bran_search reads from F_BRAN_COMPNM, or no match is found.
		        int spinnerPosition2 = myadapter2.getPosition(jsonObject.getString("F_BRAN_NM") + "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n" + jsonObject.getString("F_BRAN_CD"));
		        mcmdinfo.setSelection(spinnerPosition2);		        

				((EditText) findViewById(R.id.txtprep)).setText(String.valueOf(jsonObject.getString("F_TAX_DEPNM")));
				((EditText) findViewById(R.id.txttid)).setText(String.valueOf(jsonObject.getString("F_TID")));
				((EditText) findViewById(R.id.txtsaup)).setText(String.valueOf(jsonObject.getString("F_CUST_SAUPNO")));
				((EditText) findViewById(R.id.txtbirth)).setText(String.valueOf(jsonObject.getString("F_BIRTH")));
				((EditText) findViewById(R.id.txtmanage)).setText(String.valueOf(jsonObject.getString("F_STORE_ADMINAMT")));
				((EditText) findViewById(R.id.txtdistance)).setText(String.valueOf(jsonObject.getString("R_BASIC_DISTANCEM")));
				((EditText) findViewById(R.id.txtdistance1)).setText(String.valueOf(jsonObject.getString("R_BASIC_DISTANCEM1")));
				Spinner spinmanage = (Spinner) findViewById(R.id.spinmanage);
				// F_ONE "1" selects the second unit. Any other value leaves the spinner where it
				// already was.
				if (jsonObject.getString("F_ONE").equals("1")) {
					spinmanage.setSelection(1);
				}

				Spinner txtordergbn = (Spinner) findViewById(R.id.txtordergbn);
				// Reset to the blank entry first, so a value outside "1" to "3" shows as blank.
				txtordergbn.setSelection(0);
				if (jsonObject.getString("F_INTERNETSTOP_TIME1").equals("1")) {
					txtordergbn.setSelection(1);
				}
				if (jsonObject.getString("F_INTERNETSTOP_TIME1").equals("2")) {
					txtordergbn.setSelection(2);
				}
				if (jsonObject.getString("F_INTERNETSTOP_TIME1").equals("3")) {
					txtordergbn.setSelection(3);
				}
				CheckBox cbxyn1 = (CheckBox) findViewById(R.id.txtmodyn);
				if (jsonObject.getString("R_TIME_STDCHK").equals("1")) {
					cbxyn1.setChecked(true);
				} else {
					cbxyn1.setChecked(false);
				}
				CheckBox cbxcl1 = (CheckBox) findViewById(R.id.chkend);
				if (jsonObject.getString("F_CLOSEGBN").equals("1")) {
					cbxcl1.setChecked(true);
				} else {
					cbxcl1.setChecked(false);
				}

				((Button) findViewById(R.id.txtdte1)).setText(String.valueOf(jsonObject.getString("R_CONTRACT_DTES")));
				((Button) findViewById(R.id.txtdte2)).setText(String.valueOf(jsonObject.getString("R_CONTRACT_DTEE")));

				((EditText) findViewById(R.id.txt1)).setText(String.valueOf(jsonObject.getString("F_CUST_COMPNM")));
				((EditText) findViewById(R.id.txt2)).setText(String.valueOf(jsonObject.getString("F_CUST_ID")));
				((EditText) findViewById(R.id.txt3)).setText(String.valueOf(jsonObject.getString("F_CUST_PWD")));
				((EditText) findViewById(R.id.txt4)).setText(String.valueOf(jsonObject.getString("F_CUST_ADDR")));
				((EditText) findViewById(R.id.txt5)).setText(String.valueOf(jsonObject.getString("F_CUST_HPNO")));
				((EditText) findViewById(R.id.txt6)).setText(String.valueOf(jsonObject.getString("F_CUST_TELNO")));
				// The amount is shown only when MyApp's flag is "Y"; otherwise "0" is shown. Since
				// order_save and order_save1 read this view, "0" is also what they post.
				TextView txt7 = ((TextView) findViewById(R.id.txt7));
				if (myApp.get_mF_STOREAMT_YN().equals("Y")) {
					txt7.setText(String.valueOf(jsonObject.getString("F_CUST_AMT1")));
				} else {
					txt7.setText("0");
				}
				Spinner spinner = (Spinner) findViewById(R.id.txt8);
		        ArrayAdapter myadapter = (ArrayAdapter) spinner.getAdapter();
		        // The position comes from an exact text match, so an unmatched value yields -1.
		        spinnerPosition2 = myadapter.getPosition(String.valueOf(jsonObject.getString("R_CONTRACT_CTD")));
		        spinner.setSelection(spinnerPosition2);	
				((EditText) findViewById(R.id.txt9)).setText(String.valueOf(jsonObject.getString("R_CONTRACT_CALLCNT")));
				((EditText) findViewById(R.id.txt10)).setText(String.valueOf(jsonObject.getString("R_MON_FEE")));
				((EditText) findViewById(R.id.txt11)).setText(String.valueOf(jsonObject.getString("R_MINUS_DTE")));

				spinner = (Spinner) findViewById(R.id.txt12);
				// "1" selects the first label; every other value, including empty, selects the
				// second.
				if (jsonObject.getString("R_CONN_YN").equals("1")) {
					spinner.setSelection(0);
				} else {
					spinner.setSelection(1);
				}

				spinner = (Spinner) findViewById(R.id.txt13);
		        ArrayAdapter myadapter3 = (ArrayAdapter) spinner.getAdapter();
		        spinnerPosition2 = myadapter3.getPosition(String.valueOf(jsonObject.getString("R_TIME_STD")));
		        spinner.setSelection(spinnerPosition2);	

				spinner = (Spinner) findViewById(R.id.txt14);
		        ArrayAdapter myadapter4 = (ArrayAdapter) spinner.getAdapter();
		        spinnerPosition2 = myadapter4.getPosition(String.valueOf(jsonObject.getString("R_FEE_YN")));
		        spinner.setSelection(spinnerPosition2);	

				((EditText) findViewById(R.id.txt15)).setText(String.valueOf(jsonObject.getString("R_BASIC_AMT")));
				((EditText) findViewById(R.id.txt16)).setText(String.valueOf(jsonObject.getString("R_BASIC_DISTANCE")));
				((EditText) findViewById(R.id.txt17)).setText(String.valueOf(jsonObject.getString("R_ADD_METER")));
				((EditText) findViewById(R.id.txt177)).setText(String.valueOf(jsonObject.getString("R_ADD_AMT")));

				spinner = (Spinner) findViewById(R.id.txt18);
				if (jsonObject.getString("R_SALE_METHOD").equals("1")) {
					spinner.setSelection(0);
				} else {
					spinner.setSelection(1);
				}
			}

		} catch (JSONException e) {

		}
	}

	/**
	 * After Postno1 (s_gbn "p"), its static results are copied into the address view and fields,
	 * and the reload is skipped so the stored address does not overwrite the picked one. When
	 * s_gbn is "" (first start, or back from any other screen) or "6", CheckTypesTask1 reloads the
	 * store.
	 */
	@Override
	protected void onResume() {
		MyApp myApp = (MyApp) getApplicationContext();
		if (s_gbn.equals("p")) {
			((TextView) findViewById(R.id.txt4)).setText(Postno1.m_addr_name_2);

			m_addr_name_2 = Postno1.m_addr_name_2;
			m_addr_code = Postno1.m_addr_code;
			m_postno = Postno1.m_postno;
			m_dong_name = Postno1.m_dong_name;
			m_buildingb = Postno1.m_buildingb;
			m_bupjungupdong = Postno1.m_bupjungupdong;
		}

		if (s_gbn.equals("") || s_gbn.equals("6")) {

			new CheckTypesTask1().execute();
		}
		super.onResume();
	}

	@Override
	public void onDestroy() {

		textview = null;
		if (AActivity == this) AActivity = null;
		super.onDestroy();
	}

	/**
	 * Checks Wi-Fi first, then mobile, and counts CONNECTING as online. A null AActivity or a
	 * device without mobile network info (for example, Wi-Fi only with Wi-Fi off) throws
	 * NullPointerException, which is caught and returned as false.
	 */
	private static boolean isOnline() {
		try {
			ConnectivityManager cm = (ConnectivityManager) AActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING)) {
				return true;
			} else if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING) {
				return true;
			}
			return false;
		} catch (NullPointerException e) {
			return false;
		}
	}

	/**
	 * Shows a modal alert that cannot be cancelled by back; its only button just closes it.
	 */
	private void Net_Fail() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("네트워크 미접속 상태입니다").setCancelable(false).setPositiveButton("확인", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

			}
		});
		AlertDialog alert = builder.create();

		alert.setTitle("네트워크 접속상태");
		alert.show();
	}

	/**
	 * Formats a whole number with thousands separators: "1234567" becomes "1,234,567" and "-1500"
	 * becomes "-1,500". Empty input returns "", and any non-digit text makes Long.parseLong throw
	 * NumberFormatException.
	 */
	protected String makeStringComma(String str) {
		if (str.length() == 0) return "";
		long value = Long.parseLong(str);

		DecimalFormat format = new DecimalFormat("###,###");
		return format.format(value);
	}

	/**
	 * Opens the date picker preset to today and routes the chosen date to ondate. Which button
	 * receives the date depends on s_gbn1, which the caller must set first.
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
	 * monthOfYear is zero-based, hence the +1. Single digits are zero-padded, so month index 2 and
	 * day 5 give "03" and "05". s_gbn1 "1" fills the start button; any other value fills the end
	 * button.
	 */
	DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			String s_month = String.valueOf((monthOfYear + 1));
			if (s_month.length() == 1) {
				s_month = "0" + s_month;
			}
			String s_day = String.valueOf(dayOfMonth);
			if (s_day.length() == 1) {
				s_day = "0" + s_day;
			}
			
			if (s_gbn1.equals("1")) {
				String cal_start = String.valueOf(year) + "-" + s_month + "-" + s_day;
				((Button) findViewById(R.id.txtdte1)).setText(cal_start);
			}else{
				String cal_start = String.valueOf(year) + "-" + s_month + "-" + s_day;
				((Button) findViewById(R.id.txtdte2)).setText(cal_start);
			}
			
			
		}
	};	

	/**
	 * s_gbn is reset to "" on every click, so returning from any screen other than the address
	 * picker reloads the store in onResume.
	 */
	@Override
	public void onClick(View v) {
		s_gbn = "";
		MyApp myApp = (MyApp) getApplicationContext();
		switch (v.getId()) {
		case R.id.btntotal: {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("요금여부 전체적용 하시겠습니까 ?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					new CheckTypesTask4().execute();
				}
			}).setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			AlertDialog alert = builder.create();
			alert.setTitle("요금여부 전체적용");
			alert.show();

			break;
		}

		case R.id.btnamt: {
			// An empty permission flag stops the balance editor from opening.
			if (myApp.get_AMT_MODYN().equals("")) {
				Toast.makeText(this, "적립금 수정권한이 없습니다.", Toast.LENGTH_SHORT).show();
				return;
			}
			s_gbn = "";
			intent = new Intent(this, PopupActivity11.class);
			startActivity(intent);
			break;
		}

		case R.id.cmdpay:{
			// The card-group code picks one of two payment sites. The two code sets do not
			// overlap, and any code outside both does nothing.
			if (myApp.get_m_BRAN_CARDGB().equals("4") || myApp.get_m_BRAN_CARDGB().equals("7") || myApp.get_m_BRAN_CARDGB().equals("9")) {
				callBrowser("http://salt.smartro.co.kr");
			}
			if (myApp.get_m_BRAN_CARDGB().equals("5") || myApp.get_m_BRAN_CARDGB().equals("8") || myApp.get_m_BRAN_CARDGB().equals("10") ) {
				callBrowser("http://easyshop.co.kr");
			}
		   break;
		}
		case R.id.txtdte1: {
			s_gbn1 = "1";
			showDatePicker();
			break;
		}

		case R.id.txtdte2: {
			s_gbn1 = "2";
			showDatePicker();
			break;
		}

		case R.id.cmdAddr: {
			// "p" tells onResume to copy the Postno1 results instead of reloading.
			s_gbn = "p";
			intent = new Intent(this, Postno1.class);
			startActivity(intent);
			break;
		}

		case R.id.btnadmin: {
			// "6" tells onResume to reload once PopupActivity9 closes.
			s_gbn = "6";
			intent = new Intent(this, PopupActivity9.class);
			startActivity(intent);
			break;
		}

		case R.id.btnsave: {
			EditText s6 = ((EditText) findViewById(R.id.txt2));
			// Only the id field is checked, and the save is refused when it is empty.
			String s7 = s6.getText().toString().replace(",", "");

			if (s7.equals("")) {
				Toast.makeText(getApplicationContext(), "아이디를 입력하세요", Toast.LENGTH_SHORT).show();
				break;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("상점정보 저장하시겠습니까 ?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					new CheckTypesTask3().execute();
				}
			}).setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			AlertDialog alert = builder.create();
			alert.setTitle("상점정보 저장");
			alert.show();
			break;
		}
		
		case R.id.storemap: {
			// s_seq is not checked here, so with no store loaded, storeloc.php is queried with an
			// empty seq.
			new CheckTypesTask2().execute();
			break;
		}
		
		case R.id.btnclose: {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("가맹요청 하시겠습니까 ?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					new CheckTypesTask45().execute();
				}
			}).setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			AlertDialog alert = builder.create();
			alert.setTitle("가맹요청");
			alert.show();
			break;
		}

		case R.id.btnlogin: {

			EditText s6 = ((EditText) findViewById(R.id.txt2));
			// The id and password are each URI-encoded before going into the query, so characters
			// such as '&' or spaces do not break the parameters.
			v_id = s6.getText().toString();
			s6 = ((EditText) findViewById(R.id.txt3));
			v_pwd = s6.getText().toString();
			if (v_id.equals("") || v_pwd.equals("")) {
				Toast.makeText(this, "아이디와 비밀번호를 입력하세요", Toast.LENGTH_SHORT).show();
				return;
			}
			callBrowser("http://store-admin.example/admin/store/index.asp?a=" + Uri.encode(v_id) + "&b=" + Uri.encode(v_pwd));
			break;
		}

		default:
			break;
		}
	}

	/**
	 * Shows a toast only when order_save1 set an error, then reloads the store either way.
	 */
	private void CheckTypesTask4end() {
		if (!chk_res.equals("")) Toast.makeText(getApplicationContext(), chk_res, Toast.LENGTH_SHORT).show();
		new CheckTypesTask1().execute();

	}

	/**
	 * Runs in the background. It collects the first 19 form values that order_save also sends,
	 * adds MyApp's branch code and posts them to storesavetot.php. Commas are stripped from the
	 * text fields, so "1,500" is posted as "1500". The reply is not used, and chk_res stays ""
	 * unless the request fails.
	 */
	private void order_save1() {

		MyApp myApp = (MyApp) getApplicationContext();
		String s1 = "";
		String s2 = "";
		String s3 = "";
		String s4 = "";
		String s5 = "";
		String s6 = "";
		String s7 = "";
		String s8 = "";
		String s9 = "";
		String s10 = "";
		String s11 = "";
		String s12 = "";
		String s13 = "";
		String s14 = "";
		String s15 = "";
		String s16 = "";
		String s17 = "";
		String s177 = "";
		String s18 = "";

		EditText editText1 = (EditText) findViewById(R.id.txt1);
		s1 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt2);
		s2 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt3);
		s3 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt4);
		s4 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt5);
		s5 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt6);
		s6 = editText1.getText().toString().replace(",", "");
		TextView edText7 = (TextView) findViewById(R.id.txt7);
		s7 = edText7.getText().toString().replace(",", "");
		Spinner txt8 = (Spinner) findViewById(R.id.txt8);
		s8 = txt8.getSelectedItem().toString();
		editText1 = (EditText) findViewById(R.id.txt9);
		s9 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt10);
		s10 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt11);
		s11 = editText1.getText().toString().replace(",", "");
		txt8 = (Spinner) findViewById(R.id.txt12);
		s12 = txt8.getSelectedItem().toString();
		txt8 = (Spinner) findViewById(R.id.txt13);
		s13 = txt8.getSelectedItem().toString();
		txt8 = (Spinner) findViewById(R.id.txt14);
		s14 = txt8.getSelectedItem().toString();
		editText1 = (EditText) findViewById(R.id.txt15);
		s15 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt16);
		s16 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt17);
		s17 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt177);
		s177 = editText1.getText().toString().replace(",", "");
		txt8 = (Spinner) findViewById(R.id.txt18);
		s18 = txt8.getSelectedItem().toString();

		List < NameValuePair > param = new ArrayList < NameValuePair > ();

		param.add(new BasicNameValuePair("bran_cd", myApp.get_m_bran_cd()));
		param.add(new BasicNameValuePair("s_seq", s_seq));
		param.add(new BasicNameValuePair("s_txt1", s1));
		param.add(new BasicNameValuePair("s_txt2", s2));
		param.add(new BasicNameValuePair("s_txt3", s3));
		param.add(new BasicNameValuePair("s_txt4", s4));
		param.add(new BasicNameValuePair("s_txt5", s5));
		param.add(new BasicNameValuePair("s_txt6", s6));
		param.add(new BasicNameValuePair("s_txt7", s7));
		param.add(new BasicNameValuePair("s_txt8", s8));
		param.add(new BasicNameValuePair("s_txt9", s9));
		param.add(new BasicNameValuePair("s_txt10", s10));
		param.add(new BasicNameValuePair("s_txt11", s11));
		param.add(new BasicNameValuePair("s_txt12", s12));
		param.add(new BasicNameValuePair("s_txt13", s13));
		param.add(new BasicNameValuePair("s_txt14", s14));
		param.add(new BasicNameValuePair("s_txt15", s15));
		param.add(new BasicNameValuePair("s_txt16", s16));
		param.add(new BasicNameValuePair("s_txt17", s17));
		param.add(new BasicNameValuePair("s_txt177", s177));
		param.add(new BasicNameValuePair("s_txt18", s18));
		HttpClient httpClient = new DefaultHttpClient();

		HttpParams httpParams = httpClient.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 5 * 1000);
		HttpConnectionParams.setSoTimeout(httpParams, 5 * 1000);
		HttpPost httpPost = new HttpPost(myApp.get_v_url() + "admin/storesavetot.php");
		String response = null;
		// Cleared before the request, so a successful post produces no toast in
		// CheckTypesTask4end.
		chk_res = "";

		try {
			httpPost.setEntity(new UrlEncodedFormEntity(param, "UTF-8"));
			ResponseHandler < String > responseHandler = new BasicResponseHandler();
			response = httpClient.execute(httpPost, responseHandler);
		} catch (final ClientProtocolException e) {
			chk_res = "요금여부 전체적용 에러";
			return;
		} catch (final IOException e1) {
			chk_res = "요금여부 전체적용 에러";
			return;
		}
		return;
	}

	/**
	 * Shows a toast only when order_save45 failed; unlike the other save paths, it does not reload
	 * the form.
	 */
	private void CheckTypesTask45end() {
		if (!chk_res.equals("")) Toast.makeText(getApplicationContext(), chk_res, Toast.LENGTH_SHORT).show();

	}

	/**
	 * Posts only s_seq to storecardyn.php. chk_res is set only if the request fails.
	 */
	private void order_save45() {
		MyApp myApp = (MyApp) getApplicationContext();
		List < NameValuePair > param = new ArrayList < NameValuePair > ();

		param.add(new BasicNameValuePair("s_seq", s_seq));
		HttpClient httpClient = new DefaultHttpClient();
		HttpParams httpParams = httpClient.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 5 * 1000);
		HttpConnectionParams.setSoTimeout(httpParams, 5 * 1000);
		HttpPost httpPost = new HttpPost(myApp.get_v_url() + "admin/storecardyn.php");
		String response = null;
		chk_res = "";

		try {
			httpPost.setEntity(new UrlEncodedFormEntity(param, "UTF-8"));
			ResponseHandler < String > responseHandler = new BasicResponseHandler();
			response = httpClient.execute(httpPost, responseHandler);
		} catch (final ClientProtocolException e) {
			chk_res = "가맹요청 에러";
			return;
		} catch (final IOException e1) {
			chk_res = "가맹요청 에러";
			return;
		}
		return;
	}

	/**
	 * Always shows chk_res, which holds the server's reply after a completed post or the error
	 * text after a failure, then reloads so the form shows the saved data.
	 */
	private void CheckTypesTask3end() {
		Toast.makeText(getApplicationContext(), chk_res, Toast.LENGTH_SHORT).show();
		new CheckTypesTask1().execute();
	}

	/**
	 * Runs in the background. It checks the branch spinner, reads every form field, maps the
	 * spinners and checkboxes to codes, posts everything to storesaven.php and stores the reply in
	 * chk_res for CheckTypesTask3end.
	 */
	private void order_save() {

		String bran_cd = "";
		Spinner bc = (Spinner) findViewById(R.id.mcmdinfo);
		// No selection (for example, when the branch list failed to load) sets the error text and
		// returns before any request.
		if (bc.getSelectedItem() == null) { chk_res = "상점정보저장에러"; return; }
        // The branch code is read back as the last five characters of the item text, so an item
        // ending in "\nABCDE" yields "ABCDE". Correct extraction depends on every branch code
        // being exactly five characters long.
        bran_cd = bc.getSelectedItem().toString().substring(bc.getSelectedItem().toString().length() - 5);
        // A code equal to "aaaaa" returns here without posting anything.
        if (bran_cd.equals("aaaaa")) return;
        chk_res = "";
        
		MyApp myApp = (MyApp) getApplicationContext();
		String s1 = "";
		String s2 = "";
		String s3 = "";
		String s4 = "";
		String s5 = "";
		String s6 = "";
		String s7 = "";
		String s8 = "";
		String s9 = "";
		String s10 = "";
		String s11 = "";
		String s12 = "";
		String s13 = "";
		String s14 = "";
		String s15 = "";
		String s16 = "";
		String s17 = "";
		String s177 = "";
		String s18 = "";
		String s_tid = "";
		String s_saup = "";
		String s_birth = "";	
		String s_manage = "";
		String s_distance = "";
		String s_distance1 = "";
		String s_prep = "";
		
		EditText editText1 = (EditText) findViewById(R.id.txt1);
		s1 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt2);
		s2 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt3);
		s3 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt4);
		s4 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt5);
		s5 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt6);
		s6 = editText1.getText().toString().replace(",", "");
		TextView edText7 = (TextView) findViewById(R.id.txt7);
		s7 = edText7.getText().toString().replace(",", "");
		Spinner txt8 = (Spinner) findViewById(R.id.txt8);
		s8 = txt8.getSelectedItem().toString();
		editText1 = (EditText) findViewById(R.id.txt9);
		s9 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt10);
		s10 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt11);
		s11 = editText1.getText().toString().replace(",", "");
		txt8 = (Spinner) findViewById(R.id.txt12);
		s12 = txt8.getSelectedItem().toString();
		txt8 = (Spinner) findViewById(R.id.txt13);
		s13 = txt8.getSelectedItem().toString();
		txt8 = (Spinner) findViewById(R.id.txt14);
		s14 = txt8.getSelectedItem().toString();
		editText1 = (EditText) findViewById(R.id.txt15);
		s15 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt16);
		s16 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt17);
		s17 = editText1.getText().toString().replace(",", "");
		editText1 = (EditText) findViewById(R.id.txt177);
		s177 = editText1.getText().toString().replace(",", "");
		txt8 = (Spinner) findViewById(R.id.txt18);
		s18 = txt8.getSelectedItem().toString();
		
        editText1 = (EditText) findViewById(R.id.txttid);
        s_tid = editText1.getText().toString().replace(",","");
        editText1 = (EditText) findViewById(R.id.txtsaup);
        s_saup = editText1.getText().toString().replace(",","");
        editText1 = (EditText) findViewById(R.id.txtbirth);
        s_birth = editText1.getText().toString().replace(",","");
        editText1 = (EditText) findViewById(R.id.txtmanage);
        s_manage = editText1.getText().toString().replace(",","");
        editText1 = (EditText) findViewById(R.id.txtdistance);
        s_distance = editText1.getText().toString().replace(",","");
        editText1 = (EditText) findViewById(R.id.txtdistance1);
        s_distance1 = editText1.getText().toString().replace(",","");
        editText1 = (EditText) findViewById(R.id.txtprep);
        s_prep = editText1.getText().toString().replace(",","");
        
        Spinner spinmanage = (Spinner) findViewById(R.id.spinmanage);
        String s_spinmanage = spinmanage.getSelectedItem().toString();
        // "%" is posted as "0" and the other unit as "1", the reverse of how F_ONE is applied on
        // load.
        if (s_spinmanage.equals("%")) {
        	s_spinmanage = "0";
        }else{
        	s_spinmanage = "1";
        }
        
        Spinner spinordergbn = (Spinner) findViewById(R.id.txtordergbn);
        String s_ordergbn = spinordergbn.getSelectedItem().toString();
        // The labels are mapped back to "1", "2" and "3", and the blank entry stays "".
        if (s_ordergbn.equals("")) {
        	s_ordergbn = "";
        }
        if (s_ordergbn.equals("대기")) {
        	s_ordergbn = "1";
        }
        if (s_ordergbn.equals("접수")) {
        	s_ordergbn = "2";
        }
        if (s_ordergbn.equals("공유")) {
        	s_ordergbn = "3";
        }
        
        CheckBox cbxyn = (CheckBox) findViewById(R.id.txtmodyn);
        String s_modyn = "0";
        if (cbxyn.isChecked()) {
        	s_modyn = "1";
        }

        CheckBox chkend = (CheckBox) findViewById(R.id.chkend);
        String s_chkend1 = "0";
        if (chkend.isChecked()) {
        	s_chkend1 = "1";
        }

        Button txtdte1 = (Button) findViewById(R.id.txtdte1);
        // Dashes are removed, so a date shown as "yyyy-MM-dd" is posted as eight digits.
        String s_txtdte1 = txtdte1.getText().toString().replace("-","");
        
        Button txtdte2 = (Button) findViewById(R.id.txtdte2);
        String s_txtdte2 = txtdte2.getText().toString().replace("-","");
        
		List < NameValuePair > param = new ArrayList < NameValuePair > ();
		
		param.add(new BasicNameValuePair("s_seq", s_seq));
		param.add(new BasicNameValuePair("s_txt1", s1));
		param.add(new BasicNameValuePair("s_txt2", s2));
		param.add(new BasicNameValuePair("s_txt3", s3));
		param.add(new BasicNameValuePair("s_txt4", s4));
		param.add(new BasicNameValuePair("s_txt5", s5));
		param.add(new BasicNameValuePair("s_txt6", s6));
		param.add(new BasicNameValuePair("s_txt7", s7));
		param.add(new BasicNameValuePair("s_txt8", s8));
		param.add(new BasicNameValuePair("s_txt9", s9));
		param.add(new BasicNameValuePair("s_txt10", s10));
		param.add(new BasicNameValuePair("s_txt11", s11));
		param.add(new BasicNameValuePair("s_txt12", s12));
		param.add(new BasicNameValuePair("s_txt13", s13));
		param.add(new BasicNameValuePair("s_txt14", s14));
		param.add(new BasicNameValuePair("s_txt15", s15));
		param.add(new BasicNameValuePair("s_txt16", s16));
		param.add(new BasicNameValuePair("s_txt17", s17));
		param.add(new BasicNameValuePair("s_txt177", s177));
		param.add(new BasicNameValuePair("s_txt18", s18));
		param.add(new BasicNameValuePair("s_stbran", bran_cd));

		// Any dash is removed from the postal number, so "123-456" is posted as "123456".
		m_postno = m_postno.replace("-", "");
		param.add(new BasicNameValuePair("m_addr_name_2", m_addr_name_2));
		param.add(new BasicNameValuePair("m_addr_code", m_addr_code));
		param.add(new BasicNameValuePair("m_postno", m_postno));
		param.add(new BasicNameValuePair("m_dong_name", m_dong_name));
		param.add(new BasicNameValuePair("m_buildingb", m_buildingb));
		param.add(new BasicNameValuePair("m_bupjungupdong", m_bupjungupdong));

		param.add(new BasicNameValuePair("s_tid", s_tid));
		param.add(new BasicNameValuePair("s_saup", s_saup));
		param.add(new BasicNameValuePair("s_birth", s_birth));
		param.add(new BasicNameValuePair("s_manage", s_manage));
		param.add(new BasicNameValuePair("s_distance", s_distance));
		param.add(new BasicNameValuePair("s_distance1", s_distance1));
		param.add(new BasicNameValuePair("s_spinmanage", s_spinmanage));

		param.add(new BasicNameValuePair("s_ordergbn", s_ordergbn));
		param.add(new BasicNameValuePair("s_modyn", s_modyn));
		param.add(new BasicNameValuePair("s_txtdte1", s_txtdte1));
		param.add(new BasicNameValuePair("s_txtdte2", s_txtdte2));
		
		param.add(new BasicNameValuePair("s_prep", s_prep));
		param.add(new BasicNameValuePair("s_chkend1", s_chkend1));
		
		HttpClient httpClient = new DefaultHttpClient();

		HttpParams httpParams = httpClient.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 5 * 1000);
		HttpConnectionParams.setSoTimeout(httpParams, 5 * 1000);
		HttpPost httpPost = new HttpPost(myApp.get_v_url() + "admin/storesaven.php");
		String response = null;

		// Runs on a background thread; the error text is shown by CheckTypesTask3end
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(param, "UTF-8"));
			ResponseHandler < String > responseHandler = new BasicResponseHandler();
			response = httpClient.execute(httpPost, responseHandler);
			chk_res = response;
		} catch (final ClientProtocolException e) {
			chk_res = "상점정보저장에러";
			return;
		} catch (final IOException e1) {
			chk_res = "상점정보저장에러";
			return;
		}
		return;
	}

	/**
	 * Runs synchronously on the UI thread. It fetches the branches for MyApp's branch code, group
	 * and call group and fills the branch spinner. When offline it shows the network alert; a
	 * failed request shows a toast; a parse failure skips setAdapter. In all three cases the
	 * spinner keeps no adapter.
	 */
	private void bran_search() {
		if (!isOnline()) {
			Net_Fail();
			return;
		}
		arraylist = new ArrayList < String > ();
		// The adapter wraps arraylist before the list is filled. The items are added to that same
		// list, and setAdapter runs after the loop, so all of them appear.
		ArrayAdapter < String > Adapter = new ArrayAdapter < String > (this, android.R.layout.simple_spinner_dropdown_item, arraylist);

		HttpURLConnection conn = null;
		String jsonString2 = "";
		MyApp myApp = (MyApp) getApplicationContext();

		StringBuilder sb1 = new StringBuilder();
		try {
			URL url;
			url = new URL(myApp.get_v_url() + "admin/branch.php?" + "bran_cd=" + myApp.get_m_bran_cd() + "&bran_gb=" + myApp.get_m_bran_gb() + "&bran_callgb=" + myApp.get_m_bran_callgb());

			conn = (HttpURLConnection) url.openConnection();
			if (conn != null) {
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				conn.setUseCaches(false);
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					for (;;) {
						String line = br.readLine();
						if (line == null) break;
						sb1.append(line + "\n");
					}
					br.close();
				}
				conn.disconnect();
			}
		} catch (Exception e) {
			if (conn != null) conn.disconnect();
			Toast.makeText(getApplicationContext(), "회원사 조회 에러", Toast.LENGTH_SHORT).show();
			return;
		}
		jsonString2 = sb1.toString();

		try {
			JSONArray jsonArray2 = new JSONArray(jsonString2);
			int len2 = jsonArray2.length();
			for (int j = 0; j < len2; j++) {
				JSONObject jsonObject2 = jsonArray2.getJSONObject(j);
				// The name and code are joined by a long run of newlines. order_save reads the
				// code back as the last five characters, and order_asyncsearchend rebuilds this
				// exact string to find the position.
				arraylist.add(jsonObject2.getString("F_BRAN_COMPNM") + "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n" + jsonObject2.getString("F_BRAN_CD"));
				}

			Spinner txt8 = (Spinner) findViewById(R.id.mcmdinfo);
			txt8.setPrompt("회원사");
			txt8.setAdapter(Adapter);
			// The listener does nothing; the selection is only read when order_save runs.
			txt8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	
				@Override
				public void onItemSelected(AdapterView < ?> arg0, View arg1, int arg2, long arg3) {
				}
	
				@Override
				public void onNothingSelected(AdapterView < ?> arg0) {
				}
				
			});
									
		} catch (JSONException e) {

		
		}
	}

	/**
	 * Same pattern as order_asyncsearch, but it queries storeloc.php with s_seq and has no empty
	 * check. It also writes jsonString1, so "" again means no usable reply.
	 */
	private void order_asyncsearch1() {
		HttpURLConnection conn = null;
		jsonString1 = "";
		MyApp myApp = (MyApp) getApplicationContext();

		StringBuilder sb = new StringBuilder();
		try {
			URL url = new URL(myApp.get_v_url() + "admin/storeloc.php?seq=" + s_seq);
			conn = (HttpURLConnection) url.openConnection();
			if (conn != null) {
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					for (;;) {
						String line = br.readLine();
						if (line == null) break;
						sb.append(line + "\n");
					}
					br.close();
				}
				conn.disconnect();
			}
		} catch (Exception e) {
			if (conn != null) conn.disconnect();
			return;
		}
		jsonString1 = sb.toString();
	}

	/**
	 * Clears MyApp's coordinates and address first, so stale values never reach Mymap. An empty
	 * reply or an empty array shows the no-coordinates toast. A latitude of "0" or "0.0" counts as
	 * missing. Otherwise the values are stored and Mymap is started with CLEAR_TOP and SINGLE_TOP,
	 * which hands an instance already on the back stack the new intent instead of stacking
	 * another. This happens once for each element with usable coordinates.
	 */
	private void order_asyncsearchend1() {

		if (!jsonString1.equals("")) {
			MyApp myApp = (MyApp) getApplicationContext();
			myApp.set_m_lat("");
			myApp.set_m_lng("");
			myApp.set_m_addr("");

			try {
				int len;
				JSONArray jsonArray = new JSONArray(jsonString1);
				len = jsonArray.length();
				if (len == 0) {
					Toast.makeText(getApplicationContext(), "좌표가 집히지않았습니다", Toast.LENGTH_LONG).show();
					return;
				}
				for (int i = 0; i < len; i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					if (jsonObject.getString("f_lat").equals("0") || jsonObject.getString("f_lat").equals("0.0")) {
						myApp.set_m_lat("");
						myApp.set_m_lng("");
						myApp.set_m_addr("");
						Toast.makeText(getApplicationContext(), "좌표가 집히지않았습니다", Toast.LENGTH_LONG).show();
					} else {
						myApp.set_m_lat(jsonObject.getString("f_lat"));
						myApp.set_m_lng(jsonObject.getString("f_lng"));
						myApp.set_m_addr(jsonObject.getString("f_addr"));
						Intent intent = new Intent(this, Mymap.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
					}
				}

			} catch (JSONException e) {

			}

		} else {
			Toast.makeText(getApplicationContext(), "좌표가 집히지않았습니다", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Restricts the view intent to one fixed browser package. queryIntentActivities is passed -1,
	 * setting every flag bit. If nothing resolves, the app-store page for that package is opened
	 * instead. Both intents use NEW_TASK.
	 */
	protected void callBrowser(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setPackage("com.android.chrome");
		intent.setData(Uri.parse(url));
		PackageManager pm = getPackageManager();
		List < ResolveInfo > resInfo = pm.queryIntentActivities(intent, -1);
		if (resInfo.size() > 0) {
			startActivity(intent);
		} else {
			Intent intent2 = new Intent(Intent.ACTION_VIEW);
			intent2.setData(Uri.parse("market://details?id=" + "com.android.chrome"));
			intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent2);
		}
	}

	/**
	 * Runs the bulk fee update. The dialog is built when the task is constructed, which happens on
	 * the UI thread inside the confirmation click. doInBackground calls order_save1 and returns
	 * null, since the Double result is unused. onPostExecute closes the dialog and then calls
	 * CheckTypesTask4end.
	 */
	private class CheckTypesTask4 extends AsyncTask < String, Integer, Double > {
		ProgressDialog asyncDialog = new ProgressDialog(Storedetail.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");
			asyncDialog.show();

		}

		@Override
		protected Double doInBackground(String...params) {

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
	 * Loads the store: order_asyncsearch runs in the background, then order_asyncsearchend fills
	 * the form on the UI thread.
	 */
	private class CheckTypesTask1 extends AsyncTask < String, Integer, Double > {
		ProgressDialog asyncDialog = new ProgressDialog(Storedetail.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The loading dialog is shown undimmed, with a transparent background, at the bottom
			// of the screen, so the form stays visible while it loads.
			asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
			asyncDialog.getWindow().setGravity(Gravity.BOTTOM);

			asyncDialog.setMessage("조회중입니다...");

			asyncDialog.show();

		}

		@Override
		protected Double doInBackground(String...params) {

			order_asyncsearch();

			return null;
		}

		@Override
		protected void onPostExecute(Double result) {
			asyncDialog.dismiss();
			order_asyncsearchend();
			super.onPostExecute(result);
		}

		@Override
		protected void onCancelled() {
			asyncDialog.dismiss();
			super.onCancelled();
		}
	}

	/**
	 * Runs the map lookup with the same bottom, transparent dialog: order_asyncsearch1 in the
	 * background, then order_asyncsearchend1.
	 */
	private class CheckTypesTask2 extends AsyncTask < String, Integer, Double > {
		ProgressDialog asyncDialog = new ProgressDialog(Storedetail.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
			asyncDialog.getWindow().setGravity(Gravity.BOTTOM);

			asyncDialog.setMessage("조회중입니다...");

			asyncDialog.show();

		}

		@Override
		protected Double doInBackground(String...params) {

			order_asyncsearch1();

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

	/**
	 * Saves the full store record through order_save, then CheckTypesTask3end reports the result
	 * and reloads.
	 */
	private class CheckTypesTask3 extends AsyncTask < String, Integer, Double > {
		ProgressDialog asyncDialog = new ProgressDialog(Storedetail.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");
			asyncDialog.show();

		}

		@Override
		protected Double doInBackground(String...params) {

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

	/**
	 * Sends the membership request through order_save45, and CheckTypesTask45end reports only
	 * failures.
	 */
	private class CheckTypesTask45 extends AsyncTask < String, Integer, Double > {
		ProgressDialog asyncDialog = new ProgressDialog(Storedetail.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");
			asyncDialog.show();

		}

		@Override
		protected Double doInBackground(String...params) {

			order_save45();

			return null;
		}

		@Override
		protected void onPostExecute(Double result) {
			asyncDialog.dismiss();

			CheckTypesTask45end();
			super.onPostExecute(result);
		}

		@Override
		protected void onCancelled() {
			asyncDialog.dismiss();
			super.onCancelled();
		}
	}
}
