package com.example.admin;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Changes the notice picked in Kongi (m_kongi_seq), shown with its title and text, on Kongik's form.
 */
public class Kongiu extends Kongik {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApp app = (MyApp) getApplicationContext();
		((TextView) findViewById(R.id.title)).setText(" 공지사항 ");
		((EditText) findViewById(R.id.txttitle)).setText(app.get_m_kongi_title());
		((EditText) findViewById(R.id.txtbigo)).setText(app.get_m_kongi_bigo());
	}

	@Override
	protected String call(MyApp app, String title, String bigo) {
		return "admin/kongiupdate.php?f_seq=" + app.get_m_kongi_seq() + "&title=" + title + "&bigo=" + bigo;
	}
}
