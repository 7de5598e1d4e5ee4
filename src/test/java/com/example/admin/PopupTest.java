/*
 * Robolectric tests for the order popup PopupActivity4 and the screens it opens. Most tests open
 * the popup from the board and press a button. They confirm the dialog through Stand.confirm and
 * then check the server's ORDERS, ORDER_HIS, MSG, KONG and KONG_REPLY tables with server.json.
 * Buttons that depend on the order's status or payment must be disabled where the tests expect it.
 * Other tests cover call intents, the signature page, the live order list and its timed refresh.
 * The status helper reads an order's status and driver, so several tests share it.
 */
package com.example.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TableLayout;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class PopupTest extends Standing {

	/**
	 * The seq is bound to the query's placeholder. The result is a JSON array string, such as
	 * [{"F_STATUS":"접수","F_KISA_SEQ":"1"}].
	 */
	private Object status(int seq) throws Exception {
		return server.json("F_STATUS F_KISA_SEQ", "SELECT F_STATUS, F_KISA_SEQ FROM ORDERS WHERE F_SEQ = ?", seq);
	}

	@Test
	public void eachStatusButtonAsksThenChangesTheOrderAndTheBoardReloads() throws Exception {
		MyUse use = Stand.board();
		Stand.waitFor("the push channel", () -> server.push.clients() > 0);
		PopupActivity4 popup = Stand.popup(use, "3"); // 대기
		// For a 대기 order, the 대기 and 오더배차 buttons are expected to be disabled.
		assertFalse(popup.findViewById(R.id.cmd).isEnabled());
		assertFalse(popup.findViewById(R.id.cmd4).isEnabled());
		popup.findViewById(R.id.cmd1).performClick();
		// Stand.confirm's return is compared with the question, so a wrong dialog fails here even
		// if the change succeeds.
		assertEquals("접수로 변경하시겠습니까 ?", Stand.confirm());
		Stand.waitFor("the popup to close", popup::isFinishing);
		// Returning the order to 접수 leaves it with no driver. The change is also logged in
		// ORDER_HIS with receiver seq "1".
		assertEquals("[{\"F_STATUS\":\"접수\",\"F_KISA_SEQ\":\"\"}]", status(3));
		assertEquals("[{\"F_STATUS\":\"접수\",\"F_RECV_SEQ\":\"1\"}]", server.json("F_STATUS F_RECV_SEQ",
				"SELECT F_STATUS, F_RECV_SEQ FROM ORDER_HIS WHERE F_ORDER_SEQ = 3"));
		Stand.waitFor("the board to reload", () -> Stand.rows(use, R.id.TableLayout1).toString().contains("3|접수"));

		// The other buttons, from an order whose status enables them all.
		int[] buttons = { R.id.cmd, R.id.cmd2, R.id.cmd4, R.id.cmd5, R.id.cmd6, R.id.cmd88, R.id.cmd7 };
		// names and asked differ at index 4, 배송완료 against 배달완료로, and the particle changes after
		// 픽업. The question therefore cannot be built from names.
		String[] names = { "대기", "공유", "오더배차", "오더픽업", "배송완료", "예약", "취소" };
		String[] asked = { "대기로", "공유로", "오더배차로", "오더픽업으로", "배달완료로", "예약으로", "취소로" };
		MyApp app = (MyApp) use.getApplication();
		for (int i = 0; i < buttons.length; i++) {
			// The app state is reset on each pass, so every new popup opens order 1 with driver 2
			// and a blank status, which is the state the comment says enables every button.
			app.set_v_seq("1");
			app.set_m_Status("");
			app.set_m_kisa_seq("2");
			PopupActivity4 p = Robolectric.setupActivity(PopupActivity4.class);
			p.findViewById(buttons[i]).performClick();
			assertEquals(asked[i] + " 변경하시겠습니까 ?", Stand.confirm());
			Stand.waitFor(names[i], p::isFinishing);
			assertTrue(status(1).toString().contains(names[i]));
		}
		// The expected 7 equals the seven buttons pressed in the loop.
		assertEquals("[{\"N\":\"7\"}]", server.json("N", "SELECT COUNT(*) AS N FROM ORDER_HIS WHERE F_ORDER_SEQ = 1"));
	}

	@Test
	public void aPickedDriverIsSavedAndABarredOneIsWarnedOf() throws Exception {
		MyUse use = Stand.board();
		PopupActivity4 popup = Stand.popup(use, "1"); // store 1, no driver
		popup.findViewById(R.id.cmd3).performClick();
		Mykisapop pop = Stand.next(popup, Mykisapop.class);
		Stand.waitFor("the drivers", () -> Stand.rows(pop, R.id.TableLayout1).size() > 2);
		((TableLayout) pop.findViewById(R.id.TableLayout1)).getChildAt(1).performClick();
		assertEquals("김기사 지정배차로 하시겠습니까 ?", Stand.confirm());
		Stand.waitFor("the save", pop::isFinishing);
		assertEquals("[{\"F_STATUS\":\"접수\",\"F_KISA_SEQ\":\"1\"}]", status(1));
		assertTrue(server.json("K", "SELECT F_KISA_NM AS K FROM ORDER_HIS WHERE F_ORDER_SEQ = 1").contains("\"김기사\""));

		// After this KISA_LIMIT row is added, picking child 2 must bring the barred-driver
		// question instead of the plain one.
		server.update("INSERT INTO KISA_LIMIT VALUES (2, 1)");
		Mykisapop again = Robolectric.setupActivity(Mykisapop.class);
		Stand.waitFor("the drivers", () -> Stand.rows(again, R.id.TableLayout1).size() > 2);
		((TableLayout) again.findViewById(R.id.TableLayout1)).getChildAt(2).performClick();
		assertEquals("기사제한 등록기사입니다 지정배차로 진행하시겠습니까 ?", Stand.confirm());
	}

	@Test
	public void theCallButtonsDialTheDriverAndTheCustomer() {
		MyUse use = Stand.board();
		PopupActivity4 popup = Stand.popup(use, "2");
		popup.findViewById(R.id.cmd10).performClick();
		Stand.confirm();
		// Each call button asks first, and only after the confirmation does it start an
		// ACTION_CALL with a tel: URI.
		Intent call = shadowOf(popup).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:010-1111-2222", call.getDataString());
		popup.findViewById(R.id.cmd11).performClick();
		Stand.confirm();
		assertEquals("tel:010-9000-0002", shadowOf(popup).getNextStartedActivity().getDataString());
	}

	@Test
	public void theSignatureIsTheOrdersPageAtTheServer() throws Exception {
		app.set_v_seq("4");
		app.set_m_Status("배송완료");
		PopupActivity4 popup = Robolectric.setupActivity(PopupActivity4.class);
		popup.findViewById(R.id.cmd8).performClick();
		WebSign sign = Stand.next(popup, WebSign.class);
		String url = shadowOf((WebView) sign.findViewById(R.id.webView1)).getLastLoadedUrl();
		// The WebView loads the server's sign page for order 4. The page is then fetched directly
		// to check that it names the signer.
		assertEquals(server.url() + "admin/sign.php?f_sign=4", url);
		try (InputStream in = new URL(url).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("최민수"));
		}
	}

	@Test
	public void cardDetailsAreSavedOnACardOrder() throws Exception {
		MyUse use = Stand.board();
		PopupActivity4 popup = Stand.popup(use, "2"); // 카드
		assertTrue(popup.findViewById(R.id.cmdcardinfo).isEnabled());
		popup.findViewById(R.id.cmdcardinfo).performClick();
		Cardinfo card = Stand.next(popup, Cardinfo.class);
		card.findViewById(R.id.cmdservice).performClick();
		// Saving with no card company or number is refused with this toast.
		assertEquals("카드사/카드번호를 입력하세요", ShadowToast.getTextOfLatestToast());
		((EditText) card.findViewById(R.id.txtbigo)).setText("신한카드");
		((EditText) card.findViewById(R.id.txtbigo1)).setText("1234-5678");
		((EditText) card.findViewById(R.id.txtamt)).setText("23,000");
		card.findViewById(R.id.cmdservice).performClick();
		Stand.waitFor("the save", card::isFinishing);
		// The amount typed as "23,000" is expected to be stored without its comma, as "23000".
		assertEquals("[{\"F_CARD_CD\":\"신한카드\",\"F_CARD_NO\":\"1234-5678\",\"F_CARD_AMT\":\"23000\"}]", server.json(
				"F_CARD_CD F_CARD_NO F_CARD_AMT", "SELECT * FROM ORDERS WHERE F_SEQ = 2"));

		PopupActivity4 cash = Stand.popup(use, "1"); // 현금
		// Order 1 is a cash order, so the card button is disabled.
		assertFalse(cash.findViewById(R.id.cmdcardinfo).isEnabled());
	}

	@Test
	public void theHistoryListsTheOrdersStatusChanges() throws Exception {
		// A status change is posted straight to the server first, so order 2 has a history row to
		// list.
		new URL(server.url() + "admin/statussave1.php?f_seq=2&gbn=04&recv_seq=1&kisa_seq=1&kisa_nm=101-%EA%B9%80%EA%B8%B0%EC%82%AC")
				.openStream().close();
		MyUse use = Stand.board();
		PopupActivity4 popup = Stand.popup(use, "2");
		popup.findViewById(R.id.cmdpopuphis).performClick();
		Orderhis his = Stand.next(popup, Orderhis.class);
		Stand.waitFor("the history", () -> Stand.rows(his, R.id.TableLayout1).size() > 1);
		// Index 1 is read because the wait requires more than one row. The row's fields are joined
		// with "|".
		String row = Stand.rows(his, R.id.TableLayout1).get(1);
		assertTrue(row, row.startsWith("오더픽업|") && row.endsWith("|관리자|101-김기사"));
	}

	@Test
	public void aMessageAboutTheOrderGoesToItsDriverOrItsStore() throws Exception {
		MyUse use = Stand.board();
		PopupActivity4 popup = Stand.popup(use, "2"); // driver 1, store 2
		popup.findViewById(R.id.cmd99).performClick();
		Kongik1 toDriver = Stand.next(popup, Kongik1.class);
		toDriver.findViewById(R.id.cmdservice).performClick();
		assertEquals("내용을 입력하세요", ShadowToast.getTextOfLatestToast());
		((EditText) toDriver.findViewById(R.id.txtbigo)).setText("빨리 와주세요");
		toDriver.findViewById(R.id.cmdservice).performClick();
		Stand.confirm();
		Stand.waitFor("the message", toDriver::isFinishing);

		popup.findViewById(R.id.cmd12).performClick();
		Kongis1 toStore = Stand.next(popup, Kongis1.class);
		((EditText) toStore.findViewById(R.id.txtbigo)).setText("포장 부탁합니다");
		toStore.findViewById(R.id.cmdservice).performClick();
		Stand.confirm();
		Stand.waitFor("the message", toStore::isFinishing);
		// The two messages are stored in order, with TARGET K and the order's driver, then TARGET
		// S and its store.
		assertEquals("[{\"TARGET\":\"K\",\"TARGET_SEQ\":\"1\",\"F_BIGO\":\"빨리 와주세요\"},"
				+ "{\"TARGET\":\"S\",\"TARGET_SEQ\":\"2\",\"F_BIGO\":\"포장 부탁합니다\"}]",
				server.json("TARGET TARGET_SEQ F_BIGO", "SELECT * FROM MSG WHERE ORDER_SEQ = 2 ORDER BY F_SEQ"));
	}

	@Test
	public void eachReplyScreenMarksItsMessageReadAndSendsTheReply() throws Exception {
		// The cast below to Custreply requires Kongreply and Kisareply to be Custreply or
		// subclasses of it.
		Class<?>[] screens = { Custreply.class, Kongreply.class, Kisareply.class };
		app.set_m_bran_cd("00001");
		app.set_m_recv_seq("1");
		for (int i = 0; i < screens.length; i++) {
			// The GUBUN is "" + (3 - i), so the three screens get "3", "2" and "1" in turn, each
			// with a fresh KONG row.
			server.update("INSERT INTO KONG (F_BRAN_CD, GUBUN, F_TITLE, F_BIGO) VALUES ('00001', ?, '문의', '확인 부탁')", "" + (3 - i));
			// Non-digits are stripped from the JSON, so for example [{"S":"12"}] becomes "12".
			String seq = String.valueOf(server.json("S", "SELECT MAX(F_SEQ) AS S FROM KONG").replaceAll("\\D", ""));
			app.set_m_k_seq(seq);
			app.set_m_title("문의");
			app.set_m_bigo("확인 부탁");
			Custreply reply = (Custreply) Robolectric.setupActivity(screens[i].asSubclass(android.app.Activity.class));
			// The screen shows the title and body from the app state, joined by a newline.
			assertEquals("문의\n확인 부탁", ((EditText) reply.findViewById(R.id.txtbigo)).getText().toString());
			// The wait ends once this KONG seq no longer appears among the notices with no
			// KONG_READ row for MY_SEQ '1'. A failed query counts as not yet read.
			Stand.waitFor("read", () -> {
				try {
					return !server.json("f_seq", "SELECT F_SEQ FROM KONG k WHERE NOT EXISTS (SELECT 1 FROM KONG_READ r"
							+ " WHERE r.K_SEQ = k.F_SEQ AND r.MY_SEQ = '1')").contains(seq);
				} catch (Exception e) {
					return false;
				}
			});
			reply.findViewById(R.id.cmdservice).performClick();
			// An empty reply is refused with this toast before anything is sent.
			assertEquals("답글을 입력하세요", ShadowToast.getTextOfLatestToast());
			((EditText) reply.findViewById(R.id.txtbigo1)).setText("확인했습니다");
			reply.findViewById(R.id.cmdservice).performClick();
			Stand.waitFor("the reply", reply::isFinishing);
			assertTrue(server.json("B", "SELECT F_BIGO AS B FROM KONG_REPLY WHERE K_SEQ = ?", seq).contains("확인했습니다"));
		}
	}

	@Test
	public void theLiveListShowsTheBranchsActiveOrdersAndRefreshes() throws Exception {
		MyUse use = Stand.board();
		use.findViewById(R.id.mcmdmenu).performClick();
		Index index = Stand.next(use, Index.class);
		index.findViewById(R.id.cmdorderinq).performClick();
		Orderinq inq = Stand.next(index, Orderinq.class);
		Stand.waitFor("the live list", () -> Stand.rows(inq, R.id.TableLayout1).size() == 3);
		// The count button's label must agree with the three rows listed.
		assertEquals("총건수: 3", ((android.widget.Button) inq.findViewById(R.id.btntot)).getText().toString());
		server.update("UPDATE ORDERS SET F_STATUS = '취소' WHERE F_SEQ = 1");
		// idleFor runs the main-looper tasks posted up to five seconds ahead. That lets a
		// scheduled reload pick up the cancelled order, leaving two rows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Stand.waitFor("the refresh", () -> Stand.rows(inq, R.id.TableLayout1).size() == 2);
	}
}
