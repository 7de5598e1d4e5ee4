/*
 * Fills the tab1 layout's text views with the unsuffixed customer fields held in MyApp, one getter
 * per view, and opens Postno when the dong-name view is tapped. The values are read only when the
 * view is created, so they show MyApp's state at that moment and do not update while the view
 * lives. Tab2 and Tab3 repeat this with the fields suffixed 1 and 2.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The annotation silences lint's check on the constructor that takes a Context, which is
 * only stored; the system recreates the fragment through the no-argument one.
 */
@SuppressLint("ValidFragment")
public class Tab1 extends Fragment {
	Context mContext;
	public Tab1(Context mContext) {
		this.mContext = mContext;
	}

	public Tab1() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_tab1, container, false);
		
		// MyApp is the application object, so these values are the same ones other screens write,
		// such as Storepop when a store is picked.
		MyApp app = (MyApp) getActivity().getApplicationContext();
		TextView textview1 = (TextView) v.findViewById(R.id.txtcomp);
		textview1.setText(app.get_m_CUST_COMPNM() );
		TextView textview2 = (TextView) v.findViewById(R.id.txtdept);
		textview2.setText(app.get_m_CUST_DEPT() );
		TextView textview3 = (TextView) v.findViewById(R.id.txthpno);
		textview3.setText(app.get_m_CUST_HPNO() );
		TextView textview4 = (TextView) v.findViewById(R.id.txtname);
		textview4.setText(app.get_m_CUST_PRS() );
		TextView textview5 = (TextView) v.findViewById(R.id.txttelno);
		textview5.setText(app.get_m_CUST_TELNO() );
		TextView textview6 = (TextView) v.findViewById(R.id.txtaddr);
		textview6.setText(app.get_m_cust_addr() );
		TextView textview6a = (TextView) v.findViewById(R.id.txtaddr_detail);		// 상세주소
		textview6a.setText(app.get_m_cust_addr_detail());		
		TextView textview7 = (TextView) v.findViewById(R.id.n_cust_addrdongnm);		// 확인용
		textview7.setText(app.get_m_CUST_ADDRDONGNM() );
		
		// 확인용
		textview7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Postno opens over the host activity; nothing here reads a result back, so the
				// shown text changes only when this view is next created.
				Intent myIntent = new Intent(getActivity(), Postno.class);
				startActivity(myIntent);
			}
		});
		
		
		TextView textview8 = (TextView) v.findViewById(R.id.txtyakdo);
		textview8.setText(app.get_m_CUST_YAKDO() );
		TextView textview9 = (TextView) v.findViewById(R.id.txtbigo);
		textview9.setText(app.get_m_BRAN_BIGO() );
		return v;
	}

}
