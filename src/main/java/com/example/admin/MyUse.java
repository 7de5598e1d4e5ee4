/*
 * Shows an administrator's order list for a chosen member branch and date range, loading it from
 * an HTTP backend and reloading it on socket pushes. onCreate fills the branch spinner
 * synchronously through bran_search and then runs CheckTypesTask1. That task's background half
 * builds a query from the date buttons, search boxes, the nine s_cmd filter flags and the type
 * spinner and stores the raw reply in jsonString1. Its UI half draws the reply with
 * order_asyncsearchend (wide table) or order_asyncsearchend1 (compact table), chosen by the MyApp
 * inquiry setting, and both renderers finish with ordertotal_search for counters and totals. Row
 * and cell taps pass the selected order or driver to other screens through MyApp setters; a
 * compact row tap first reuses jsonString1 in CheckTypesTask123 to fetch that order's details. The
 * isStop flag is set and cleared by the lifecycle methods, the phone listener and the network
 * dialog, and it gates the timed refresh in the handler that Init1 builds.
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
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that one onClick switch serves every button registered in
 * onCreate, and ScrollViewListener so that ScrollViewExt can report scroll positions to
 * onScrollChanged.
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class MyUse extends FragmentActivity implements OnClickListener,
		ScrollViewListener {

	// Activity
	private static Activity AActivity;

	// Says which date button the picker result goes to: onClick sets "1" for txtdte1 or "2" for
	// txtdte2 before showDatePicker, and ondate writes to txtdte1 only for "1", otherwise to
	// txtdte2. order_asyncsearch declares a local of the same name for the type code, so that
	// mapping never touches this field.
	public String s_gbn;
	// Every search trigger in onClick resets this to an empty string before calling order_search.
	public String add_gbn = "";

	public String e_seq = "";

	// Nine Y/N filter flags tied to buttons cmd1..cmd9. They are sent as query parameters v1..v9
	// to both the list endpoint and the totals endpoint. cmd1 works as a select-all switch (see
	// onClick). Each of the others toggles its own flag and clears s_cmd1 when it is turned off.
	// onCreate assigns these same starting values again.
	public String s_cmd1 = "N";
	public String s_cmd2 = "Y";
	public String s_cmd3 = "Y";
	public String s_cmd4 = "Y";
	public String s_cmd5 = "Y";
	public String s_cmd6 = "Y";
	public String s_cmd7 = "N";
	public String s_cmd8 = "N";
	public String s_cmd9 = "N";

	// Raw response body of the last fetch. order_asyncsearch or order_asyncsearch123 writes it on
	// the worker thread, and the matching renderer reads it later on the UI thread. Both fetchers
	// reset it to "" first, so a failed or non-200 request leaves it empty, and the renderers
	// treat an empty value as no data.
	public String jsonString1 = "";

	EditText edittext;
	ArrayList<String> arraylist;

	// Last payload received on the socket "login" event, kept as text for the substring checks in
	// onMessageReceived.
	public String sNodestr = "";
	// Sound pool for the arrival beep; ddok is the sample id that load returns, and the renderers
	// pass it to play when the order count grows.
	SoundPool pool;
	int ddok;

	// 접속 관련

	private Socket mSocket;
	// Assigned only in Init1. Each message it handles rolls the end date over to today when the
	// day changes and reruns the search while isStop is false.
	private Handler mHandler;

	// Mirror of the persisted KEY_D preference, which defaults to "Y", and remembers whether the
	// cmd2 filter is on. When it is "N", order_search and order_asyncsearch force s_cmd2 to "N",
	// so the filter stays off across searches and restarts even after cmd1 has selected
	// everything.
	private String text_KEY_D = "";

	// True while the screen should not refresh itself. onPause, onCreate and an off-hook call set
	// it; onResume and the network-failure dialog's button clear it. Only the Init1 handler reads
	// it.
	private boolean isStop = false; // 정지
	private int what = 0; // 메시지 코드
	// Row count of the previous render. A render beeps when its count is larger and then stores
	// the new count. For example, 5 then 7 beeps once, 7 again is silent, and a drop to 6 followed
	// by 7 beeps again. Because it starts at 0, the first non-empty load beeps when voice is
	// enabled.
	private int listcnt = 0; // 접수 올때 음성
	private int v_standcnt = 0;
	// Scratch values for the overdue check of the row being built: v_front holds F_REQ_TIME and
	// v_back holds f_min. Both become "0" when empty, and v_front also when it is "즉", so that
	// both can go through Integer.parseInt.
	private String v_front = "";
	private String v_back = "";

	
	
	// Twenty extra codes that onMessageReceived compares with each socket payload; a match with
	// any of them starts a list refresh. They are public static, so every instance and other
	// classes share the same values.
	public static String v_f_commp1 = "";
	public static String v_f_commp2 = "";
	public static String v_f_commp3 = "";
	public static String v_f_commp4 = "";
	public static String v_f_commp5 = "";
	public static String v_f_commp6 = "";
	public static String v_f_commp7 = "";
	public static String v_f_commp8 = "";
	public static String v_f_commp9 = "";
	public static String v_f_commp10 = "";
	public static String v_f_commp11= "";
	public static String v_f_commp12 = "";
	public static String v_f_commp13 = "";
	public static String v_f_commp14 = "";
	public static String v_f_commp15 = "";
	public static String v_f_commp16 = "";
	public static String v_f_commp17 = "";
	public static String v_f_commp18 = "";
	public static String v_f_commp19 = "";
	public static String v_f_commp20 = "";
	// Socket.IO server address that onCreate connects to.
	public static String v_socket = "http://203.0.113.18:5600";
	// List endpoint used when MyApp get_m_adim_inqgbn() is "2"; v_orderlistn serves every other
	// value. Both receive the same query string.
	public static String v_orderlist = "http://203.0.113.18/admin/adminorderlist.asp";
	public static String v_orderlistn = "http://orders.example/admin/adminorderlistn.php";
	
	
	// Sets up the screen in a fixed order: thread policy, layout and listeners, filter defaults,
	// then Init, which loads the branch list synchronously, and only then the first
	// CheckTypesTask1. The order matters because order_asyncsearch reads the selected branch from
	// mcmdinfo and returns early when nothing is selected.
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle arg0) {
		// Relaxes StrictMode so that network calls may run on the main thread. bran_search does
		// its HTTP request from onCreate, and ordertotal_search does its request from
		// onPostExecute, both on that thread.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		super.onCreate(arg0);
		setContentView(R.layout.myuse);

		// Keeps the display on while this activity is in the foreground.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Static reference that lets the static isOnline reach getSystemService; onDestroy clears
		// it only if it still points at this instance.
		AActivity = this;

		// One stream on the music channel, so at most one beep plays at a time; the sample is
		// loaded once here and reused on every render.
		pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		ddok = pool.load(this, R.raw.beep11, 1);

		// Listens for call state so that an off-hook call sets isStop (see phoneStateListener).
		TelephonyManager phoneManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		phoneManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

		long mNow;
		Date mReDate;
		mNow = System.currentTimeMillis();
		mReDate = new Date(mNow);

		// Builds today's date as yyyy-MM-dd from three single-field formats, the same shape that
		// ondate writes. Both date buttons get it, so the default range is today only.
		SimpleDateFormat date2Format = new SimpleDateFormat("yyyy");
		SimpleDateFormat date3Format = new SimpleDateFormat("MM");
		SimpleDateFormat date4Format = new SimpleDateFormat("dd");

		String mdte = date2Format.format(mReDate);
		mdte += "-" + date3Format.format(mReDate);
		mdte += "-" + date4Format.format(mReDate);

		((Button) findViewById(R.id.mcmdorder)).setOnClickListener(this);

		// The button for this screen is styled with red text and its own background, and unlike
		// the other buttons here it gets no click listener.
		Button diff_activtity_btn = (Button) findViewById(R.id.mcmduse);

		diff_activtity_btn.setTextColor(Color.RED);

		diff_activtity_btn.setBackgroundResource(R.drawable.rounded_corner1);

		((Button) findViewById(R.id.mcmdmenu)).setOnClickListener(this);
		((Button) findViewById(R.id.txtdte1)).setOnClickListener(this);
		((Button) findViewById(R.id.txtdte1)).setText(mdte);

		((Button) findViewById(R.id.txtdte2)).setOnClickListener(this);
		((Button) findViewById(R.id.txtdte2)).setText(mdte);

		((Button) findViewById(R.id.mcdmsearch)).setOnClickListener(this);

		((Button) findViewById(R.id.cmd1)).setOnClickListener(this);
		((Button) findViewById(R.id.cmd2)).setOnClickListener(this);
		((Button) findViewById(R.id.cmd3)).setOnClickListener(this);
		((Button) findViewById(R.id.cmd4)).setOnClickListener(this);
		((Button) findViewById(R.id.cmd5)).setOnClickListener(this);
		((Button) findViewById(R.id.cmd6)).setOnClickListener(this);
		((Button) findViewById(R.id.cmd7)).setOnClickListener(this);
		((Button) findViewById(R.id.cmd8)).setOnClickListener(this);
		((Button) findViewById(R.id.cmd9)).setOnClickListener(this);

		// Type spinner with positions 0..2 holding "전체", "자사" and "타사", which order_asyncsearch
		// maps to gbn=0, 1 and 2. setSelection(1) makes "자사" (gbn=1) the default.
		arraylist = new ArrayList<String>();
		arraylist.add("전체");
		arraylist.add("자사");
		arraylist.add("타사");
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, arraylist);
		Spinner sp = (Spinner) findViewById(R.id.spgbn);
		sp.setPrompt("구분");
		sp.setAdapter(adapter);

		sp.setSelection(1);

		// Refresh-interval labels. No code in this class reads them; a selection only runs
		// order_search, and the spinner is hidden further down.
		arraylist = new ArrayList<String>();
		arraylist.add("수동");
		arraylist.add("5초");
		arraylist.add("8초");
		arraylist.add("10초");
		arraylist.add("15초");
		arraylist.add("20초");
		arraylist.add("30초");
		arraylist.add("60초");
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, arraylist);

		sp = (Spinner) findViewById(R.id.mgbn);
		sp.setPrompt("갱신시간 선택");
		sp.setAdapter(adapter);

		sp.setSelection(1);

		// A selection in the interval spinner reruns the search with the current filters.
		sp.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				CheckTypesTask1 task = new CheckTypesTask1();
				if (task.getStatus() != AsyncTask.Status.RUNNING) {
					order_search();
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});

		// Registers this activity as the ScrollViewExt listener, so scroll changes reach
		// onScrollChanged.
		ScrollViewExt scrollView = (ScrollViewExt) findViewById(R.id.scrollView1);
		scrollView.setScrollViewListener(this);

		// Resets the filter flags to the defaults, with only cmd2..cmd6 on, and starts in the
		// stopped state; onResume clears isStop once the activity is visible. The button
		// backgrounds are not changed here.
		s_cmd1 = "N";
		s_cmd2 = "Y";
		s_cmd3 = "Y";
		s_cmd4 = "Y";
		s_cmd5 = "Y";
		s_cmd6 = "Y";
		s_cmd7 = "N";
		s_cmd8 = "N";
		s_cmd9 = "N";
		isStop = true; // 정지

		// Loads the branch spinner synchronously; it has to finish before the first list task
		// reads the selection.
		Init();
		// Starts ServiceClass, and onDestroy stops it. A failure only shows a toast, and setup
		// continues.
		try {
			Intent i = new Intent(MyUse.this, ServiceClass.class);
			startService(i);
		} catch (Exception ex) {
			Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show();
		}

		// When the MyApp grid setting is "Y", the five header frames are hidden.
		MyApp global = (MyApp) getApplicationContext();
		if (global.get_v_gridyn().equals("Y")) {
			((FrameLayout) findViewById(R.id.header)).setVisibility(View.GONE);
			((FrameLayout) findViewById(R.id.header1)).setVisibility(View.GONE);
			((FrameLayout) findViewById(R.id.header2)).setVisibility(View.GONE);
			((FrameLayout) findViewById(R.id.header3)).setVisibility(View.GONE);
			((FrameLayout) findViewById(R.id.header4)).setVisibility(View.GONE);

		}

		((Spinner) findViewById(R.id.mgbn)).setVisibility(View.GONE);

		// First list load; onPostExecute picks the renderer from the inquiry setting.
		CheckTypesTask1 task = new CheckTypesTask1();
		if (task.getStatus() != AsyncTask.Status.RUNNING) {
			task.execute();
		}
		// Socket.IO client. onConnect does nothing, and every "login" event goes to
		// onMessageReceived, which may start a refresh. A malformed address only prints the stack
		// trace and leaves mSocket unassigned.
		try {
			mSocket = IO.socket(v_socket);
			mSocket.on(Socket.EVENT_CONNECT, onConnect);
			mSocket.on("login", onMessageReceived);

			mSocket.connect();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
		// Restores the remembered cmd2 state from the PreSetd preferences, defaulting to "Y" when
		// nothing is stored.
		SharedPreferences pref = getSharedPreferences("PreSetd", MODE_PRIVATE);
		text_KEY_D = pref.getString(MyActivity.KEY_D, "Y");
		
	}

	// 리스너 --------------------------------------------------------------------------------
	public void onScrollChanged(ScrollViewExt scrollView, int x, int y,
			int oldx, int oldy) {

		// 스크롤뷰의 마지막 자식 뷰
		View view = (View) scrollView.getChildAt(scrollView.getChildCount() - 1);

		// Distance from the bottom of the last child to the bottom edge of the visible area; 0
		// means scrolled to the end. For example, a child bottom of 2000, a view height of 800 and
		// a scrollY of 1200 give 0.
		int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
				.getScrollY()));
	}

	// Only loads the branch list.
	private void Init() {

		bran_search();
	}

	// Builds the Handler whose messages drive the timed refresh; the shhmm and jhhmm values it
	// computes are not passed on.
	private void Init1() {
		mHandler = new Handler() {

			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				long mNow;
				Date mReDate;
				mNow = System.currentTimeMillis();
				mReDate = new Date(mNow);
				SimpleDateFormat date2Format = new SimpleDateFormat("yyyy");
				SimpleDateFormat date3Format = new SimpleDateFormat("MM");
				SimpleDateFormat date4Format = new SimpleDateFormat("dd");

				String mdte = date2Format.format(mReDate);
				mdte += "-" + date3Format.format(mReDate);
				mdte += "-" + date4Format.format(mReDate);

				SimpleDateFormat date5Format = new SimpleDateFormat("HH");
				SimpleDateFormat date6Format = new SimpleDateFormat("mm");
				String shhmm = date5Format.format(mReDate);
				String jhhmm = date6Format.format(mReDate);

				Button txt05 = (Button) findViewById(R.id.txtdte2);

				MyApp global = (MyApp) getApplicationContext();
				// MyApp m_log_dd remembers the last day seen. When today differs, txtdte2 moves to
				// today and the new day is stored, so the end of the range follows midnight while
				// txtdte1 stays where it was.
				if (!global.get_m_log_dd().equals(mdte)) {

					txt05.setText(mdte);
					global.set_m_log_dd(mdte);

				}

				// The refresh is skipped while isStop is true, for example while paused or after
				// an off-hook call.
				if (isStop == false) {
					CheckTypesTask1 task = new CheckTypesTask1();
					if (task.getStatus() != AsyncTask.Status.RUNNING) {
						order_search();
					}

				}

			}

		};

	}

	// Fetches the branch list for the logged-in branch and fills mcmdinfo on the main thread. Each
	// item string is a display name, then a block of line breaks, then the code. order_asyncsearch
	// and ordertotal_search recover the code with substring(length - 5), so every code must be
	// exactly five characters long.
	private void bran_search() {

		// When offline it shows the dialog and leaves the spinner without an adapter, so later
		// searches stop at their null-selection check.
		if (!isOnline()) {
			Net_Fail();
			return;
		}

		arraylist = new ArrayList<String>();

		// The adapter wraps the new list object and is attached only after the loop has added
		// every item, so it shows the complete list without any notify call.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, arraylist);

		MyApp global = (MyApp) getApplicationContext();

		URL url;
		String jsonString1 = "";
		StringBuilder jsonHtml1 = new StringBuilder();

		try {

			// Query values come from MyApp getters and are appended without URL encoding.
			url = new URL(global.get_v_url() + "admin/branch.php?"
					+ "bran_cd=" + global.get_o_bran_cd() + "&bran_gb="
					+ global.get_m_bran_gb() + "&bran_callgb="
					+ global.get_m_bran_callgb());

			// URL설정
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();// 접속
			// Connect and read timeouts are 10 seconds each. A status other than 200 leaves the
			// buffer empty, so the parse below fails and the spinner stays without an adapter.
			if (conn != null) {
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				conn.setUseCaches(false);
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(
							new InputStreamReader(conn.getInputStream()));

					for (;;) {
						// 웹상에 보여지는 텍스트를 라인단위로 읽어 저장시킴
						String line = br.readLine();
						if (line == null)
							break;
						// 저장된 텍스트 라인을 jsonHtml에 붙여넣음
						jsonHtml1.append(line + "\n");
					}
					br.close();
				}
				conn.disconnect();
			}
		} catch (Exception ex) {
			// Any I/O error abandons the load silently, and the spinner keeps no adapter.
			return;
		}

		jsonString1 = jsonHtml1.toString();

		try {

			// Expects a JSON array of objects with F_BRAN_COMPNM and F_BRAN_CD. An empty array
			// gives an empty spinner, so getSelectedItem is null and list searches return early.
			JSONArray ja = new JSONArray(jsonString1);

			for (int i = 0; i < ja.length(); i++) {

				JSONObject order = ja.getJSONObject(i);

				boolean trueOrFalse = false;
				// The "전체" item can be added only before the first real branch, so an empty array
				// never gets it. Its tail "aaaaa" takes the code position, so choosing it sends
				// bran_cd=aaaaa.
				if (i == 0) {
					trueOrFalse = true;
				} else {
					trueOrFalse = false;
				}

				MyApp global2 = (MyApp) getApplicationContext();

				// "전체" 항목은 첫 줄에서, 본사 또는 콜구분 1일 때만 추가
				if (!global2.get_o_bran_cd().equals("00001")
						&& !global2.get_m_bran_callgb().equals("1")) {
					trueOrFalse = false;
				}
				if (trueOrFalse) {
					arraylist.add("전체\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\naaaaa");
				}

				// 코드는 문자열 끝 5자리에 둠
				arraylist.add(order.getString("F_BRAN_COMPNM")
						+ "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n"
						+ order.getString("F_BRAN_CD"));

			}

			Spinner spinner = (Spinner) findViewById(R.id.mcmdinfo);
			spinner.setPrompt("회원사");
			spinner.setAdapter(adapter);
			// This listener does nothing, so changing the branch does not search; the new
			// selection is read at the next search.
			spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {

				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

		} catch (JSONException e) {

		}

	}

	// Modal notice that cannot be cancelled, shown by bran_search and order_search when offline.
	private void Net_Fail() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("네트워크 미접속 상태입니다").setCancelable(false)
				.setPositiveButton("확인", new DialogInterface.OnClickListener() {
					// The only button clears isStop, so the timed refresh may run again after the
					// user acknowledges the notice.
					public void onClick(DialogInterface dialog, int id) {
						isStop = false;
					}
				});

		AlertDialog alert = builder.create();
		alert.setTitle("네트워크 접속상태");

		alert.show();
	}

	// 네트워크 접속이 되어 있을경우 true
	// 안되어 있을경우 false
	private static boolean isOnline() {

		// Wi-Fi that is connected or connecting wins first; otherwise the mobile network decides.
		// If there is no mobile NetworkInfo, getState throws NullPointerException, and so does a
		// null AActivity after onDestroy; both end in the catch and report offline.
		try {// 혹시 접속이 안된다면 익셉션이 발생되기때문에
			// 시스템으로부터 네트워크를 사용할수 있도록 객체를 받아오도록한다.
			ConnectivityManager cm = (ConnectivityManager) AActivity
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			// 접속 상태를 알기 위한 변수
			State mobile = null, wifi = null;

			// WIFI 접속상태를 알아보자,
			NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// A device without Wi-Fi gives a null NetworkInfo, which becomes a null state here
			// instead of an exception.
			wifi = wifiInfo != null ? wifiInfo.getState() : null;

			// WIFI로 네트워크가 연결된 상태라면 성공
			if (wifi == State.CONNECTED || wifi == State.CONNECTING)
				return true;

			// MOBILE NETWORK접속 상태를 알아보자
			mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
					.getState();

			// MOBILE NETWORK로 연결된 상태라면 역시 통신가능, 아니면 false
			return mobile == State.CONNECTED || mobile == State.CONNECTING;
		} catch (NullPointerException e) {
			// 익셉션이 발생하면 접속이 안된경우
			return false;
		}
	}

	// One switch serves every button registered in onCreate. The filter buttons keep each s_cmd
	// flag and its background in step (rounded_corner means on, rounded_corner8 means off) and
	// then rerun order_search. The remaining cases open the date picker, search or navigate.
	@Override
	public void onClick(View view) {

		Button btn1 = (Button) findViewById(R.id.cmd1);
		Button btn2 = (Button) findViewById(R.id.cmd2);
		Button btn3 = (Button) findViewById(R.id.cmd3);
		Button btn4 = (Button) findViewById(R.id.cmd4);
		Button btn5 = (Button) findViewById(R.id.cmd5);
		Button btn6 = (Button) findViewById(R.id.cmd6);
		Button btn7 = (Button) findViewById(R.id.cmd7);
		Button btn8 = (Button) findViewById(R.id.cmd8);
		Button btn9 = (Button) findViewById(R.id.cmd9);

		MyApp global = (MyApp) getApplicationContext();

		Intent intent;

		switch (view.getId()) {
		// The date buttons only record which one was tapped; ondate later uses s_gbn to write the
		// picked date back.
		case R.id.txtdte1:
			s_gbn = "1";
			showDatePicker();

			break;
		case R.id.txtdte2:
			s_gbn = "2";
			showDatePicker();
			break;

		// Manual search with the current dates, search boxes, flags and spinners.
		case R.id.mcdmsearch:
			add_gbn = "";
			order_search();
			break;

		// New order: clears the selected order and store sequences in MyApp before Orddetail
		// opens.
		case R.id.mcmdorder:
			// 주문접수
			global.set_v_seq("");
			global.set_m_store_seq("");

			Intent orddetail = new Intent(this, Orddetail.class);

			// CLEAR_TOP together with SINGLE_TOP brings back an existing Orddetail from the back
			// stack instead of starting a second one.
			orddetail.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			orddetail.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

			startActivity(orddetail);

			break;

		case R.id.mcmdmenu:

			// Only a user whose MyApp admin flag is not "N" may open Index; any other user gets a
			// toast and stays here.
			if (global.get_v_madmin_yn().equals("N")) {
				Toast.makeText(MyUse.this, "권한이 없습니다", Toast.LENGTH_SHORT).show();
				break;
			}

			intent = new Intent(this, Index.class);
			startActivity(intent);

			break;

		// cmd1 is the select-all switch. When it is off, tapping it turns all nine flags on. When
		// it is on, tapping it does not clear everything but returns to a reduced set in which
		// only cmd2 stays on.
		case R.id.cmd1:
			if (s_cmd1.equals("N")) {
				btn1.setBackgroundResource(R.drawable.rounded_corner);

				s_cmd1 = "Y";
				btn2.setBackgroundResource(R.drawable.rounded_corner);
				s_cmd2 = "Y";
				btn3.setBackgroundResource(R.drawable.rounded_corner);
				s_cmd3 = "Y";
				btn4.setBackgroundResource(R.drawable.rounded_corner);
				s_cmd4 = "Y";
				btn5.setBackgroundResource(R.drawable.rounded_corner);
				s_cmd5 = "Y";
				btn6.setBackgroundResource(R.drawable.rounded_corner);
				s_cmd6 = "Y";
				btn7.setBackgroundResource(R.drawable.rounded_corner);
				s_cmd7 = "Y";
				btn8.setBackgroundResource(R.drawable.rounded_corner);
				s_cmd8 = "Y";
				btn9.setBackgroundResource(R.drawable.rounded_corner);
				s_cmd9 = "Y";
			} else {
				// Worked case: with all flags Y, tapping cmd1 sends v1..v9 as N,Y,N,N,N,N,N,N,N.
				// If KEY_D is "N", order_search then also turns v2 off.
				btn1.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd1 = "N";
				btn2.setBackgroundResource(R.drawable.rounded_corner);
				s_cmd2 = "Y";
				btn3.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd3 = "N";
				btn4.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd4 = "N";
				btn5.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd5 = "N";
				btn6.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd6 = "N";
				btn7.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd7 = "N";
				btn8.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd8 = "N";
				btn9.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd9 = "N";
			}
			// Every filter case ends the same way: clear add_gbn and rerun the list with the new
			// flags.
			add_gbn = "";
			order_search();
			break;

		// cmd2 is the only filter whose state is persisted. Both branches write KEY_D to the
		// PreSetd preferences and mirror it in text_KEY_D, so order_search and order_asyncsearch
		// keep cmd2 off on later loads and after a restart. commit writes synchronously before the
		// search starts.
		case R.id.cmd2:
			if (s_cmd2.equals("N")) {
				btn2.setBackgroundResource(R.drawable.rounded_corner);
				s_cmd2 = "Y";
				SharedPreferences pref = getSharedPreferences("PreSetd",
						MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString(MyActivity.KEY_D, "Y");
				editor.commit(); // 완료한다.

				text_KEY_D = "Y";
				
				
			} else {
				// Turning any single filter off also clears the select-all flag s_cmd1 and its
				// button, because the selection is then no longer complete.
				btn2.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd2 = "N";
				btn1.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd1 = "N";
				
				SharedPreferences pref = getSharedPreferences("PreSetd",MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString(MyActivity.KEY_D, "N");
				editor.commit(); // 완료한다.
					
				text_KEY_D = "N";
				
			}
			add_gbn = "";
			order_search();
			break;

		// cmd3 through cmd9 follow the same on/off pattern without persistence.
		case R.id.cmd3:
			if (s_cmd3.equals("N")) {
				btn3.setBackgroundResource(R.drawable.rounded_corner);
				s_cmd3 = "Y";
			} else {
				btn3.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd3 = "N";
				btn1.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd1 = "N";
			}
			add_gbn = "";
			order_search();
			break;

		case R.id.cmd4:
			if (s_cmd4.equals("N")) {
				btn4.setBackgroundResource(R.drawable.rounded_corner);
				s_cmd4 = "Y";
			} else {
				btn4.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd4 = "N";
				btn1.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd1 = "N";
			}
			add_gbn = "";
			order_search();
			break;

		case R.id.cmd5:
			if (s_cmd5.equals("N")) {
				btn5.setBackgroundResource(R.drawable.rounded_corner);
				s_cmd5 = "Y";
			} else {
				btn5.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd5 = "N";
				btn1.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd1 = "N";
			}
			add_gbn = "";
			order_search();
			break;

		case R.id.cmd6:
			if (s_cmd6.equals("N")) {
				btn6.setBackgroundResource(R.drawable.rounded_corner);
				s_cmd6 = "Y";
			} else {
				btn6.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd6 = "N";
				btn1.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd1 = "N";
			}
			add_gbn = "";
			order_search();
			break;

		case R.id.cmd7:
			if (s_cmd7.equals("N")) {
				btn7.setBackgroundResource(R.drawable.rounded_corner);
				s_cmd7 = "Y";
			} else {
				btn7.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd7 = "N";
				btn1.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd1 = "N";
			}
			add_gbn = "";
			order_search();
			break;

		case R.id.cmd8:
			if (s_cmd8.equals("N")) {
				btn8.setBackgroundResource(R.drawable.rounded_corner);
				s_cmd8 = "Y";
			} else {
				btn8.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd8 = "N";
				btn1.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd1 = "N";
			}
			add_gbn = "";
			order_search();
			break;

		case R.id.cmd9:
			if (s_cmd9.equals("N")) {
				btn9.setBackgroundResource(R.drawable.rounded_corner);
				s_cmd9 = "Y";
			} else {
				btn9.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd9 = "N";
				btn1.setBackgroundResource(R.drawable.rounded_corner8);
				s_cmd1 = "N";
			}
			add_gbn = "";
			order_search();
			break;

		default:

			break;
		}

	}

	// UI-thread entry for a list refresh: it checks connectivity, applies the persisted cmd2 state
	// to the flag and the button, and then runs a task whose result ends in one of the two
	// renderers.
	private void order_search() {

		if (!isOnline()) {
			Net_Fail();
			return;
		}

		MyApp global = (MyApp) getApplicationContext();
				
		// The persisted "N" wins over cmd1's select-all. For example, tapping cmd1 from off sets
		// s_cmd2 to Y, and this step puts it back to N before the query is built.
		if(text_KEY_D.equals("N"))
		{
			Button btn2 = (Button) findViewById(R.id.cmd2);
			btn2.setBackgroundResource(R.drawable.rounded_corner8);
			s_cmd2 = "N";
		}
		
		// Each call creates its own task instance, because an AsyncTask can execute only once.
		CheckTypesTask1 task = new CheckTypesTask1();
		task.execute();

	}

	// Async 조회
	private void order_asyncsearch() {
		
		// Runs in doInBackground. Clearing jsonString1 first means that every early return below
		// (no branch selected, an I/O error, a non-200 status) leaves an empty string, which the
		// renderers take as no data.
		jsonString1 = "";

		String s_dte1 = ((Button) findViewById(R.id.txtdte1)).getText()
				.toString();
		String s_dte2 = ((Button) findViewById(R.id.txtdte2)).getText()
				.toString();

		String s_search1 = ((EditText) findViewById(R.id.txtsearch1)).getText()
				.toString();
		String s_search2 = ((EditText) findViewById(R.id.txtsearch2)).getText()
				.toString();
		String s_search3 = ((EditText) findViewById(R.id.txtsearch3)).getText()
				.toString();

		// Only the three free-text boxes are encoded; the dates and flags are sent as they are. If
		// encoding fails, the raw text is sent.
		try {
			// 한글일때는 꼭 인코딩해서 전해줘야 함.
			s_search1 = URLEncoder.encode(s_search1, "UTF-8");
		} catch (Exception e) {
		}
		try {
			// 한글일때는 꼭 인코딩해서 전해줘야 함.
			s_search2 = URLEncoder.encode(s_search2, "UTF-8");
		} catch (Exception e) {
		}
		try {
			// 한글일때는 꼭 인코딩해서 전해줘야 함.
			s_search3 = URLEncoder.encode(s_search3, "UTF-8");
		} catch (Exception e) {
		}

		URL url;
		StringBuilder jsonHtml1 = new StringBuilder();

		MyApp global = (MyApp) getApplicationContext();

		Spinner sp = (Spinner) findViewById(R.id.mcmdinfo);
		// With no branch loaded (offline, or a failed bran_search) the method stops here, and
		// jsonString1 stays empty.
		if (sp.getSelectedItem() == null) return;
		String data = sp.getSelectedItem().toString();

		// The branch code is the last five characters of the item text built in bran_search; for
		// the "전체" item it is "aaaaa".
		String o_bran_cd = (String) data.substring(data.length() - 5);

		// Maps the type label to the gbn parameter: "전체" to 0, "자사" to 1, "타사" to 2. This local
		// hides the field of the same name.
		String s_gbn = ((Spinner) findViewById(R.id.spgbn)).getSelectedItem()
				.toString();
		if (s_gbn.equals("전체")) {
			s_gbn = "0";
		}
		if (s_gbn.equals("자사")) {
			s_gbn = "1";
		}
		if (s_gbn.equals("타사")) {
			s_gbn = "2";
		}
		// The same cmd2 rule as in order_search, applied again so that the query reflects the
		// persisted state.
		if (text_KEY_D.equals("N")) {
			s_cmd2 ="N";
		}
		
		try {

			String v_url = "";
			
			// Inquiry setting "2" selects v_orderlist, and any other value selects v_orderlistn.
			// onPostExecute repeats the same test, so a v_orderlist reply is drawn by the wide
			// renderer and a v_orderlistn reply by the compact one.
			if (global.get_m_adim_inqgbn().equals("2"))
			{
				v_url = v_orderlist + "?bran_cd="
					+ o_bran_cd 
					+ "&bran_callgb="
					+ global.get_m_bran_callgb()
					+ "&s_dte1="
					+ s_dte1
					+ "&s_dte2="
					+ s_dte2
					+ "&o_bran_cd="
					+ global.get_o_bran_cd()
					+ "&seq="
					+ global.get_mF_SECOND()
					+ "&s1="
					+ s_search1
					+ "&s2="
					+ s_search2
					+ "&s3="
					+ s_search3
					+ "&v1="
					+ s_cmd1
					+ "&v2="
					+ s_cmd2
					+ "&v3="
					+ s_cmd3
					+ "&v4="
					+ s_cmd4
					+ "&v5="
					+ s_cmd5
					+ "&v6="
					+ s_cmd6
					+ "&v7="
					+ s_cmd7
					+ "&v8="
					+ s_cmd8
					+ "&v9="
					+ s_cmd9
					+ "&gbn="
					+ s_gbn
					+ "&o_bun="
					+ global.get_m_order_bun();
			
			} else {
			
			v_url = v_orderlistn + "?bran_cd="
					+ o_bran_cd 
					+ "&bran_callgb="
					+ global.get_m_bran_callgb()
					+ "&s_dte1="
					+ s_dte1
					+ "&s_dte2="
					+ s_dte2
					+ "&o_bran_cd="
					+ global.get_o_bran_cd()
					+ "&seq="
					+ global.get_mF_SECOND()
					+ "&s1="
					+ s_search1
					+ "&s2="
					+ s_search2
					+ "&s3="
					+ s_search3
					+ "&v1="
					+ s_cmd1
					+ "&v2="
					+ s_cmd2
					+ "&v3="
					+ s_cmd3
					+ "&v4="
					+ s_cmd4
					+ "&v5="
					+ s_cmd5
					+ "&v6="
					+ s_cmd6
					+ "&v7="
					+ s_cmd7
					+ "&v8="
					+ s_cmd8
					+ "&v9="
					+ s_cmd9
					+ "&gbn="
					+ s_gbn
					+ "&o_bun="
					+ global.get_m_order_bun();
			
			}

			// The reply is joined line by line, with newlines, into one string that the UI thread
			// parses later.
			url = new URL(v_url);

			// URL설정
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();// 접속
			if (conn != null) {
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(
							new InputStreamReader(conn.getInputStream()));

					for (;;) {
						// 웹상에 보여지는 텍스트를 라인단위로 읽어 저장시킴
						String line = br.readLine();
						if (line == null)
							break;
						// 저장된 텍스트 라인을 jsonHtml에 붙여넣음
						jsonHtml1.append(line + "\n");
					}
					br.close();
				}
				conn.disconnect();
			}
		} catch (Exception ex) {
			return;
		}

		// Only a complete read with status 200 reaches this assignment.
		jsonString1 = jsonHtml1.toString();
	}

	// Async 화면 2
	private void order_asyncsearchend()
	{

		// Wide renderer for inquiry setting "2". It rebuilds TableLayout1 as a header row plus one
		// 31-cell row per order. Cells are later addressed by position, so the header, the data
		// cell order and those indices must change together. The data cells are: 0 f_seq, 1
		// status, 2 F_REQ_TIME, 3 f_min, 4 company, 5 ADDRDONGNM2, 6 driver, 7 ADDR2, 8 F_ETC4, 14
		// driver phone, 17 F_ORDER_TIME, 21 F_CUST_HPNO, 22 ADDRDONGNM1, 30 F_KISA_SEQ.
		MyApp global = (MyApp) getApplicationContext();
		
			TableLayout tbl2ayout1 = (TableLayout) findViewById(R.id.TableLayout1);

			// Removes every row, including the previous header, before rebuilding.
			tbl2ayout1.removeViews(0, tbl2ayout1.getChildCount());

			TableRow tbrowead = new TableRow(this);
			TableRow.LayoutParams tbrparams = new TableRow.LayoutParams(
					TableRow.LayoutParams.FILL_PARENT,
					TableRow.LayoutParams.FILL_PARENT, 2.0f);
			tbrowead.setLayoutParams(tbrparams);

			TextView tv7 = new TextView(this);
			tv7.setText("seq");
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			// The font size comes from MyApp as a string; a value that is not an integer throws
			// NumberFormatException here and in every data cell.
			tv7.setTextSize(Integer.parseInt(global.get_m_KEY_fontsize()));

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("상태"); // 상태
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setTextSize(16);
			tv7.setSingleLine();
			tv7.setWidth(150);
			tv7.setGravity(Gravity.CENTER_VERTICAL);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("요청"); // 요청
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(200);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("경과"); // 경과
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(200);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("회사/상점명"); // 회사/상점명
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(500);
			tv7.setTextSize(17);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("도착동"); // 도착동
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(200);
			tv7.setTextSize(17);

			tbrowead.addView(tv7);
			
			tv7 = new TextView(this);
			tv7.setText("배송기사"); // 배송기사
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(350);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);
			
			tv7 = new TextView(this);
			tv7.setText("도착지주소"); // 도착지주소
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(900);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("결제"); // 결제
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(250);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("기사요금"); // 기사요금
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(300);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("수수료"); // 수수료
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(250);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("카드승인정보"); // 카드승인정보
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(700);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("카드결제금액"); // 카드결제금액
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(380);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("음식금액"); // 음식금액
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setSingleLine();
			tv7.setWidth(300);
			tv7.setTextSize(16);
			tv7.setGravity(Gravity.CENTER_VERTICAL);


			tbrowead.addView(tv7);
			
			tv7 = new TextView(this);
			tv7.setText("기사휴대폰"); // 기사휴대폰
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setSingleLine();
			tv7.setWidth(500);
			tv7.setTextSize(16);
			tv7.setGravity(Gravity.CENTER_VERTICAL);

			tbrowead.addView(tv7);
			
			
			tv7 = new TextView(this);
			tv7.setText("적요"); // 적요
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(1000);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("일자"); // 일자
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(380);
			tv7.setTextSize(16);
			tv7.setSingleLine();
			tv7.setGravity(Gravity.CENTER_VERTICAL);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("시간"); // 시간
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setSingleLine();
			tv7.setWidth(220);
			tv7.setTextSize(16);
			tv7.setGravity(Gravity.CENTER_VERTICAL);

			tbrowead.addView(tv7);
			
			tv7 = new TextView(this);
			tv7.setText("운행"); // 운행
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(300);
			tv7.setTextSize(16);
			tv7.setGravity(Gravity.CENTER_VERTICAL);
			tv7.setSingleLine();

			tbrowead.addView(tv7);
			

			tv7 = new TextView(this);
			tv7.setText("구분"); // 구분
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(300);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("담당자"); // 담당자
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(300);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("핸드폰"); // 핸드폰
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(600);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("출발지"); // 출발지
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(600);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("합계요금"); // 합계요금
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(300);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("접수자"); // 접수자
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(300);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("주문"); // 주문
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(300);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("접수점"); // 접수점
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(300);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("운행점"); // 운행점
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(300);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("조정요금"); // 조정요금
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(300);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			tv7 = new TextView(this);
			tv7.setText("탁송료"); // 탁송료
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setWidth(300);
			tv7.setTextSize(16);

			tbrowead.addView(tv7);

			// An empty spacer that closes the header; it sits over column 30, where the data rows
			// keep F_KISA_SEQ in a cell one pixel wide.
			tv7 = new TextView(this);
			tv7.setText("");
			tv7.setBackgroundResource(R.drawable.rounded_corner6);
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setTextSize(5);

			tbrowead.addView(tv7);

			tbl2ayout1.addView(tbrowead);


			int lencnt = 0;
			// With an empty reply the table keeps only the header, and listcnt and the totals stay
			// as they were.
			if (jsonString1.equals("")) {
				return;
			}

			try {

				JSONArray ja = new JSONArray(jsonString1);

				lencnt = ja.length();

				// The beep follows the rule described at listcnt and also requires the MyApp voice
				// setting "Y".
				if (listcnt < lencnt) {
					if (global.get_mF_vocieyn().equals("Y")) {
						pool.play(ddok, 1f, 1f, 0, 0, 1f);
					}
				}
				listcnt = lencnt;

				

				for (int i = 0; i < ja.length(); i++) {

					JSONObject order = ja.getJSONObject(i);

					tbrowead = new TableRow(this);
					tbrparams = new TableRow.LayoutParams(
							TableRow.LayoutParams.FILL_PARENT,
							TableRow.LayoutParams.FILL_PARENT, 2.0f);
					tbrowead.setLayoutParams(tbrparams);
					// Clickable, so the row-level click and long-click listeners attached below
					// receive touches.
					tbrowead.setClickable(true);

					// F_REQ_TIME and f_min are the two numbers compared for the overdue highlight
					// further down.
					v_front = String.valueOf(order.getString("F_REQ_TIME"));
					v_back = String.valueOf(order.getString("f_min"));

					if (v_front.equals("") || v_front.equals("즉")) {
						v_front = "0";
					}

					if (v_back.equals("")) {
						v_back = "0";
					}

					// Removes "오더" and "배송" from the status so that it matches the short forms
					// "접수", "배차", "픽업" and "완료" used for colouring and for the rules below.
					String v_status = order.getString("F_STATUS");
					v_status = v_status.replace("오더", "");
					v_status = v_status.replace("배송", "");

					// Cell 0 holds f_seq in a 5 sp font; the click handlers read the order
					// sequence from it.
					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("f_seq"))); //순번
					tv7
							.setBackgroundResource(R.drawable.border);
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setTextSize(5);
					tbrowead.addView(tv7);

					// A "접수" order that already has a driver name is shown as "직권". The click
					// handlers copy this displayed text, not F_STATUS, into MyApp.
					tv7 = new TextView(this);
					if (v_status.equals("접수")
							&& !order.getString("F_KISA_NM").equals("")) {
						tv7.setText("직권");
					} else {
						tv7.setText(v_status); // 상태
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					// Background by status: 접수 gets border41w, 배차 border42, 픽업 border43, 완료
					// border44, anything else border4. Every following data cell repeats this
					// choice.
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}

					tv7.setSingleLine();
					tv7.setWidth(150);
					tv7.setGravity(Gravity.CENTER_VERTICAL);
					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("F_REQ_TIME")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.CENTER_HORIZONTAL);

					tv7.setWidth(200);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("f_min")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.CENTER_HORIZONTAL);
					tv7.setWidth(200);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("F_CUST_COMPNM")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.CENTER_VERTICAL);
					tv7.setWidth(500);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setTextColor(Color.BLUE);
					tv7.setSingleLine();
					tbrowead.addView(tv7);
					
					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("F_CUST_ADDRDONGNM2")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.CENTER_VERTICAL);
					tv7.setWidth(200);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setTextColor(Color.BLUE);
					tv7.setSingleLine();
					tbrowead.addView(tv7);
					
					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("F_KISA_NM")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.CENTER_VERTICAL);
					tv7.setWidth(350);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setTextColor(Color.BLUE);
					tv7.setSingleLine();
					tbrowead.addView(tv7);
					
					

					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("F_CUST_ADDR2")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.CENTER_VERTICAL);
					tv7.setWidth(900);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("F_ETC4")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.CENTER_HORIZONTAL);
					tv7.setWidth(250);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();

					tbrowead.addView(tv7);

					// Money fields go through makeStringComma; for example "12500" shows as
					// "12,500", and an empty value shows blank.
					tv7 = new TextView(this);
					tv7.setText(makeStringComma(String.valueOf(order
							.getString("F_KISA_FEE"))));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.RIGHT);
					tv7.setWidth(300);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(makeStringComma(String.valueOf(order
							.getString("F_ORDER_RATE"))));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.RIGHT);
					tv7.setWidth(250);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("F_APPR_NO")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.CENTER_VERTICAL);
					tv7.setWidth(700);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(makeStringComma(String.valueOf(order
							.getString("F_CARD_AMT"))));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.CENTER_VERTICAL);
					tv7.setWidth(380);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(makeStringComma(String.valueOf(order
							.getString("F_FOOD_AMT"))));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setSingleLine();
					tv7.setWidth(300);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setGravity(Gravity.CENTER_VERTICAL);

					tbrowead.addView(tv7);
					
					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("f_kisa_hpno")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setSingleLine();
					tv7.setWidth(500);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setGravity(Gravity.CENTER_VERTICAL);
					
					tbrowead.addView(tv7);
					
					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("F_ORDER_BIGO")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.CENTER_VERTICAL);

					tv7.setWidth(1000);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					
					tbrowead.addView(tv7);
					

					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("F_ORDER_DTE")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setWidth(380);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tv7.setGravity(Gravity.CENTER_VERTICAL);

					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("F_ORDER_TIME")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setSingleLine();
					tv7.setWidth(180);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setGravity(Gravity.CENTER_VERTICAL);

					tbrowead.addView(tv7);
					
					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("F_ETC2")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setWidth(300);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setGravity(Gravity.CENTER_VERTICAL);
					tv7.setSingleLine();

					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("F_ETC1")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.CENTER_VERTICAL);
					tv7.setWidth(300);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("F_CUST_PRS")));
					tv7.setBackgroundResource(R.drawable.border4);

					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.CENTER_VERTICAL);
					tv7.setWidth(300);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("F_CUST_HPNO")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);

					tv7.setGravity(Gravity.CENTER_VERTICAL);
					tv7.setWidth(600);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(String
							.valueOf(order.getString("F_CUST_ADDRDONGNM1")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.CENTER_VERTICAL);
					tv7.setWidth(600);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(makeStringComma(String.valueOf(order
							.getString("F_ORDER_TOTFEE"))));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.RIGHT);
					tv7.setWidth(300);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("F_RECV_SEQNM")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);

					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.CENTER_VERTICAL);
					tv7.setWidth(300);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("F_ORDER_GBN")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);
					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.CENTER_VERTICAL);
					tv7.setWidth(300);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(String
							.valueOf(order.getString("F_BRAN_CDNM")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);
					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.CENTER_VERTICAL);
					tv7.setWidth(300);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(String
							.valueOf(order.getString("F_BRAN_KNM")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);
					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.CENTER_VERTICAL);
					tv7.setWidth(300);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(makeStringComma(String.valueOf(order
							.getString("F_ORDER_ADDFEE"))));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);
					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.RIGHT);
					tv7.setWidth(300);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(makeStringComma(String.valueOf(order
							.getString("F_ORDER_TFEE"))));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);
					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.RIGHT);
					tv7.setWidth(300);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tbrowead.addView(tv7);

					tv7 = new TextView(this);
					tv7.setText(String.valueOf(order.getString("F_KISA_SEQ")));
					if (v_status.equals("접수")) {
						tv7
								.setBackgroundResource(R.drawable.border41w);
					} else if (v_status.equals("배차")) {
						tv7
								.setBackgroundResource(R.drawable.border42);
					} else if (v_status.equals("픽업")) {
						tv7
								.setBackgroundResource(R.drawable.border43);
					} else if (v_status.equals("완료")) {
						tv7
								.setBackgroundResource(R.drawable.border44);
					} else {
						tv7
								.setBackgroundResource(R.drawable.border4);
					}
					tv7.setTextAppearance(this, R.style.HeaderText);
					tv7.setGravity(Gravity.RIGHT);
					// F_KISA_SEQ sits in a one-pixel cell, so the handlers can read it at index 30
					// without it taking visible space.
					tv7.setWidth(1);
					tv7.setTextSize(Integer
							.parseInt(global.get_m_KEY_fontsize()));
					tv7.setSingleLine();
					tbrowead.addView(tv7);

					// A card payment ("신용" or "카드") turns the text of the company cell (4) and the
					// payment cell (8) red.
					if (order.getString("F_ETC4").equals("신용")
							|| order.getString("F_ETC4").equals("카드")) {
						tv7 = (TextView) tbrowead.getChildAt(4);
						tv7.setTextColor(Color.RED);

						tv7 = (TextView) tbrowead.getChildAt(8);
						tv7.setTextColor(Color.RED);

					}

					// Overdue highlight: f_min is larger than F_REQ_TIME, the MyApp time flag is
					// "Y", the status is neither 완료 nor 픽업, and a request time is set. For
					// example, "30" and "45" give 45 > 30, so all 31 cells turn pink. Both values
					// must parse as integers; otherwise NumberFormatException is thrown.
					if (Integer.parseInt(v_back) > Integer.parseInt(v_front)
							&& global.get_m_admin_timeyn().equals("Y")
							&& !v_status.equals("완료") && !v_status.equals("픽업")
							&& !v_front.equals("0")) {
						tv7 = (TextView) tbrowead.getChildAt(0);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(1);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(2);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(3);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(4);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(5);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(6);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(7);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(8);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(9);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(10);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(11);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(12);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(13);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(14);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(15);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(16);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(17);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(18);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(19);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(20);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(21);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(22);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(23);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(24);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(25);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(26);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(27);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(28);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(29);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));

						tv7 = (TextView) tbrowead.getChildAt(30);
						tv7.setBackgroundColor(Color.rgb(255, 167, 167));
					}

					// For one hard-coded branch code, the driver cell (6) is tinted by f_bp_cnt: 1
					// to 4 each get their own colour, 5 to 13 share one, and other values keep the
					// earlier background. This runs after the overdue tint, so it wins in that
					// cell.
					if (global.get_o_bran_cd().equals("66015")) {

						if (String.valueOf(order.getString("f_bp_cnt")).equals(
								"1")) {
							tv7 = (TextView) tbrowead.getChildAt(6);
							tv7.setBackgroundColor(Color.rgb(142, 201, 109));
						}

						if (String.valueOf(order.getString("f_bp_cnt")).equals(
								"2")) {
							tv7 = (TextView) tbrowead.getChildAt(6);
							tv7.setBackgroundColor(Color.rgb(255, 223, 62));
						}

						if (String.valueOf(order.getString("f_bp_cnt")).equals(
								"3")) {
							tv7 = (TextView) tbrowead.getChildAt(6);
							tv7.setBackgroundColor(Color.rgb(246, 159, 168));
						}

						if (String.valueOf(order.getString("f_bp_cnt")).equals(
								"4")) {
							tv7 = (TextView) tbrowead.getChildAt(6);
							tv7.setBackgroundColor(Color.rgb(56, 113, 166));
						}

						if (String.valueOf(order.getString("f_bp_cnt")).equals(
								"5")
								|| String
										.valueOf(order.getString("f_bp_cnt"))
										.equals("6")
								|| String
										.valueOf(order.getString("f_bp_cnt"))
										.equals("7")
								|| String
										.valueOf(order.getString("f_bp_cnt"))
										.equals("8")
								|| String
										.valueOf(order.getString("f_bp_cnt"))
										.equals("9")
								|| String.valueOf(order.getString("f_bp_cnt"))
										.equals("10")
								|| String.valueOf(order.getString("f_bp_cnt"))
										.equals("11")
								|| String.valueOf(order.getString("f_bp_cnt"))
										.equals("12")
								|| String.valueOf(order.getString("f_bp_cnt"))
										.equals("13")) {
							tv7 = (TextView) tbrowead.getChildAt(6);
							tv7.setBackgroundColor(Color.rgb(218, 63, 58));
						}

					}

					// The row is added before its listeners are attached; both listeners read the
					// row's children by index, so they depend on the cell order above.
					tbl2ayout1.addView(tbrowead);

					// A long press copies the sequence, status, both addresses, the driver number
					// and the driver name into MyApp and opens Totalcac. Returning false leaves
					// the long press unconsumed, so the row's click handler can also run when the
					// finger lifts.
					tbrowead
							.setOnLongClickListener(new OnLongClickListener() {
								public boolean onLongClick(View v) {

									MyApp global = (MyApp) getApplicationContext();

									TableRow tbrow = (TableRow) v;

									TextView ff_seq = (TextView) tbrow
											.getChildAt(0); // F_SEQ
									TextView fstatus = (TextView) tbrow
											.getChildAt(1); // 상태
									// In the data row, index 22 is F_CUST_ADDRDONGNM1 and index 7
									// is F_CUST_ADDR2.
									TextView fcurgb0 = (TextView) tbrow
											.getChildAt(22); // 주소1
									TextView fcurgb1 = (TextView) tbrow
											.getChildAt(7); // 주소2
									TextView fted = (TextView) tbrow
											.getChildAt(30); // 기사번호
									TextView fname = (TextView) tbrow
											.getChildAt(6); // 기사명

									global.set_m_CUST_ADDRDONGNM1(fcurgb0.getText()
											.toString());
									global.set_m_CUST_ADDRDONGNM2(fcurgb1.getText()
											.toString());
									global.set_v_seq(ff_seq.getText().toString());
									global.set_m_Status(fstatus.getText()
											.toString());
									global.set_m_kisa_seq(fted.getText().toString());
									global.set_m_KISA_NM(fname.getText()
											.toString());

									Intent intent6 = new Intent(MyUse.this,
											Totalcac.class);
									intent6
											.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

									startActivity(intent6);

									return false;
								}
							});

					// A short tap copies the same fields as the long press, plus the phone
					// numbers, the payment type and the order time, into MyApp, clears m_status1,
					// and opens PopupActivity4.
					tbrowead.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							MyApp global = (MyApp) getApplicationContext();

							TableRow tbrow = (TableRow) v;

							TextView ff_seq = (TextView) tbrow.getChildAt(0);
							TextView fstatus = (TextView) tbrow.getChildAt(1);
							TextView fcurgb0 = (TextView) tbrow.getChildAt(22); // 주소1
							TextView fcurgb1 = (TextView) tbrow.getChildAt(7); // 주소2
							TextView fted = (TextView) tbrow.getChildAt(30); // 기사번호
							TextView fname = (TextView) tbrow.getChildAt(6); // 기사명

							// Cell 8 is F_ETC4, 14 is f_kisa_hpno and 21 is F_CUST_HPNO, following
							// the cell order built above.
							TextView ffetc4 = (TextView) tbrow.getChildAt(8); // 결제구분
							TextView ff_kisa_hpno = (TextView) tbrow
									.getChildAt(14); // 기사 휴대폰
							TextView ff_cust_hpno = (TextView) tbrow
									.getChildAt(21); // 전화번호

							global.set_m_CUST_ADDRDONGNM1(fcurgb0.getText()
									.toString());
							global.set_m_CUST_ADDRDONGNM2(fcurgb1.getText()
									.toString());
							global.set_v_seq(ff_seq.getText().toString());
							global.set_m_Status(fstatus.getText().toString());
							global.set_m_kisa_seq(fted.getText().toString());
							global.set_m_KISA_NM(fname.getText().toString());

							global
									.set_m_CUST_HPNO(ff_cust_hpno.getText()
											.toString());
							global.set_m_KISA_HPNO(ff_kisa_hpno.getText()
									.toString());
							global.set_m_ETC4(ffetc4.getText().toString());
							// Cell 17 is F_ORDER_TIME.
							global.set_m_status(((TextView) tbrow.getChildAt(17)).getText().toString()); // 접수시간
							global.set_m_status1("");

							Intent intent12 = new Intent(MyUse.this,
									PopupActivity4.class);
							intent12.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent12.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

							startActivity(intent12);
						}
					});

				}

				// Counters and totals are refreshed only after a successful parse; a JSON error
				// returns before this call.
				ordertotal_search();

			} catch (JSONException e) {

				return;

			}

		
		
	}
	
	// Fetches one order's details in the background after a compact row tap. The sequence comes
	// from MyApp v_seq, which the tap handler sets just before it starts CheckTypesTask123. The
	// reply goes into the shared jsonString1, which is cleared first under the same rule as the
	// list fetch.
	private void order_asyncsearch123() {
		jsonString1 = "";

	
		MyApp global = (MyApp) getApplicationContext();

		URL url;
		StringBuilder jsonHtml1 = new StringBuilder();

		try {

			String v_url = "";

			// The request is the MyApp base URL plus f_seq, and the value is appended without
			// encoding.
			v_url = global.get_v_url() + "admin/seqsearch0513.php?f_seq=" + global.get_v_seq();
			
			url = new URL(v_url);

			// URL설정
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();// 접속
			if (conn != null) {
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(
							new InputStreamReader(conn.getInputStream()));

					for (;;) {
						// 웹상에 보여지는 텍스트를 라인단위로 읽어 저장시킴
						String line = br.readLine();
						if (line == null)
							break;
						// 저장된 텍스트 라인을 jsonHtml에 붙여넣음
						jsonHtml1.append(line + "\n");
					}
					br.close();
				}
				conn.disconnect();
			}
		} catch (Exception ex) {

			return;
		}

		
		jsonString1 = jsonHtml1.toString();
	}
	
	// Copies the detail fields into MyApp and opens PopupActivity4. A JSON error shows a toast but
	// still opens the popup, with MyApp holding whatever it had before, such as the v_seq and
	// driver name set by the row tap.
	private void order_asyncsearchend123()
	{

		// Empty means the fetch failed, so no popup opens.
		if (jsonString1.equals("")) {
			return;
		}

	
		
		try {

			JSONArray ja = new JSONArray(jsonString1);

			int lencnt = ja.length();

			// Every object overwrites the same MyApp fields, so with several objects the last one
			// wins.
			for (int i = 0; i < lencnt; i++) {

				JSONObject order = ja.getJSONObject(i);

				MyApp global = (MyApp) getApplicationContext();

				global.set_m_CUST_ADDRDONGNM1(order
						.getString("F_CUST_ADDRDONGNM1"));
				global.set_m_CUST_ADDRDONGNM2(order.getString("F_CUST_ADDR2"));
				global.set_m_Status(order.getString("F_STATUSNM"));
				global.set_m_kisa_seq(order.getString("F_KISA_SEQ"));
				// The driver name is stored as F_KISA_BUN, a hyphen, then F_KISA_NM. m_status
				// receives F_ORDER_TIME and m_status1 receives F_END_TIME.
				global.set_m_KISA_NM(order.getString("F_KISA_BUN") + "-"
						+ order.getString("F_KISA_NM"));

				global.set_m_CUST_HPNO(order.getString("F_CUST_HPNO"));
				global.set_m_KISA_HPNO(order.getString("F_KISA_HPNO"));
				global.set_m_ETC4(order.getString("F_ETC4"));

				global.set_m_status(order.getString("F_ORDER_TIME"));
				global.set_m_status1(order.getString("F_END_TIME"));

			}

		} catch (JSONException e) {

			Toast.makeText(getApplicationContext(), "a" + e.toString(),
					Toast.LENGTH_LONG).show();

		}

		// With CLEAR_TOP and NEW_TASK, an existing PopupActivity4 above this screen is cleared and
		// started fresh instead of being stacked twice.
		final Intent intent12 = new Intent(MyUse.this, PopupActivity4.class);
		intent12.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent12.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent12);
		
	}

	// Async 화면 1
	private void order_asyncsearchend1() {

		// Compact renderer for every inquiry setting except "2". It builds six weighted cells per
		// row: 0 f_seq collapsed, 1 status over payment type, 2 request time and minutes, 3
		// company, 4 F_CUST_ADDR2 tagged with f_seq, 5 driver with f_bp_cnt, tagged with
		// F_KISA_SEQ. An empty reply returns before the table is cleared, so the previous rows
		// remain; this layout has no header row.
		if (jsonString1.equals("")) {
			return;
		}
		MyApp global = (MyApp) getApplicationContext();

		TableLayout tbl2ayout1 = (TableLayout) findViewById(R.id.TableLayout1);

		// Clears the table before adding the new order rows.
		tbl2ayout1.removeViews(0, tbl2ayout1.getChildCount());

		TableRow tbrowead = new TableRow(this);
		TableRow.LayoutParams tbrparams = new TableRow.LayoutParams(
				TableRow.LayoutParams.FILL_PARENT,
				TableRow.LayoutParams.FILL_PARENT, 2.0f);
		tbrowead.setLayoutParams(tbrparams);

		int lencnt = 0;

		try {

			JSONArray ja = new JSONArray(jsonString1);

			lencnt = ja.length();

			
			// Same beep rule as the wide view, based on listcnt and the voice setting.
			if (listcnt < lencnt) {
				if (global.get_mF_vocieyn().equals("Y")) {
					pool.play(ddok, 1f, 1f, 0, 0, 1f);
				}
			}
			listcnt = lencnt;

			for (int i = 0; i < ja.length(); i++) {

				JSONObject order = ja.getJSONObject(i);

				tbrowead = new TableRow(this);
				tbrparams = new TableRow.LayoutParams(
						TableRow.LayoutParams.FILL_PARENT,
						TableRow.LayoutParams.FILL_PARENT, 2.0f);
				tbrowead.setLayoutParams(tbrparams);

				tbrowead.setClickable(true);

				TextView tv7 = null;
				v_front = String.valueOf(order.getString("F_REQ_TIME"));
				v_back = String.valueOf(order.getString("f_min"));

				if (v_front.equals("") || v_front.equals("즉")) {
					v_front = "0";
				}

				if (v_back.equals("")) {
					v_back = "0";
				}

				String v_status = order.getString("F_STATUS");
				v_status = v_status.replace("오더", "");
				v_status = v_status.replace("배송", "");

				tv7 = new TextView(this);
				tv7.setText(String.valueOf(order.getString("f_seq")));
				tv7.setBackgroundResource(R.drawable.border);
				tv7.setTextAppearance(this, R.style.HeaderText);

				// Width 0 with weight 0 collapses the sequence cell; it stays in the row only to
				// be read at index 0.
				tbrparams = new TableRow.LayoutParams(0,
						TableRow.LayoutParams.FILL_PARENT);

				tbrparams.weight = 0.0f;
				tv7.setLayoutParams(tbrparams);
				tv7.setTextSize(5);

				tbrowead.addView(tv7);

				tv7 = new TextView(this);

				// Same "직권" rule as the wide view; otherwise the cell shows the short status above
				// F_ETC4 on two lines.
				if ((v_status.equals("접수") && !order.getString("F_KISA_NM")
						.equals(""))) {
					tv7.setText("직권");
				} else {
					tv7.setText(v_status + "\n" + order.getString("F_ETC4"));
				}

				tv7.setTextAppearance(this, R.style.HeaderText);
				tv7.setTextSize(Integer.parseInt(global.get_m_KEY_fontsize()));
				// Status colours can be configured. Each status has a default drawable, which
				// MyApp m_colorgbnN ("1" to "7") replaces with border4, border41c, border42c,
				// border43c, border44c, border44c1 or border44c2. The settings per status are gbn1
				// for 대기, gbn2 for 접수, gbn3 for 배차, gbn4 for 픽업 and gbn5 for 완료. Any other value
				// keeps the default, and statuses outside these five get border4.
				if (v_status.equals("접수")) {
					tv7.setBackgroundResource(R.drawable.border41c);

					if (global.get_m_colorgbn2().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn2().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn2().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn2().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn2().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn2().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn2().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
					
				} else if (v_status.equals("대기")) {
					tv7.setBackgroundResource(R.drawable.border42c);

					if (global.get_m_colorgbn1().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn1().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn1().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn1().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn1().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn1().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn1().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
				
				} else if (v_status.equals("배차")) {
					tv7.setBackgroundResource(R.drawable.border42c);
					if (global.get_m_colorgbn3().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn3().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn3().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn3().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn3().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn3().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn3().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
					
				} else if (v_status.equals("픽업")) {
					tv7.setBackgroundResource(R.drawable.border43c);
					
					if (global.get_m_colorgbn4().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn4().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn4().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn4().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn4().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn4().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn4().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
					
				} else if (v_status.equals("완료")) {
					tv7.setBackgroundResource(R.drawable.border44c);
					
					if (global.get_m_colorgbn5().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn5().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn5().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn5().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn5().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn5().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn5().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
					
				} else {
					tv7.setBackgroundResource(R.drawable.border4);
				}

				tbrparams = new TableRow.LayoutParams(0,
						TableRow.LayoutParams.FILL_PARENT);

				tbrparams.weight = 0.1f;
				tv7.setLayoutParams(tbrparams);
				tv7.setGravity(Gravity.CENTER_HORIZONTAL);
				tbrowead.addView(tv7);

				tv7 = new TextView(this);

				// Cell 2 shows F_REQ_TIME above either f_min or, when overdue, the overrun. For
				// example, "30" and "45" give 45 > 30, so the cell shows "30" above "-15" in red.
				// For "즉" the comparison is skipped and f_min is shown as it is.
				if (!String.valueOf(order.getString("F_REQ_TIME"))
						.equals("즉")) {
					// An empty F_REQ_TIME counts as 0 here, so any positive f_min appears as an
					// overrun.
					if (Integer.parseInt(v_back) > Integer.parseInt(v_front)) {
						tv7.setTextColor(Color.RED);
						tv7.setText(order.getString("F_REQ_TIME")
								+ "\n-"
								+ String.valueOf((Integer.parseInt(v_back) - Integer
										.parseInt(v_front))));
					} else {
						tv7.setText(order.getString("F_REQ_TIME") + "\n"
								+ order.getString("f_min"));
					}
				} else {
					tv7.setText(order.getString("F_REQ_TIME") + "\n"
							+ order.getString("f_min"));
				}

				if (v_status.equals("접수")) {
					tv7.setBackgroundResource(R.drawable.border41c);

					if (global.get_m_colorgbn2().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn2().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn2().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn2().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn2().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn2().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn2().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
				} else if (v_status.equals("대기")) {
					tv7.setBackgroundResource(R.drawable.border42c);

					if (global.get_m_colorgbn1().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn1().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn1().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn1().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn1().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn1().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn1().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
				} else if (v_status.equals("배차")) {
					tv7.setBackgroundResource(R.drawable.border42c);
					if (global.get_m_colorgbn3().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn3().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn3().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn3().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn3().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn3().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn3().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
				} else if (v_status.equals("픽업")) {
					tv7.setBackgroundResource(R.drawable.border43c);

					if (global.get_m_colorgbn4().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn4().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn4().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn4().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn4().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn4().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn4().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
				} else if (v_status.equals("완료")) {
					tv7.setBackgroundResource(R.drawable.border44c);

					if (global.get_m_colorgbn5().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn5().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn5().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn5().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn5().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn5().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn5().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
					
				} else {
					tv7.setBackgroundResource(R.drawable.border4);
				}
				tv7.setTextAppearance(this, R.style.HeaderText);
				tv7.setGravity(Gravity.CENTER_HORIZONTAL);

				tbrparams = new TableRow.LayoutParams(0,
						TableRow.LayoutParams.FILL_PARENT);

				tbrparams.weight = 0.1f;
				tv7.setLayoutParams(tbrparams);

				tv7.setTextSize(Integer.parseInt(global.get_m_KEY_fontsize()));

				tbrowead.addView(tv7);

				tv7 = new TextView(this);
				tv7.setText(String.valueOf(order.getString("F_CUST_COMPNM")));
				if (v_status.equals("접수")) {
					tv7.setBackgroundResource(R.drawable.border41c);

					if (global.get_m_colorgbn2().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn2().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn2().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn2().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn2().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn2().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn2().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
					
				} else if (v_status.equals("대기")) {
					tv7.setBackgroundResource(R.drawable.border42c);

					if (global.get_m_colorgbn1().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn1().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn1().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn1().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn1().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn1().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn1().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
				} else if (v_status.equals("배차")) {
					tv7.setBackgroundResource(R.drawable.border42c);
					if (global.get_m_colorgbn3().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn3().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn3().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn3().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn3().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn3().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn3().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
				} else if (v_status.equals("픽업")) {
					tv7.setBackgroundResource(R.drawable.border43c);

					if (global.get_m_colorgbn4().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn4().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn4().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn4().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn4().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn4().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn4().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
				} else if (v_status.equals("완료")) {
					tv7.setBackgroundResource(R.drawable.border44c);
					
					if (global.get_m_colorgbn5().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn5().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn5().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn5().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn5().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn5().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn5().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
					
				} else {
					tv7.setBackgroundResource(R.drawable.border4);
				}
				tv7.setTextAppearance(this, R.style.HeaderText);
				tv7.setGravity(Gravity.CENTER_VERTICAL);

				tbrparams = new TableRow.LayoutParams(0,
						TableRow.LayoutParams.FILL_PARENT);

				tbrparams.weight = 0.2f;
				tv7.setLayoutParams(tbrparams);

				tv7.setTextSize(Integer.parseInt(global.get_m_KEY_fontsize()));

				tv7.setTextColor(Color.BLUE);

				tbrowead.addView(tv7);

				tv7 = new TextView(this);
				tv7.setText(String.valueOf(order.getString("F_CUST_ADDR2")));

				// The address cell carries the order sequence in its tag, and its click handler
				// copies the tag into MyApp v_seq.
				tv7.setTag(String.valueOf(order.getString("f_seq")));

				if (v_status.equals("접수")) {
					tv7.setBackgroundResource(R.drawable.border41c);

					if (global.get_m_colorgbn2().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn2().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn2().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn2().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn2().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn2().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn2().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
					
				} else if (v_status.equals("대기")) {
					tv7.setBackgroundResource(R.drawable.border42c);

					if (global.get_m_colorgbn1().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn1().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn1().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn1().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn1().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn1().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn1().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
					
				} else if (v_status.equals("배차")) {
					tv7.setBackgroundResource(R.drawable.border42c);
					if (global.get_m_colorgbn3().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn3().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn3().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn3().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn3().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn3().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn3().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
				} else if (v_status.equals("픽업")) {
					tv7.setBackgroundResource(R.drawable.border43c);

					if (global.get_m_colorgbn4().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn4().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn4().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn4().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn4().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn4().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn4().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
				} else if (v_status.equals("완료")) {
					tv7.setBackgroundResource(R.drawable.border44c);
					
					if (global.get_m_colorgbn5().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn5().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn5().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn5().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn5().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn5().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn5().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
					
				} else {
					tv7.setBackgroundResource(R.drawable.border4);
				}

				tv7.setTextAppearance(this, R.style.HeaderText);

				tv7.setGravity(Gravity.CENTER_VERTICAL);

				tbrparams = new TableRow.LayoutParams(0,
						TableRow.LayoutParams.FILL_PARENT);

				tbrparams.weight = 0.3f;
				tv7.setLayoutParams(tbrparams);

				tv7.setTextSize(Integer.parseInt(global.get_m_KEY_fontsize()));

				tv7.setTextColor(Color.BLUE);

				tbrowead.addView(tv7);

				// The driver cell's tag is F_KISA_SEQ for its click handler. Its text adds
				// f_bp_cnt in parentheses, so a count of 3 shows as the name followed by "(3)".
				tv7 = new TextView(this);
				tv7.setTag(String.valueOf(order.getString("F_KISA_SEQ")));
				tv7.setText(order.getString("F_KISA_NM") + "("
						+ order.getString("f_bp_cnt") + ")");

				if (v_status.equals("접수")) {
					tv7.setBackgroundResource(R.drawable.border41c);

					if (global.get_m_colorgbn2().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn2().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn2().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn2().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn2().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn2().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn2().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
				
				} else if (v_status.equals("대기")) {
					tv7.setBackgroundResource(R.drawable.border42c);

					if (global.get_m_colorgbn1().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn1().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn1().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn1().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn1().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					if (global.get_m_colorgbn1().equals("6")) {
						tv7.setBackgroundResource(R.drawable.border44c1);
					}
					if (global.get_m_colorgbn1().equals("7")) {
						tv7.setBackgroundResource(R.drawable.border44c2);
					}
					
				} else if (v_status.equals("배차")) {
					// In the driver cell, 배차 and 픽업 keep their default drawables without the
					// colour setting, and 완료 accepts only setting values 1 to 5.
					tv7.setBackgroundResource(R.drawable.border42c);
			
				} else if (v_status.equals("픽업")) {
					tv7.setBackgroundResource(R.drawable.border43c);

				} else if (v_status.equals("완료")) {
					tv7.setBackgroundResource(R.drawable.border44c);
					
					if (global.get_m_colorgbn5().equals("1")) {
						tv7.setBackgroundResource(R.drawable.border4);
					}
					if (global.get_m_colorgbn5().equals("2")) {
						tv7.setBackgroundResource(R.drawable.border41c);
					}
					if (global.get_m_colorgbn5().equals("3")) {
						tv7.setBackgroundResource(R.drawable.border42c);
					}
					if (global.get_m_colorgbn5().equals("4")) {
						tv7.setBackgroundResource(R.drawable.border43c);
					}
					if (global.get_m_colorgbn5().equals("5")) {
						tv7.setBackgroundResource(R.drawable.border44c);
					}
					
				} else {
					tv7.setBackgroundResource(R.drawable.border4);
				}
				tv7.setTextAppearance(this, R.style.HeaderText);
				tv7.setGravity(Gravity.CENTER_VERTICAL);

				tbrparams = new TableRow.LayoutParams(0,
						TableRow.LayoutParams.FILL_PARENT);

				tbrparams.weight = 0.1f;
				tv7.setLayoutParams(tbrparams);

				tv7.setTextSize(Integer.parseInt(global.get_m_KEY_fontsize()));
				tv7.setTextColor(Color.BLUE);

				tbrowead.addView(tv7);

				// The row is attached before the passes below, which change cells 0..5 by index.
				tbl2ayout1.addView(tbrowead);

				// A card payment turns the status cell (1) red, because this layout shows the
				// payment type inside that cell.
				if (order.getString("F_ETC4").equals("신용")
						|| order.getString("F_ETC4").equals("카드")) {
					tv7 = (TextView) tbrowead.getChildAt(1);
					tv7.setTextColor(Color.RED);

				}

				// Same overdue test as in the wide view, but here only the six cells get the
				// border4r22 background, which replaces any status colour.
				if (Integer.parseInt(v_back) > Integer.parseInt(v_front)
						&& global.get_m_admin_timeyn().equals("Y")
						&& !v_status.equals("완료") && !v_status.equals("픽업")
						&& !v_front.equals("0")) {
					tv7 = (TextView) tbrowead.getChildAt(0);
					tv7.setBackgroundResource(R.drawable.border4r22);

					tv7 = (TextView) tbrowead.getChildAt(1);
					tv7.setBackgroundResource(R.drawable.border4r22);

					tv7 = (TextView) tbrowead.getChildAt(2);
					tv7.setBackgroundResource(R.drawable.border4r22);

					tv7 = (TextView) tbrowead.getChildAt(3);
					tv7.setBackgroundResource(R.drawable.border4r22);

					tv7 = (TextView) tbrowead.getChildAt(4);
					tv7.setBackgroundResource(R.drawable.border4r22);

					tv7 = (TextView) tbrowead.getChildAt(5);
					tv7.setBackgroundResource(R.drawable.border4r22);

				}

				// Same hard-coded branch rule as in the wide view, applied to the driver cell (5)
				// with borderk1..borderk5. It runs after the overdue pass, so it wins in that
				// cell.
				if (global.get_o_bran_cd().equals("66015")) {

					if (String.valueOf(order.getString("f_bp_cnt")).equals("1")) {
						tv7 = (TextView) tbrowead.getChildAt(5);
						tv7.setBackgroundResource(R.drawable.borderk1);
					}
					if (String.valueOf(order.getString("f_bp_cnt")).equals("2")) {
						tv7 = (TextView) tbrowead.getChildAt(5);
						tv7.setBackgroundResource(R.drawable.borderk2);
					}
					if (String.valueOf(order.getString("f_bp_cnt")).equals("3")) {
						tv7 = (TextView) tbrowead.getChildAt(5);
						tv7.setBackgroundResource(R.drawable.borderk3);
					}
					if (String.valueOf(order.getString("f_bp_cnt")).equals("4")) {
						tv7 = (TextView) tbrowead.getChildAt(5);
						tv7.setBackgroundResource(R.drawable.borderk4);
					}
					if (String.valueOf(order.getString("f_bp_cnt")).equals("5")
							|| String.valueOf(order.getString("f_bp_cnt"))
									.equals("6")
							|| String.valueOf(order.getString("f_bp_cnt"))
									.equals("7")
							|| String.valueOf(order.getString("f_bp_cnt"))
									.equals("8")
							|| String.valueOf(order.getString("f_bp_cnt"))
									.equals("9")
							|| String.valueOf(order.getString("f_bp_cnt"))
									.equals("10")
							|| String.valueOf(order.getString("f_bp_cnt"))
									.equals("11")
							|| String.valueOf(order.getString("f_bp_cnt"))
									.equals("12")
							|| String.valueOf(order.getString("f_bp_cnt"))
									.equals("13")) {
						tv7 = (TextView) tbrowead.getChildAt(5);
						tv7.setBackgroundResource(R.drawable.borderk5);
					}

				}

				// 즉시 요청은 숫자가 아니므로 비교하지 않음
				if (!String.valueOf(order.getString("F_REQ_TIME")).equals("즉")
						&& Integer.parseInt(v_back) > Integer.parseInt(v_front)) {

					tv7 = (TextView) tbrowead.getChildAt(2);

					tv7.setTextColor(Color.RED);
				}

				// A raw F_STATUS of "직권", rather than the derived display text, turns the text of
				// all six cells red.
				if (String.valueOf(order.getString("F_STATUS"))
						.equals("직권")) {
					tv7 = (TextView) tbrowead.getChildAt(1);

					tv7.setTextColor(Color.RED);

					tv7 = (TextView) tbrowead.getChildAt(4);
					tv7.setTextColor(Color.RED);

					tv7 = (TextView) tbrowead.getChildAt(0);
					tv7.setTextColor(Color.RED);

					tv7 = (TextView) tbrowead.getChildAt(2);
					tv7.setTextColor(Color.RED);

					tv7 = (TextView) tbrowead.getChildAt(3);
					tv7.setTextColor(Color.RED);

					tv7 = (TextView) tbrowead.getChildAt(5);
					tv7.setTextColor(Color.RED);

				}

				// 기사 칸
				tv7 = (TextView) tbrowead.getChildAt(5);

				// Tapping the driver cell stores its tag (F_KISA_SEQ) and its displayed text,
				// "(count)" suffix included, as the selected driver and opens Totalcac. Because
				// this cell has its own click listener, it takes the tap and the row handler does
				// not run.
				tv7.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						MyApp global = (MyApp) getApplicationContext();

						global.set_m_kisa_seq(String.valueOf(((TextView) v)
								.getTag().toString()));
						global.set_m_KISA_NM(((TextView) v).getText().toString());

						Intent intent1 = new Intent(MyUse.this,
								Totalcac.class);

						intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

						startActivity(intent1);

					}
				});

				// 도착지 주소 칸
				tv7 = (TextView) tbrowead.getChildAt(4);

				tv7.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						MyApp global = (MyApp) getApplicationContext();
						// Address cell: its text goes to m_cust_addr2 and m_cust_addr1 is cleared,
						// its tag (f_seq) goes to v_seq, and then Mymaparrive opens. e_seq is a
						// local reused for both values and hides the field of the same name.
						String e_seq = ((TextView) v).getText().toString();
						global.set_m_cust_addr2(String.valueOf(e_seq));
						global.set_m_cust_addr1("");
						e_seq = ((TextView) v).getTag().toString();
						global.set_v_seq(String.valueOf(e_seq));

						Intent intent3 = new Intent(MyUse.this,
								Mymaparrive.class);

						startActivity(intent3);
					}
				});

				// A long press opens Myset and returns true, consuming the gesture so that no row
				// click follows.
				tbrowead
						.setOnLongClickListener(new OnLongClickListener() {

							@Override
							public boolean onLongClick(View v) {
								Intent intent121 = new Intent(MyUse.this,
										Myset.class);
								intent121
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								intent121
										.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

								startActivity(intent121);
								return true;
							}
						});

				// A tap outside the two clickable cells stores the sequence from cell 0 and the
				// driver text from cell 5, then fetches the details in CheckTypesTask123. The
				// popup opens only when that fetch finishes.
				tbrowead.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						MyApp global = (MyApp) getApplicationContext();

						TableRow tbrow = (TableRow) v;

						TextView ff_seq = (TextView) tbrow.getChildAt(0); // F_SEQ
						global
								.set_v_seq(ff_seq.getText().toString());

						TextView ff_comp = (TextView) tbrow.getChildAt(5); // 기사
						global.set_m_KISA_NM(ff_comp.getText().toString());

						CheckTypesTask123 task = new CheckTypesTask123();
						task.execute();
						
					}

				});
			}
			// Totals refresh only after every row has been built without a JSON error.
			ordertotal_search();

		} catch (JSONException e) {

			return;

		}

	}

	// Formats an integer string with thousands separators through DecimalFormat "###,###":
	// "1234567" gives "1,234,567", "0" gives "0", and "-5000" gives "-5,000".
	protected String makeStringComma(String str) {

		// Empty input returns "" before parsing, which keeps blank money fields from reaching
		// Long.parseLong.
		if (str.length() == 0)
			return "";
		long value = Long.parseLong(str);
		// Anything Long.parseLong rejects, such as decimals or spaces, has already thrown
		// NumberFormatException before this point.
		DecimalFormat format = new DecimalFormat("###,###");
		return format.format(value);

	}

	// Fetches counters and money totals for the same branch, dates and flags as the list and
	// writes them to the summary buttons; the search boxes and the type spinner are not sent. It
	// runs synchronously on the UI thread. When offline, when no branch is selected or when an I/O
	// error occurs, it returns silently; only a JSON error shows a toast.
	private void ordertotal_search() {

		if (!isOnline()) {
			return;
		}

		String s_dte1 = ((Button) findViewById(R.id.txtdte1)).getText()
				.toString();
		String s_dte2 = ((Button) findViewById(R.id.txtdte2)).getText()
				.toString();

		MyApp global = (MyApp) getApplicationContext();

		// Same null-selection guard and five-character code rule as in order_asyncsearch.
		Spinner sp = (Spinner) findViewById(R.id.mcmdinfo);
		if (sp.getSelectedItem() == null) return;
		String data = sp.getSelectedItem().toString();

		String o_bran_cd = (String) data.substring(data.length() - 5);

		URL url;
		String jsonString1 = "";
		StringBuilder jsonHtml1 = new StringBuilder();

		try {

			String v_url = "";

			// Also sends bran_gb from MyApp, which the list query does not include.
			v_url = global.get_v_url() + "admin/adminordertotal.php?"
					+ "bran_cd=" + o_bran_cd + "&bran_gb="
					+ global.get_m_bran_gb() + "&bran_callgb="
					+ global.get_m_bran_callgb() + "&s_dte1=" + s_dte1
					+ "&s_dte2=" + s_dte2 + "&o_bran_cd="
					+ global.get_o_bran_cd() + "&v1=" + s_cmd1 + "&v2="
					+ s_cmd2 + "&v3=" + s_cmd3 + "&v4=" + s_cmd4 + "&v5="
					+ s_cmd5 + "&v6=" + s_cmd6 + "&v7=" + s_cmd7 + "&v8="
					+ s_cmd8 + "&v9=" + s_cmd9;

			url = new URL(v_url);

			// URL설정
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();// 접속
			if (conn != null) {
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				conn.setUseCaches(false);
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(
							new InputStreamReader(conn.getInputStream()));

					for (;;) {
						// 웹상에 보여지는 텍스트를 라인단위로 읽어 저장시킴
						String line = br.readLine();
						if (line == null)
							break;
						// 저장된 텍스트 라인을 jsonHtml에 붙여넣음
						jsonHtml1.append(line + "\n");
					}
					br.close();
				}
				conn.disconnect();
			}
		} catch (Exception ex) {
			return;
		}

		jsonString1 = jsonHtml1.toString();

		try {

			// Each object overwrites the buttons, so the last one is what stays on screen. The
			// counters are not in numeric order: cmd11 gets cnt1, cmd21 cnt3, cmd31 cnt2, cmd41
			// cnt10, cmd51 cnt4, cmd61 cnt5, cmd71 cnt7, cmd81 cnt8 and cmd91 cnt9; cnt6 is not
			// read.
			JSONArray ja = new JSONArray(jsonString1);

			for (int i = 0; i < ja.length(); i++) {

				JSONObject order = ja.getJSONObject(i);

				((Button) findViewById(R.id.cmd11)).setText(String
						.valueOf(order.getString("cnt1")));

				((Button) findViewById(R.id.cmd21)).setText(String
						.valueOf(order.getString("cnt3")));

				((Button) findViewById(R.id.cmd31)).setText(String
						.valueOf(order.getString("cnt2")));

				((Button) findViewById(R.id.cmd41)).setText(String
						.valueOf(order.getString("cnt10")));

				((Button) findViewById(R.id.cmd51)).setText(String
						.valueOf(order.getString("cnt4")));

				((Button) findViewById(R.id.cmd61)).setText(String
						.valueOf(order.getString("cnt5")));

				((Button) findViewById(R.id.cmd71)).setText(String
						.valueOf(order.getString("cnt7")));

				((Button) findViewById(R.id.cmd81)).setText(String
						.valueOf(order.getString("cnt8")));

				((Button) findViewById(R.id.cmd91)).setText(String
						.valueOf(order.getString("cnt9")));

				((Button) findViewById(R.id.txt3)).setText("수수료 "
						+ makeStringComma(String.valueOf(order
								.getString("F_ORDER_RATE"))));

				((Button) findViewById(R.id.txt1)).setText("총매출 "
						+ makeStringComma(String.valueOf(order
								.getString("F_KISA_FEE"))));

				((Button) findViewById(R.id.txt2)).setText("적립금 "
						+ makeStringComma(String.valueOf(order
								.getString("branamt"))));

			}

		} catch (JSONException e) {
			// A reply that is not a JSON array of these objects, or that lacks one of the keys,
			// ends here as a toast, and the buttons keep whatever was written before the error.
			Toast.makeText(this, "" + e.toString(), Toast.LENGTH_SHORT).show();

		}

	}

	// Opens DatePickerFragment set to today, with ondate as the callback; the button that receives
	// the date depends on s_gbn, set beforehand in onClick.
	private void showDatePicker() {

		DatePickerFragment date = new DatePickerFragment();
		/**
		 * Set Up Current Date Into dialog
		 */
		Calendar calender = Calendar.getInstance();
		// The month goes in 0-based, as Calendar reports it, matching the monthOfYear that ondate
		// receives.
		Bundle args = new Bundle();
		args.putInt("year", calender.get(Calendar.YEAR));
		args.putInt("month", calender.get(Calendar.MONTH));
		args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
		date.setArguments(args);
		/**
		 * Set Call back to capture selected date
		 */
		date.setCallBack(ondate);
		date.show(getSupportFragmentManager(), "Date Picker");
	}

	// Writes the picked date as yyyy-MM-dd, the same shape onCreate uses and the server receives.
	// Picking a date does not search; the new range applies at the next search.
	DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			// monthOfYear is 0-based, so 0 becomes "01" and 11 becomes "12"; a single-digit day
			// such as 7 becomes "07".
			String textMonth = String.valueOf(monthOfYear + 1);// 0부터 시작하기때문에 +1
			if (textMonth.length() == 1) {
				textMonth = "0" + textMonth;
			}
			String textDay = String.valueOf(dayOfMonth);
			if (textDay.length() == 1) {
				textDay = "0" + textDay;
			}

			// Any s_gbn other than "1" writes the end date.
			if (s_gbn.equals("1")) {
				((Button) findViewById(R.id.txtdte1)).setText(String
						.valueOf(year)
						+ "-"
						+ textMonth
						+ "-"
						+ textDay);
			} else {
				((Button) findViewById(R.id.txtdte2)).setText(String
						.valueOf(year)
						+ "-"
						+ textMonth
						+ "-"
						+ textDay);
			}

		}
	};

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	// Runs each time the activity returns to the foreground.
	@Override
	protected void onResume() {

		// Allows the timed refresh again while the screen is visible.
		isStop = false; // 정지
		MyApp global = (MyApp) getApplicationContext();
		// Resets MyApp close_gbn to an empty string each time the screen comes back.
		global.set_close_gbn("");

		super.onResume();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();

	}

	// Stops the timed refresh while the activity is not in front.
	@Override
	public void onPause() {

		isStop = true; // 정지
		super.onPause();

	}

	// Stops the service started in onCreate, drops the sound pool and disconnects the socket
	// before the activity goes away.
	@Override
	public void onDestroy() {

		stopService(new Intent(this, ServiceClass.class));

		pool = null;

		mSocket.disconnect();
		// Cleared only when it still points here, so a newer instance that has already replaced it
		// keeps its reference.
		if (AActivity == this) AActivity = null;
		super.onDestroy();

	}

	// Back asks for confirmation. "예" broadcasts an intent with action "Index" and then finishes;
	// "아니오" only closes the dialog. Returning true consumes the key, so the default back handling
	// does not run.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
					.setTitle("프로그램 종료")
					.setMessage("프로그램을 종료 하시겠습니까?")
					.setPositiveButton("예",
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface arg0, int arg1) {

									// The broadcast goes out before finish, so receivers
									// registered for "Index" get it while this activity is still
									// running.
									Intent intent1 = new Intent("Index");
									// 브로드캐스트를 송신합니다.
									sendBroadcast(intent1);
									finish();
								}
							}).setNegativeButton("아니오", null).show();
			// The back key is consumed here whether or not the user confirms.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 주문 목록 조회
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Only the network fetch runs off the UI thread. The result travels through jsonString1,
		 * so the Double returned is always null.
		 */
		@Override
		protected Double doInBackground(String... params) {

			order_asyncsearch();

			return null;
		}

		/**
		 * Runs on the UI thread after the fetch and picks the renderer with the same inquiry test
		 * that order_asyncsearch used to choose the endpoint.
		 */
		protected void onPostExecute(Double result) {

			MyApp global = (MyApp) getApplicationContext();
			if(global.get_m_adim_inqgbn().equals("2"))
			{
				order_asyncsearchend();
			}
			else
			{
				order_asyncsearchend1();
			}

			

			super.onPostExecute(result);
		}

		@Override
		protected void onCancelled() {

			super.onCancelled();
		}
	}

	// 주문 상세 조회
	private class CheckTypesTask123 extends AsyncTask<String, Integer, Double> {

		/**
		 * Created when the task is constructed, which happens in the compact row tap handler on
		 * the UI thread.
		 */
		ProgressDialog asyncDialog = new ProgressDialog(MyUse.this);

		@Override
		protected void onPreExecute() {

			// No dimming, a transparent window background and placement at the bottom, so the list
			// stays visible behind the message while loading.
			asyncDialog.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
			asyncDialog.setMessage("조회중입니다...");

			asyncDialog.show();

			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params) {

			order_asyncsearch123();

			return null;
		}

		protected void onPostExecute(Double result) {

			// The dialog is closed before MyApp is filled and the popup starts.
			asyncDialog.dismiss();

			super.onPostExecute(result);

			order_asyncsearchend123();
		}

		/**
		 * Cancelling also closes the dialog, so it is not left on screen.
		 */
		@Override
		protected void onCancelled() {
			asyncDialog.dismiss();
			super.onCancelled();
		}
	}

	// Nothing happens on connect; only "login" events lead to work.
	private Emitter.Listener onConnect = new Emitter.Listener() {

		@Override
		public void call(Object... args) {
		}
	};

	// Called by the socket client for each "login" event, on the client's own thread rather than
	// the UI thread.
	private Emitter.Listener onMessageReceived = new Emitter.Listener() {

		@Override
		public void call(Object... args) {

			// Only the first event argument is used, as its toString text.
			sNodestr = (String) args[0].toString();

			MyApp global = (MyApp) getApplicationContext();

			// The payload text is searched for the user's m_bran_cd, o_bran_cd and c_bran_cd and
			// the twenty v_f_commp codes, and any match starts a list refresh. Because this is a
			// plain substring test, a code that appears inside a longer value also matches.
			if ((sNodestr.indexOf(global.get_m_bran_cd()) > -1)
					|| (sNodestr.indexOf(global.get_o_bran_cd()) > -1)
					|| (sNodestr.indexOf(global.get_c_bran_cd()) > -1)
					|| (sNodestr.indexOf(v_f_commp1) > -1)
					|| (sNodestr.indexOf(v_f_commp2) > -1)
					|| (sNodestr.indexOf(v_f_commp3) > -1)
					|| (sNodestr.indexOf(v_f_commp4) > -1)
					|| (sNodestr.indexOf(v_f_commp5) > -1)
					|| (sNodestr.indexOf(v_f_commp6) > -1)
					|| (sNodestr.indexOf(v_f_commp7) > -1)
					|| (sNodestr.indexOf(v_f_commp8) > -1)
					|| (sNodestr.indexOf(v_f_commp9) > -1)
					|| (sNodestr.indexOf(v_f_commp10) > -1)
					|| (sNodestr.indexOf(v_f_commp11) > -1)
					|| (sNodestr.indexOf(v_f_commp12) > -1)
					|| (sNodestr.indexOf(v_f_commp13) > -1)
					|| (sNodestr.indexOf(v_f_commp14) > -1)
					|| (sNodestr.indexOf(v_f_commp15) > -1)
					|| (sNodestr.indexOf(v_f_commp16) > -1)
					|| (sNodestr.indexOf(v_f_commp17) > -1)
					|| (sNodestr.indexOf(v_f_commp18) > -1)
					|| (sNodestr.indexOf(v_f_commp19) > -1)
					|| (sNodestr.indexOf(v_f_commp20) > -1)) {
				CheckTypesTask1 task = new CheckTypesTask1();
				if (task.getStatus() != AsyncTask.Status.RUNNING) {
					task.execute();
				}
			}

		}
	};
	
	// Only the off-hook state changes anything: it sets isStop, and ending the call does not clear
	// it; the next onResume or the network dialog's button does.
	private PhoneStateListener phoneStateListener = new PhoneStateListener() {
		  @Override
		  public void onCallStateChanged(int state, String incomingNumber) {

		   if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
			   isStop = true;
		   }
		   
		   
		  }
		  
		 };
	
}
