package com.example.admin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The GET that Orddetail, Orderhis, the map screens, the notice forms, Myamt and MainActivity
 * share, read as their sibling screens read theirs: 10 s connect and read timeouts, the body line
 * by line with "\n" after each line, and "" for a non-200 reply or a failure.
 */
class Fetch {

	static String text(String url) {
		StringBuilder sb = new StringBuilder();
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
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
		} catch (Exception ex) {
			return "";
		}
		return sb.toString();
	}
}
