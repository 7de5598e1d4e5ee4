/*
 * Sign-in tests against the seeded server. The seeded admin reaches the board, and with both boxes
 * ticked the id and password land in preferences. A wrong password, or a branch below zero, leaves
 * the login screen without starting anything. A newer server version offers an update whose
 * download is refused, and the board opens once the installed version matches.
 */
package com.example.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class SignInTest extends Standing {

	/**
	 * Each remembered login value has its own preferences file under the key "my_preference"; the
	 * result is null when the file has no value.
	 */
	private static String pref(String file) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE)
				.getString("my_preference", null);
	}

	@Test
	public void theSeededAdminOpensTheBoardAndTheBoxesKeepTheLogin() {
		MyActivity login = Stand.signIn("admin", "1234");
		MyUse use = Stand.next(login, MyUse.class);
		MyApp app = (MyApp) use.getApplication();
		assertEquals("00001", app.get_o_bran_cd());
		assertEquals("관리자", app.get_m_recv_nm());
		// After a sign-in with both boxes clear, the id file holds an empty string, not null.
		assertEquals("", pref("Prefid"));

		MyActivity again = org.robolectric.Robolectric.setupActivity(MyActivity.class);
		((android.widget.CheckBox) again.findViewById(R.id.chkid)).setChecked(true);
		((android.widget.CheckBox) again.findViewById(R.id.chkpwd)).setChecked(true);
		((android.widget.EditText) again.findViewById(R.id.loginemail)).setText("admin");
		((android.widget.EditText) again.findViewById(R.id.loginhpno)).setText("1234");
		// This second sign-in has both boxes ticked, so the id and the password are each written
		// to their own file.
		again.findViewById(R.id.btnlogin).performClick();
		assertEquals("admin", pref("Prefid"));
		assertEquals("1234", pref("Prefpwd"));
	}

	@Test
	public void aWrongPasswordStaysOnTheLogin() {
		MyActivity login = Stand.signIn("admin", "wrong");
		assertEquals(" 정보가 없습니다 \n 다시 확인해주십시오", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void aBranchBelowZeroIsToldToTopUp() {
		MyActivity login = Stand.signIn("bundang", "1234");
		// The alert tells the branch where to deposit, and no next screen is started.
		String msg = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertEquals("적립금이 부족합니다\n우리은행\n1002-333-444555", msg);
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void aNewVersionOffersTheUpdateAndRefusesAFileNotSignedLikeTheApp() throws Exception {
		// server.update runs SQL on the server's data, raising the published version above the
		// installed one so that the update dialog appears.
		server.update("UPDATE APP SET VERSION = '3.5'");
		MyActivity login = Stand.signIn("admin", "1234");
		android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("업데이트버전이 있습니다", shadowOf(d).getMessage().toString());
		// Accepting the update starts the download. Because the file is not signed like the app,
		// an error toast is shown and no APK is left in the download folder.
		d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("Update error!", ShadowToast.getTextOfLatestToast());
		assertTrue(!new java.io.File(android.os.Environment.getExternalStorageDirectory(), "download/ADMIN.apk").exists());
		assertNull(shadowOf(login).getNextStartedActivity());

		// Once that version is installed, the board opens.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.5";
		// With the installed versionName equal to the published 3.5, the same sign-in goes
		// straight on to MyUse.
		Stand.next(Stand.signIn("admin", "1234"), MyUse.class);
	}
}
