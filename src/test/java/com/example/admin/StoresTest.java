/*
 * Tests of the store screens, each starting from the admin's login state set before it. A test
 * drives a screen's buttons, waits on the main looper for its background results, then checks
 * table rows, toasts, started intents, or server values through waitDb, which polls one value
 * until it matches. The chrome helper makes a view intent for one page resolvable to the browser
 * package, so that a screen's login button can start it.
 */
package com.example.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class StoresTest extends Standing {

	@Before
	public void signIn() {
		// Only the login state is wanted; any screen the sign-in started is discarded.
		Stand.signedIn();
	}

	/** Chrome, installed here, opens this page; returns the page. */
	private static String chrome(Activity a, String page) {
		Intent browse = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(page));
		browse.setPackage("com.android.chrome");
		android.content.pm.ResolveInfo chrome = new android.content.pm.ResolveInfo();
		chrome.activityInfo = new android.content.pm.ActivityInfo();
		chrome.activityInfo.packageName = "com.android.chrome";
		chrome.activityInfo.name = "Main";
		shadowOf(a.getPackageManager()).addResolveInfoForIntent(browse, chrome);
		return page;
	}

	@Test
	public void eachStoreListShowsTheSelectedStoresAndCallsOne() {
		Index index = Stand.menu();
		// These two arrays run in parallel: button i on the menu opens list class i.
		int[] buttons = { R.id.cmd3, R.id.cmd4, R.id.cmdaddr };
		Class<?>[] lists = { Mystore.class, Mystore1.class, Mystore2.class };
		for (int i = 0; i < buttons.length; i++) {
			index.findViewById(buttons[i]).performClick();
			Activity list = Stand.next(index, lists[i].asSubclass(Activity.class));
			list.findViewById(R.id.mcdmsearch).performClick(); // type 상점, all branches
			// Each list must show 강남떡집 but not 피자나라, and its count button must include 2.
			Stand.waitFor("the stores", () -> Stand.rows(list, R.id.TableLayout1).toString().contains("강남떡집"));
			assertTrue(!Stand.rows(list, R.id.TableLayout1).toString().contains("피자나라"));
			assertTrue(((Button) list.findViewById(R.id.storecnt)).getText().toString().contains("2"));
		}
		Mystore mystore = Robolectric.setupActivity(Mystore.class);
		((Spinner) mystore.findViewById(R.id.mcmdinfo)).setSelection(2); // 법인
		mystore.findViewById(R.id.mcdmsearch).performClick();
		// The 법인 search narrows the table to exactly two rows, and 피자나라 is looked up among them.
		Stand.waitFor("one store", () -> Stand.rows(mystore, R.id.TableLayout1).size() == 2);
		TableRow pizza = Stand.row(mystore, R.id.TableLayout1, "피자나라");
		// Tapping the cell holding the phone number asks for confirmation; accepting it starts a
		// dial intent with a tel: URI.
		for (int i = 0; i < pizza.getChildCount(); i++) {
			if ("02-700-0002".equals(((TextView) pizza.getChildAt(i)).getText().toString())) pizza.getChildAt(i).performClick();
		}
		Stand.confirm();
		assertEquals("tel:02-700-0002", shadowOf(mystore).getNextStartedActivity().getDataString());
	}

	@Test
	public void aStoresRecordIsEditedAndANewStoreIsSavedAsNew() throws Exception {
		// m_store_seq selects the record that Storedetail loads; with "2" its name field shows
		// 피자나라.
		app.set_m_store_seq("2");
		Storedetail rec = Robolectric.setupActivity(Storedetail.class);
		Stand.waitFor("the record", () -> ((EditText) rec.findViewById(R.id.txt1)).getText().toString().equals("피자나라"));
		((EditText) rec.findViewById(R.id.txt6)).setText("02-777-7777");
		rec.findViewById(R.id.btnsave).performClick();
		Stand.confirm();
		waitDb("the save", "SELECT F_CUST_TELNO AS V FROM STORE WHERE F_SEQ = 2", "02-777-7777");
		// The balance staying at 30000 shows that saving the record leaves the store's points
		// alone.
		waitDb("the store kept its points", "SELECT F_CUST_AMT AS V FROM STORE WHERE F_SEQ = 2", "30000");
		Storedetail reopened = Robolectric.setupActivity(Storedetail.class);
		Stand.waitFor("the saved record", () -> ((EditText) reopened.findViewById(R.id.txt6)).getText().toString()
				.equals("02-777-7777"));
		// The record reloads after the save; the next screen opens once it has.
		Stand.waitFor("the reload", () -> "저장되었습니다".equals(ShadowToast.getTextOfLatestToast())
				&& !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

		// An empty sequence opens a blank record, so the save below creates a new store.
		app.set_m_store_seq("");
		Storedetail fresh = Robolectric.setupActivity(Storedetail.class);
		// The branch spinner must be filled before saving.
		Stand.waitFor("the branches", () -> ((Spinner) fresh.findViewById(R.id.mcmdinfo)).getCount() > 0);
		fresh.findViewById(R.id.btnsave).performClick();
		// A save with no id is refused by a toast before anything is sent.
		assertEquals("아이디를 입력하세요", ShadowToast.getTextOfLatestToast());
		((EditText) fresh.findViewById(R.id.txt1)).setText("새가게");
		((EditText) fresh.findViewById(R.id.txt2)).setText("newshop");
		// The toast count is taken here so the wait below can tell when the save's own toast has
		// arrived.
		int toasts = ShadowToast.shownToastCount();
		fresh.findViewById(R.id.btnsave).performClick();
		Stand.confirm();
		waitDb("the new store", "SELECT F_CUST_COMPNM AS V FROM STORE WHERE F_SEQ = 6", "새가게");
		// Saved again, it makes no second store with its login id.
		Stand.waitFor("the reload", () -> ShadowToast.shownToastCount() > toasts
				&& !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		// Saving the same record again is refused with a toast; the id still has exactly one
		// store, and store 2's name is unchanged.
		fresh.findViewById(R.id.btnsave).performClick();
		Stand.confirm();
		Stand.waitFor("the refusal", () -> "이미 등록된 아이디입니다".equals(ShadowToast.getTextOfLatestToast()));
		waitDb("one store", "SELECT COUNT(*) AS V FROM STORE WHERE F_CUST_ID = 'newshop'", "1");
		waitDb("the old store untouched", "SELECT F_CUST_COMPNM AS V FROM STORE WHERE F_SEQ = 2", "피자나라");
	}

	@Test
	public void storeWideSettingsReachEveryStoreAndTheLoginPageOpens() throws Exception {
		app.set_m_store_seq("1");
		Storedetail rec = Robolectric.setupActivity(Storedetail.class);
		Stand.waitFor("the record", () -> ((EditText) rec.findViewById(R.id.txt1)).getText().toString().equals("한솥도시락"));
		((EditText) rec.findViewById(R.id.txt15)).setText("4500");
		rec.findViewById(R.id.btntotal).performClick();
		Stand.confirm();
		waitDb("every store", "SELECT COUNT(*) AS V FROM STORE WHERE F_BRAN_CD = '00001' AND R_BASIC_AMT = '4500'", "4");
		// btnclose, once confirmed, sets the card request flag of this store to Y.
		rec.findViewById(R.id.btnclose).performClick();
		Stand.confirm();
		waitDb("the card request", "SELECT F_CARD_REQ AS V FROM STORE WHERE F_SEQ = 1", "Y");
		// The page opens in Chrome, installed here.
		chrome(rec, "http://store-admin.example/admin/store/index.asp?a=hansot&b=pw01");
		// The login button builds the page from the record's id and password, passing them as the
		// a and b query values.
		rec.findViewById(R.id.btnlogin).performClick();
		Intent page = shadowOf(rec).getNextStartedActivity();
		assertEquals("http://store-admin.example/admin/store/index.asp?a=hansot&b=pw01", page.getDataString());
		((EditText) rec.findViewById(R.id.txt3)).setText("");
		// With the password cleared, the button shows a toast instead of opening the page.
		rec.findViewById(R.id.btnlogin).performClick();
		assertEquals("아이디와 비밀번호를 입력하세요", ShadowToast.getTextOfLatestToast());
		// The map opens only for a record with a position. Store 3 has none, so it gets a toast
		// instead of Mymap.
		rec.findViewById(R.id.storemap).performClick();
		Stand.waitFor("the map", () -> shadowOf(rec).peekNextStartedActivity() != null);
		assertEquals(Mymap.class.getName(), shadowOf(rec).getNextStartedActivity().getComponent().getClassName());

		app.set_m_store_seq("3"); // no position
		Storedetail flower = Robolectric.setupActivity(Storedetail.class);
		Stand.waitFor("the record", () -> ((EditText) flower.findViewById(R.id.txt1)).getText().toString().equals("꽃집"));
		flower.findViewById(R.id.storemap).performClick();
		Stand.waitFor("the toast", () -> "좌표가 집히지않았습니다".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void surchargesAreSavedForTheStoreOrForTheWholeBranch() throws Exception {
		app.set_m_store_seq("1");
		Storedetail rec = Robolectric.setupActivity(Storedetail.class);
		Stand.waitFor("the record", () -> ((EditText) rec.findViewById(R.id.txt1)).getText().toString().equals("한솥도시락"));
		rec.findViewById(R.id.btnadmin).performClick();
		PopupActivity9 hal = Stand.next(rec, PopupActivity9.class);
		// Its login opens the store's page with the record's id and password, each whole.
		((EditText) rec.findViewById(R.id.txt3)).setText("pw&01");
		rec.findViewById(R.id.btnlogin).performClick();
		// The password pw&01 arrives percent-encoded as pw%2601. The & stays part of the password
		// instead of starting a new query parameter.
		String page = chrome(rec, "http://store-admin.example/admin/store/index.asp?a=hansot&b=pw%2601");
		// The popup's own login button opens the same page as the record's.
		hal.findViewById(R.id.btnlogin).performClick();
		assertEquals(page, shadowOf(hal).getNextStartedActivity().getDataString());
		((EditText) hal.findViewById(R.id.txt1)).setText("700");
		((CheckBox) hal.findViewById(R.id.chk1)).setChecked(true);
		hal.findViewById(R.id.btnsave).performClick();
		Stand.confirm();
		// Concatenating the two columns checks both in one query: "700" for rain and "1" for the
		// ticked snow box give "7001".
		waitDb("this store", "SELECT R_HAL_RAIN || R_HAL_SNOW AS V FROM STORE WHERE F_SEQ = 1", "7001");
		// The plain save touches only this store, so exactly one store has 700.
		waitDb("only this store", "SELECT COUNT(*) AS V FROM STORE WHERE R_HAL_RAIN = '700'", "1");

		PopupActivity9 again = Robolectric.setupActivity(PopupActivity9.class);
		((EditText) again.findViewById(R.id.txt2)).setText("900");
		// bt2 asks first and then writes the holiday surcharge to every store of the branch; four
		// stores end up with 900.
		again.findViewById(R.id.bt2).performClick();
		assertEquals("휴일할증 전체적용 하시겠습니까 ?", Stand.confirm());
		waitDb("the branch's stores", "SELECT COUNT(*) AS V FROM STORE WHERE R_HAL_K = '900'", "4");
	}

	@Test
	public void storePointsChangeTheBalanceAndJoinTheHistory() throws Exception {
		app.set_m_store_seq("1");
		Storedetail rec = Robolectric.setupActivity(Storedetail.class);
		Stand.waitFor("the record", () -> ((EditText) rec.findViewById(R.id.txt1)).getText().toString().equals("한솥도시락"));
		rec.findViewById(R.id.btnamt).performClick();
		PopupActivity11 pts = Stand.next(rec, PopupActivity11.class);
		// A save with no amount entered ends in the error toast.
		pts.findViewById(R.id.btnsave).performClick();
		Stand.confirm();
		assertEquals("적립금저장에러", ShadowToast.getTextOfLatestToast());
		pts.findViewById(R.id.btn10000).performClick();
		((EditText) pts.findViewById(R.id.txt2)).setText("충전");
		// closedPort gives an address where nothing listens, so the save fails and shows the same
		// error toast. Resetting the toasts first makes sure the wait sees this failure, not the
		// earlier toast with the same text.
		String url = app.get_v_url();
		app.set_v_url(Stand.closedPort());
		ShadowToast.reset();
		pts.findViewById(R.id.btnsave).performClick();
		Stand.confirm();
		Stand.waitFor("the failure", () -> "적립금저장에러".equals(ShadowToast.getTextOfLatestToast()));
		// With the real address back, the same save succeeds and the balance reaches 60000.
		app.set_v_url(url);
		pts.findViewById(R.id.btnsave).performClick();
		Stand.confirm();
		Stand.waitFor("the save", () -> "적립금이 저장되었습니다".equals(ShadowToast.getTextOfLatestToast()));
		waitDb("the balance", "SELECT F_CUST_AMT AS V FROM STORE WHERE F_SEQ = 1", "60000");
		// A freshly opened points popup lists the history, which now holds the 충전 memo.
		PopupActivity11 his = Robolectric.setupActivity(PopupActivity11.class);
		Stand.waitFor("the history", () -> ((TextView) his.findViewById(R.id.txtbigo)).getText().toString().contains("충전"));

		// With this flag at N, a negative amount is refused before any request is made.
		app.set_mF_STOREAMTYN("N");
		((EditText) his.findViewById(R.id.txt1)).setText("-500");
		his.findViewById(R.id.btnsave).performClick();
		Stand.confirm();
		assertEquals("마이너스는 사용할 수 없습니다", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void storeTalliesListEachStoreAndOneStoresOrders() throws Exception {
		// An empty kisa sequence and N for the reserve right make the tally hide its reserve
		// totals.
		app.set_m_kisa_seq("");
		app.set_mF_KISAAMT_YN("N");
		Totalcac tally = Robolectric.setupActivity(Totalcac.class);
		tally.findViewById(R.id.cmd1).performClick();
		Storecac stores = Stand.next(tally, Storecac.class);
		Stand.waitFor("the stores", () -> Stand.rows(stores, R.id.TableLayout1).toString().contains("강남떡집"));
		// Stand.row throws when no row matches, so this line really asserts that 피자나라 is listed.
		assertTrue(Stand.rows(stores, R.id.TableLayout1).toString(), Stand.row(stores, R.id.TableLayout1, "피자나라").toString() != null);
		// Without the reserve right, the reserve total is masked like each row's amount.
		assertTrue(((TextView) stores.findViewById(R.id.info)).getText().toString().endsWith("적립금:*****"));
		// A long press on a store's row opens Totalcac1 for that store's orders.
		Stand.row(stores, R.id.TableLayout1, "피자나라").performLongClick();
		Totalcac1 one = Stand.next(stores, Totalcac1.class);
		Stand.waitFor("its orders", () -> Stand.rows(one, R.id.TableLayout1).toString().contains("서울 중구 을지로 50"));
		// A later 조회 finds the store by its name.
		server.update("INSERT INTO ORDERS (F_STORE_SEQ, F_BRAN_CD, F_STATUS, F_CUST_ADDR2) VALUES (2, '00001', '접수', '서울 중구 소공로 1')");
		// After a new order is inserted for store 2, pressing 조회 again lists its address too.
		one.findViewById(R.id.mcdmsearch).performClick();
		Stand.waitFor("the search by name", () -> Stand.rows(one, R.id.TableLayout1).toString().contains("서울 중구 소공로 1"));
	}

	@Test
	public void aNoticeGoesToEachMarkedStore() throws Exception {
		Storecac stores = Robolectric.setupActivity(Storecac.class);
		Stand.waitFor("the stores", () -> Stand.rows(stores, R.id.TableLayout1).toString().contains("강남떡집"));
		stores.findViewById(R.id.cmd1).performClick();
		// With no store marked, the notice button only shows a toast.
		assertEquals("상점을 선택하세요", ShadowToast.getTextOfLatestToast());
		// Tapping the 꽃집 row marks that store, so the notice screen now opens.
		Stand.row(stores, R.id.TableLayout1, "꽃집").performClick();
		stores.findViewById(R.id.cmd1).performClick();
		Storegongi notice = Stand.next(stores, Storegongi.class);
		notice.findViewById(R.id.cmdservice).performClick();
		// A notice with no text is refused by a toast.
		assertEquals("내용을 입력하세요", ShadowToast.getTextOfLatestToast());
		((EditText) notice.findViewById(R.id.txtbigo)).setText("휴일 안내");
		notice.findViewById(R.id.cmdservice).performClick();
		Stand.confirm();
		// The screen finishing is the sign that the notice was sent.
		Stand.waitFor("the notice", notice::isFinishing);
		// server.json returns only the named columns, here one MSG row aimed at store 3 with
		// target S.
		assertEquals("[{\"TARGET\":\"S\",\"TARGET_SEQ\":\"3\"}]", server.json("TARGET TARGET_SEQ",
				"SELECT * FROM MSG WHERE F_BIGO = '휴일 안내'"));
	}

	@Test
	public void theBranchSurchargeSwitchesAreListedAndSaved() throws Exception {
		Index index = Stand.menu();
		index.findViewById(R.id.cmd13).performClick();
		Storehal hal = Stand.next(index, Storehal.class);
		Stand.waitFor("the branches", () -> Stand.rows(hal, R.id.TableLayout1).toString().contains("강남지점"));
		TableRow gangnam = Stand.row(hal, R.id.TableLayout1, "강남지점");
		// Only the first checkbox in the 강남지점 row is ticked; the break stops at it.
		for (int i = 0; i < gangnam.getChildCount(); i++) {
			if (gangnam.getChildAt(i) instanceof CheckBox) {
				((CheckBox) gangnam.getChildAt(i)).setChecked(true);
				break;
			}
		}
		hal.findViewById(R.id.cmd1).performClick();
		// The query shows that 강남지점 is branch 00002 and that its snow switch is saved as 1.
		waitDb("the switches", "SELECT R_HAL_SNOW AS V FROM BRANCH WHERE F_BRAN_CD = '00002'", "1");
	}

	@Test
	public void aMystore1RowOpensThatStoresWebAdminPage() {
		Mystore1 list = Robolectric.setupActivity(Mystore1.class);
		((Spinner) list.findViewById(R.id.mcmdinfo)).setSelection(3); // 과세
		list.findViewById(R.id.mcdmsearch).performClick();
		Stand.waitFor("the stores", () -> Stand.rows(list, R.id.TableLayout1).toString().contains("통닭집"));
		// Tapping a row opens MainActivity, which starts the store's page for id chicken and then
		// finishes.
		Stand.row(list, R.id.TableLayout1, "통닭집").performClick();
		MainActivity main = Stand.next(list, MainActivity.class);
		assertEquals("http://store-admin.example/admin/store/index.asp?a=chicken&b=pw04",
				shadowOf(main).getNextStartedActivity().getDataString());
		assertTrue(main.isFinishing());
	}

	@Test
	public void theBranchPointsShowAndAnAmountIsSent() throws Exception {
		Index index = Stand.menu();
		index.findViewById(R.id.cmd7).performClick();
		Myamt amt = Stand.next(index, Myamt.class);
		// The branch's points are shown as 적립금 followed by the balance with thousands separators.
		assertEquals("적립금 150,000", ((TextView) amt.findViewById(R.id.txtamt)).getText().toString());
		amt.findViewById(R.id.btnamt).performClick();
		PopupActivity5 send = Stand.next(amt, PopupActivity5.class);
		// A save with no amount is refused with the error toast.
		send.findViewById(R.id.btnsave).performClick();
		assertEquals("적립금저장에러", ShadowToast.getTextOfLatestToast());
		((EditText) send.findViewById(R.id.txt1)).setText("20,000");
		((EditText) send.findViewById(R.id.txt2)).setText("입금");
		// The amount is entered as 20,000, with a comma. Once it is sent, the balance goes from
		// 150,000 to 170,000.
		send.findViewById(R.id.btnsave).performClick();
		Stand.waitFor("the send", send::isFinishing);
		Myamt again = Robolectric.setupActivity(Myamt.class);
		assertEquals("적립금 170,000", ((TextView) again.findViewById(R.id.txtamt)).getText().toString());
		// The history line shows the amount and the memo separated by two spaces.
		assertTrue(((TextView) again.findViewById(R.id.txtbigo)).getText().toString().contains("20,000  입금"));
	}
}
