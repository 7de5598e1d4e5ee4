/*
 * An Android screen for viewing and editing one driver record. On creation it fills the fixed
 * choice spinners and loads the branch list synchronously. Each resume either reloads the record
 * through CheckTypesTask1 or takes the address just picked in Postno1. The record is fetched by
 * the sequence held in MyApp, and kisamap, btnsave and btnout each run one background task. Each
 * task does its network work in doInBackground and then updates the screen or reloads it. The
 * fetch tasks share one raw response field, jsonString1, and the matching parse method reads it
 * after the task finishes.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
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
 * Shows one driver record as a dimmed, untitled popup. Every button routes through onClick, so
 * this activity is the only listener it registers.
 */
public class Kisadetail extends Activity implements View.OnClickListener {

	TextView textview;
	/**
	 * Raw response text shared by the two fetch tasks. order_asyncsearch and order_asyncsearch1
	 * write it on a worker thread, and their parse methods read it in onPostExecute. An empty
	 * value means the fetch failed or returned nothing.
	 */
	public String jsonString1 = "";
	ArrayList<String> arraylist;
	Intent intent;

	Bundle extraBundle;
	/**
	 * Set to "p" only when the address picker is opened. onResume uses it to decide whether to
	 * copy the picked address or reload the record, and every onClick clears it first.
	 */
	private String s_gbn = "";

	/**
	 * Address parts sent with a save. They are filled from the loaded record or from Postno1's
	 * static fields after an address pick.
	 */
	private String m_addr_name_2 = "";
	private String m_addr_code = "";
	private String m_postno = "";
	private String m_dong_name = "";
	private String m_buildingb = "";
	private String m_bupjungupdong = "";
	private boolean v_save_ok = false;

	/**
	 * Static handle to the latest instance, used by the static isOnline to reach getSystemService.
	 * It is set in onCreate, so isOnline must not run before that.
	 */
	private static Activity AActivity;

	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		// Allows every operation on the main thread. bran_search, called below from onCreate,
		// opens an HttpURLConnection on the UI thread and depends on this policy.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// A fresh LayoutParams replaces the window attributes, making the window dim whatever lies
		// behind it to 70 percent.
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.7f;
		getWindow().setAttributes(lpWindow);

		setContentView(R.layout.kisadetail);
		AActivity = this;

		((Button) findViewById(R.id.btnclose)).setOnClickListener(this);

		((Button) findViewById(R.id.kisamap)).setOnClickListener(this);

		((Button) findViewById(R.id.btnsave)).setOnClickListener(this);

		((Button) findViewById(R.id.bt1)).setOnClickListener(this);

		((Button) findViewById(R.id.cmdaddr)).setOnClickListener(this);

		((Button) findViewById(R.id.btnout)).setOnClickListener(this);

		((Button) findViewById(R.id.btnstorelimit)).setOnClickListener(this);

		// The arraylist field is reassigned before each spinner. Each adapter keeps the list it
		// was given, so the earlier spinners are not affected.
		arraylist = new ArrayList<String>();

		/** 스피너에 적용할 자료 입력 */

		arraylist.add("퀵낭");
		arraylist.add("지하철");
		arraylist.add("오토바이");
		arraylist.add("다마스");
		arraylist.add("라보");
		arraylist.add("3밴");
		arraylist.add("6밴");
		arraylist.add("1.4톤");
		arraylist.add("2.5톤");
		arraylist.add("3.5톤");
		arraylist.add("5톤");
		arraylist.add("8톤");
		arraylist.add("11톤");
		arraylist.add("백화점");
		arraylist.add("심부름");
		arraylist.add("대리");
		arraylist.add("승용차");
		arraylist.add("배달대행");
		arraylist.add("자체배달");

		/** 스피너와 자료리스트를 연결시킴 */

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				arraylist);
		Spinner spinner = (Spinner) findViewById(R.id.txt8);
		spinner.setPrompt("차종");
		/** 만든 어댑터를 스피너에 연결 */
		spinner.setAdapter(adapter);

		// Position 17 of the 19 vehicle items is 배달대행, the default before a record loads.
		spinner.setSelection(17);

		arraylist = new ArrayList<String>();

		arraylist.add("집하배송기사");
		arraylist.add("집하기사");
		arraylist.add("배송기사");
		arraylist.add("집하배송빌딩기사");
		arraylist.add("집하빌딩기사");
		arraylist.add("배송빌딩기사");
		arraylist.add("집하배송간선기사");
		arraylist.add("집하간선기사");
		arraylist.add("배송간선기사");
		arraylist.add("셔틀기사");
		arraylist.add("관내기사");
		arraylist.add("공유기사");
		arraylist.add("자사기사");

		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, arraylist);
		Spinner spinner1 = (Spinner) findViewById(R.id.txt9);
		spinner1.setPrompt("업무구분");
		/** 만든 어댑터를 스피너에 연결 */
		spinner1.setAdapter(adapter1);

		// Position 12 is 자사기사, the last of the 13 job types.
		spinner1.setSelection(12);

		arraylist = new ArrayList<String>();

		arraylist.add("전체오더");
		arraylist.add("공유오더");
		arraylist.add("자사오더");

		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, arraylist);
		Spinner spinner2 = (Spinner) findViewById(R.id.txt10);
		spinner2.setPrompt("자사오더");
		/** 만든 어댑터를 스피너에 연결 */
		spinner2.setAdapter(adapter2);

		// Position 2 is 자사오더.
		spinner2.setSelection(2);

		arraylist = new ArrayList<String>();

		arraylist.add("YES");
		arraylist.add("NO");

		ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, arraylist);
		Spinner spinner3 = (Spinner) findViewById(R.id.txt12);
		spinner3.setPrompt("출금요청");
		/** 만든 어댑터를 스피너에 연결 */
		spinner3.setAdapter(adapter3);

		arraylist = new ArrayList<String>();

		arraylist.add("인증");
		arraylist.add("미인증");

		ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, arraylist);
		Spinner spinner4 = (Spinner) findViewById(R.id.cmdcert);
		spinner4.setPrompt("인증");
		/** 만든 어댑터를 스피너에 연결 */
		spinner4.setAdapter(adapter4);

		arraylist = new ArrayList<String>();

		arraylist.add("미출근");
		arraylist.add("출근");
		arraylist.add("퇴근");
		arraylist.add("조퇴");
		arraylist.add("강제퇴근");
		arraylist.add("사고");
		arraylist.add("휴직");
		arraylist.add("퇴사");

		ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, arraylist);
		Spinner spinner5 = (Spinner) findViewById(R.id.txt2);
		spinner5.setPrompt("근무상황");
		/** 만든 어댑터를 스피너에 연결 */
		spinner5.setAdapter(adapter5);

		CheckBox ck12 = (CheckBox) findViewById(R.id.chk12);

		// Checked by default. order_asyncsearchend overwrites it with F_KISA_ORDER12 once the
		// record arrives.
		ck12.setChecked(true);

		// Fills the branch spinner before onResume runs the record load. order_asyncsearchend
		// looks up branch positions in that list.
		bran_search();

	}

	@Override
	protected void onResume() {

		// onResume also runs right after onCreate, so the record is first loaded here. After a
		// pick, s_gbn stays "p" until the next click, so any later resume copies Postno1 again
		// instead of reloading.
		if (s_gbn.equals("p")) {
			TextView itemTextView = (TextView) findViewById(R.id.txt4);
			itemTextView.setText(Postno1.m_addr_name_2);
			m_addr_name_2 = Postno1.m_addr_name_2;
			m_addr_code = Postno1.m_addr_code;
			m_postno = Postno1.m_postno;
			m_dong_name = Postno1.m_dong_name;
			m_buildingb = Postno1.m_buildingb;
			m_bupjungupdong = Postno1.m_bupjungupdong;

		} else {

			// Fetches the record in the background, then fills every field.
			new CheckTypesTask1().execute();

		}

		super.onResume();
	}

	/**
	 * Loads the branch list for the mcmdinfo spinner, using the branch code, branch type and call
	 * type held in MyApp. When offline it shows Net_Fail and returns. A connection error or a
	 * non-200 status leaves the spinner without an adapter, and so does a response that isn't a
	 * JSON array.
	 */
	private void bran_search() {

		if (!isOnline()) {

			Net_Fail();
			return;
		}

		URL url = null;

		arraylist = new ArrayList<String>();

		// The adapter is built over the empty list. ArrayAdapter keeps this same list object, so
		// the items added in the parse loop below appear once the adapter is attached.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, arraylist);

		MyApp globalValue = (MyApp) getApplicationContext();
		StringBuilder jsonHtml = new StringBuilder();

		try {

			url = new URL(globalValue.get_v_url() + "admin/branch.php"
					+ "?bran_cd=" + globalValue.get_o_bran_cd() + "&bran_gb="
					+ globalValue.get_m_bran_gb() + "&bran_callgb="
					+ globalValue.get_m_bran_callgb());
			// 커넥션 객체 생성
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// 연결되었으면.
			if (conn != null) {
				// The connect and the read each time out after 10 seconds.
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				conn.setUseCaches(false);
				// 연결되었음 코드가 리턴되면.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(
							new InputStreamReader(conn.getInputStream()));
					for (;;) {
						// 웹상에 보여지는 텍스트를 라인단위로 읽어 저장.
						String line = br.readLine();
						if (line == null)
							break;
						// 저장된 텍스트 라인을 jsonHtml에 붙여넣음

						jsonHtml.append(line + "\n");

					}
					br.close();
				}
				conn.disconnect();
			}
		} catch (Exception ex) {
			// Any failure, including a bad URL or an IO error, ends the method without an alert or
			// a spinner.
			return;
		}

		try {
			JSONArray ja = new JSONArray(jsonHtml.toString());
			for (int i = 0; i < ja.length(); i++) {
				JSONObject order = ja.getJSONObject(i);

				// Each item is the company name, then a long run of newlines, then the branch
				// code. order_save reads the code back as the last five characters.
				// order_asyncsearchend must rebuild exactly this string to find a position.
				arraylist.add(order.getString("F_BRAN_COMPNM")
						+ "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n"
						+ order.getString("F_BRAN_CD"));
			}

			Spinner spinner = (Spinner) findViewById(R.id.mcmdinfo);
			spinner.setPrompt("회원사");
			// ** 만든 어댑터를 스피너에 연결 */
			spinner.setAdapter(adapter);

			// The selection handlers are empty. The chosen branch is read only when saving.
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {

				}

				public void onNothingSelected(AdapterView<?> parent) {

				}
			});

		} catch (JSONException e) {
		}

		return;
	}

	/**
	 * Runs on the AsyncTask worker thread. It GETs the record for MyApp's kisa sequence and stores
	 * the whole body in jsonString1, with one newline appended per line.
	 */
	private void order_asyncsearch() {
		URL url = null;

		// Cleared first, so an exception or a non-200 status leaves it empty and
		// order_asyncsearchend draws nothing.
		jsonString1 = "";

		MyApp globalValue = (MyApp) getApplicationContext();
		StringBuilder jsonHtml = new StringBuilder();

		try {

			url = new URL(globalValue.get_v_url() + "admin/kisainfo.php"
					+ "?seq=" + globalValue.get_m_kisa_seq());

			// 커넥션 객체 생성
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// 연결되었으면.
			if (conn != null) {
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				// 연결되었음 코드가 리턴되면.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(
							new InputStreamReader(conn.getInputStream()));
					for (;;) {
						// 웹상에 보여지는 텍스트를 라인단위로 읽어 저장.
						String line = br.readLine();
						if (line == null)
							break;
						// 저장된 텍스트 라인을 jsonHtml에 붙여넣음

						jsonHtml.append(line + "\n");

					}
					br.close();
				}
				conn.disconnect();
			}
		} catch (Exception ex) {
			return;
		}

		jsonString1 = jsonHtml.toString();

		return;

	}

	/**
	 * Runs on the UI thread after CheckTypesTask1. It parses jsonString1 as an array and copies
	 * each object into the fields, so when several objects arrive the last one wins. A missing key
	 * throws JSONException, which stops the fill part way with no message.
	 */
	private void order_asyncsearchend() {
		if (jsonString1.equals(""))
			return;

		try {
			JSONArray ja = new JSONArray(jsonString1);
			int m_num = ja.length();
			for (int i = 0; i < m_num; i++) {
				JSONObject order = ja.getJSONObject(i);

				MyApp globalValue = (MyApp) getApplicationContext();
				// Stores the driver label in MyApp as number, hyphen, name.
				globalValue.set_m_KISA_NM(order.getString("F_KISA_BUN") + "-"
						+ order.getString("F_KISA_NM"));

				m_addr_name_2 = order.getString("F_KISA_ADDR");
				m_addr_code = order.getString("F_KISA_ADDRDONG");
				m_postno = order.getString("F_KISA_POSTNO");
				m_dong_name = order.getString("F_KISA_ADDRDONGNM");

				// Selection by text uses ArrayAdapter.getPosition, which returns -1 when the text
				// is absent. The text here is built from F_BRAN_NM, so it matches only if that
				// equals the F_BRAN_COMPNM loaded by bran_search, with the same newline run and
				// code.
				Spinner spinner = (Spinner) findViewById(R.id.mcmdinfo);
				ArrayAdapter myAdap = (ArrayAdapter) spinner.getAdapter(); // cast
																			// to
																			// an
																			// ArrayAdapter

				if (myAdap != null) spinner.setSelection(myAdap.getPosition(order
						.getString("F_BRAN_NM")
						+ "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n"
						+ order.getString("F_BRAN_CD")));

				// / <EditText>
				EditText m_txt1 = (EditText) findViewById(R.id.txt1);

				m_txt1.setText(String.valueOf(order.getString("F_KISA_NM")));

				// / <Spinner>
				Spinner m_txt2 = (Spinner) findViewById(R.id.txt2);
				ArrayAdapter txt2Adap = (ArrayAdapter) m_txt2.getAdapter(); // cast
																			// to
																			// an
																			// ArrayAdapter

				m_txt2.setSelection(txt2Adap.getPosition(String
						.valueOf(order.getString("F_KISA_STATUS"))));

				m_txt1 = (EditText) findViewById(R.id.txt3);

				m_txt1.setText(String.valueOf(order.getString("F_KISA_BUN")));

				m_txt1 = (EditText) findViewById(R.id.txt4);

				m_txt1.setText(String.valueOf(order.getString("F_KISA_ADDR")));

				m_txt1 = (EditText) findViewById(R.id.txt5);

				m_txt1.setText(String.valueOf(order.getString("F_KISA_HPNO")));

				m_txt1 = (EditText) findViewById(R.id.txt6);

				m_txt1.setText(String.valueOf(order.getString("F_KISA_TELNO")));

				m_txt1 = (EditText) findViewById(R.id.txt7);
				// When MyApp's amount flag is "N", the amount is masked as "*****". Saving then
				// sends that mask text as s_txt7.
				if (globalValue.get_m_kisa_amtyn().equals("N")) {
					m_txt1.setText("*****");
				} else {
					m_txt1.setText(String.valueOf(order.getString("F_KISA_AMT")));
				}

				// / <Spinner>
				// / 차종
				m_txt2 = (Spinner) findViewById(R.id.txt8);
				txt2Adap = (ArrayAdapter) m_txt2.getAdapter(); // cast to an
																// ArrayAdapter

				m_txt2.setSelection(txt2Adap.getPosition(String
						.valueOf(order.getString("F_KISA_CARGBNM"))));

				// / 업무구분
				m_txt2 = (Spinner) findViewById(R.id.txt9);
				txt2Adap = (ArrayAdapter) m_txt2.getAdapter(); // cast to an
																// ArrayAdapter

				m_txt2.setSelection(txt2Adap.getPosition(String
						.valueOf(order.getString("F_KISA_JOBGB"))));

				// / 자사오더
				m_txt2 = (Spinner) findViewById(R.id.txt10);
				txt2Adap = (ArrayAdapter) m_txt2.getAdapter(); // cast to an
																// ArrayAdapter

				m_txt2.setSelection(txt2Adap.getPosition(String
						.valueOf(order.getString("F_KISA_ORDERYN"))));

				// / 배분수수료
				TextView txtsup = (TextView) findViewById(R.id.txt11);

				// F_ONE "1" shows the fee as a fixed amount in 원, otherwise as a percentage. Only
				// the text ".00" is removed: "3.00" shows "3%", while "3.50" shows "3.50%".
				if (String.valueOf(order.getString("F_ONE")).equals("1")) {
					txtsup.setText(String
							.valueOf(order.getString("F_KISA_JFEE")).replace(
									".00", "")
							+ "원");
				} else {
					txtsup.setText(String
							.valueOf(order.getString("F_KISA_JFEE")).replace(
									".00", "")
							+ "%");
				}
				// / 출금요청
				m_txt2 = (Spinner) findViewById(R.id.txt12);
				txt2Adap = (ArrayAdapter) m_txt2.getAdapter(); // cast to an
																// ArrayAdapter

				m_txt2.setSelection(txt2Adap.getPosition(String
						.valueOf(order.getString("F_KISA_OUTREQNM"))));

				// / 인증
				String certstr;
				// The lower-case key is read as the field name stands. Only "Y" selects 인증, and
				// anything else selects 미인증.
				if (String.valueOf(order.getString("f_kisa_certi")).equals("Y")) {
					certstr = "인증";
				} else {
					certstr = "미인증";
				}
				m_txt2 = (Spinner) findViewById(R.id.cmdcert);
				txt2Adap = (ArrayAdapter) m_txt2.getAdapter(); // cast to an
																// ArrayAdapter

				m_txt2.setSelection(txt2Adap.getPosition(certstr));

				CheckBox m_chk1 = (CheckBox) findViewById(R.id.chk1);
				CheckBox m_chk2 = (CheckBox) findViewById(R.id.chk2);
				CheckBox m_chk3 = (CheckBox) findViewById(R.id.chk3);
				CheckBox m_chk4 = (CheckBox) findViewById(R.id.chk4);
				CheckBox m_chk5 = (CheckBox) findViewById(R.id.chk5);
				CheckBox m_chk6 = (CheckBox) findViewById(R.id.chk6);
				CheckBox m_chk7 = (CheckBox) findViewById(R.id.chk7);
				CheckBox m_chk8 = (CheckBox) findViewById(R.id.chk8);
				CheckBox m_chk9 = (CheckBox) findViewById(R.id.chk9);
				CheckBox m_chk10 = (CheckBox) findViewById(R.id.chk10);
				CheckBox m_chk11 = (CheckBox) findViewById(R.id.chk11);
				CheckBox m_chk12 = (CheckBox) findViewById(R.id.chk12);

				// Each F_KISA_ORDERn flag maps to chkn. Only "Y" checks the box, and order_save
				// sends the boxes back as stroption1 to stroption12.
				if (order.getString("F_KISA_ORDER1").equals("Y")) {
					m_chk1.setChecked(true);
				} else {
					m_chk1.setChecked(false);
				}
				if (order.getString("F_KISA_ORDER2").equals("Y")) {
					m_chk2.setChecked(true);
				} else {
					m_chk2.setChecked(false);
				}
				if (order.getString("F_KISA_ORDER3").equals("Y")) {
					m_chk3.setChecked(true);
				} else {
					m_chk3.setChecked(false);
				}
				if (order.getString("F_KISA_ORDER4").equals("Y")) {
					m_chk4.setChecked(true);
				} else {
					m_chk4.setChecked(false);
				}
				if (order.getString("F_KISA_ORDER5").equals("Y")) {
					m_chk5.setChecked(true);
				} else {
					m_chk5.setChecked(false);
				}
				if (order.getString("F_KISA_ORDER6").equals("Y")) {
					m_chk6.setChecked(true);
				} else {
					m_chk6.setChecked(false);
				}
				if (order.getString("F_KISA_ORDER7").equals("Y")) {
					m_chk7.setChecked(true);
				} else {
					m_chk7.setChecked(false);
				}
				if (order.getString("F_KISA_ORDER8").equals("Y")) {
					m_chk8.setChecked(true);
				} else {
					m_chk8.setChecked(false);
				}
				if (order.getString("F_KISA_ORDER9").equals("Y")) {
					m_chk9.setChecked(true);
				} else {
					m_chk9.setChecked(false);
				}
				if (order.getString("F_KISA_ORDER10").equals("Y")) {
					m_chk10.setChecked(true);
				} else {
					m_chk10.setChecked(false);
				}
				if (order.getString("F_KISA_ORDER11").equals("Y")) {
					m_chk11.setChecked(true);
				} else {
					m_chk11.setChecked(false);
				}
				if (order.getString("F_KISA_ORDER12").equals("Y")) {
					m_chk12.setChecked(true);
				} else {
					m_chk12.setChecked(false);
				}
			}

		} catch (JSONException e) {

		}

	}

	@Override
	public void onDestroy() {
		textview = null;
		if (AActivity == this) AActivity = null;
		super.onDestroy();
	}

	/**
	 * Reports true when Wi-Fi or mobile data is connected or connecting. Wi-Fi is checked first.
	 */
	private static boolean isOnline() {

		ConnectivityManager cm;
		// getNetworkInfo can return null for a network type the device lacks, and AActivity is
		// null before onCreate. The resulting NullPointerException is caught and reported as
		// offline.
		try {
			cm = (ConnectivityManager) AActivity
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED
					|| cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
							.getState() == NetworkInfo.State.CONNECTING)) {
				return true;
			}
			if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
					|| cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
							.getState() == NetworkInfo.State.CONNECTING) {
				return true;
			}
		} catch (NullPointerException e) {
			return false;
		}

		return false;
	}

	/**
	 * A modal alert that can only be closed by its button. The button does nothing else, and the
	 * caller has already returned.
	 */
	private void Net_Fail() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage("네트워크 미접속 상태입니다")
				.setCancelable(false)
				.setPositiveButton("확인", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		// 다이얼로그 생성
		AlertDialog alertDialog = alertDialogBuilder.create();
		// 다이얼로그 보여주기
		alertDialog.setTitle("네트워크 접속상태");
		alertDialog.show();

	}

	/**
	 * Formats a whole number with thousands separators, for example "1234567" gives "1,234,567".
	 * Empty input gives "", and non-numeric input makes Long.parseLong throw
	 * NumberFormatException.
	 */
	protected String makeStringComma(String Num) {
		if (Num.length() == 0)
			return "";

		long lng = Long.parseLong(Num);
		DecimalFormat df = new DecimalFormat("###,###");
		return df.format(lng);
	}

	/**
	 * Record load task. It shows a progress dialog, fetches on the worker thread, then dismisses
	 * the dialog before filling the screen on the UI thread.
	 */
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {
		ProgressDialog asyncDialog = new ProgressDialog(Kisadetail.this);

		@Override
		protected void onPreExecute() {

			// The progress dialog is made transparent, undimmed and placed at the bottom, so the
			// form above stays visible while it loads.
			asyncDialog.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			asyncDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			asyncDialog.getWindow().setGravity(Gravity.BOTTOM);

			asyncDialog.setMessage("조회중입니다...");
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... strings) {

			order_asyncsearch();

			return null;
		}

		@Override
		protected void onPostExecute(Double result) {
			asyncDialog.dismiss();

			// Parsing runs after dismiss, on the UI thread, because it touches views.
			order_asyncsearchend();

			super.onPostExecute(result);
		}

		@Override
		protected void onCancelled() {
			asyncDialog.dismiss();
			super.onCancelled();
		}
	}

	@Override
	public void onClick(View v) {

		// Cleared on every click, so only the address button leaves it set for the next onResume.
		s_gbn = "";

		switch (v.getId()) {
		case R.id.btnsave:

			new CheckTypesTask3().execute();
			break;
		case R.id.kisamap: {
			new CheckTypesTask2().execute();
			break;
		}
		case R.id.cmdaddr:

			// Marks the pick so that onResume copies Postno1's static address fields instead of
			// reloading the record, which would overwrite the pick.
			s_gbn = "p";

			intent = new Intent(Kisadetail.this, Postno1.class);
			startActivity(intent);
			break;
		case R.id.bt1:

			intent = new Intent(Kisadetail.this, PopupActivity10.class);
			startActivity(intent);

			break;
		case R.id.btnstorelimit:

			intent = new Intent(Kisadetail.this, Mystore3.class);
			startActivity(intent);
			break;
		case R.id.btnclose:

			finish();
			break;
		case R.id.btnout:

			// Posts the phone number to the leave endpoint, then reloads the record.
			new CheckTypesTask4().execute();

			break;
		}
	}

	/**
	 * Location lookup task. It fetches by the phone number in txt5, then opens the map or shows a
	 * toast.
	 */
	private class CheckTypesTask2 extends AsyncTask<String, Integer, Double> {
		ProgressDialog asyncDialog = new ProgressDialog(Kisadetail.this);

		@Override
		protected void onPreExecute() {
			asyncDialog.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			asyncDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			asyncDialog.getWindow().setGravity(Gravity.BOTTOM);

			asyncDialog.setMessage("조회중입니다...");
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... strings) {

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
	 * Runs after CheckTypesTask4 whatever the post's outcome, reloading the record to show the
	 * server's current state.
	 */
	private void CheckTypesTask4end() {

		new CheckTypesTask1().execute();
	}

	/**
	 * Runs on the worker thread. It POSTs the kisa sequence and the phone text from txt5 as a
	 * UTF-8 form. The response text is not used, and protocol or IO exceptions end the call
	 * quietly.
	 */
	private void order_save1() {

		MyApp globalValue = (MyApp) getApplicationContext();

		String actionUrl;

		EditText t1 = (EditText) findViewById(R.id.txt5);

		String m_txt5 = String.valueOf(t1.getText());

		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("s_seq", globalValue
				.get_m_kisa_seq()));

		nameValuePairs.add(new BasicNameValuePair("s_txt5", m_txt5));

		HttpClient httpclient;
		HttpParams myParams;

		// Both connect and socket timeouts are 5 seconds, shorter than the 10 second connect
		// timeout of the GET requests.
		int timeoutSocket = 5000;
		int timeoutConnection = 5000;

		httpclient = new DefaultHttpClient();
		myParams = httpclient.getParams();
		HttpConnectionParams
				.setConnectionTimeout(myParams, timeoutConnection);
		HttpConnectionParams.setSoTimeout(myParams, timeoutSocket);

		actionUrl = globalValue.get_v_url() + "admin/kisasaveout.php";

		HttpPost httppost = new HttpPost(actionUrl);

		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

			// Execute HTTP Post Request
			String responseText = null;

			ResponseHandler responseHandler = new BasicResponseHandler();
			responseText = (String) httpclient.execute(httppost,
					responseHandler);

		} catch (ClientProtocolException e) {

		} catch (IOException e) {

		}

	}

	/**
	 * Runs on the worker thread from CheckTypesTask3. It reads every field and maps the displayed
	 * labels to server codes. It then POSTs them with the address parts and the branch code as a
	 * UTF-8 form. With no branch selected nothing is sent. v_save_ok records whether the server
	 * took the form.
	 */
	private void order_save() {

		String actionUrl;
		v_save_ok = false;

		/** 스피너 위젯에 설정된 context menu 값을 얻음 */
		Spinner spinner = (Spinner) findViewById(R.id.mcmdinfo);
		if (spinner.getSelectedItem() == null) return;
		String strSelectedString_mcmdinfo = spinner.getSelectedItem()
				.toString();

		// Takes the branch code from the end of the spinner text built in bran_search. With code
		// "B0001" the last five characters are "B0001".
		String strSelectedString = strSelectedString_mcmdinfo
				.substring(strSelectedString_mcmdinfo.length() - 5);

		// Rejects the save when the branch code is the literal checked here, leaving a toast.
		if (strSelectedString.equals("aaaaa")) {
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(Kisadetail.this, "접수사를 선택하세요", Toast.LENGTH_SHORT).show();
				}
			});
			return;
		}

		MyApp globalValue = (MyApp) getApplicationContext();

		EditText t1 = (EditText) findViewById(R.id.txt1);

		String m_txt1 = String.valueOf(t1.getText());

		spinner = (Spinner) findViewById(R.id.txt2);

		String m_txt2 = spinner.getSelectedItem().toString();

		// Work status labels become "1" to "8", in the same order as the spinner, which is
		// position plus one. A label not listed stays as text.
		if (m_txt2.equals("미출근")) {
			m_txt2 = "1";
		}
		if (m_txt2.equals("출근")) {
			m_txt2 = "2";
		}
		if (m_txt2.equals("퇴근")) {
			m_txt2 = "3";
		}
		if (m_txt2.equals("조퇴")) {
			m_txt2 = "4";
		}
		if (m_txt2.equals("강제퇴근")) {
			m_txt2 = "5";
		}
		if (m_txt2.equals("사고")) {
			m_txt2 = "6";
		}
		if (m_txt2.equals("휴직")) {
			m_txt2 = "7";
		}
		if (m_txt2.equals("퇴사")) {
			m_txt2 = "8";
		}

		t1 = (EditText) findViewById(R.id.txt3);

		String m_txt3 = String.valueOf(t1.getText());

		t1 = (EditText) findViewById(R.id.txt4);

		String m_txt4 = String.valueOf(t1.getText());

		t1 = (EditText) findViewById(R.id.txt5);

		String m_txt5 = String.valueOf(t1.getText());

		t1 = (EditText) findViewById(R.id.txt6);

		String m_txt6 = String.valueOf(t1.getText());

		t1 = (EditText) findViewById(R.id.txt7);

		String m_txt7 = String.valueOf(t1.getText());

		/** 스피너 위젯에 설정된 context menu 값을 얻음 */
		spinner = (Spinner) findViewById(R.id.txt8);

		String m_txt8 = spinner.getSelectedItem().toString();

		// Vehicle labels become fixed two-digit codes, not position plus one. The list has no 1톤,
		// so 1.4톤 at position 7 sends "09", and 자체배달 at position 18 sends "20".
		if (m_txt8.equals("퀵낭")) {
			m_txt8 = "01";
		}
		if (m_txt8.equals("지하철")) {
			m_txt8 = "02";
		}
		if (m_txt8.equals("오토바이")) {
			m_txt8 = "03";
		}
		if (m_txt8.equals("다마스")) {
			m_txt8 = "04";
		}
		if (m_txt8.equals("라보")) {
			m_txt8 = "05";
		}
		if (m_txt8.equals("3밴")) {
			m_txt8 = "06";
		}
		if (m_txt8.equals("6밴")) {
			m_txt8 = "07";
		}
		if (m_txt8.equals("1톤")) {
			m_txt8 = "08";
		}
		if (m_txt8.equals("1.4톤")) {
			m_txt8 = "09";
		}
		if (m_txt8.equals("2.5톤")) {
			m_txt8 = "10";
		}
		if (m_txt8.equals("3.5톤")) {
			m_txt8 = "11";
		}
		if (m_txt8.equals("5톤")) {
			m_txt8 = "12";
		}
		if (m_txt8.equals("8톤")) {
			m_txt8 = "13";
		}
		if (m_txt8.equals("11톤")) {
			m_txt8 = "14";
		}
		if (m_txt8.equals("백화점")) {
			m_txt8 = "15";
		}
		if (m_txt8.equals("심부름")) {
			m_txt8 = "16";
		}
		if (m_txt8.equals("대리")) {
			m_txt8 = "17";
		}
		if (m_txt8.equals("승용차")) {
			m_txt8 = "18";
		}

		if (m_txt8.equals("배달대행")) {
			m_txt8 = "19";
		}
		if (m_txt8.equals("자체배달")) {
			m_txt8 = "20";
		}

		spinner = (Spinner) findViewById(R.id.txt9);

		String m_txt9 = spinner.getSelectedItem().toString();

		// Job types map to "01" through "13", which is position plus one.
		if (m_txt9.equals("집하배송기사")) {
			m_txt9 = "01";
		}
		if (m_txt9.equals("집하기사")) {
			m_txt9 = "02";
		}
		if (m_txt9.equals("배송기사")) {
			m_txt9 = "03";
		}
		if (m_txt9.equals("집하배송빌딩기사")) {
			m_txt9 = "04";
		}
		if (m_txt9.equals("집하빌딩기사")) {
			m_txt9 = "05";
		}
		if (m_txt9.equals("배송빌딩기사")) {
			m_txt9 = "06";
		}
		if (m_txt9.equals("집하배송간선기사")) {
			m_txt9 = "07";
		}
		if (m_txt9.equals("집하간선기사")) {
			m_txt9 = "08";
		}
		if (m_txt9.equals("배송간선기사")) {
			m_txt9 = "09";
		}
		if (m_txt9.equals("셔틀기사")) {
			m_txt9 = "10";
		}
		if (m_txt9.equals("관내기사")) {
			m_txt9 = "11";
		}
		if (m_txt9.equals("공유기사")) {
			m_txt9 = "12";
		}
		if (m_txt9.equals("자사기사")) {
			m_txt9 = "13";
		}

		spinner = (Spinner) findViewById(R.id.txt10);

		String m_txt10 = spinner.getSelectedItem().toString();

		// The order scope sends "1" for 전체오더, but "Y" or "N" for the other two.
		if (m_txt10.equals("전체오더")) {
			m_txt10 = "1";
		}
		if (m_txt10.equals("공유오더")) {
			m_txt10 = "Y";
		}
		if (m_txt10.equals("자사오더")) {
			m_txt10 = "N";
		}

		TextView txtsup = (TextView) findViewById(R.id.txt11);

		// Removes the percent sign that order_asyncsearchend appended, so "3%" is sent as "3".
		// Other text in the field is kept.
		String m_txt11 = String.valueOf(txtsup.getText()).replace("%", "").replace("원", "");

		spinner = (Spinner) findViewById(R.id.txt12);

		String m_txt12 = spinner.getSelectedItem().toString();

		// Withdrawal request is "1" for YES and "2" for anything else.
		if (m_txt12.equals("YES")) {
			m_txt12 = "1";
		} else {
			m_txt12 = "2";
		}

		CheckBox m_chk1 = (CheckBox) findViewById(R.id.chk1);
		CheckBox m_chk2 = (CheckBox) findViewById(R.id.chk2);
		CheckBox m_chk3 = (CheckBox) findViewById(R.id.chk3);
		CheckBox m_chk4 = (CheckBox) findViewById(R.id.chk4);
		CheckBox m_chk5 = (CheckBox) findViewById(R.id.chk5);
		CheckBox m_chk6 = (CheckBox) findViewById(R.id.chk6);
		CheckBox m_chk7 = (CheckBox) findViewById(R.id.chk7);
		CheckBox m_chk8 = (CheckBox) findViewById(R.id.chk8);
		CheckBox m_chk9 = (CheckBox) findViewById(R.id.chk9);
		CheckBox m_chk10 = (CheckBox) findViewById(R.id.chk10);
		CheckBox m_chk11 = (CheckBox) findViewById(R.id.chk11);
		CheckBox m_chk12 = (CheckBox) findViewById(R.id.chk12);

		String m_stroption1 = "N";
		String m_stroption2 = "N";
		String m_stroption3 = "N";
		String m_stroption4 = "N";
		String m_stroption5 = "N";
		String m_stroption6 = "N";
		String m_stroption7 = "N";
		String m_stroption8 = "N";
		String m_stroption9 = "N";
		String m_stroption10 = "N";
		String m_stroption11 = "N";
		String m_stroption12 = "N";

		// Each checkbox becomes "Y" or "N", mirroring how order_asyncsearchend reads F_KISA_ORDER1
		// to 12.
		if (m_chk1.isChecked()) {
			m_stroption1 = "Y";
		} else {
			m_stroption1 = "N";
		}
		if (m_chk2.isChecked()) {
			m_stroption2 = "Y";
		} else {
			m_stroption2 = "N";
		}
		if (m_chk3.isChecked()) {
			m_stroption3 = "Y";
		} else {
			m_stroption3 = "N";
		}
		if (m_chk4.isChecked()) {
			m_stroption4 = "Y";
		} else {
			m_stroption4 = "N";
		}
		if (m_chk5.isChecked()) {
			m_stroption5 = "Y";
		} else {
			m_stroption5 = "N";
		}
		if (m_chk6.isChecked()) {
			m_stroption6 = "Y";
		} else {
			m_stroption6 = "N";
		}

		if (m_chk7.isChecked()) {
			m_stroption7 = "Y";
		} else {
			m_stroption7 = "N";
		}

		if (m_chk8.isChecked()) {
			m_stroption8 = "Y";
		} else {
			m_stroption8 = "N";
		}

		if (m_chk9.isChecked()) {
			m_stroption9 = "Y";
		} else {
			m_stroption9 = "N";
		}

		if (m_chk10.isChecked()) {
			m_stroption10 = "Y";
		} else {
			m_stroption10 = "N";
		}

		if (m_chk11.isChecked()) {
			m_stroption11 = "Y";
		} else {
			m_stroption11 = "N";
		}

		if (m_chk12.isChecked()) {
			m_stroption12 = "Y";
		} else {
			m_stroption12 = "N";
		}

		/** 스피너 위젯에 설정된 context menu 값을 얻음 */
		spinner = (Spinner) findViewById(R.id.cmdcert);

		String m_txtcmdcert = spinner.getSelectedItem().toString();

		// Only 인증 sends "Y". The other choice sends "N".
		if (m_txtcmdcert.equals("인증")) {
			m_txtcmdcert = "Y";
		} else
			m_txtcmdcert = "N";

		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("s_seq", globalValue
				.get_m_kisa_seq()));

		nameValuePairs.add(new BasicNameValuePair("s_txt1", m_txt1));
		nameValuePairs.add(new BasicNameValuePair("s_txt2", m_txt2));
		nameValuePairs.add(new BasicNameValuePair("s_txt3", m_txt3));
		nameValuePairs.add(new BasicNameValuePair("s_txt4", m_txt4));
		nameValuePairs.add(new BasicNameValuePair("s_txt5", m_txt5));
		nameValuePairs.add(new BasicNameValuePair("s_txt6", m_txt6));
		nameValuePairs.add(new BasicNameValuePair("s_txt7", m_txt7));
		nameValuePairs.add(new BasicNameValuePair("s_txt8", m_txt8));
		nameValuePairs.add(new BasicNameValuePair("s_txt9", m_txt9));
		nameValuePairs.add(new BasicNameValuePair("s_txt10", m_txt10));
		nameValuePairs.add(new BasicNameValuePair("s_txt11", m_txt11));
		nameValuePairs.add(new BasicNameValuePair("s_txt12", m_txt12));

		nameValuePairs
				.add(new BasicNameValuePair("stroption1", m_stroption1));
		nameValuePairs
				.add(new BasicNameValuePair("stroption2", m_stroption2));
		nameValuePairs
				.add(new BasicNameValuePair("stroption3", m_stroption3));
		nameValuePairs
				.add(new BasicNameValuePair("stroption4", m_stroption4));
		nameValuePairs
				.add(new BasicNameValuePair("stroption5", m_stroption5));
		nameValuePairs
				.add(new BasicNameValuePair("stroption6", m_stroption6));
		nameValuePairs
				.add(new BasicNameValuePair("stroption7", m_stroption7));
		nameValuePairs
				.add(new BasicNameValuePair("stroption8", m_stroption8));
		nameValuePairs
				.add(new BasicNameValuePair("stroption9", m_stroption9));
		nameValuePairs.add(new BasicNameValuePair("stroption10",
				m_stroption10));
		nameValuePairs.add(new BasicNameValuePair("stroption11",
				m_stroption11));
		nameValuePairs.add(new BasicNameValuePair("stroption12",
				m_stroption12));

		nameValuePairs
				.add(new BasicNameValuePair("s_txtcmdcert", m_txtcmdcert));

		// Strips hyphens from the postal code, for example "123-456" becomes "123456". The field
		// itself is updated, so the stripped value persists.
		m_postno = m_postno.replace("-", "");

		nameValuePairs
				.add(new BasicNameValuePair("m_addr_name_2", m_addr_name_2));
		nameValuePairs
				.add(new BasicNameValuePair("m_addr_code", m_addr_code));
		nameValuePairs.add(new BasicNameValuePair("m_postno", m_postno));
		nameValuePairs
				.add(new BasicNameValuePair("m_dong_name", m_dong_name));

		// The branch code found above. It is the only trace of the branch spinner in the request.
		nameValuePairs.add(new BasicNameValuePair("s_stbran", strSelectedString));

		HttpClient httpclient;
		HttpParams myParams;

		int timeoutSocket = 5000;
		int timeoutConnection = 5000;

		httpclient = new DefaultHttpClient();
		myParams = httpclient.getParams();
		HttpConnectionParams
				.setConnectionTimeout(myParams, timeoutConnection);
		HttpConnectionParams.setSoTimeout(myParams, timeoutSocket);

		actionUrl = globalValue.get_v_url() + "admin/kisasave.php";

		HttpPost httppost = new HttpPost(actionUrl);

		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

			// Execute HTTP Post Request
			String responseText = null;

			ResponseHandler responseHandler = new BasicResponseHandler();
			// BasicResponseHandler throws on a non-2xx status, so only a taken form gets here.
			responseText = (String) httpclient.execute(httppost,
					responseHandler);
			v_save_ok = true;

		} catch (ClientProtocolException e) {

		} catch (IOException e) {

		}

	}

	/**
	 * Save task. It shows a spinner dialog, posts the form on the worker thread, then decides in
	 * CheckTypesTask3end whether to close or reload.
	 */
	private class CheckTypesTask3 extends AsyncTask<String, Integer, Double> {
		ProgressDialog asyncDialog = new ProgressDialog(Kisadetail.this);

		@Override
		protected void onPreExecute() {

			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");

			// show dialog
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... strings) {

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
	 * A save the server did not take is told and the edits stay. With no kisa sequence in MyApp
	 * there is no record to reload, so the screen closes. Otherwise the record is fetched again to
	 * show the saved values.
	 */
	private void CheckTypesTask3end() {
		if (!v_save_ok) {
			Toast.makeText(this, "저장에 실패했습니다", Toast.LENGTH_SHORT).show();
			return;
		}
		MyApp globalValue = (MyApp) getApplicationContext();
		if (globalValue.get_m_kisa_seq().equals("")) {

			finish();
		} else {
			new CheckTypesTask1().execute();
		}

	}

	/**
	 * Leave task. It posts through order_save1, then reloads through CheckTypesTask4end.
	 */
	private class CheckTypesTask4 extends AsyncTask<String, Integer, Double> {
		ProgressDialog asyncDialog = new ProgressDialog(Kisadetail.this);

		@Override
		protected void onPreExecute() {
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");

			// show dialog
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... strings) {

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
	 * Runs on the worker thread. It reads the phone text from txt5, URL-encodes it as UTF-8 and
	 * GETs the location for it. The body goes into jsonString1, which stays empty on any failure.
	 */
	private void order_asyncsearch1() {
		URL url = null;

		jsonString1 = "";

		TextView t2 = (TextView) findViewById(R.id.txt5);
		String ph = t2.getText().toString();

		MyApp globalValue = (MyApp) getApplicationContext();
		StringBuilder jsonHtml = new StringBuilder();

		try {

			url = new URL(globalValue.get_v_url() + "admin/kisaloc.php"
					+ "?ph=" + URLEncoder.encode(ph, "UTF-8"));

			// 커넥션 객체 생성
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// 연결되었으면.
			if (conn != null) {
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				// 연결되었음 코드가 리턴되면.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(
							new InputStreamReader(conn.getInputStream()));
					for (;;) {
						// 웹상에 보여지는 텍스트를 라인단위로 읽어 저장.
						String line = br.readLine();
						if (line == null)
							break;
						// 저장된 텍스트 라인을 jsonHtml에 붙여넣음

						jsonHtml.append(line + "\n");

					}
					br.close();
				}
				conn.disconnect();
			}
		} catch (Exception ex) {
			return;
		}

		jsonString1 = jsonHtml.toString();

		return;
	}

	/**
	 * Runs on the UI thread after CheckTypesTask2. Empty text, an empty array, or a latitude of
	 * "0" or "0.0" each give the same toast and no map. A JSONException ends the method quietly.
	 */
	private void order_asyncsearchend1() {
		if (jsonString1.equals("")) {
			Toast.makeText(getApplicationContext(),
					"좌표가 집히지않았습니다", Toast.LENGTH_LONG).show();
			return;
		}
		try {
			MyApp globalValue = (MyApp) getApplicationContext();

			// MyApp's latitude, longitude and address are cleared first, so the map never sees
			// coordinates from an earlier lookup.
			globalValue.set_m_lat("");
			globalValue.set_m_lng("");
			globalValue.set_m_addr("");

			JSONArray ja = new JSONArray(jsonString1);

			int m_num = ja.length();

			if (m_num == 0) {
				Toast.makeText(getApplicationContext(), "좌표가 집히지않았습니다",
						Toast.LENGTH_LONG).show();
				return;
			}

			for (int i = 0; i < m_num; i++) {
				JSONObject order = ja.getJSONObject(i);

				// A latitude of exactly "0" or "0.0" means no location, and clears the values
				// again. Other spellings, such as "0.00", pass as a real coordinate.
				if (order.getString("f_lat").equals("0")
						|| order.getString("f_lat").equals("0.0")) {

					globalValue.set_m_lat("");
					globalValue.set_m_lng("");
					globalValue.set_m_addr("");

					Toast.makeText(getApplicationContext(),
							"좌표가 집히지않았습니다", Toast.LENGTH_LONG).show();
				} else {
					globalValue.set_m_lat(order.getString("f_lat"));
					globalValue.set_m_lng(order.getString("f_lng"));
					globalValue.set_m_addr(order.getString("f_addr"));

					// The map is started once for each row with a usable latitude. CLEAR_TOP with
					// SINGLE_TOP reuses an existing map on the stack instead of stacking a new
					// copy.
					intent = new Intent(Kisadetail.this, Mymap.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				}
			}

		} catch (JSONException e) {

		}

	}

	/**
	 * Opens the URL in the Chrome package when it is installed. Otherwise it opens the store page
	 * for that package.
	 */
	protected void callBrowser(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setPackage("com.android.chrome"); // 크롬으로 호출

		intent.setData(Uri.parse(url));
		PackageManager packageManager = getPackageManager();
		// Asking with flags -1 sets every match flag. Any resolved activity counts as installed.
		List<ResolveInfo> activityList = packageManager
				.queryIntentActivities(intent, -1);
		// An empty list means no activity in that package handles the view intent.
		if (activityList.size() > 0) {
			startActivity(intent); // 크롬으로 접속
		} else { // 크롬이 없을시 플레이스토어로 연결
			Intent intent2 = new Intent(Intent.ACTION_VIEW);
			intent2.setData(Uri
					.parse("market://details?id=" + "com.android.chrome"));
			intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent2);
		}
	}
}
