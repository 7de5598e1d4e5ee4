package com.example.admin;

/**
 * Kongik's form for a notice to member stores.
 */
public class Kongis extends Kongik {
	{
		s_gbn = "회원사";
	}
}
