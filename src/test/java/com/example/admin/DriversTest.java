/*
 * Robolectric tests for the driver screens: the driver list, a driver's record, the points popup,
 * store bars, the dispatch board, the tallies and driver notices. Writes are checked by reading
 * the database back through server.json, which returns a JSON array of the named columns with
 * every value as a string. Waits on those queries catch exceptions and return false, so a query
 * that fails before a write lands is simply retried. Several tests set MyApp fields such as the
 * driver seq or branch before building an activity, because the activity reads them as it is
 * created.
 */
package com.example.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class DriversTest extends Standing {

	/**
	 * Keys are column names separated by spaces; for example kisa("F_KISA_AMT", 1) yields
	 * [{"F_KISA_AMT":"37000"}] after the points test.
	 */
	private String kisa(String keys, int seq) throws Exception {
		return server.json(keys, "SELECT * FROM KISA WHERE F_SEQ = ?", seq);
	}

	@Test
	public void theDriverListShowsTheSelectedDriversAndCallsOne() {
		Index index = Stand.menu();
		index.findViewById(R.id.cmd2).performClick();
		Mykisa list = Stand.next(index, Mykisa.class);
		// Four rows means only the three on-duty drivers are listed, so an off-duty driver is
		// absent.
		Stand.waitFor("the drivers", () -> Stand.rows(list, R.id.TableLayout1).size() == 4); // header + 출근 3
		assertTrue(Stand.rows(list, R.id.TableLayout1).toString().contains("박기사"));
		assertTrue(!Stand.rows(list, R.id.TableLayout1).toString().contains("최기사"));
		// The count covers all four drivers while only three are on duty.
		assertEquals("인원수: 4  출근인원수: 3", ((Button) list.findViewById(R.id.kisacnt)).getText().toString());
		// Cell 5 of a driver's row places the call, and only after the confirm dialog.
		Stand.row(list, R.id.TableLayout1, "김기사").getChildAt(5).performClick();
		Stand.confirm();
		assertEquals("tel:010-1111-2222", shadowOf(list).getNextStartedActivity().getDataString());
	}

	@Test
	public void aDriversRecordIsEditedAndANewDriverAdded() throws Exception {
		Stand.signedIn();
		server.update("UPDATE KISA SET F_ONE = '1', F_KISA_JFEE = '3000' WHERE F_SEQ = 2"); // a fee in 원
		// The record screen loads whichever seq is set here when it is created.
		app.set_m_kisa_seq("2");
		// The controller is kept so pause and resume can be driven later for the address pick-up.
		ActivityController<Kisadetail> c = Robolectric.buildActivity(Kisadetail.class).setup();
		Kisadetail rec = c.get();
		Stand.waitFor("the record", () -> ((EditText) rec.findViewById(R.id.txt1)).getText().toString().equals("이기사"));
		assertEquals("출근", ((android.widget.Spinner) rec.findViewById(R.id.txt2)).getSelectedItem());
		((EditText) rec.findViewById(R.id.txt6)).setText("02-999-0000");
		rec.findViewById(R.id.btnsave).performClick();
		Stand.waitFor("the save", () -> {
			try {
				return kisa("F_KISA_TELNO", 2).contains("02-999-0000");
			} catch (Exception e) {
				return false;
			}
		});
		// Saving an edited phone must leave status "2", car kind "03" and the fee of 3000 exactly
		// as they were, with the fee not rescaled.
		assertEquals("[{\"F_KISA_STATUS\":\"2\",\"F_KISA_CARGB\":\"03\",\"F_KISA_JFEE\":\"3000\"}]",
				kisa("F_KISA_STATUS F_KISA_CARGB F_KISA_JFEE", 2));
		// A new instance loads from the server, proving the phone was stored and not just kept on
		// screen.
		Kisadetail reopened = Robolectric.setupActivity(Kisadetail.class);
		Stand.waitFor("the saved record", () -> ((EditText) reopened.findViewById(R.id.txt6)).getText().toString()
				.equals("02-999-0000"));

		// Leaving sets the driver's status to "3".
		rec.findViewById(R.id.btnout).performClick();
		Stand.waitFor("the driver to leave", () -> {
			try {
				return kisa("F_KISA_STATUS", 2).contains("\"3\"");
			} catch (Exception e) {
				return false;
			}
		});

		// The address comes from Postno1.
		rec.findViewById(R.id.cmdaddr).performClick();
		// The started address activity is consumed so later checks do not see it.
		shadowOf(rec).getNextStartedActivity();
		// The static fields are set as the address screen would set them, and pause then resume
		// makes the record pick them up.
		Postno1.m_addr_name_2 = "서울 중구 을지로 50";
		Postno1.m_dong_name = "을지로";
		c.pause().resume();
		assertEquals("서울 중구 을지로 50", ((EditText) rec.findViewById(R.id.txt4)).getText().toString());

		// An empty seq makes the screen create a driver rather than load one.
		app.set_m_kisa_seq("");
		Kisadetail fresh = Robolectric.setupActivity(Kisadetail.class);
		((EditText) fresh.findViewById(R.id.txt1)).setText("정기사");
		((EditText) fresh.findViewById(R.id.txt3)).setText("104");
		((EditText) fresh.findViewById(R.id.txt5)).setText("010-4444-0000");
		fresh.findViewById(R.id.btnsave).performClick();
		Stand.waitFor("the new driver", fresh::isFinishing);
		// The new driver receives seq 5 and the signed-in branch 00001.
		assertEquals("[{\"F_KISA_NM\":\"정기사\",\"F_BRAN_CD\":\"00001\"}]", kisa("F_KISA_NM F_BRAN_CD", 5));
	}

	@Test
	public void aRecordOpenedOfflineStillShowsAndASaveThatFailsKeepsTheEdits() throws Exception {
		Stand.signedIn();
		app.set_m_kisa_seq("2");
		ShadowConnectivityManager net = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
		net.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		net.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // no branch list
		// With no network the record must still show the driver's name.
		Kisadetail rec = Robolectric.setupActivity(Kisadetail.class);
		Stand.waitFor("the record", () -> ((EditText) rec.findViewById(R.id.txt1)).getText().toString().equals("이기사"));
		((EditText) rec.findViewById(R.id.txt6)).setText("02-999-0000");
		rec.findViewById(R.id.btnsave).performClick();
		Stand.waitFor("the refusal", () -> "저장에 실패했습니다".equals(ShadowToast.getTextOfLatestToast()));

		Kisadetail online = Robolectric.setupActivity(Kisadetail.class);
		Stand.waitFor("the record", () -> ((EditText) online.findViewById(R.id.txt1)).getText().toString().equals("이기사"));
		((EditText) online.findViewById(R.id.txt6)).setText("02-999-1111");
		// Resetting ensures the wait sees a new toast, not the one left from the offline save.
		ShadowToast.reset();
		// A closed port makes the save request itself fail.
		app.set_v_url(Stand.closedPort());
		online.findViewById(R.id.btnsave).performClick();
		Stand.waitFor("the failure", () -> "저장에 실패했습니다".equals(ShadowToast.getTextOfLatestToast()));
		// The failed save leaves the typed phone in the field.
		assertEquals("02-999-1111", ((EditText) online.findViewById(R.id.txt6)).getText().toString());
	}

	@Test
	public void pointsAreSentToTheDriverAndAnEmptyAmountIsRefused() throws Exception {
		app.set_m_kisa_seq("1");
		app.set_AMT_MODYN("Y");
		app.set_m_kisa_amtyn("Y");
		PopupActivity10 pop = Robolectric.setupActivity(PopupActivity10.class);
		// An empty amount passes the confirm but ends in the error toast.
		pop.findViewById(R.id.btnsave).performClick();
		Stand.confirm();
		assertEquals("적립금저장에러", ShadowToast.getTextOfLatestToast());
		((EditText) pop.findViewById(R.id.txt1)).setText("5,000");
		pop.findViewById(R.id.btnsave).performClick();
		Stand.confirm();
		Stand.waitFor("the save", pop::isFinishing);
		assertEquals("[{\"F_KISA_AMT\":\"37000\"}]", kisa("F_KISA_AMT", 1));

		app.set_AMT_MODYN("N");
		PopupActivity10 refused = Robolectric.setupActivity(PopupActivity10.class);
		// With the right off, the refusal toast comes at setup and save is disabled.
		assertEquals("적립금관리 권한이 없습니다.", ShadowToast.getTextOfLatestToast());
		assertTrue(!refused.findViewById(R.id.btnsave).isEnabled());
	}

	@Test
	public void aDriverIsBarredFromAStoreAndTheBarIsLifted() throws Exception {
		Stand.signedIn();
		app.set_m_kisa_seq("1");
		Mystore3 stores = Robolectric.setupActivity(Mystore3.class);
		((EditText) stores.findViewById(R.id.txtsearch1)).setText("한솥");
		stores.findViewById(R.id.mcdmsearch).performClick();
		Stand.waitFor("the stores", () -> Stand.rows(stores, R.id.TableLayout1).toString().contains("한솥도시락"));
		Stand.row(stores, R.id.TableLayout1, "한솥도시락").performClick();
		// Stand.confirm returns the dialog message, compared exactly, leading space included.
		assertEquals(" 상점기사제한 하시겠습니까 ?", Stand.confirm());
		Stand.waitFor("the bar", () -> {
			try {
				// Exactly one bar row must exist for this driver and store.
				return server.json("N", "SELECT COUNT(*) AS N FROM KISA_LIMIT WHERE KISA_SEQ = 1 AND STORE_SEQ = 1").contains("1");
			} catch (Exception e) {
				return false;
			}
		});
		// A fresh screen sees the bar, so the same tap now offers to lift it.
		Mystore3 again = Robolectric.setupActivity(Mystore3.class);
		((EditText) again.findViewById(R.id.txtsearch1)).setText("한솥");
		again.findViewById(R.id.mcdmsearch).performClick();
		Stand.waitFor("the stores", () -> Stand.rows(again, R.id.TableLayout1).toString().contains("한솥도시락"));
		Stand.row(again, R.id.TableLayout1, "한솥도시락").performClick();
		assertEquals(" 상점기사제한 취소하시겠습니까 ?", Stand.confirm());
		Stand.waitFor("the lift", () -> {
			try {
				// Lifting removes every row in the table.
				return server.json("N", "SELECT COUNT(*) AS N FROM KISA_LIMIT").contains("\"0\"");
			} catch (Exception e) {
				return false;
			}
		});
	}

	@Test
	public void theDispatchBoardListsOnDutyDriversAndTheirOrdersAndRefreshes() throws Exception {
		Index index = Stand.menu();
		index.findViewById(R.id.cmdbae).performClick();
		Kisabaen board = Stand.next(index, Kisabaen.class);
		Stand.waitFor("the drivers", () -> Stand.rows(board, R.id.TableLayout1).toString().contains("박기사"));
		assertTrue(Stand.rows(board, R.id.TableLayout1).toString().contains("피자나라"));
		assertEquals("출근 3명", ((Button) board.findViewById(R.id.total)).getText().toString());
		String url = app.get_v_url();
		app.set_v_url(Stand.closedPort()); // one refresh fails; the next ones still come
		// Three seconds of main-looper time fires the periodic refresh, which here fails and
		// empties the table.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Stand.waitFor("the failed refresh", () -> Stand.rows(board, R.id.TableLayout1).isEmpty());
		// Restoring the address lets the next refresh succeed.
		app.set_v_url(url);
		// Order 1 is assigned to driver 2 with a picked-up status, so the next refresh shows it
		// under that driver.
		server.update("UPDATE ORDERS SET F_KISA_SEQ = 2, F_STATUS = '오더픽업' WHERE F_SEQ = 1");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Stand.waitFor("the refresh", () -> Stand.row(board, R.id.TableLayout1, "이기사").toString().length() > 0
				&& Stand.rows(board, R.id.TableLayout1).toString().contains("한솥도시락"));
		// Tapping a driver opens Mymap and stores that driver's latitude on MyApp.
		Stand.row(board, R.id.TableLayout1, "김기사").performClick();
		assertEquals(Mymap.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
		assertEquals("37.5665", app.get_m_lat());
	}

	@Test
	public void aDriversOwnOrdersOpenFromTheDispatchBoard() throws Exception {
		// Branch and font size are set directly because this test does not sign in.
		app.set_o_bran_cd("00001");
		app.set_m_KEY_fontsize("18");
		Kisabaen board = Robolectric.setupActivity(Kisabaen.class);
		Stand.waitFor("the drivers", () -> Stand.rows(board, R.id.TableLayout1).toString().contains("김기사"));
		Stand.row(board, R.id.TableLayout1, "김기사").performLongClick();
		Mykisaorderlist list = Stand.next(board, Mykisaorderlist.class);
		Stand.waitFor("the orders", () -> Stand.rows(list, R.id.TableLayout1).toString().contains("피자나라"));
		TableRow order = Stand.row(list, R.id.TableLayout1, "피자나라");
		order.performClick();
		PopupActivity4 popup = Stand.next(list, PopupActivity4.class);
		assertEquals("출발지: 명동", ((Button) popup.findViewById(R.id.title)).getText().toString());
		assertEquals("도착지: 서울 중구 을지로 50", ((Button) popup.findViewById(R.id.title1)).getText().toString());
		assertEquals("김기사", ((Button) popup.findViewById(R.id.cmdkisanm)).getText().toString());
		// Opening the order stores the driver's seq on MyApp.
		assertEquals("1", app.get_m_kisa_seq());
		Stand.longPress(order);
		Totalcac tally = Stand.next(list, Totalcac.class);
		assertNull(shadowOf(list).getNextStartedActivity()); // the press is not also a tap
		assertEquals("김기사", ((EditText) tally.findViewById(R.id.txtsearch1)).getText().toString());
		// On this list, mcdmsearch dials the driver.
		list.findViewById(R.id.mcdmsearch).performClick();
		assertEquals("tel:010-1111-2222", shadowOf(list).getNextStartedActivity().getDataString());
	}

	@Test
	public void theTalliesListADriversOrdersAndEveryDriversTotals() throws Exception {
		Index index = Stand.menu();
		app.set_m_kisa_seq("1");
		// With "N" the points are masked, as asserted below with asterisks.
		app.set_mF_KISAAMT_YN("N");
		index.findViewById(R.id.cmd10).performClick();
		Totalcac tally = Stand.next(index, Totalcac.class);
		Stand.waitFor("the driver's orders", () -> Stand.rows(tally, R.id.TableLayout1).toString().contains("피자나라"));
		tally.findViewById(R.id.cmd2).performClick();
		Kisacac all = Stand.next(tally, Kisacac.class);
		Stand.waitFor("every driver", () -> Stand.rows(all, R.id.TableLayout1).toString().contains("박기사"));
		TableRow lee = Stand.row(all, R.id.TableLayout1, "이기사");
		// Driver 이기사 has 1 order totalling 6,000.
		assertTrue(Stand.rows(all, R.id.TableLayout1).toString(), Stand.rows(all, R.id.TableLayout1).toString().contains("이기사|1|6,000"));
		assertTrue(((Button) all.findViewById(R.id.info)).getText().toString().endsWith("적립금:*****"));
		// A long press opens that driver's own tally.
		lee.performLongClick();
		Totalcac his = Stand.next(all, Totalcac.class);
		Stand.waitFor("his orders", () -> Stand.rows(his, R.id.TableLayout1).toString().contains("통닭집"));
	}

	@Test
	public void aNoticeGoesToEachMarkedDriver() throws Exception {
		app.set_o_bran_cd("00001");
		// A name containing & and a space tests that the sender's name reaches the server intact.
		app.set_m_recv_nm("퀵&배달 상황실");
		Kisacac all = Robolectric.setupActivity(Kisacac.class);
		Stand.waitFor("every driver", () -> Stand.rows(all, R.id.TableLayout1).toString().contains("박기사"));
		// Each tap marks a driver as a notice target.
		Stand.row(all, R.id.TableLayout1, "김기사").performClick();
		Stand.row(all, R.id.TableLayout1, "박기사").performClick();
		all.findViewById(R.id.cmd1).performClick();
		Kisagongi notice = Stand.next(all, Kisagongi.class);
		assertEquals(" 기사공지 보내기 ", ((TextView) notice.findViewById(R.id.title)).getText().toString());
		notice.findViewById(R.id.cmdservice).performClick();
		// Empty content is refused before anything is sent.
		assertEquals("내용을 입력하세요", ShadowToast.getTextOfLatestToast());
		((EditText) notice.findViewById(R.id.txtbigo)).setText("내일 휴무입니다");
		String url = app.get_v_url();
		app.set_v_url(Stand.closedPort());
		notice.findViewById(R.id.cmdservice).performClick();
		Stand.confirm();
		Stand.waitFor("the failure", () -> "공지 전송에 실패했습니다. 다시 시도하세요".equals(ShadowToast.getTextOfLatestToast()));
		// After a failed send the screen stays open so the notice can be retried.
		assertTrue(!notice.isFinishing());
		app.set_v_url(url);
		notice.findViewById(R.id.cmdservice).performClick();
		Stand.confirm();
		Stand.waitFor("the notice", notice::isFinishing);
		// One MSG row per marked driver: seq 1 and seq 4, both with target "K".
		assertEquals("[{\"TARGET\":\"K\",\"TARGET_SEQ\":\"1\"},{\"TARGET\":\"K\",\"TARGET_SEQ\":\"4\"}]",
				server.json("TARGET TARGET_SEQ", "SELECT * FROM MSG WHERE F_BIGO = '내일 휴무입니다' ORDER BY TARGET_SEQ"));
		// The sender's name goes out whole, its & and space too.
		assertEquals("[{\"F_RECV_NM\":\"퀵&배달 상황실\"}]",
				server.json("F_RECV_NM", "SELECT DISTINCT F_RECV_NM FROM MSG WHERE F_BIGO = '내일 휴무입니다'"));
	}
}
