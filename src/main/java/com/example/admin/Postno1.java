/*
 * Lets the user look up a postal address by typing a dong or road name and a lot number, or by
 * speaking it, and returns the chosen address to the caller. onCreate wires the fields and
 * buttons, then order_searchrecent fills the table from a server list. order_search sends the
 * typed text plus paging state (s_gubun, s_code, f_code) to a server script and rebuilds the
 * TableLayout from the returned JSON array. Tapping a row's address cell runs tablerowclick, which
 * copies that row's hidden cells into the public static m_ fields and finishes. Tapping a row's
 * map cell stores its address in MyApp and opens Mymap.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the single click listener for the close, previous, next and address-search buttons,
 * dispatching on view id in onClick.
 */
public class Postno1 extends Activity implements
		View.OnClickListener {

	/**
	 * Request code that onActivityResult must see, together with RESULT_OK, before it treats the
	 * returned intent as speech-recognition results.
	 */
	private final int GOOGLE_STT = 500;

	/**
	 * Candidate phrases from the recognizer; showSelectDialog uses only the first entry.
	 */
	private ArrayList<String> mResult;

	EditText edittext;
	EditText edittext1;
	/**
	 * Set to this activity in onCreate and cleared when that instance is destroyed.
	 */
	public static Context mContext;
	ScrollView list1;

	/**
	 * Paging mode sent to postno1.php: an empty string for a fresh search, "P" for previous and
	 * "N" for next.
	 */
	public static String s_gubun;
	/**
	 * Paging anchors for the next search: order_search sets f_code from the first parsed row and
	 * s_code from the last, then sends both back on the following request.
	 */
	public static String s_code;
	public static String f_code;
	/**
	 * The m_ fields are filled only by tablerowclick from the selected row, just before finish(),
	 * so other code can read the chosen address after this screen closes.
	 */
	public static String m_postno;
	public static String m_dong_name;
	public static String m_addr_name_2;
	public static String m_addr_code;
	public static String m_buildingb;
	public static String m_bupjungupdong;
	/**
	 * First recognized phrase, written into the dong field by voiceinq.
	 */
	public static String p_voice;
	/**
	 * Address text of the tapped map cell, handed to MyApp by mapmove.
	 */
	public static String txtmap;

	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		// Turns on StrictMode's default checks only on API levels above 10.
		if (android.os.Build.VERSION.SDK_INT > 10) {
			StrictMode.enableDefaults();
		}
		super.onCreate(savedInstanceState);

		setContentView(R.layout.postno);

		// Holds this instance so other code can reach it; onDestroy clears it only while it still
		// points here.
		mContext = this;

		edittext = (EditText) findViewById(R.id.txtpdong);
		edittext1 = (EditText) findViewById(R.id.txtpbungi);

		// On Enter key-down, starts a fresh search. Returning false lets the EditText handle the
		// key as well.
		View.OnKeyListener keyListener = new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if ((event.getAction() == KeyEvent.ACTION_DOWN)
						&& (keyCode == KeyEvent.KEYCODE_ENTER)) {

					if (!edittext.equals("")) {
						s_gubun="";
						order_search();
					}
				}
				return false;
			}
		};
		edittext.setOnKeyListener(keyListener);
		
		View.OnKeyListener keyListener1 = new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if ((event.getAction() == KeyEvent.ACTION_DOWN)
						&& (keyCode == KeyEvent.KEYCODE_ENTER)) {

					if (!edittext1.equals("")) {
						s_gubun="";
						order_search();
					}
				}
				return false;
			}
		};
		edittext1.setOnKeyListener(keyListener1);

		Button btn = (Button) findViewById(R.id.cmdpopupclose);
		btn.setOnClickListener(this);

		Button btn1 = (Button) findViewById(R.id.cmdprev);
		btn1.setOnClickListener(this);
		// Previous and next stay disabled until order_search builds at least one row.
		btn1.setEnabled(false);

		Button btn2 = (Button) findViewById(R.id.cmdnext);
		btn2.setOnClickListener(this);
		btn2.setEnabled(false);

		ImageButton ib = (ImageButton) findViewById(R.id.pcmdaddr);
		ib.setOnClickListener(this);

		edittext.setFocusable(true);
		edittext.setCursorVisible(true);
		edittext.requestFocus();
		// Fills the table from the list endpoint before the user types anything.
		order_searchrecent("1");
	}

	/**
	 * Clears the table, then GETs postno2.php when f_gbn is "1" and postno3.php otherwise. It
	 * builds rows with the same seven-cell layout as order_search. A network exception returns
	 * with the table empty. A JSON error keeps the rows already added.
	 */
	private void order_searchrecent(String f_gbn) {

		TableLayout tl = (TableLayout) findViewById(R.id.TableLayout1);
		tl.removeViews(0, tl.getChildCount());

		String line;
		StringBuilder receiveMsg = new StringBuilder();

		try {
			URL url;

			if (f_gbn.equals("1")) {
				// f_seq is sent with an empty value; only f_gbn varies.
				url = new URL(MyActivity.v_url + "cust/postno2.php?f_seq=" + "&f_gbn=" + f_gbn);
			} else {
				url = new URL(MyActivity.v_url + "cust/postno3.php?f_seq=" + "&f_gbn=" + f_gbn);
			}

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();

			if (conn != null) { // 연결이 되었다면
				try {
				conn.setConnectTimeout(10000); // 연결 할 때 소요되는 최대 시간 설정
				conn.setReadTimeout(10000);
				conn.setUseCaches(false); // 캐시 사용 안함

				// On any status other than 200, receiveMsg stays empty. JSONArray then throws on
				// the empty text, so no rows are added.
				if (conn.getResponseCode() == 200) {

					BufferedReader buff = new BufferedReader(
							new InputStreamReader(conn.getInputStream()));
					try {

					while (true) { // 한 줄씩 읽음

						line = buff.readLine();

						if (line == null) {
							break;
						} else { // 값이 있다면
							// 저장하면서 자동 개행
							receiveMsg.append(line + "\n");
						}
					}

					} finally {
					buff.close(); // 버퍼를 닫음
					}
				}

				} finally {
				conn.disconnect();
				}
			}

		} catch (Exception e) {
			return;
		}

		String jString = receiveMsg.toString();

		try {

			JSONArray jsonArray = new JSONArray(jString);

			// Cell order is a contract: tablerowclick reads children 0 to 5 by index as address
			// code, postal number, dong name, address, building and legal dong.
			for (int i = 0; i < jsonArray.length(); i++) { // 결과 count만큼 table row 생성 loop

				JSONObject json = jsonArray.getJSONObject(i);

				TableRow tr = new TableRow(this);

				TableRow.LayoutParams params = new TableRow.LayoutParams(
						TableRow.LayoutParams.MATCH_PARENT,
						TableRow.LayoutParams.MATCH_PARENT);
				params.weight = (float) 1.0;

				tr.setLayoutParams(params); // 레이아웃 설정
				tr.setClickable(true);

				final TextView t0 = new TextView(this);
				t0.setText(String.valueOf(json.getString("f_addr_code")));
				t0.setBackgroundResource(R.drawable.border);
				t0.setTextAppearance(this, R.style.HeaderText);
				// Sizes 5 and 0 keep the code and postal-number cells barely or not visible while
				// they still carry values for tablerowclick.
				t0.setTextSize(5);

				tr.addView(t0);

				final TextView t1 = new TextView(this);
				t1.setText(String.valueOf(json.getString("f_postno")));
				t1.setBackgroundResource(R.drawable.border);
				t1.setTextAppearance(this, R.style.HeaderText);
				t1.setTextSize(0);

				
				tr.addView(t1);

				final TextView t2 = new TextView(this);
				t2.setText(String.valueOf(json.getString("f_dong_name")));
				t2.setBackgroundResource(R.drawable.border);
				t2.setTextAppearance(this, R.style.HeaderText);
				t2.setTextSize(17);
				t2.setGravity(Gravity.CENTER_VERTICAL);

				tr.addView(t2); // 읍면리명

				String f_addr_name_2 = String.valueOf(json
						.getString("f_addr_name_2"));

				final TextView t3 = new TextView(this);
				// The tag holds the loop index. Because the table was emptied first and rows are
				// appended in order, the tag equals the row's position. For example, the third
				// result gets tag "2", and tablerowclick(2) reads getChildAt(2).
				t3.setId(i);
				t3.setTag(String.valueOf(i));
				t3.setText(f_addr_name_2);
				t3.setBackgroundResource(R.drawable.border);
				t3.setTextAppearance(this, R.style.HeaderText);
				t3.setTextSize(17);
				t3.setSingleLine();

				// With width 0, weights 0.9 and 0.1 split the row's spare width between this
				// address cell and the map cell t6.
				TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
						0, TableRow.LayoutParams.MATCH_PARENT);
				layoutParams.weight = (float) 0.9;
				t3.setLayoutParams(layoutParams);
				t3.setGravity(Gravity.CENTER_VERTICAL);

				tr.addView(t3);

				final TextView t4 = new TextView(this);
				t4.setText(String.valueOf(json.getString("f_buildingb")));
				t4.setBackgroundResource(R.drawable.border);
				t4.setTextAppearance(this, R.style.HeaderText);
				t4.setTextSize(5);

				tr.addView(t4);

				final TextView t5 = new TextView(this);
				t5.setText(String.valueOf(json.getString("f_bupjungupdong")));
				t5.setBackgroundResource(R.drawable.border);
				t5.setTextAppearance(this, R.style.HeaderText);
				t5.setTextSize(5);

				tr.addView(t5);

				final TextView t6 = new TextView(this);
				// The map cell shows no text; its tag carries the address string that its click
				// listener copies into txtmap.
				t6.setTag(String.valueOf(json.getString("f_addr_name_2")));
				t6.setId(7);
				t6.setText("");
				t6.setBackgroundResource(R.drawable.show);
				t6.setTextAppearance(this, R.style.HeaderText);
				t6.setTextSize(17);
				t6.setSingleLine();

				TableRow.LayoutParams layoutParams7 = new TableRow.LayoutParams(
						0, TableRow.LayoutParams.MATCH_PARENT);
				layoutParams7.weight = (float) 0.1;
				t6.setLayoutParams(layoutParams7);
				t6.setGravity(Gravity.CENTER_VERTICAL);

				tr.addView(t6);

				tl.addView(tr);

				t6.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						txtmap=String.valueOf(((TextView)v).getTag().toString());
						mapmove();
					}
				});

				t3.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String set_item = String.valueOf(((TextView) v)
								.getTag().toString());
						
						int set_item1=Integer.parseInt(set_item);

						tablerowclick(set_item1);

					}
				});

			}

		} catch (JSONException e) {

		}

	}

	/**
	 * Needs txtmap set beforehand, as the map-cell listeners do. It passes the address to MyApp,
	 * clears the stored latitude and opens Mymap.
	 */
	public void mapmove() {
		((MyApp) getApplicationContext()).set_m_addr(txtmap);
		((MyApp) getApplicationContext()).set_m_lat("");
		Intent intent = new Intent(this,Mymap.class);
		startActivity(intent);
	}
	
	/**
	 * set_item must be the index of an existing row in TableLayout1. It copies six cell texts into
	 * the static m_ fields, then closes the screen.
	 */
	public void tablerowclick(int set_item) {

		String addr_code="";

		TableLayout table = (TableLayout) findViewById(R.id.TableLayout1);

		TableRow tr = (TableRow) table.getChildAt(set_item);

		addr_code = ((TextView) tr.getChildAt(0)).getText().toString();
		m_addr_code=addr_code;

		m_postno = ((TextView) tr.getChildAt(1)).getText()
				.toString();

		m_dong_name = ((TextView) tr.getChildAt(2)).getText()
				.toString();
		m_addr_name_2 = ((TextView) tr.getChildAt(3)).getText()
				.toString();

		m_buildingb = ((TextView) tr.getChildAt(4)).getText()
				.toString();

		m_bupjungupdong = ((TextView) tr.getChildAt(5)).getText()
				.toString();
		
		// Closing only after every field is copied means a caller reading the statics sees a
		// complete selection.
		finish();
	}

	/**
	 * STT 가 수행된 결과가 전달
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		/**
		 * 일치하는 결과값이 있다면
		 */
		if (resultCode == RESULT_OK && requestCode == GOOGLE_STT) {
			// The requestCode passed here is always GOOGLE_STT, so showSelectDialog reads the
			// EXTRA_RESULTS list.
			showSelectDialog(requestCode, data);
		} else {

			// Any resultCode not listed below leaves message null, so no toast is shown.
			String message = null;
			/**
			 * SpeechRecognizer 에서 정의한 오류 값을 이용할 수 있습니다.
			 */
			switch (resultCode) {
			case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
			case SpeechRecognizer.ERROR_NETWORK:
				message = "네트워크 오류가 발생했습니다.";
				break;
			case SpeechRecognizer.ERROR_AUDIO:
				message = "오디오 입력 중 오류가 발생했습니다.";
				break;
			case SpeechRecognizer.ERROR_SERVER:
				message = "서버에서 오류가 발생했습니다.";
				break;
			case SpeechRecognizer.ERROR_CLIENT:
				message = "단말에서 오류가 발생했습니다.";
				break;
			case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
				message = "입력이 없습니다.";
				break;
			case SpeechRecognizer.ERROR_NO_MATCH:
				message = "일치하는 항목이 없습니다.";
				break;
			case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
				message = "음성인식 서비스가 과부하 되었습니다.";
				break;
			case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
				message = "권한이 없습니다.";
				break;
			}

			if (message != null) {
				Toast.makeText(getApplicationContext(), message,
						Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * STT 의 결과값이 결과 리스트 형태로, 다중 결과값이 리턴될 가능성도 있음 첫 번째 결과값으로 검색함
	 */
	private void showSelectDialog(int requestCode, Intent data) {
		// Expects at least one candidate. The first entry, which the recognizer ranks highest,
		// becomes p_voice and is searched directly.
		mResult = data
				.getStringArrayListExtra((requestCode == GOOGLE_STT) ? RecognizerIntent.EXTRA_RESULTS
						: "");
		String[] result = new String[mResult.size()];
		mResult.toArray(result);
		p_voice = "" + result[0];
		voiceinq();
	}

	/**
	 * Puts the spoken phrase in the dong field and runs a fresh search, since order_search reads
	 * the field rather than p_voice.
	 */
	public void voiceinq() {
		EditText et = (EditText) findViewById(R.id.txtpdong);
		et.setText(p_voice);
		s_gubun="";
		order_search();
	}

	/**
	 * Previous and next reuse the s_code and f_code saved from the last result set. The address
	 * button resets paging. Close finishes without setting the m_ fields.
	 */
	public void onClick(View v) {
		edittext = (EditText) findViewById(R.id.txtpdong);
		Editable content = edittext.getText();

		switch (v.getId()) {
		case R.id.cmdprev:
			if (!content.equals("")) {
				s_gubun="P";
				order_search();
			}
			break;
		case R.id.pcmdaddr:
			if (!content.equals("")) {
				s_gubun="";
				order_search();
			}
			break;
		case R.id.cmdnext:
			if (!content.equals("")) {
				s_gubun="N";
				order_search();
			}
			break;
		case R.id.cmdpopupclose:
			finish();
			break;
		}
	}

	/**
	 * Clears the table first, so an empty dong field or a failed request leaves no rows. Otherwise
	 * it GETs postno1.php and rebuilds the rows from the JSON array.
	 */
	private void order_search() {
		String f_dong = "";
		String f_bungi = "";
		String f_s_gbn = "";

		TableLayout tl = (TableLayout) findViewById(R.id.TableLayout1);
		tl.removeViews(0, tl.getChildCount());

		edittext = (EditText) findViewById(R.id.txtpdong);
		f_dong = edittext.getText().toString();

		edittext = (EditText) findViewById(R.id.txtpbungi);
		f_bungi = edittext.getText().toString();

		if (f_dong.equals("")) {
			return;
		}

		// The last character picks s_gbn: text ending in "로", such as "세종대로", sends "1"; any other
		// ending, such as "역삼동", sends "2".
		String lastcode = f_dong.substring(f_dong.length() - 1);
		if (lastcode.equals("로")) {
			f_s_gbn = "1";
		} else {
			f_s_gbn = "2";
		}

		try {
			// UTF-8 URL encoding lets Korean text go into the query string. If encoding throws,
			// the raw text is used.
			f_dong = URLEncoder.encode(f_dong, "utf-8");
			f_bungi = URLEncoder.encode(f_bungi, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		String line;
		StringBuilder receiveMsg = new StringBuilder();

		try {
			// Before any search has returned rows, s_code and f_code are null and are appended as
			// the text "null".
			URL url = new URL(MyActivity.v_url + "cust/postno1.php?f_dong="
					+ f_dong + "&s_bungi=" + f_bungi + "&s_gbn=" + f_s_gbn
					+ "&s_code=" + s_code + "&f_code=" + f_code+"&s_gubun="+s_gubun);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();

			if (conn != null) { // 연결이 되었다면
				try {
				conn.setConnectTimeout(10000); // 연결 할 때 소요되는 최대 시간 설정
				conn.setReadTimeout(10000);
				conn.setUseCaches(false); // 캐시 사용 안함

				if (conn.getResponseCode() == 200) {

					BufferedReader buff = new BufferedReader(
							new InputStreamReader(conn.getInputStream()));
					try {

					while (true) { // 한 줄씩 읽음

						line = buff.readLine();

						if (line == null) {
							break;
						} else { // 값이 있다면
							// 저장하면서 자동 개행
							receiveMsg.append(line + "\n");
						}
					}

					} finally {
					buff.close(); // 버퍼를 닫음
					}
				}

				} finally {
				conn.disconnect();
				}
			}
		} catch (Exception e) {
			return;
		}

		String jString = receiveMsg.toString();

		try {

			JSONArray jsonArray = new JSONArray(jString);

			for (int i = 0; i < jsonArray.length(); i++) { // 결과 count만큼 table row 생성 loop

				JSONObject json = jsonArray.getJSONObject(i);

				final TableRow tr = new TableRow(this);

				TableRow.LayoutParams params = new TableRow.LayoutParams(
						TableRow.LayoutParams.MATCH_PARENT,
						TableRow.LayoutParams.MATCH_PARENT);
				params.weight = (float) 1.0;

				tr.setLayoutParams(params); // 레이아웃 설정
				tr.setClickable(true);

				// Fixed 200-pixel height with weight 0.9 for the address cell. Each cell also sets
				// height 200 so the row keeps a uniform height.
				TableRow.LayoutParams params1 = new TableRow.LayoutParams(
						0, 200);
				params1.weight = (float) 0.9;
				
				// Only the first row sets f_code, while s_code below is overwritten on every row
				// and ends with the last row's f_code. For example, rows with codes 10, 11 and 12
				// leave f_code "10" and s_code "12".
				if (i == 0) {
					f_code = String.valueOf(json.getString("f_code"));
				}

				final TextView t0 = new TextView(this);
				t0.setText(String.valueOf(json.getString("f_addr_code")));
				t0.setBackgroundResource(R.drawable.border);
				t0.setTextAppearance(this, R.style.HeaderText);
				t0.setTextSize(5);
				

				tr.addView(t0);

				final TextView t1 = new TextView(this);
				t1.setText(String.valueOf(json.getString("f_postno")));
				t1.setBackgroundResource(R.drawable.border);
				t1.setTextAppearance(this, R.style.HeaderText);
				t1.setHeight(200);
				t1.setTextSize(0);
				
				tr.addView(t1);

				final TextView t2 = new TextView(this);
				t2.setText(String.valueOf(json.getString("f_dong_name")));
				t2.setBackgroundResource(R.drawable.border);
				t2.setTextAppearance(this, R.style.HeaderText);
				t2.setTextSize(17);
				t2.setHeight(200);
				t2.setGravity(Gravity.CENTER_VERTICAL);
				tr.addView(t2); // 읍면리명

				String f_addr_name_2 = String.valueOf(json
						.getString("f_addr_name_2"));

				final TextView t3 = new TextView(this);
				t3.setId(i);
				t3.setTag(String.valueOf(i));
				t3.setText(f_addr_name_2);
				t3.setBackgroundResource(R.drawable.border);
				t3.setTextAppearance(this, R.style.HeaderText);
				t3.setTextSize(17);
				t3.setSingleLine();

				
				t3.setLayoutParams(params1);
				t3.setHeight(200);
				t3.setGravity(Gravity.CENTER_VERTICAL);

				tr.addView(t3);

				final TextView t4 = new TextView(this);
				t4.setText(String.valueOf(json.getString("f_buildingb")));
				t4.setBackgroundResource(R.drawable.border);
				t4.setTextAppearance(this, R.style.HeaderText);
				t4.setHeight(200);
				t4.setTextSize(5);

				tr.addView(t4);

				final TextView t5 = new TextView(this);
				t5.setText(String.valueOf(json.getString("f_bupjungupdong")));
				t5.setBackgroundResource(R.drawable.border);
				t5.setTextAppearance(this, R.style.HeaderText);
				t5.setHeight(200);
				t5.setTextSize(5);
				
				tr.addView(t5);
				
				final TextView t6 = new TextView(this);
				t6.setTag(String.valueOf(json.getString("f_addr_name_2")));
				t6.setId(7);
				t6.setText("");
				t6.setBackgroundResource(R.drawable.show);
				t6.setTextAppearance(this, R.style.HeaderText);
				t6.setTextSize(17);
				t6.setSingleLine();

				TableRow.LayoutParams layoutParams7 = new TableRow.LayoutParams(
						0, 200);
				layoutParams7.weight = (float) 0.1;
				t6.setLayoutParams(layoutParams7);
				t6.setHeight(200);
				t6.setGravity(Gravity.CENTER_VERTICAL);
				s_code=String.valueOf(json.getString("f_code"));

				tr.addView(t6);

				tl.addView(tr);
				
				t6.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						txtmap=String.valueOf(((TextView)v).getTag().toString());
						mapmove();
					}
				});

				t3.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String set_item = String.valueOf(((TextView) v)
								.getTag().toString());

						
						int set_item1=Integer.parseInt(set_item);

						tablerowclick(set_item1);

					}
				});

				// Runs inside the loop, so the buttons turn on as soon as one row is built.
				Button btnp = (Button) findViewById(R.id.cmdprev);
				btnp.setEnabled(true);

				Button btnn = (Button) findViewById(R.id.cmdnext);
				btnn.setEnabled(true);

			}

		} catch (JSONException e) {

		}

	}

	/**
	 * Consumes the back key on both press and release, so the close button is the way out of this
	 * screen.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * The identity check keeps a newer instance that has already replaced mContext from being
	 * cleared.
	 */
	@Override
	protected void onDestroy() {
		if (mContext == this) {
			mContext = null;
		}
		super.onDestroy();
	}

	private void PostReturn() {

	}

}
