package com.example.admin;

/**
 * Sends a short text about the open order (v_seq) to its store, the way Storegongi sends its
 * notices.
 */
public class Kongis1 extends Storegongi {
	{
		s_title = " 상점 메세지 보내기 ";
		s_call = "admin/ordermsg.php?gbn=S&";
	}

	@Override
	protected String receivers() {
		return ((MyApp) getApplicationContext()).get_v_seq();
	}
}
