package com.example.admin;

import android.support.v4.app.FragmentActivity;

/**
 * The order form. Storepop and Postno2 hand back the picked store and destination through these
 * fields.
 */
public class Orddetail extends FragmentActivity {

	public static String v_CUST_COMPNM, v_CUST_TELNO, v_TIME_STD;
	public static String v_CUST_ADDRDONGNM2, v_CUST_ADDR2, v_BUNGI, vv_lat, vv_lng, v_DONGHO,
			v_CUST_SIGU, v_NO_ADDRGBN;
}
