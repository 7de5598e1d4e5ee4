package com.example.admin;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The drivers' map: every driver of the branch at their position, as the dispatch board lists them.
 */
public class Mymap1 extends Mymap {

	@Override
	protected void show() {
		MyApp app = (MyApp) getApplicationContext();
		mapView.removeAllPOIItems();
		JSONArray ja = get(app.get_v_url() + "admin/adminbaechan.php?o_bran_cd=" + app.get_o_bran_cd() + "&str="
				+ app.get_o_bran_cd() + "&str1=1");
		String seq = "";
		for (int i = 0; ja != null && i < ja.length(); i++) {
			JSONObject kisa = ja.optJSONObject(i);
			String lat = kisa.optString("f_lat");
			if (kisa.optString("f_seq").equals(seq) || lat.equals("") || lat.equals("0")) continue;
			seq = kisa.optString("f_seq");
			mark(lat, kisa.optString("f_lng"), kisa.optString("f_kisa_nm"));
		}
	}
}
