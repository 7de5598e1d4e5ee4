/*
 * Robolectric tests that open screens which start a map activity, take the started intent and
 * build the map from it. They then compare the markers the map placed, written as a bracketed
 * "name@lat,lng" list. Each test signs in first. The places helper also checks the map view's API
 * key, so every marker comparison verifies the key as well. The open helper waits for the start,
 * consumes the intent and sets up Mymap. The first test keeps its controller so that a second
 * intent reaches the same map instance.
 */
package com.example.admin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.daum.android.map.openapi.sampleapp.MapApiConst;
import net.daum.mf.map.api.MapPOIItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


@RunWith(RobolectricTestRunner.class)
public class MapsTest extends Standing {

	/**
	 * Runs before every test, so no test depends on another having signed in.
	 */
	@Before
	public void signIn() {
		Stand.signedIn();
	}

	/** The map's markers as "name@lat,lng", and the key it was given. */
	private static String places(Mymap map) {
		List<String> out = new ArrayList<String>();
		for (MapPOIItem item : map.mapView.getPOIItems()) {
			out.add(item.getItemName() + "@" + item.getMapPoint().getMapPointGeoCoord().latitude + ","
					+ item.getMapPoint().getMapPointGeoCoord().longitude);
		}
		// Asserting the key inside places means a map built without it fails every marker check,
		// even when the markers match.
		assertEquals(MapApiConst.DAUM_MAPS_ANDROID_APP_API_KEY, map.mapView.getDaumMapApiKey());
		return out.toString();
	}

	private static Mymap open(Activity from) {
		// peekNextStartedActivity leaves the intent queued. The getNextStartedActivity call below
		// can then consume it once the wait succeeds.
		Stand.waitFor("the map", () -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		// setup runs the full create, start and resume sequence before the markers are read.
		return Robolectric.buildActivity(Mymap.class, intent).setup().get();
	}

	@Test
	public void theMapShowsTheStoreThenTheDriverWhenStartedAgain() throws Exception {
		app.set_m_store_seq("1");
		Storedetail rec = Robolectric.setupActivity(Storedetail.class);
		// The map button is clicked only after the record has filled txt1, so the click happens on
		// a screen that already shows the store.
		Stand.waitFor("the record", () -> ((TextView) rec.findViewById(R.id.txt1)).getText().toString().equals("한솥도시락"));
		rec.findViewById(R.id.storemap).performClick();
		Intent first = null;
		Stand.waitFor("the map", () -> shadowOf(rec).peekNextStartedActivity() != null);
		first = shadowOf(rec).getNextStartedActivity();
		// The controller is kept rather than just the activity, because newIntent below must reach
		// this same Mymap.
		ActivityController<Mymap> c = Robolectric.buildActivity(Mymap.class, first).setup();
		assertEquals("[서울 중구 명동길 14@37.5637,126.9853]", places(c.get()));

		// A dispatch-board driver, into the same map started SINGLE_TOP.
		app.set_m_KEY_fontsize("18");
		Kisabaen board = Robolectric.setupActivity(Kisabaen.class);
		Stand.waitFor("the drivers", () -> Stand.rows(board, R.id.TableLayout1).toString().contains("이기사"));
		TableLayout t = (TableLayout) board.findViewById(R.id.TableLayout1);
		// Row text at index i is matched to child i of the table, so every row naming 이기사 is
		// clicked.
		for (int i = 0; i < t.getChildCount(); i++) {
			if (Stand.rows(board, R.id.TableLayout1).get(i).contains("이기사")) t.getChildAt(i).performClick();
		}
		// newIntent delivers the board's intent to the existing map. The expected list then holds
		// only the driver, so the store marker no longer appears.
		c.newIntent(shadowOf(board).getNextStartedActivity());
		assertEquals("[이기사@37.57,126.982]", places(c.get()));
	}

	@Test
	public void theDriversRecordMapsTheDriverAndKeepsItsSeq() {
		app.set_m_kisa_seq("1");
		Kisadetail rec = Robolectric.setupActivity(Kisadetail.class);
		Stand.waitFor("the record", () -> ((TextView) rec.findViewById(R.id.txt1)).getText().toString().equals("김기사"));
		rec.findViewById(R.id.kisamap).performClick();
		assertEquals("[서울 중구 명동길 1@37.5665,126.978]", places(open(rec)));
		// Opening the map from the driver record must leave the selected driver seq at "1".
		assertEquals("1", app.get_m_kisa_seq());
	}

	@Test
	public void anAddressPickedInTheSearchIsLookedUp() {
		Postno1 post = Robolectric.setupActivity(Postno1.class);
		((android.widget.EditText) post.findViewById(R.id.txtpdong)).setText("테헤란로");
		post.findViewById(R.id.pcmdaddr).performClick();
		Stand.waitFor("the search", () -> Stand.rows(post, R.id.TableLayout1).toString().contains("테헤란로 152"));
		// The last row of the result table is used, because the search is awaited until it lists
		// 테헤란로 152.
		TableRow row = (TableRow) ((TableLayout) post.findViewById(R.id.TableLayout1)).getChildAt(
				Stand.rows(post, R.id.TableLayout1).size() - 1);
		// Cells are scanned from the end, and the first one whose tag is set and not all digits is
		// clicked. In OrderEntryTest a digit-tagged cell is the one that fills the address
		// instead.
		for (int i = row.getChildCount() - 1; i >= 0; i--) {
			Object tag = row.getChildAt(i).getTag();
			if (tag != null && !tag.toString().matches("\\d+")) {
				row.getChildAt(i).performClick();
				break;
			}
		}
		assertEquals("[서울 강남구 테헤란로 152@37.5,127.0364]", places(open(post)));
	}

	@Test
	public void theOrderPopupMapsTheDepartureTheDriverAndTheDestination() {
		MyUse use = Stand.board();
		PopupActivity4 popup = Stand.popup(use, "2");
		// title opens the departure map and cmd9 the driver map. Each click is followed by open,
		// which consumes that start before the next one.
		popup.findViewById(R.id.title).performClick();
		assertEquals("[명동@37.5636,126.9857]", places(open(popup)));
		popup.findViewById(R.id.cmd9).performClick();
		assertEquals("[101-김기사@37.5665,126.978]", places(open(popup)));

		PopupActivity4 again = Stand.popup(use, "2");
		again.findViewById(R.id.title1).performClick();
		// Taken without waiting, then built as Mymaparrive. That map marks the departure and the
		// arrival with 출발 and 도착 prefixes.
		Intent arrive = shadowOf(again).getNextStartedActivity();
		Mymaparrive map = Robolectric.buildActivity(Mymaparrive.class, arrive).setup().get();
		assertEquals("[출발: 명동@37.5636,126.9857, 도착: 서울 중구 을지로 50@37.5661,126.9838]", places(map));

		// After another order's form, the board's address cell hands over its own destination alone.
		app.set_v_seq("2");
		// The order form for seq "2" is opened before the board cell is tapped.
		Robolectric.setupActivity(Orddetail.class);
		// Cell 4 of the board row containing 회현동 starts a Mymaparrive that carries only that
		// order's destination.
		Stand.row(use, R.id.TableLayout1, "회현동").getChildAt(4).performClick();
		Mymaparrive cell = Robolectric.buildActivity(Mymaparrive.class, shadowOf(use).getNextStartedActivity()).setup().get();
		assertEquals("[도착: 서울 중구 회현동1가 12@37.5581,126.9786]", places(cell));
	}

	@Test
	public void theDriversMapShowsEveryOnDutyDriver() {
		MyUse use = Stand.board();
		use.findViewById(R.id.mcmdmenu).performClick();
		Index index = Stand.next(use, Index.class);
		index.findViewById(R.id.cmd5).performClick();
		Mymap1 map = Robolectric.buildActivity(Mymap1.class, shadowOf(index).getNextStartedActivity()).setup().get();
		// The menu's cmd5 map is expected to list both drivers, in this order.
		assertEquals("[김기사@37.5665,126.978, 이기사@37.57,126.982]", places(map));
	}
}
