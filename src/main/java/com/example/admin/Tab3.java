/*
 * Fills the tab3 layout with MyApp's customer fields suffixed 2, matching Tab2 view for view, with
 * no click handling. Values are copied once per view creation, so later changes in MyApp appear
 * only after the view is created again.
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
public class Tab3 extends Fragment {
	Context mContext;
	public Tab3(Context mContext) {
		this.mContext = mContext;
	}

	public Tab3() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_tab3, container, false);
		
		// MyApp is the application object, so these getters return the values shared by every
		// screen in the process.
		MyApp app = (MyApp) getActivity().getApplicationContext();
		TextView textview1 = (TextView) v.findViewById(R.id.txtcomp2);
		textview1.setText(app.get_m_CUST_COMPNM2() );
		TextView textview2 = (TextView) v.findViewById(R.id.txtdept2);
		textview2.setText(app.get_m_CUST_DEPT2() );
		TextView textview3 = (TextView) v.findViewById(R.id.txthpno2);
		textview3.setText(app.get_m_CUST_HPNO2() );
		TextView textview4 = (TextView) v.findViewById(R.id.txtname2);
		textview4.setText(app.get_m_CUST_PRS2() );
		TextView textview5 = (TextView) v.findViewById(R.id.txttelno2);
		textview5.setText(app.get_m_CUST_TELNO2() );
		TextView textview6 = (TextView) v.findViewById(R.id.txtaddr2);
		textview6.setText(app.get_m_cust_addr2() );
		TextView textview6a = (TextView) v.findViewById(R.id.txtaddr_detail2);		// 상세주소
		textview6a.setText(app.get_m_cust_addr2_detail());		
		TextView textview7 = (TextView) v.findViewById(R.id.n_cust_addrdongnm2);
		textview7.setText(app.get_m_CUST_ADDRDONGNM2() );
		TextView textview8 = (TextView) v.findViewById(R.id.txtyakdo2);
		textview8.setText(app.get_m_CUST_YAKDO2() );
		TextView textview9 = (TextView) v.findViewById(R.id.txtbigo2);
		textview9.setText(app.get_m_BRAN_BIGO2() );
		return v;
	}

}
