/*
 * Robolectric tests for the admin screens around notices, texts, branch settings and the call log.
 * A test drives each screen through clicks and dialog confirmations, then checks the result on
 * screen or in the server's tables through waitDb. Notices are listed in Kongi, filtered by an
 * audience spinner, and written through three form screens. The same list reloads to show new and
 * edited notices. Myset saves branch settings to the server and device settings to shared
 * preferences, and the next sign-in reads those back.
 */
package com.example.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class NoticesTest extends Standing {

	@Before
	public void signIn() {
		Stand.signedIn();
	}

	/**
	 * Joins the table's row texts into one string so that tests can check it with contains.
	 */
	private static String rows(Activity a) {
		return Stand.rows(a, R.id.TableLayout1).toString();
	}

	/** Lists Kongi's notices for one audience (0 고객, 1 회원사, 2 기사) until one shows the words. */
	private static void audience(Kongi kongi, int which, String words) {
		((Spinner) kongi.findViewById(R.id.gubun)).setSelection(which);
		// The search click applies the spinner choice. The call fails through waitFor if no row
		// ever shows the words.
		kongi.findViewById(R.id.mcdmsearch).performClick();
		Stand.waitFor(words, () -> rows(kongi).contains(words));
	}

	@Test
	public void noticesAreListedByAudienceAndANewOneIsWrittenForEach() throws Exception {
		Index index = Stand.menu();
		index.findViewById(R.id.cmd6).performClick();
		ActivityController<Kongi> c = Robolectric.buildActivity(Kongi.class, shadowOf(index).getNextStartedActivity()).setup();
		Kongi kongi = c.get();
		audience(kongi, 2, "안전운행");
		// A fare notice must not appear in the driver list, which shows that the listing is
		// filtered by audience.
		assertTrue(rows(kongi), !rows(kongi).contains("요금 안내"));

		// The three arrays are read together by index. For example, i = 1 clicks btnsave2, expects
		// a Kongic form and then a NOTICE row with AUDIENCE 고객.
		int[] buttons = { R.id.btnsave1, R.id.btnsave2, R.id.btnsave3 };
		Class<?>[] forms = { Kongik.class, Kongic.class, Kongis.class };
		String[] audiences = { "기사", "고객", "회원사" };
		for (int i = 0; i < buttons.length; i++) {
			kongi.findViewById(buttons[i]).performClick();
			// The cast to Kongik requires each of the three form classes to be Kongik or a
			// subclass of it.
			Kongik form = (Kongik) Stand.next(kongi, forms[i].asSubclass(Activity.class));
			form.findViewById(R.id.cmdservice).performClick();
			// A save with empty fields must be refused with this toast before anything is sent.
			assertEquals("내용을 입력하세요", ShadowToast.getTextOfLatestToast());
			((EditText) form.findViewById(R.id.txttitle)).setText("새 공지 " + i);
			((EditText) form.findViewById(R.id.txtbigo)).setText("내용 " + i);
			form.findViewById(R.id.cmdservice).performClick();
			Stand.confirm();
			// The form finishes only after the confirmed save. Waiting for that keeps the database
			// check below from running too early.
			Stand.waitFor("the save", form::isFinishing);
			waitDb("the notice", "SELECT AUDIENCE AS V FROM NOTICE WHERE F_TITLE = '새 공지 " + i + "'", audiences[i]);
		}
		// Audience 1 shows notice 2, written for 회원사, and must not show notice 0, written for
		// drivers.
		audience(kongi, 1, "새 공지 2");
		assertTrue(rows(kongi), !rows(kongi).contains("새 공지 0"));
	}

	@Test
	public void aNoticeIsChangedFromItsRow() throws Exception {
		Kongi kongi = Robolectric.setupActivity(Kongi.class);
		audience(kongi, 2, "안전운행");
		TableLayout t = (TableLayout) kongi.findViewById(R.id.TableLayout1);
		// The last row of the driver list is the one the earlier wait found holding 안전운행.
		TableRow row = (TableRow) t.getChildAt(Stand.rows(kongi, R.id.TableLayout1).size() - 1);
		row.performClick();
		Kongiu edit = Stand.next(kongi, Kongiu.class);
		assertEquals("안전운행", ((EditText) edit.findViewById(R.id.txttitle)).getText().toString());
		assertEquals(" 공지사항 ", ((TextView) edit.findViewById(R.id.title)).getText().toString());
		((EditText) edit.findViewById(R.id.txtbigo)).setText("빗길 서행 바랍니다.");
		edit.findViewById(R.id.cmdservice).performClick();
		Stand.confirm();
		Stand.waitFor("the save", edit::isFinishing);
		// Listing the driver notices again and finding the new body text shows the edit was saved.
		audience(kongi, 2, "빗길 서행 바랍니다.");
	}

	@Test
	public void aTextToTheDriversJoinsTheSentList() throws Exception {
		Index index = Stand.menu();
		index.findViewById(R.id.cmd8).performClick();
		ActivityController<Sms> c = Robolectric.buildActivity(Sms.class, shadowOf(index).getNextStartedActivity()).setup();
		Sms sms = c.get();
		Stand.waitFor("the texts", () -> rows(sms).contains("회의"));
		sms.findViewById(R.id.btnsave1).performClick();
		Smsk form = Stand.next(sms, Smsk.class);
		((EditText) form.findViewById(R.id.txtbigo)).setText("내일 우천 예보");
		form.findViewById(R.id.cmdservice).performClick();
		Stand.confirm();
		Stand.waitFor("the send", form::isFinishing);
		// The count of "3" means the one send wrote a separate MSG row for each driver.
		waitDb("one per driver", "SELECT COUNT(*) AS V FROM MSG WHERE F_BIGO = '내일 우천 예보'", "3");
		sms.findViewById(R.id.mcdmsearch).performClick();
		Stand.waitFor("the list", () -> rows(sms).contains("내일 우천 예보"));
	}

	@Test
	public void branchSettingsAreLoadedAndSavedAndDeviceSettingsReachTheNextLogin() throws Exception {
		ActivityController<Myset> c = Robolectric.buildActivity(Myset.class).setup();
		Myset set = c.get();
		// The branch settings count as loaded once the mcmdinfo1 spinner has items. Fields set
		// before that could be overwritten by the load.
		Stand.waitFor("the branch settings", () -> ((Spinner) set.findViewById(R.id.mcmdinfo1)).getCount() > 0);
		((EditText) set.findViewById(R.id.txtworkend)).setText("23:30");
		((CheckBox) set.findViewById(R.id.chke)).setChecked(true);
		((Spinner) set.findViewById(R.id.cmdreqtime)).setSelection(2);
		((Spinner) set.findViewById(R.id.cmd3)).setSelection(3); // font size
		((Spinner) set.findViewById(R.id.cmdgridyn)).setSelection(1);
		// Choosing cmd2 in the color screen finishes that screen.
		set.findViewById(R.id.color1).performClick();
		Mycolor color = Stand.next(set, Mycolor.class);
		color.findViewById(R.id.cmd2).performClick();
		assertTrue(color.isFinishing());
		// Pausing and resuming runs the lifecycle the screen would see on return from the color
		// picker.
		c.pause().resume();
		// The font is kept as the spinner's label, because the assertions after sign-in compare
		// text, not a position.
		String font = ((Spinner) set.findViewById(R.id.cmd3)).getSelectedItem().toString();
		set.findViewById(R.id.btnout).performClick();
		// The three columns are joined, so "23:3012" reads as "23:30", then "1", then "2".
		waitDb("the branch", "SELECT F_WORK_END || F_WORK_ENDCHK || F_ORDERDELAY_ADD AS V FROM BRANCH WHERE F_BRAN_CD = '00001'",
				"23:3012");
		// Device settings go to the PreSet2 preferences. Here my_preference must hold "3", the
		// value later expected in m_colorgbn1.
		Stand.waitFor("the device settings", () -> "3".equals(app.getSharedPreferences("PreSet2", Context.MODE_PRIVATE)
				.getString("my_preference", "")));

		// A fresh Myset must show every saved value once its load finishes.
		Myset again = Robolectric.setupActivity(Myset.class);
		Stand.waitFor("the saved branch settings", () -> "23:30".equals(((EditText) again.findViewById(R.id.txtworkend))
				.getText().toString()));
		assertTrue(((CheckBox) again.findViewById(R.id.chke)).isChecked());
		assertEquals(2, ((Spinner) again.findViewById(R.id.cmdreqtime)).getSelectedItemPosition());
		assertEquals(font, ((Spinner) again.findViewById(R.id.cmd3)).getSelectedItem().toString());
		assertEquals("Y", ((Spinner) again.findViewById(R.id.cmdgridyn)).getSelectedItem().toString());

		// The color value is reset to "0" first, so the "3" after sign-in can only come from the
		// saved preferences.
		app.set_m_colorgbn1("0");
		Stand.signIn("admin", "1234");
		assertEquals("3", app.get_m_colorgbn1());
		assertEquals(font, app.get_m_KEY_fontsize());
	}

	@Test
	public void theCallLogListsTheBranchsCallsWithWhoCalled() {
		Index index = Stand.menu();
		index.findViewById(R.id.cmd9).performClick();
		Mycid cid = Stand.next(index, Mycid.class);
		cid.findViewById(R.id.mcdmsearch).performClick();
		Stand.waitFor("the calls", () -> rows(cid).contains("010-5000-9999"));
		// The call rows must also name the caller, here a driver and a store.
		Stand.waitFor("who called", () -> rows(cid).contains("김기사") && rows(cid).contains("한솥도시락"));
		((EditText) cid.findViewById(R.id.txtsearch1)).setText("02-700");
		cid.findViewById(R.id.mcdmsearch).performClick();
		// Searching "02-700" must drop the 010 number while keeping the store's call.
		Stand.waitFor("the search", () -> !rows(cid).contains("010-5000-9999") && rows(cid).contains("한솥도시락"));
	}
}
