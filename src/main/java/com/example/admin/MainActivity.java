/*
 * Reads the store's login pair on the main thread, opens the admin page in a browser with both
 * values in its query, and finishes right away, so this screen never shows a layout of its own.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Toast;


import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Opens the web admin page of the store picked on Mystore1 (m_store_seq) with the store's login
 * id and password, read with storeinfo.php, as Storedetail's btnlogin does.
 */
public class MainActivity extends Activity {

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// permitAll lets the network read below run on the main thread, which the default policy
		// would stop.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		MyApp app = (MyApp) getApplicationContext();
		String v_id = "", v_pwd = "";
		try {
			JSONArray ja = new JSONArray(Fetch.text(app.get_v_url() + "admin/storeinfo.php?seq=" + app.get_m_store_seq()));
			// With several rows the last one's values win; with no rows or a failed read both stay
			// empty and the toast shows instead of the browser.
			for (int i = 0; i < ja.length(); i++) {
				JSONObject store = ja.getJSONObject(i);
				v_id = store.getString("F_CUST_ID");
				v_pwd = store.getString("F_CUST_PWD");
			}
		} catch (Exception ex) {
		}
		if (v_id.equals("") || v_pwd.equals("")) {
			Toast.makeText(this, "아이디와 비밀번호를 입력하세요", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://store-admin.example/admin/store/index.asp?a="
					+ Uri.encode(v_id) + "&b=" + Uri.encode(v_pwd)));
			// The browser runs in its own task; finish() follows whichever branch was taken.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
		finish();
	}
}
