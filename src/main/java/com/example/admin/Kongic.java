package com.example.admin;

/**
 * Kongik's form for a notice to customers.
 */
public class Kongic extends Kongik {
	{
		s_gbn = "고객";
	}
}
