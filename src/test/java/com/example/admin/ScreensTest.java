/*
 * Robolectric sweeps across the app's screens, each test using the server and application object
 * that the Standing base sets up fresh. The first test opens every activity the manifest declares,
 * using the values a signed-in branch would hold. The second points the server address at a socket
 * that takes calls but never answers, and checks that each network step lets go within a bound.
 * The third signs in for a branch the server lists nothing for, and checks that no background
 * search thread throws.
 */
package com.example.admin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProgressDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends Standing {

	@Test
	public void everyDeclaredScreenOpensWithItsViews() throws Exception {
		// These values are seeded before the loop so that every screen's setup finds them already
		// set, as they would be after sign-in.
		app.set_o_bran_cd("00001");
		app.set_m_bran_cd("00001");
		app.set_m_bran_gb("1");
		app.set_m_bran_callgb("1");
		app.set_m_KEY_fontsize("18"); // set at sign-in
		// PopupActivity9 opens on a store that Storedetail has read (1-based spinner codes).
		app.set_m_r_amt_hal("1");
		app.set_m_r_hal_rsgbn("1");
		app.set_m_r_hal_khgbn("1");
		app.set_m_r_hal_kngbn("1");
		app.set_m_r_hal_igbn("1");
		// GET_ACTIVITIES makes the lookup return every activity in the manifest, so a newly
		// declared screen joins this sweep without any change here.
		ActivityInfo[] acts = app.getPackageManager()
				.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
		List<String> failed = new ArrayList<String>();
		for (ActivityInfo info : acts) {
			// Catching Throwable instead of failing at once gathers every screen that cannot
			// start, so a single failure message lists all of them.
			try {
				Activity a = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class))
						.setup().get();
				a.finish();
			} catch (Throwable t) {
				failed.add(info.name + ": " + t);
			}
		}
		// This count guard proves the manifest lookup really returned the screens; an empty array
		// would otherwise pass with nothing in the failed list.
		assertTrue(acts.length > 60);
		assertTrue(failed.toString(), failed.isEmpty());
	}

	/** Runs a step against a server that never answers; the screen is free again within the 10 s read limit. */
	private void stalled(Runnable step) throws Exception {
		// The socket from Stand.stalled closes after 20 seconds. The 15000 ms bound sits between
		// the 10 s read limit and that close, so a step that only returned because the socket was
		// cut still fails.
		String url = Stand.stalled();
		app.set_v_url(url);
		// Both copies of the server address are pointed at the silent socket.
		MyActivity.v_url = url;
		long start = System.currentTimeMillis();
		step.run();
		assertTrue(System.currentTimeMillis() - start < 15000);
	}

	/** Runs the screen's search, then, against a server that never answers, the totals its ending reads. */
	private void stalledTotals(Activity screen) throws Exception {
		// Any progress dialog from the screen's opening search must be gone first, so that the
		// click below starts a fresh search.
		Stand.waitFor("the first search", () -> ShadowProgressDialog.getLatestDialog() == null
				|| !ShadowProgressDialog.getLatestDialog().isShowing());
		screen.findViewById(R.id.mcdmsearch).performClick();
		// This lets the queued background fetches run. Idling the main looper afterwards, under
		// the silent address, then runs the totals request that the search ends with.
		Stand.fetched();
		stalled(() -> shadowOf(Looper.getMainLooper()).idle());
		// The live server address is restored so that the next screen reaches the server again.
		app.set_v_url(server.url());
	}

	@Test
	public void aServerThatNeverAnswersHoldsEachScreenOnlyUntilTheReadLimit() throws Exception {
		stalledTotals(Stand.board());
		stalledTotals(Robolectric.setupActivity(Mystore1.class));
		stalledTotals(Robolectric.setupActivity(Mystore3.class));
		app.set_v_seq("1");
		stalledTotals(Robolectric.setupActivity(Mykisapop.class));
		stalled(() -> Stand.signIn("admin", "1234"));
		stalled(() -> Robolectric.setupActivity(Storedetail.class));
		stalled(() -> Robolectric.setupActivity(Kongi.class));
		// A one-element array lets the lambda hand back the activity it builds, because a lambda
		// can only capture effectively final locals.
		Postno1[] post = new Postno1[1];
		stalled(() -> post[0] = Robolectric.setupActivity(Postno1.class));
		((EditText) post[0].findViewById(R.id.txtpdong)).setText("테헤란로");
		stalled(() -> post[0].findViewById(R.id.pcmdaddr).performClick());
	}

	@Test
	public void aBranchListThatComesBackEmptyLeavesEachSearchEmpty() {
		// A copy-on-write list is used because the handler adds to it from search threads while
		// the test thread later reads it.
		List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<Throwable>();
		// The previous handler is kept so that the finally block can put it back, leaving later
		// tests with normal crash behaviour.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e)); // a search thread's crash
		try {
			Stand.signedIn();
			app.set_o_bran_cd("99999"); // a branch the server lists nothing for
			app.set_m_bran_cd("99999");
			app.set_m_bran_callgb("0");
			Robolectric.setupActivity(MyUse.class);
			Kongi kongi = Robolectric.setupActivity(Kongi.class);
			kongi.findViewById(R.id.mcdmsearch).performClick();
			Stand.waitFor("the notice search", () -> !ShadowProgressDialog.getLatestDialog().isShowing());
			Mystore2 stores = Robolectric.setupActivity(Mystore2.class);
			((EditText) stores.findViewById(R.id.txtsearch1)).setText("떡");
			stores.findViewById(R.id.mcdmsearch).performClick();
			Stand.waitFor("the store search", () -> !ShadowProgressDialog.getLatestDialog().isShowing());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		// This is checked after the handler is restored, so an assertion failure here cannot be
		// swallowed by the collecting handler.
		assertTrue(crashes.toString(), crashes.isEmpty());
	}
}
