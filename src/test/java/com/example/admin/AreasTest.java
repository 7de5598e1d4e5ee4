/*
 * Robolectric tests that drive the area and fee screens (Addr, Addradd, Addrdongadd, Addrcopy) and
 * Postno1's address search against the server supplied through Standing, then check each save with
 * waitDb, a query whose V column must reach the expected value. Every test signs in and works on
 * store 1. Replies arrive on background tasks, so the tests wait on table contents with
 * Stand.waitFor rather than asserting straight after a click. Several saves are first tried
 * against a closed port to check the failure toast, then repeated for real, so both paths are
 * covered.
 */
package com.example.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class AreasTest extends Standing {

	@Before
	public void signIn() {
		// Store 1 is the store whose districts and dongs the Addr screens load.
		Stand.signedIn();
		app.set_m_store_seq("1");
	}

	/**
	 * The first CheckBox among the row's cells; a row without one fails the test.
	 */
	private static CheckBox tick(TableRow row) {
		for (int i = 0; i < row.getChildCount(); i++) {
			if (row.getChildAt(i) instanceof CheckBox) return (CheckBox) row.getChildAt(i);
		}
		throw new AssertionError("no box");
	}

	/** Opens the store's areas on 중구 (종로구 comes first). */
	private Addr areas() {
		Addr addr = Robolectric.setupActivity(Addr.class);
		// The first district's dongs load by themselves; waiting for them before clicking 중구 means
		// the later 필동 check can only be met by 중구's load.
		Stand.waitFor("the districts", () -> Stand.rows(addr, R.id.TableLayout2).toString().contains("청운효자동"));
		Stand.row(addr, R.id.TableLayout1, "중구").performClick();
		Stand.waitFor("the dongs", () -> Stand.rows(addr, R.id.TableLayout2).toString().contains("필동"));
		return addr;
	}

	/** A save the server can't be reached for is told as failed. */
	private void unreached(Addr addr, int save) {
		String url = app.get_v_url();
		// A closed port makes the request fail at once; the URL is restored afterwards so the
		// following click reaches the server.
		app.set_v_url(Stand.closedPort());
		// Cleared so an older toast with the same text can't satisfy the wait.
		ShadowToast.reset();
		addr.findViewById(save).performClick();
		Stand.waitFor("the failure", () -> "처리에 실패했습니다".equals(ShadowToast.getTextOfLatestToast()));
		app.set_v_url(url);
	}

	@Test
	public void theStoresDistrictsAreTickedAndSaved() throws Exception {
		// The lock holds back the server's reply, so the load completes only after the close;
		// idle() runs the close on the main looper.
		synchronized (server) { // the districts come back only after the screen is closed
			Robolectric.setupActivity(Addr.class).findViewById(R.id.cmdpopupclose).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The dialog from the district load; once the reply is let through, the same dialog must
		// still be the latest, showing that a closed screen starts no dong load.
		android.app.Dialog loading = ShadowProgressDialog.getLatestDialog();
		Stand.fetched();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(loading, ShadowProgressDialog.getLatestDialog()); // no dong load follows
		Addr addr = areas();
		// 중구 comes back ticked from the store's saved districts and 종로구 not; after ticking 종로구 and
		// saving, both district codes are stored and a fresh Addr shows 종로구 ticked.
		assertTrue(tick(Stand.row(addr, R.id.TableLayout1, "중구")).isChecked());
		assertTrue(!tick(Stand.row(addr, R.id.TableLayout1, "종로구")).isChecked());
		tick(Stand.row(addr, R.id.TableLayout1, "종로구")).setChecked(true);
		unreached(addr, R.id.cmdsave);
		addr.findViewById(R.id.cmdsave).performClick();
		waitDb("the districts", "SELECT LISTAGG(S_CODE1, ',') WITHIN GROUP (ORDER BY S_CODE1) AS V FROM STORE_GU WHERE STORE_SEQ = 1",
				"11110,11140");
		Addr again = areas();
		assertTrue(tick(Stand.row(again, R.id.TableLayout1, "종로구")).isChecked());
	}

	@Test
	public void aDistrictsDongsAreTickedWithTheirExtraFee() throws Exception {
		Addr addr = areas();
		TableRow pil = Stand.row(addr, R.id.TableLayout2, "필동");
		tick(pil).setChecked(true);
		((EditText) pil.getChildAt(7)).setText("300");
		tick(Stand.row(addr, R.id.TableLayout2, "명동")).setChecked(false);
		unreached(addr, R.id.cmdonesave);
		addr.findViewById(R.id.cmdonesave).performClick();
		waitDb("the dongs", "SELECT LISTAGG(D_BUN || ':' || F_ADDAMT, ',') WITHIN GROUP (ORDER BY D_BUN) AS V FROM STORE_DONG"
				+ " WHERE STORE_SEQ = 1", "2:500,3:1000,4:300");
	}

	@Test
	public void subDongsAreAddedEditedPricedDeletedAndApplied() throws Exception {
		Addr addr = areas();
		// Cell 10 of a dong row opens Addradd for that dong's sub-dongs.
		View add = Stand.row(addr, R.id.TableLayout2, "회현동").getChildAt(10);
		add.performClick();
		Addradd sub = Stand.next(addr, Addradd.class);
		Stand.waitFor("the sub-dongs", () -> Stand.rows(sub, R.id.TableLayout1).toString().contains("회현아파트 102동"));
		sub.findViewById(R.id.cmddongadd).performClick();
		// A third row confirms cmddongadd added a sub-dong.
		Stand.waitFor("the new row", () -> Stand.rows(sub, R.id.TableLayout1).size() == 3);

		// Clicking a row loads it into the edit fields, where txt3 is its fee.
		Stand.row(sub, R.id.TableLayout1, "회현아파트 102동").performClick();
		((EditText) sub.findViewById(R.id.txt3)).setText("800");
		sub.findViewById(R.id.cmdamtsave).performClick();
		Stand.confirm();
		waitDb("the edit", "SELECT F_AMT AS V FROM SUBDONG WHERE C_BUNHO = 2", "800");

		sub.findViewById(R.id.cmdamttotsave).performClick();
		// With txt4 empty, cmdamttotsave only toasts; with 600 it puts that fee on all three
		// sub-dongs of D_BUN 2.
		assertEquals("금액을 입력하세요", ShadowToast.getTextOfLatestToast());
		((EditText) sub.findViewById(R.id.txt4)).setText("600");
		sub.findViewById(R.id.cmdamttotsave).performClick();
		Stand.confirm();
		waitDb("one fee for all", "SELECT COUNT(*) AS V FROM SUBDONG WHERE D_BUN = 2 AND F_AMT = 600", "3");

		sub.findViewById(R.id.cmddongdel).performClick();
		// Delete and apply without a ticked row only toast; the table is awaited again before each
		// tick.
		assertEquals("삭제할 건을 선택하세요", ShadowToast.getTextOfLatestToast());
		sub.findViewById(R.id.cmddongstorereg).performClick();
		assertEquals("동-상점적용할 건을 선택하세요", ShadowToast.getTextOfLatestToast());
		Stand.waitFor("the list", () -> Stand.rows(sub, R.id.TableLayout1).toString().contains("102동"));
		tick(Stand.row(sub, R.id.TableLayout1, "102동")).setChecked(true);
		sub.findViewById(R.id.cmddongstorereg).performClick();
		Stand.confirm();
		// Applying sets C_CHK to 1 on the ticked sub-dong; the delete after it removes that row.
		waitDb("applied", "SELECT C_CHK AS V FROM SUBDONG WHERE C_BUNHO = 2", "1");
		Stand.waitFor("the list", () -> Stand.rows(sub, R.id.TableLayout1).toString().contains("102동"));
		tick(Stand.row(sub, R.id.TableLayout1, "102동")).setChecked(true);
		sub.findViewById(R.id.cmddongdel).performClick();
		Stand.confirm();
		waitDb("deleted", "SELECT COUNT(*) AS V FROM SUBDONG WHERE C_BUNHO = 2", "0");
	}

	@Test
	public void theStoresWholeDongListIsSearchedEditedDeletedAndApplied() throws Exception {
		// Set here because Addradd is opened directly, not from a row of Addr.
		Addr.s_buildbun = "B102";
		Addradd sub = Robolectric.setupActivity(Addradd.class);
		sub.findViewById(R.id.cmddongview).performClick();
		Addrdongadd all = Stand.next(sub, Addrdongadd.class);
		Stand.waitFor("the rows", () -> Stand.rows(all, R.id.TableLayout1).toString().contains("을지타워"));
		((EditText) all.findViewById(R.id.txt5)).setText("회현");
		all.findViewById(R.id.cmdinq).performClick();
		// Searching 회현 must drop 을지타워 while keeping 102동, so the filter is seen to narrow the
		// list.
		Stand.waitFor("the search", () -> !Stand.rows(all, R.id.TableLayout1).toString().contains("을지타워")
				&& Stand.rows(all, R.id.TableLayout1).toString().contains("102동"));
		Stand.row(all, R.id.TableLayout1, "102동").performClick();
		((EditText) all.findViewById(R.id.txt2)).setText("회현아파트 102동 상가");
		all.findViewById(R.id.cmdamtsave).performClick();
		Stand.confirm();
		waitDb("the edit", "SELECT C_ADDR AS V FROM SUBDONG WHERE C_BUNHO = 2", "회현아파트 102동 상가");
		all.findViewById(R.id.cmdamtdel).performClick();
		assertEquals("삭제할 건을 선택하세요", ShadowToast.getTextOfLatestToast());
		all.findViewById(R.id.cmdsavetot).performClick();
		assertEquals("적용할 건을 선택하세요", ShadowToast.getTextOfLatestToast());
		Stand.waitFor("the list", () -> Stand.rows(all, R.id.TableLayout1).toString().contains("102동"));
		tick(Stand.row(all, R.id.TableLayout1, "102동")).setChecked(true);
		all.findViewById(R.id.cmdsavetot).performClick();
		Stand.confirm();
		waitDb("applied", "SELECT C_CHK AS V FROM SUBDONG WHERE C_BUNHO = 2", "1");
		Stand.waitFor("the list", () -> Stand.rows(all, R.id.TableLayout1).toString().contains("102동"));
		tick(Stand.row(all, R.id.TableLayout1, "102동")).setChecked(true);
		all.findViewById(R.id.cmdamtdel).performClick();
		Stand.confirm();
		waitDb("deleted", "SELECT COUNT(*) AS V FROM SUBDONG WHERE C_BUNHO = 2", "0");
	}

	@Test
	public void feesAreCopiedFromOneStoreToAnother() throws Exception {
		// A distinct basic fee on store 1 makes the copy to store 3 visible in the database.
		server.update("UPDATE STORE SET R_BASIC_AMT = '4200' WHERE F_SEQ = 1");
		Addr addr = areas();
		addr.findViewById(R.id.cmdcopy).performClick();
		Addrcopy copy = Stand.next(addr, Addrcopy.class);
		// Four entries in the target spinner mean the store list has loaded.
		Stand.waitFor("the stores", () -> ((Spinner) copy.findViewById(R.id.mcmdinfo2)).getCount() == 4);
		((Spinner) copy.findViewById(R.id.mcmdinfo1)).setSelection(0); // 한솥도시락
		((Spinner) copy.findViewById(R.id.mcmdinfo2)).setSelection(2); // 꽃집
		copy.findViewById(R.id.cmdsave).performClick();
		assertEquals("한솥도시락에서 꽃집 상점에 거리별요금을 적용하시겠습니까 ?", Stand.confirm());
		waitDb("the distance fees", "SELECT R_BASIC_AMT AS V FROM STORE WHERE F_SEQ = 3", "4200");
		// cmdsave1 copies the dong extra fees, which store 3 then holds as store 1's rows.
		copy.findViewById(R.id.cmdsave1).performClick();
		Stand.confirm();
		waitDb("the dong fees", "SELECT LISTAGG(D_BUN || ':' || F_ADDAMT, ',') WITHIN GROUP (ORDER BY D_BUN) AS V FROM STORE_DONG"
				+ " WHERE STORE_SEQ = 3", "1:0,2:500,3:1000");
		((EditText) copy.findViewById(R.id.txt1)).setText("피자");
		copy.findViewById(R.id.cmdinq).performClick();
		// The 피자 filter leaves a single store in the source spinner.
		Stand.waitFor("the filter", () -> ((Spinner) copy.findViewById(R.id.mcmdinfo1)).getCount() == 1);
	}

	@Test
	public void theAddressSearchPagesAndHandsThePickedAddressToTheRecord() throws Exception {
		// Driver 1's record in Kisadetail is the screen that receives the picked address.
		app.set_m_kisa_seq("1");
		org.robolectric.android.controller.ActivityController<Kisadetail> c = Robolectric.buildActivity(Kisadetail.class).setup();
		Kisadetail rec = c.get();
		Stand.waitFor("the record", () -> ((EditText) rec.findViewById(R.id.txt1)).getText().toString().equals("김기사"));
		rec.findViewById(R.id.cmdaddr).performClick();
		Postno1 post = Stand.next(rec, Postno1.class);
		post.findViewById(R.id.pcmdaddr).performClick(); // an empty name sends nothing
		((EditText) post.findViewById(R.id.txtpdong)).setText("명동");
		post.findViewById(R.id.pcmdaddr).performClick();
		Stand.waitFor("the first page", () -> Stand.rows(post, R.id.TableLayout1).toString().contains("명동1가 8"));
		// The first page stops before 명동1가 9; next shows 명동1가 10 and prev returns a page with 명동2가
		// 31.
		assertTrue(!Stand.rows(post, R.id.TableLayout1).toString().contains("명동1가 9"));
		post.findViewById(R.id.cmdnext).performClick();
		Stand.waitFor("the next page", () -> Stand.rows(post, R.id.TableLayout1).toString().contains("명동1가 10"));
		post.findViewById(R.id.cmdprev).performClick();
		Stand.waitFor("the page before", () -> Stand.rows(post, R.id.TableLayout1).toString().contains("명동2가 31"));
		// A fresh Postno1 opened without a search lists recent addresses, which must include a
		// 명동1가 entry.
		Postno1 recent = Robolectric.setupActivity(Postno1.class);
		Stand.waitFor("the recent list", () -> Stand.rows(recent, R.id.TableLayout1).toString().contains("명동1가"));

		// The table's last row; its cell tagged with digits is the one that makes the pick.
		TableRow first = (TableRow) ((TableLayout) post.findViewById(R.id.TableLayout1)).getChildAt(
				Stand.rows(post, R.id.TableLayout1).size() - 1);
		for (int i = 0; i < first.getChildCount(); i++) {
			Object tag = first.getChildAt(i).getTag();
			if (tag != null && tag.toString().matches("\\d+")) {
				first.getChildAt(i).performClick();
				break;
			}
		}
		// Picking finishes Postno1; pausing and resuming the record lets its onResume copy the
		// address into txt4.
		assertTrue(post.isFinishing());
		c.pause().resume();
		assertTrue(((EditText) rec.findViewById(R.id.txt4)).getText().toString().startsWith("서울 중구 명동"));
	}
}
