/*
 * Login-screen tests that need no server, since the class does not extend Standing. They check
 * that the screen's fields, boxes and button are present, that empty fields are stopped by alerts,
 * and that an id already in preferences comes back filled in with its box ticked.
 */
package com.example.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * This helper taps login with the given fields and returns the message of the latest alert.
	 */
	private static String alertAfterLogin(String id, String pwd) {
		MyActivity a = Robolectric.setupActivity(MyActivity.class);
		((EditText) a.findViewById(R.id.loginemail)).setText(id);
		((EditText) a.findViewById(R.id.loginhpno)).setText(pwd);
		a.findViewById(R.id.btnlogin).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return Shadows.shadowOf(d).getMessage().toString();
	}

	@Test
	public void theLoginScreenOpensInsideMyApp() {
		MyActivity a = Robolectric.setupActivity(MyActivity.class);
		assertTrue(a.getApplication() instanceof MyApp);
		assertTrue(a.findViewById(R.id.loginemail) instanceof EditText);
		assertTrue(a.findViewById(R.id.loginhpno) instanceof EditText);
		assertTrue(a.findViewById(R.id.chkid) instanceof CheckBox);
		assertTrue(a.findViewById(R.id.chkpwd) instanceof CheckBox);
		assertEquals("로그인", ((Button) a.findViewById(R.id.btnlogin)).getText().toString());
	}

	@Test
	public void loginChecksTheFieldsBeforeAnyServer() {
		// An empty id is reported even when a password is given, and an empty password only once
		// the id is filled.
		assertEquals("아이디를 입력하세요", alertAfterLogin("", "pw"));
		assertEquals("비밀번호를 입력하세요", alertAfterLogin("admin", ""));
	}

	@Test
	public void aSavedIdComesBackTicked() {
		// commit() writes synchronously, so the activity set up next already sees the saved id.
		RuntimeEnvironment.getApplication().getSharedPreferences("Prefid", Context.MODE_PRIVATE).edit()
				.putString("my_preference", "admin").commit();
		MyActivity a = Robolectric.setupActivity(MyActivity.class);
		assertEquals("admin", ((EditText) a.findViewById(R.id.loginemail)).getText().toString());
		assertTrue(((CheckBox) a.findViewById(R.id.chkid)).isChecked());
		// Only Prefid was seeded, so the password box stays clear.
		assertFalse(((CheckBox) a.findViewById(R.id.chkpwd)).isChecked());
	}
}
