package com.example.admin;

/**
 * An order's destination (m_cust_addr2), looked up and shown, with its departure (m_cust_addr1)
 * where the caller gives it; m_cust_addr1 is handed over once and cleared after use.
 */
public class Mymaparrive extends Mymap {

	@Override
	protected void show() {
		MyApp app = (MyApp) getApplicationContext();
		mapView.removeAllPOIItems();
		if (!app.get_m_cust_addr1().equals("")) lookup(app.get_m_cust_addr1(), "출발: " + app.get_m_cust_addr1());
		lookup(app.get_m_cust_addr2(), "도착: " + app.get_m_cust_addr2());
		app.set_m_cust_addr1("");
	}
}
