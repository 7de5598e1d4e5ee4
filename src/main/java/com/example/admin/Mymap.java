package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import java.net.URLEncoder;

import net.daum.android.map.openapi.sampleapp.MapApiConst;
import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;
import net.daum.mf.map.api.MapView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One place on the map, marked and labelled, from what the caller put in MyApp: m_lat and m_lng,
 * or else m_addr to be looked up with the local search, or else the driver m_KISA_HPNO located
 * with kisaloc.php. The label is m_addr, or else m_KISA_NM. m_addr is handed over once: it is
 * cleared after use, so a later caller that gives only a driver's name is labelled by it.
 */
public class Mymap extends Activity implements View.OnClickListener {

	/** The local search that gives an address's position, called with MapApiConst.DAUM_MAPS_LOCAL_API_KEY. */
	public static String v_local = "http://local-search.example/local/geo/addr2coord";

	MapView mapView;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mymap);
		mapView = new MapView(this);
		mapView.setDaumMapApiKey(MapApiConst.DAUM_MAPS_ANDROID_APP_API_KEY);
		((FrameLayout) findViewById(R.id.mapframe)).addView(mapView);
		findViewById(R.id.cmdpopupclose).setOnClickListener(this);
		show();
	}

	/** Started again SINGLE_TOP: shows the new place. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		show();
	}

	public void onClick(View v) {
		finish();
	}

	protected void show() {
		MyApp app = (MyApp) getApplicationContext();
		mapView.removeAllPOIItems();
		String addr = app.get_m_addr();
		String name = addr.equals("") ? app.get_m_KISA_NM() : addr;
		if (!app.get_m_lat().equals("") && !app.get_m_lat().equals("0") && !app.get_m_lat().equals("0.0")) {
			mark(app.get_m_lat(), app.get_m_lng(), name);
		} else if (!addr.equals("")) {
			lookup(addr, name);
		} else {
			JSONObject at = first(app.get_v_url() + "admin/kisaloc.php?ph=" + encode(app.get_m_KISA_HPNO()));
			if (at != null) {
				try {
					mark(at.optString("f_lat"), at.optString("f_lng"), name);
				} catch (NumberFormatException e) {
					// no usable position for this driver: nothing to mark
				}
			}
		}
		app.set_m_addr("");
	}

	/** Marks a place and centres the map on it. */
	protected void mark(String lat, String lng, String name) {
		MapPoint point = MapPoint.mapPointWithGeoCoord(Double.parseDouble(lat), Double.parseDouble(lng));
		MapPOIItem item = new MapPOIItem();
		item.setItemName(name);
		item.setMapPoint(point);
		mapView.addPOIItem(item);
		mapView.setMapCenterPoint(point, true);
	}

	/** Marks an address at the position the local search gives it. */
	protected void lookup(String addr, String name) {
		JSONObject at = first(v_local + "?apikey=" + MapApiConst.DAUM_MAPS_LOCAL_API_KEY + "&q=" + encode(addr));
		if (at != null) mark(at.optString("lat"), at.optString("lng"), name);
	}

	protected static String encode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	/** The first object of a JSON array reply, or null. */
	private JSONObject first(String url) {
		JSONArray ja = get(url);
		return ja == null || ja.length() == 0 ? null : ja.optJSONObject(0);
	}

	/** A JSON array reply, or null. */
	protected JSONArray get(String url) {
		try {
			return new JSONArray(Fetch.text(url));
		} catch (Exception ex) {
			return null;
		}
	}
}
