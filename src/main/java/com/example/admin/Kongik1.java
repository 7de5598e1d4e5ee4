package com.example.admin;

/**
 * Sends a short text about the open order (v_seq) to its driver, the way Storegongi sends its
 * notices.
 */
public class Kongik1 extends Storegongi {
	{
		s_title = " 기사 메세지 보내기 ";
		s_call = "admin/ordermsg.php?gbn=K&";
	}

	@Override
	protected String receivers() {
		return ((MyApp) getApplicationContext()).get_v_seq();
	}
}
