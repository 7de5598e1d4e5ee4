/*
 * Robolectric tests for the order form Orddetail and its pickers. A test starts each picker from
 * the form, captures and builds it as Android would, taps a row or button, then resumes the form
 * so it can read the choice. Saving is refused until a store and a destination are set. A saved
 * new order then appears in the ORDERS table and on the board, while saving an opened order
 * changes it in place. The address screens filter by initial, digits, road names and text, and
 * remember a search.
 */
package com.example.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class OrderEntryTest extends Standing {

	/** Opens what the form started, as Android would, and returns its controller. */
	private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Taps the first row of a table whose text contains the given words. */
	private static void tap(Activity a, int table, String words) {
		TableLayout t = (TableLayout) a.findViewById(table);
		for (int i = 0; i < t.getChildCount(); i++) {
			if (Stand.rows(a, table).get(i).contains(words)) {
				t.getChildAt(i).performClick();
				return;
			}
		}
		throw new AssertionError("no row with " + words + " in " + Stand.rows(a, table));
	}

	@Test
	public void aNewOrderGetsAStoreAndADestinationAndReachesTheBoard() throws Exception {
		MyUse use = Stand.board();
		// At least one push client must be connected before the order is saved, since the test
		// ends by waiting for the board to show it.
		Stand.waitFor("the push channel", () -> server.push.clients() > 0);
		use.findViewById(R.id.mcmdorder).performClick();
		ActivityController<Orddetail> form = open(use, Orddetail.class);
		Orddetail ord = form.get();
		assertEquals("", text(ord, R.id.txtcomp));
		ord.findViewById(R.id.cmdsave).performClick();
		// With txtcomp empty, a save is refused with the store prompt.
		assertEquals("상점을 선택하세요", ShadowToast.getTextOfLatestToast());

		ord.findViewById(R.id.cmdstore).performClick();
		Storepop pop = open(ord, Storepop.class).get();
		Stand.waitFor("the stores", () -> Stand.rows(pop, R.id.TableLayout2).toString().contains("꽃집"));
		tap(pop, R.id.TableLayout2, "피자나라");
		assertTrue(pop.isFinishing());
		// The pause and resume let the form pick up what the finished store popup chose.
		form.pause().resume();
		assertEquals("피자나라", text(ord, R.id.txtcomp));
		assertEquals("02-700-0002", text(ord, R.id.txttelno));
		ord.findViewById(R.id.tab2).performClick();
		// The second tab shows the same store name, so the pick fills more than the first tab.
		assertEquals("피자나라", text(ord, R.id.txtcomp1));

		ord.findViewById(R.id.cmdaddr).performClick();
		// The address screen is consumed but never built, as if left with back. The next save must
		// then ask for a destination.
		shadowOf(ord).getNextStartedActivity(); // left with back, nothing picked
		form.pause().resume();
		ord.findViewById(R.id.cmdsave).performClick();
		assertEquals("도착지를 입력하세요", ShadowToast.getTextOfLatestToast());
		ord.findViewById(R.id.cmdaddr).performClick();
		Postno2 dest = open(ord, Postno2.class).get();
		Stand.waitFor("the store's dongs", () -> Stand.rows(dest, R.id.TableLayout2).toString().contains("명동빌딩"));
		// 신주소 (road names), picked as the dropdown does: the spinner tells its listener once.
		((android.widget.Spinner) dest.findViewById(R.id.sp1)).setSelection(1, false);
		Stand.waitFor("new addresses", () -> Stand.rows(dest, R.id.TableLayout2).toString().contains("서울 중구 명동길 14"));
		// A dong is picked first, and the address list then narrows to that dong before 을지타워 is
		// tapped.
		tap(dest, R.id.TableLayout1, "을지로동");
		Stand.waitFor("the dong's addresses", () -> Stand.rows(dest, R.id.TableLayout2).toString().contains("을지타워"));
		tap(dest, R.id.TableLayout2, "을지타워");
		form.pause().resume();
		ord.findViewById(R.id.tab3).performClick();
		assertEquals("을지로동", text(ord, R.id.n_cust_addrdongnm2));
		assertEquals("서울 중구 을지로 50", text(ord, R.id.txtaddr2));

		// The departure is the store's own place.
		ord.findViewById(R.id.cmdsave).performClick();
		Stand.waitFor("the save", ord::isFinishing);
		// server.json returns the named columns as a JSON array. The new order is expected at
		// F_SEQ 6, the same seq the board row must show. Its departure address and dong are the
		// picked store's, not anything typed.
		assertEquals("[{\"F_STATUS\":\"접수\",\"F_STORE_SEQ\":\"2\",\"F_CUST_ADDR2\":\"서울 중구 을지로 50\","
				+ "\"F_CUST_ADDR1\":\"서울 중구 명동길 30\",\"F_CUST_ADDRDONGNM1\":\"명동\"}]", server.json(
						"F_STATUS F_STORE_SEQ F_CUST_ADDR2 F_CUST_ADDR1 F_CUST_ADDRDONGNM1", "SELECT * FROM ORDERS WHERE F_SEQ = 6"));
		Stand.waitFor("the board", () -> Stand.rows(use, R.id.TableLayout1).toString().contains("6|접수"));
	}

	@Test
	public void theDestinationPickerFiltersByInitialAndByText() {
		app.set_m_store_seq("1");
		Postno2 dest = Robolectric.setupActivity(Postno2.class);
		// More than one row means details have arrived beyond the table's first row.
		Stand.waitFor("the details", () -> Stand.rows(dest, R.id.TableLayout2).size() > 1);
		dest.findViewById(R.id.chk14).performClick(); // ㅎ: 회현아파트, not in 명동
		Stand.waitFor("no rows", () -> !Stand.rows(dest, R.id.TableLayout2).toString().contains("명동빌딩"));
		dest.findViewById(R.id.chk15).performClick(); // digits
		// The digits filter must show 123빌딩 and still leave out 명동빌딩.
		Stand.waitFor("123빌딩", () -> Stand.rows(dest, R.id.TableLayout2).toString().contains("123빌딩"));
		assertTrue(!Stand.rows(dest, R.id.TableLayout2).toString().contains("명동빌딩"));
		((android.widget.Spinner) dest.findViewById(R.id.sp1)).setSelection(1, false); // 신주소, told once as above
		Stand.waitFor("new addresses", () -> Stand.rows(dest, R.id.TableLayout2).toString().contains("서울 중구 명동길 14"));
		((EditText) dest.findViewById(R.id.txtsearch1)).setText("을지");
		// A text search with 을지 must then find 을지타워.
		dest.findViewById(R.id.cmdinq).performClick();
		Stand.waitFor("the search", () -> Stand.rows(dest, R.id.TableLayout2).toString().contains("을지타워"));
	}

	@Test
	public void anOpenOrderFillsEveryTab() throws Exception {
		MyUse use = Stand.board();
		PopupActivity4 popup = Stand.popup(use, "2");
		// cmdorderinfo opens the stored order 2, and each tab is checked after its button is
		// clicked.
		popup.findViewById(R.id.cmdorderinfo).performClick();
		Orddetail ord = open(popup, Orddetail.class).get();
		assertEquals("피자나라", text(ord, R.id.txtcomp));
		assertEquals("명동", text(ord, R.id.n_cust_addrdongnm));
		ord.findViewById(R.id.tab2).performClick();
		assertEquals("서울 중구 명동길 30", text(ord, R.id.txtaddr1));
		ord.findViewById(R.id.tab3).performClick();
		assertEquals("을지로동", text(ord, R.id.n_cust_addrdongnm2));
		assertEquals("김철수", text(ord, R.id.txtname2));
		ord.findViewById(R.id.tab4).performClick();
		assertEquals("승용차", text(ord, R.id.cmddelv2e));
		assertEquals("카드", text(ord, R.id.cmddelv4e));
		assertEquals("5000", text(ord, R.id.fare));
		assertEquals("김기사", text(ord, R.id.kisanm));

		// Saving changes this order.
		ord.findViewById(R.id.cmddelv1e).performClick();
		// Choice cmd1 in the first option picker sets the value to 급송, as the next test also
		// expects.
		open(ord, PopupActivity.class).get().findViewById(R.id.cmd1).performClick();
		ord.findViewById(R.id.cmdsave).performClick();
		Stand.waitFor("the save", ord::isFinishing);
		// The value joins the order count with order 2's F_ETC1, so "5급송" means five orders in all
		// and the new value on order 2. The save added no order.
		assertEquals("[{\"V\":\"5급송\"}]", server.json("V",
				"SELECT COUNT(*) || MAX(CASE WHEN F_SEQ = 2 THEN F_ETC1 END) AS V FROM ORDERS"));
	}

	@Test
	public void eachOptionPickerSetsItsValueAndTab4ShowsIt() {
		// An empty v_seq opens the form with no existing order.
		app.set_v_seq("");
		ActivityController<Orddetail> form = Robolectric.buildActivity(Orddetail.class).setup();
		// A recreated screen gets its shown tab back from the system, built with no arguments.
		form.recreate();
		Orddetail ord = form.get();
		ord.findViewById(R.id.tab4).performClick();
		// The four arrays are read together by index. For example, i = 2 clicks cmddelv3e, expects
		// PopupActivity2, taps cmd3 and expects the picker to show 꽃.
		int[] pickers = { R.id.cmddelv1e, R.id.cmddelv2e, R.id.cmddelv3e, R.id.cmddelv4e };
		Class<?>[] popups = { PopupActivity.class, PopupActivity1.class, PopupActivity2.class, PopupActivity3.class };
		int[] choices = { R.id.cmd1, R.id.cmd14, R.id.cmd3, R.id.cmd2 };
		String[] shown = { "급송", "자체배달", "꽃", "캐시" };
		for (int i = 0; i < pickers.length; i++) {
			ord.findViewById(pickers[i]).performClick();
			Activity popup = open(ord, popups[i].asSubclass(Activity.class)).get();
			popup.findViewById(choices[i]).performClick();
			assertTrue(popup.isFinishing());
			// The form is resumed after each popup finishes, so it can show the picked value on
			// its button.
			form.pause().resume();
			assertEquals(shown[i], text(ord, pickers[i]));
		}
		// A second recreate, after every picker has set a value, must also complete. No assertion
		// follows it.
		form.recreate();
	}

	@Test
	public void theRequesterAddressComesFromTheAddressSearch() throws Exception {
		app.set_v_seq("");
		ActivityController<Orddetail> form = Robolectric.buildActivity(Orddetail.class).setup();
		Orddetail ord = form.get();
		// Tapping the requester's dong field starts the Postno address search.
		ord.findViewById(R.id.n_cust_addrdongnm).performClick();
		Postno post = open(ord, Postno.class).get();
		((EditText) post.findViewById(R.id.txtpdong)).setText("을지로");
		post.findViewById(R.id.pcmdaddr).performClick();
		Stand.waitFor("the search", () -> Stand.rows(post, R.id.TableLayout1).toString().contains("서울 중구 을지로 50"));
		// The search is remembered for the recent list, which the screen opens with.
		Postno again = Robolectric.setupActivity(Postno.class);
		Stand.waitFor("the recent list", () -> Stand.rows(again, R.id.TableLayout1).toString().contains("서울 중구 을지로 50"));

		TableRow row = (TableRow) ((TableLayout) post.findViewById(R.id.TableLayout1)).getChildAt(
				Stand.rows(post, R.id.TableLayout1).size() - 1);
		// Here the digit-tagged cell is the one clicked. Clicking it finishes Postno and fills the
		// requester's address and dong.
		for (int i = 0; i < row.getChildCount(); i++) {
			View cell = row.getChildAt(i);
			if (cell.getTag() != null && cell.getTag().toString().matches("\\d+")) {
				cell.performClick();
				break;
			}
		}
		assertTrue(post.isFinishing());
		form.pause().resume();
		assertEquals("서울 중구 을지로 50", text(ord, R.id.txtaddr));
		// The address and the dong are both filled from that one pick.
		assertEquals("을지로동", text(ord, R.id.n_cust_addrdongnm));
	}
}
