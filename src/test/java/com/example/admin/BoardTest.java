/*
 * Robolectric tests that drive the order board MyUse, and the popups, screens and notice service
 * it starts, against the database behind the inherited `server` field. Most tests open the board
 * with Stand.board() and assert on button labels and on the table's rows, joined into one string.
 * Anything loaded over the network is awaited with Stand.waitFor rather than asserted at once. The
 * helpers read a button's label, flatten the board, and run a search by clicking and waiting until
 * the flattened board differs from its state before the click.
 */
package com.example.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;

import java.net.URL;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class BoardTest extends Standing {

	/**
	 * Casts to Button, so an id naming any other kind of view throws ClassCastException.
	 */
	private static String text(MyUse use, int id) {
		return ((Button) use.findViewById(id)).getText().toString();
	}

	/**
	 * Uses the List's toString, so assertions match a name in any cell of any row by substring.
	 */
	private static String board(MyUse use) {
		return Stand.rows(use, R.id.TableLayout1).toString();
	}

	/**
	 * The board is captured before the click, and the wait ends only once the result differs from
	 * it; a search that leaves the board unchanged never satisfies the wait.
	 */
	private static void search(MyUse use) {
		String before = board(use);
		use.findViewById(R.id.mcdmsearch).performClick();
		Stand.waitFor("the search", () -> !board(use).equals(before));
	}

	@Test
	public void theCompactBoardListsWhatTheStandInSelectsWithItsTotals() {
		MyUse use = Stand.board();
		String rows = board(use);
		// Own branch, default flags: waiting, taken and dispatched, not delivered, not other branches.
		assertTrue(rows, rows.contains("꽃집") && rows.contains("피자나라") && rows.contains("한솥도시락"));
		assertFalse(rows, rows.contains("통닭집") || rows.contains("강남떡집"));
		// Counts and totals are compared as the exact label text, thousands separators and
		// prefixes included.
		assertEquals("4", text(use, R.id.cmd11));
		assertEquals("1", text(use, R.id.cmd21));
		assertEquals("수수료 1,700", text(use, R.id.txt3));
		assertEquals("적립금 150,000", text(use, R.id.txt2));

		((Spinner) use.findViewById(R.id.spgbn)).setSelection(2); // 타사
		// The spinner change is followed by an explicit search before the rows are checked.
		search(use);
		assertEquals(1, Stand.rows(use, R.id.TableLayout1).size());
		assertTrue(board(use).contains("강남떡집"));

		((Spinner) use.findViewById(R.id.spgbn)).setSelection(0); // 전체
		((EditText) use.findViewById(R.id.txtsearch1)).setText("피자");
		search(use);
		assertEquals(1, Stand.rows(use, R.id.TableLayout1).size());
		assertTrue(board(use).contains("피자나라"));
	}

	@Test
	public void theWideBoardShowsEveryColumnAndTheMenuNeedsTheRight() {
		// Signs in with a second account and follows the started activity instead of using
		// Stand.board(), which is what yields the wide layout asserted below.
		MyUse use = Stand.next(Stand.signIn("gangnam", "1234"), MyUse.class);
		// More than one row means the header plus at least one order has arrived.
		Stand.waitFor("the wide board", () -> Stand.rows(use, R.id.TableLayout1).size() > 1);
		List<String> rows = Stand.rows(use, R.id.TableLayout1);
		assertEquals(2, rows.size());
		// Cells are joined with '|', so the header row starts with its column titles in order.
		assertTrue(rows.get(0), rows.get(0).startsWith("seq|상태|요청|경과"));
		assertTrue(rows.get(1), rows.get(1).contains("강남떡집") && rows.get(1).contains("역삼동")
				&& rows.get(1).contains("서울 강남구 삼성로 500") && rows.get(1).contains("15,000"));

		// This account lacks the menu right: a toast appears and no activity is started.
		use.findViewById(R.id.mcmdmenu).performClick();
		assertEquals("권한이 없습니다", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(use).getNextStartedActivity());

		// A row opens the order's popup with this order's times.
		TableRow row = (TableRow) ((android.widget.TableLayout) use.findViewById(R.id.TableLayout1)).getChildAt(1);
		row.performClick();
		PopupActivity4 popup = Stand.next(use, PopupActivity4.class);
		// The taken time is read from cell 17 of the same row, so the check does not depend on the
		// clock; the completion time is still empty.
		String time = ((android.widget.TextView) row.getChildAt(17)).getText().toString();
		assertEquals("접수시간: " + time + " 완료시간: ", ((Button) popup.findViewById(R.id.title2)).getText().toString());
	}

	@Test
	public void theStatusFiltersChangeTheListAndTheWaitingChoiceIsKept() {
		MyUse use = Stand.board();
		use.findViewById(R.id.cmd7).performClick(); // 완료 on
		Stand.waitFor("delivered orders", () -> board(use).contains("통닭집"));
		use.findViewById(R.id.cmd2).performClick(); // 대기 off
		Stand.waitFor("waiting orders gone", () -> !board(use).contains("꽃집"));
		// The default "" fails the check if turning waiting off never wrote the preference.
		assertEquals("N", use.getSharedPreferences("PreSetd", Context.MODE_PRIVATE).getString(MyActivity.KEY_D, ""));
		assertTrue(board(use).contains("통닭집"));
	}

	@Test
	public void anOrderChangedAtTheServerReloadsTheOpenBoard() throws Exception {
		MyUse use = Stand.board();
		// Waiting for a connected push client ensures the board is listening before the order
		// changes.
		Stand.waitFor("the push channel", () -> server.push.clients() > 0);
		assertTrue(board(use).contains("대기"));
		// Calls the server's status page directly with a plain GET for order 3; the body is
		// discarded.
		new URL(server.url() + "admin/statussave1.php?f_seq=3&gbn=01&recv_seq=1&kisa_seq=&kisa_nm=").openStream().close();
		Stand.waitFor("the reload", () -> !board(use).contains("대기"));
		assertTrue(board(use), board(use).contains("3|접수"));
	}

	@Test
	public void tappingAnOrderOpensItsPopup() {
		MyUse use = Stand.board();
		TableRow row = (TableRow) ((android.widget.TableLayout) use.findViewById(R.id.TableLayout1)).getChildAt(1);
		// Cell 0 of the first order row holds its seq, here "2".
		assertEquals("2", ((android.widget.TextView) row.getChildAt(0)).getText().toString());
		row.performClick();
		// The popup starts only after the order look-up returns, hence the wait before taking it.
		Stand.waitFor("the order look-up", () -> shadowOf(use).peekNextStartedActivity() != null);
		PopupActivity4 popup = Stand.next(use, PopupActivity4.class);
		assertEquals("출발지: 명동", ((Button) popup.findViewById(R.id.title)).getText().toString());
		assertEquals("도착지: 서울 중구 을지로 50", ((Button) popup.findViewById(R.id.title1)).getText().toString());
		assertEquals("101-김기사", ((Button) popup.findViewById(R.id.cmdkisanm)).getText().toString());
		assertTrue(((Button) popup.findViewById(R.id.title2)).getText().toString().startsWith("접수시간: "));
		// Tapping also stores the order's seq on MyApp.
		assertEquals("2", ((MyApp) use.getApplication()).get_v_seq());

		// The driver cell opens that driver's tally.
		row.getChildAt(5).performClick();
		Totalcac tally = Stand.next(use, Totalcac.class);
		assertEquals("김기사(0)", ((EditText) tally.findViewById(R.id.txtsearch1)).getText().toString());

		// A long press opens the settings and is not also a tap.
		Stand.longPress(row);
		Stand.next(use, Myset.class);
		assertNull(shadowOf(use).getNextStartedActivity());
	}

	@Test
	public void theBackKeyAsksFirstAndNoKeepsTheBoard() {
		MyUse use = Stand.board();
		// Both the down and the up event are sent, as a real key press would send them.
		use.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		use.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
		android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("프로그램을 종료 하시겠습니까?", shadowOf(d).getMessage().toString());
		d.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(use.isFinishing());
		// No left the board running; Stand.confirm must then lead to it finishing.
		Stand.confirm();
		assertTrue(use.isFinishing());
	}

	@Test
	public void theMenuOpensTheAdminIndex() {
		MyUse use = Stand.board();
		use.findViewById(R.id.mcmdmenu).performClick();
		Stand.next(use, Index.class);
	}

	@Test
	public void theNoticePollOpensEachKindOfMessageAndNotifies() throws Exception {
		MyUse use = Stand.board();
		// Robolectric only records started services, so the test builds ServiceClass from the
		// recorded intent and starts it itself.
		Intent started = shadowOf(use).getNextStartedService();
		assertEquals(ServiceClass.class.getName(), started.getComponent().getClassName());
		ServiceClass service = Robolectric.buildService(ServiceClass.class, started).create().startCommand(0, 1).get();
		// Three unread messages at once: one a poll, each shown with its own text and marked read.
		String[][] kinds = { { "3", "0", "Custreply" }, { "1", "0", "Kongreply" }, { "2", "5", "Kisareply" } };
		// Both tables are emptied so the read count equals i + 1 after the i-th message.
		server.update("DELETE FROM KONG_READ");
		server.update("DELETE FROM KONG");
		for (String[] kind : kinds) {
			server.update("INSERT INTO KONG (F_BRAN_CD, GUBUN, S_SEQ, F_TITLE, F_BIGO) VALUES ('00001', ?, ?, '제목', ?)",
					kind[0], kind[1], "내용 " + kind[0]);
		}
		for (int i = 0; i < kinds.length; i++) {
			String[] kind = kinds[i];
			// Advancing the main looper 12 seconds lets the poll timer fire before each wait.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
			Stand.waitFor(kind[2], () -> shadowOf(service).peekNextStartedActivity() != null);
			Intent opened = shadowOf(service).getNextStartedActivity();
			assertEquals("com.example.admin." + kind[2], opened.getComponent().getClassName());
			// Every message reuses notification id 1234, so only the latest text is checked on
			// each pass.
			Notification n = shadowOf((NotificationManager) use.getSystemService(Context.NOTIFICATION_SERVICE))
					.getNotification(1234);
			assertEquals("내용 " + kind[0], shadowOf(n).getContentText().toString());
			// asSubclass requires every opened class to extend Custreply, the screen holding
			// txtbigo.
			Custreply screen = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName())
					.asSubclass(Custreply.class), opened).setup().get();
			assertEquals("제목\n내용 " + kind[0], ((EditText) screen.findViewById(R.id.txtbigo)).getText().toString());
			// After the first message one read mark exists, after the third, three.
			waitDb("read", "SELECT COUNT(*) AS V FROM KONG_READ", String.valueOf(i + 1));
		}
	}
}
