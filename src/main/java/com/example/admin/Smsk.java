package com.example.admin;

/**
 * Sends a text to the branch's drivers, on Storegongi's form.
 */
public class Smsk extends Storegongi {
	{
		s_title = " 기사 문자 보내기 ";
		s_call = "admin/smssave.php?";
	}

	@Override
	protected String receivers() {
		return ((MyApp) getApplicationContext()).get_m_bran_cd();
	}
}
