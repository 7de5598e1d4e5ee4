package com.example.admin;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import stub.AppServer;

/** A test against the stand-ins: they are up, with fresh data, for each test and quiet after it. */
public abstract class Standing {

	AppServer server;
	MyApp app;

	@Before
	public void up() throws Exception {
		server = Stand.up();
		app = (MyApp) RuntimeEnvironment.getApplication();
	}

	@After
	public void down() {
		Stand.down();
	}

	/** Waits until the stand-in's value V (one row) is the expected one. */
	void waitDb(String what, String sql, String expected) {
		Stand.waitFor(what, () -> {
			try {
				return server.json("V", sql).equals("[{\"V\":\"" + expected + "\"}]");
			} catch (Exception e) {
				return false;
			}
		});
	}
}
