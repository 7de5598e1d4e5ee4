package com.example.admin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.AppServer;

/** Starts the stand-ins once, resets their data, and points the app's server settings at them. */
public class Stand {

	static AppServer server;

	public static AppServer up() throws Exception {
		if (server == null) server = new AppServer();
		else server.reset();
		String url = server.url();
		MyApp app = (MyApp) RuntimeEnvironment.getApplication();
		app.set_v_url(url);
		app.set_v_urlb(url + "admin/");
		MyActivity.v_url = url;
		MyActivity.v_update = url + "1644/ADMIN.apk";
		MyUse.v_socket = server.push.url();
		MyUse.v_orderlist = url + "admin/adminorderlist.asp";
		MyUse.v_orderlistn = url + "admin/adminorderlistn.php";
		Postno2.v_dong = url + "admin/";
		Mymap.v_local = url + "local/geo/addr2coord";
		return server;
	}

	/** The boards of a finished test stop listening, and what its screens still had running lands in it. */
	public static void down() {
		server.push.dropAll();
		long end = System.currentTimeMillis() + 300;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** An address on this machine where nothing listens, for a server that can't be reached. */
	public static String closedPort() {
		try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
			return "http://127.0.0.1:" + s.getLocalPort() + "/";
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	/** An address on this machine that takes a call and never answers it; it hangs up after 20 seconds. */
	public static String stalled() throws java.io.IOException {
		java.net.ServerSocket s = new java.net.ServerSocket(0);
		new Thread(() -> {
			try {
				Thread.sleep(20000);
				s.close();
			} catch (Exception e) {
				// the calls waiting on it are cut
			}
		}).start();
		return "http://127.0.0.1:" + s.getLocalPort() + "/";
	}

	/** Waits, with the main looper held, until the background tasks started so far have run. */
	public static void fetched() throws InterruptedException {
		java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
		android.os.AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		if (!done.await(10, java.util.concurrent.TimeUnit.SECONDS)) fail("timed out waiting for the fetches");
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	public static void waitFor(String what, BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Signs in on the login screen; returns the login screen (check its next activity). */
	public static MyActivity signIn(String id, String pwd) {
		MyActivity login = Robolectric.setupActivity(MyActivity.class);
		((EditText) login.findViewById(R.id.loginemail)).setText(id);
		((EditText) login.findViewById(R.id.loginhpno)).setText(pwd);
		login.findViewById(R.id.btnlogin).performClick();
		return login;
	}

	/** Signs in with the seeded admin for the login state alone; the board it starts is not opened. */
	public static void signedIn() {
		MyActivity login = signIn("admin", "1234");
		while (shadowOf(login).getNextStartedActivity() != null) {
			// the board is not opened
		}
	}

	/** Opens the activity the given one started last, as Android would. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
			fail("expected " + type.getSimpleName() + " to start, got " + intent);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Signs in with the seeded admin and opens the order board once it has listed its orders. */
	public static MyUse board() {
		MyUse use = next(signIn("admin", "1234"), MyUse.class);
		waitFor("the board", () -> rows(use, R.id.TableLayout1).size() > 1);
		return use;
	}

	/** Taps the board's row of this order and opens the popup it starts. */
	public static PopupActivity4 popup(MyUse use, String seq) {
		TableLayout t = (TableLayout) use.findViewById(R.id.TableLayout1);
		for (int i = 0; i < t.getChildCount(); i++) {
			TableRow row = (TableRow) t.getChildAt(i);
			if (((TextView) row.getChildAt(0)).getText().toString().equals(seq)) {
				while (shadowOf(use).getNextStartedActivity() != null) {
					// screens started earlier are not this popup
				}
				row.performClick();
				waitFor("the order look-up", () -> shadowOf(use).peekNextStartedActivity() != null);
				return next(use, PopupActivity4.class);
			}
		}
		fail("no row for order " + seq);
		return null;
	}

	/** Holds a finger on the view past the long-press time, then lifts it, as a user does. */
	public static void longPress(View v) {
		long t = android.os.SystemClock.uptimeMillis();
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		t = android.os.SystemClock.uptimeMillis();
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Answers the latest dialog with its positive button; returns its message. */
	public static String confirm() {
		android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		String msg = shadowOf(d).getMessage().toString();
		d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return msg;
	}

	/** Signs in and opens the admin menu from the board. */
	public static Index menu() {
		MyUse use = board();
		use.findViewById(R.id.mcmdmenu).performClick();
		return next(use, Index.class);
	}

	/** The first row of a table whose text has the words. */
	public static TableRow row(Activity a, int table, String words) {
		TableLayout t = (TableLayout) a.findViewById(table);
		for (int i = 0; i < t.getChildCount(); i++) {
			if (rows(a, table).get(i).contains(words)) return (TableRow) t.getChildAt(i);
		}
		throw new AssertionError("no row with " + words + " in " + rows(a, table));
	}

	/** The texts of each row of a table, cells joined by "|". */
	public static List<String> rows(Activity a, int table) {
		List<String> out = new ArrayList<String>();
		TableLayout t = (TableLayout) a.findViewById(table);
		for (int i = 0; i < t.getChildCount(); i++) {
			View row = t.getChildAt(i);
			StringBuilder b = new StringBuilder();
			if (row instanceof TableRow) {
				for (int j = 0; j < ((ViewGroup) row).getChildCount(); j++) {
					View cell = ((ViewGroup) row).getChildAt(j);
					if (cell instanceof TextView) b.append(j > 0 ? "|" : "").append(((TextView) cell).getText());
				}
			}
			out.add(b.toString());
		}
		return out;
	}
}
