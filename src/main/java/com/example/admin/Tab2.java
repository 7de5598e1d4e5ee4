/*
 * Fills the tab2 layout with MyApp's customer fields suffixed 1, the same set of views as Tab1 but
 * without the Postno link. Values are copied once per view creation, so later changes in MyApp
 * appear only after the view is created again.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The annotation silences lint's check on the constructor that takes a Context, which is
 * only stored; the system recreates the fragment through the no-argument one.
 */
@SuppressLint("ValidFragment")
public class Tab2 extends Fragment {
	Context mContext;
	public Tab2(Context mContext) {
		this.mContext = mContext;
	}

	public Tab2() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_tab2, container, false);
		
		// MyApp is the application object, so these getters return the values shared by every
		// screen in the process.
		MyApp app = (MyApp) getActivity().getApplicationContext();
		TextView textview1 = (TextView) v.findViewById(R.id.txtcomp1);
		textview1.setText(app.get_m_CUST_COMPNM1() );
		TextView textview2 = (TextView) v.findViewById(R.id.txtdept1);
		textview2.setText(app.get_m_CUST_DEPT1() );
		TextView textview3 = (TextView) v.findViewById(R.id.txthpno1);
		textview3.setText(app.get_m_CUST_HPNO1() );
		TextView textview4 = (TextView) v.findViewById(R.id.txtname1);
		textview4.setText(app.get_m_CUST_PRS1() );
		TextView textview5 = (TextView) v.findViewById(R.id.txttelno1);
		textview5.setText(app.get_m_CUST_TELNO1() );
		TextView textview6 = (TextView) v.findViewById(R.id.txtaddr1);
		textview6.setText(app.get_m_cust_addr1() );
		TextView textview6a = (TextView) v.findViewById(R.id.txtaddr_detail1);		// 상세주소
		textview6a.setText(app.get_m_cust_addr1_detail());		
		TextView textview7 = (TextView) v.findViewById(R.id.n_cust_addrdongnm1);
		textview7.setText(app.get_m_CUST_ADDRDONGNM1() );
		TextView textview8 = (TextView) v.findViewById(R.id.txtyakdo1);
		textview8.setText(app.get_m_CUST_YAKDO1() );
		TextView textview9 = (TextView) v.findViewById(R.id.txtbigo1);
		textview9.setText(app.get_m_BRAN_BIGO1() );
		return v;
	}

}
