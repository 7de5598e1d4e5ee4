package com.example.admin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the stand-ins, points the app's server settings at them, then starts the app the way Android
 * does (MyActivity inside MyApp, under Robolectric), signs in with the seeded admin account and
 * prints what the login screen and the order board show. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		Stand.up();
		MyActivity login = Robolectric.setupActivity(MyActivity.class);
		System.out.println("== " + login.getClass().getSimpleName());
		print(login.getWindow().getDecorView());
		MyUse board = Stand.board();
		System.out.println("== " + board.getClass().getSimpleName() + " (signed in as admin)");
		print(board.getWindow().getDecorView());
		Stand.server.stop();
	}

	static void print(View v) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			String s = t.getText().length() > 0 ? t.getText().toString()
					: t.getHint() == null ? "" : "(" + t.getHint() + ")";
			System.out.println((v.getParent() instanceof TableRow ? "  | " : v.getClass().getSimpleName() + ": ")
					+ s.replace('\n', ' '));
		}
		if (v instanceof TableRow) {
			StringBuilder row = new StringBuilder();
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View cell = ((ViewGroup) v).getChildAt(i);
				if (cell instanceof TextView) row.append(i > 0 ? " | " : "").append(((TextView) cell).getText().toString().replace('\n', ' '));
			}
			System.out.println("  " + row);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
		}
	}
}
