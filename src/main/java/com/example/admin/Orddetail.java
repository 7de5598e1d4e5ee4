/*
 * Keeps no order state of its own: every tab fragment reads and writes MyApp, and show() rebuilds
 * the current tab on each onResume so it sees what the picker screens changed. onCreate clears
 * MyApp's order fields, then reloads them when v_seq names an order. A pick is handed over in two
 * steps: onClick records which picker was opened and clears the field that signals a pick, and
 * onResume copies the pick into MyApp once and clears the signal. The save posts every field as a
 * form on a background task and closes the screen unless the post threw.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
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
 * The order form: Tab1 (requester), Tab2 (departure), Tab3 (destination) and Tab4 (options, fare,
 * driver, memo) show MyApp's order fields. A new order (v_seq empty) starts empty; an open order is
 * read from the server first, and the save sends its seq. Storepop, Postno2 and Postno hand back
 * their picks through public static fields, which onResume copies into MyApp.
 */
public class Orddetail extends FragmentActivity implements View.OnClickListener {

	/**
	 * Storepop's pick: company, phone and request time, copied into MyApp only when s_gbn is "s".
	 */
	public static String v_CUST_COMPNM, v_CUST_TELNO, v_TIME_STD;
	/**
	 * Postno2's destination pick, plus vv_lat and vv_lng, which onCreate sets to "0" and
	 * order_save sends as lat2 and lng2.
	 */
	public static String v_CUST_ADDRDONGNM2, v_CUST_ADDR2, v_BUNGI, vv_lat, vv_lng, v_DONGHO,
			v_CUST_SIGU, v_NO_ADDRGBN;

	/**
	 * "s" after Storepop, "d" after Postno2, whose pick shows as a non-null v_CUST_ADDRDONGNM2;
	 * Postno's pick shows as a non-null Postno.m_addr_name_2.
	 */
	private String s_gbn = "";
	/**
	 * The tab last shown, so onResume restores it when a picker returns; Tab1 at start.
	 */
	private int s_tab = R.id.tab1;
	/**
	 * Written by order_save on the background thread and read in onPostExecute; null means the
	 * post completed.
	 */
	private IOException save_error;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orddetail);

		int[] buttons = { R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.cmdstore, R.id.cmdaddr, R.id.cmdsave,
				R.id.cmdpopupclose };
		for (int id : buttons) findViewById(id).setOnClickListener(this);

		MyApp app = (MyApp) getApplicationContext();
		// Clearing first stops a new order from inheriting the previous order's values still held
		// in MyApp.
		order_fill(null);
		vv_lat = "0";
		vv_lng = "0";
		// Drops a Postno pick left over from an earlier screen so the first onResume doesn't apply
		// it.
		Postno.m_addr_name_2 = null;
		// order_fill(null) leaves m_KISA_NM untouched, so a new order clears it here.
		if (!app.get_v_seq().equals("")) order_search();
		else app.set_m_KISA_NM("");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApp app = (MyApp) getApplicationContext();
		if (s_gbn.equals("s")) {
			app.set_m_CUST_COMPNM(v_CUST_COMPNM);
			app.set_m_CUST_TELNO(v_CUST_TELNO);
			// A picked store fills both the requester pair and the departure pair (the *1 fields).
			app.set_m_CUST_COMPNM1(v_CUST_COMPNM);
			app.set_m_CUST_TELNO1(v_CUST_TELNO);
			app.set_m_REQ_TIME(v_TIME_STD);
		}
		// Needs a non-null pick because onClick nulled v_CUST_ADDRDONGNM2; coming back from
		// Postno2 without a pick keeps the current destination.
		if (s_gbn.equals("d") && v_CUST_ADDRDONGNM2 != null) {
			app.set_m_CUST_ADDRDONGNM2(v_CUST_ADDRDONGNM2);
			app.set_m_cust_addr2(v_CUST_ADDR2);
			app.set_m_cust_addr2_detail(v_BUNGI);
		}
		// Postno's pick fills both address pairs and is then nulled, so it is applied once.
		if (Postno.m_addr_name_2 != null) {
			app.set_m_cust_addr(Postno.m_addr_name_2);
			app.set_m_CUST_ADDRDONGNM(Postno.m_dong_name);
			app.set_m_cust_addr1(Postno.m_addr_name_2);
			app.set_m_CUST_ADDRDONGNM1(Postno.m_dong_name);
			Postno.m_addr_name_2 = null;
		}
		// Reset so a later resume, such as returning from the background, doesn't copy the same
		// store pick again.
		s_gbn = "";
		show(s_tab);
	}

	public void onClick(View v) {
		MyApp app = (MyApp) getApplicationContext();
		switch (v.getId()) {
		case R.id.tab1:
		case R.id.tab2:
		case R.id.tab3:
		case R.id.tab4:
			show(v.getId());
			break;
		case R.id.cmdstore:
			s_gbn = "s";
			startActivity(new Intent(this, Storepop.class));
			break;
		case R.id.cmdaddr:
			// The destination search needs a store, as the save does.
			if (app.get_m_store_seq().equals("")) {
				Toast.makeText(this, "상점을 선택하세요", Toast.LENGTH_SHORT).show();
				break;
			}
			s_gbn = "d";
			v_CUST_ADDRDONGNM2 = null;
			startActivity(new Intent(this, Postno2.class));
			break;
		case R.id.cmdsave:
			if (app.get_m_store_seq().equals("")) {
				Toast.makeText(this, "상점을 선택하세요", Toast.LENGTH_SHORT).show();
			} else if (app.get_m_CUST_ADDRDONGNM2().equals("")) {
				Toast.makeText(this, "도착지를 입력하세요", Toast.LENGTH_SHORT).show();
			} else {
				new CheckTypesTask1().execute();
			}
			break;
		case R.id.cmdpopupclose:
			finish();
			break;
		}
	}

	private void show(int tab) {
		s_tab = tab;
		// Any id other than tab2, tab3 or tab4 shows Tab1. A new fragment is made each time so it
		// reads the current MyApp values.
		Fragment f = tab == R.id.tab2 ? new Tab2(this) : tab == R.id.tab3 ? new Tab3(this) : tab == R.id.tab4 ? new Tab4(this) : new Tab1(this);
		// Runs the replace at once and doesn't throw if the activity's state has already been
		// saved.
		getSupportFragmentManager().beginTransaction().replace(R.id.tabcontent, f).commitNowAllowingStateLoss();
	}

	/** Reads the open order (v_seq) into MyApp. */
	private void order_search() {
		MyApp app = (MyApp) getApplicationContext();
		try {
			JSONArray ja = new JSONArray(Fetch.text(app.get_v_url() + "admin/seqsearch0513.php?f_seq=" + app.get_v_seq()));
			// Each row refills every field, so with several rows the last one's values remain; an
			// empty reply from a failed fetch fails to parse and its exception text is toasted.
			for (int i = 0; i < ja.length(); i++) order_fill(ja.getJSONObject(i));
		} catch (Exception ex) {
			Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	/** Puts an order's fields in MyApp, or clears them when order is null. */
	private void order_fill(JSONObject order) {
		MyApp app = (MyApp) getApplicationContext();
		// The same company, phone, address and dong go to both the requester fields and the
		// departure (*1) fields; the destination detail is always emptied.
		String comp = get(order, "F_CUST_COMPNM"), tel = get(order, "F_CUST_TELNO"), addr1 = get(order, "F_CUST_ADDR1"),
				dong1 = get(order, "F_CUST_ADDRDONGNM1");
		app.set_m_store_seq(get(order, "F_STORE_SEQ"));
		app.set_m_REQ_TIME(get(order, "F_REQ_TIME"));
		app.set_m_CUST_COMPNM(comp);
		app.set_m_CUST_TELNO(tel);
		app.set_m_cust_addr(addr1);
		app.set_m_CUST_ADDRDONGNM(dong1);
		app.set_m_CUST_COMPNM1(comp);
		app.set_m_CUST_TELNO1(tel);
		app.set_m_cust_addr1(addr1);
		app.set_m_CUST_ADDRDONGNM1(dong1);
		app.set_m_CUST_PRS2(get(order, "F_CUST_PRS"));
		app.set_m_CUST_HPNO2(get(order, "F_CUST_HPNO"));
		app.set_m_cust_addr2(get(order, "F_CUST_ADDR2"));
		app.set_m_cust_addr2_detail("");
		app.set_m_CUST_ADDRDONGNM2(get(order, "F_CUST_ADDRDONGNM2"));
		app.set_m_ETC1(get(order, "F_ETC1"));
		app.set_m_ETC2(get(order, "F_ETC2"));
		app.set_m_ETC3(get(order, "F_ETC3"));
		app.set_m_ETC4(get(order, "F_ETC4"));
		app.set_m_order_totfee(get(order, "F_ORDER_TOTFEE"));
		app.set_m_ORDER_BIGO(get(order, "F_ORDER_BIGO"));
		// m_KISA_NM is set only from a real order; clearing it for a new order is done in
		// onCreate.
		if (order != null) app.set_m_KISA_NM(get(order, "F_KISA_NM"));
	}

	private static String get(JSONObject order, String key) {
		try {
			// A null order or a missing key gives "", which is how order_fill(null) clears every
			// field.
			return order == null ? "" : order.getString(key);
		} catch (JSONException e) {
			return "";
		}
	}

	private void order_save() {
		MyApp app = (MyApp) getApplicationContext();
		// seq is empty for a new order. totfee drops grouping commas, e.g. "12,500" is sent as
		// "12500".
		String[][] values = { { "seq", app.get_v_seq() }, { "bran_cd", app.get_m_bran_cd() },
				{ "recv_seq", app.get_m_recv_seq() }, { "store_seq", app.get_m_store_seq() },
				{ "req_time", app.get_m_REQ_TIME() }, { "compnm", app.get_m_CUST_COMPNM() }, { "dongnm1", app.get_m_CUST_ADDRDONGNM1() },
				{ "addr1", app.get_m_cust_addr1() }, { "prs2", app.get_m_CUST_PRS2() }, { "hpno2", app.get_m_CUST_HPNO2() },
				{ "dongnm2", app.get_m_CUST_ADDRDONGNM2() }, { "addr2", app.get_m_cust_addr2() }, { "lat2", vv_lat },
				{ "lng2", vv_lng }, { "etc1", app.get_m_ETC1() }, { "etc2", app.get_m_ETC2() }, { "etc3", app.get_m_ETC3() },
				{ "etc4", app.get_m_ETC4() }, { "totfee", app.get_m_order_totfee().replace(",", "") },
				{ "bigo", app.get_m_ORDER_BIGO() } };
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		for (String[] value : values) params.add(new BasicNameValuePair(value[0], value[1]));

		HttpClient hc = new DefaultHttpClient();
		HttpParams hp = hc.getParams();
		// 5 s for the connection and 5 s for each socket read.
		HttpConnectionParams.setConnectionTimeout(hp, 5000);
		HttpConnectionParams.setSoTimeout(hp, 5000);
		HttpPost post = new HttpPost(app.get_v_url() + "admin/ordersave.php");
		save_error = null;
		try {
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			// BasicResponseHandler throws HttpResponseException, an IOException, for a status of
			// 300 or more, so a refused save lands in save_error just as a network failure does;
			// the reply body itself is not used.
			hc.execute(post, new BasicResponseHandler());
		} catch (IOException e) {
			save_error = e;
		} finally {
			// Releases the client's connections whatever the outcome; each save makes its own
			// client.
			hc.getConnectionManager().shutdown();
		}
	}

	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {
		ProgressDialog asyncDialog = new ProgressDialog(Orddetail.this);

		@Override
		protected void onPreExecute() {
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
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
			super.onPostExecute(result);
			// On failure the form stays open with its fields intact, so the user can save again.
			if (save_error != null) {
				Toast.makeText(Orddetail.this, save_error.toString(), Toast.LENGTH_SHORT).show();
				return;
			}
			finish();
		}
	}
}
