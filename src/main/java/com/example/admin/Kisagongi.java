package com.example.admin;

/**
 * The driver-side twin of Storegongi: sends a notice to the drivers marked in Kisacac.
 */
public class Kisagongi extends Storegongi {
	{
		s_title = " 기사공지 보내기 ";
		s_call = "admin/delvsave_kisamsg.php?";
	}
}
