/*
 * Robolectric tests of the guide, poll, store, info, request, error and other-apps screens. Each
 * test starts with fresh settings and its own stub server, set up by Device. Tests start
 * activities straight from intents, click views, then check the next started intent, toasts, view
 * text or the fields the stub server recorded. The helpers build move intents, read a TextView's
 * text and wait for a post to arrive at a server path.
 */
package com.lanvilix.attar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class GuideTest extends Device {
	private move move(String lock, String name) {
		return start(move.class, new Intent(app, move.class).putExtra("move_lock", lock).putExtra("namemove", name));
	}

	private String text(up_button a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Waits until the stub server has recorded a post to path, then returns the fields of the
	 * first one.
	 */
	private Map<String, String> post(String path) throws Exception {
		waitFor(() -> server.posts.containsKey(path));
		return server.posts.get(path).get(0);
	}

	@Test
	public void theGuideOpensItsSixScreens() {
		move guide = move("rara", "rara");
		// The buttons and codes arrays pair up by index; each click must start up_button with the
		// matching code.
		int[] buttons = { R.id.buttdarbar, R.id.buttus, R.id.buttertebat, R.id.buttdrkhast, R.id.buttnzr, R.id.otherapp };
		String[] codes = { "8", "6", "7", "9", "5", "18" };
		for (int i = 0; i < 6; i++) {
			click(guide, buttons[i]);
			assertEquals(codes[i], next(up_button.class).getIntent().getStringExtra("up_buttom"));
		}
	}

	@Test
	public void pollAnswersComeBackAsTheChart() throws Exception {
		// Two votes that share the first question's third answer.
		int[][] answers = { { 2, 0, 0, 0, 0 }, { 2, 1, 4, 4, 4 } };
		int[] spinners = { R.id.spinner_mohtva, R.id.spinner_qeymat, R.id.spinner_thebest, R.id.spinner_speedapp, R.id.spinner_hjm };
		up_button poll = null;
		for (int[] a : answers) {
			poll = start(up_button.class, up(5));
			for (int q = 0; q < 5; q++)
				((Spinner) poll.findViewById(spinners[q])).setSelection(a[q]);
			click(poll, R.id.button_send_nzr);
		}
		// Both votes must be stored on the server before the stats are requested, or the chart
		// would count only one.
		waitForPosts();
		click(poll, R.id.nzr_see_amar);
		// The stats come back asynchronously, and move starts only after chek sees amar_get
		// filled.
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		move chart = next(move.class);
		// Slot 3 (first question, third answer) twice; slot 16 shows on row 26, slot 26 on row 25.
		int[][] rows = { { 3, 2 }, { 1, 0 }, { 7, 1 }, { 8, 1 }, { 26, 1 }, { 25, 1 } };
		for (int[] r : rows) {
			int count = chart.getResources().getIdentifier("TextViewt" + r[0], "id", app.getPackageName());
			int images = chart.getResources().getIdentifier("l_l_a_mohtava" + r[0], "id", app.getPackageName());
			assertEquals("row " + r[0], "" + r[1], ((TextView) chart.findViewById(count)).getText().toString());
			// Each slot's image row holds one child more than its count.
			assertEquals("row " + r[0], r[1] + 1, ((LinearLayout) chart.findViewById(images)).getChildCount());
		}
	}

	@Test
	public void theStoreReviewScreenOpensEachStore() {
		move stores = move("nzar_market", "");
		click(stores, R.id.button_bazar);
		Intent bazar = nextIntent();
		// The store link uses the app's own package.
		assertEquals("bazaar://details?id=com.lanvilix.attar", bazar.getDataString());
		assertEquals("com.farsitel.bazaar", bazar.getPackage());
		int[] buttons = { R.id.button_cando, R.id.button_iran, R.id.button_pars, R.id.button_myket };
		String[] schemes = { "cando", "iranapps", "parshub", "myket" };
		for (int i = 0; i < 4; i++) {
			click(stores, buttons[i]);
			assertEquals(schemes[i], nextIntent().getData().getScheme());
		}
		click(stores, R.id.button_aval);
		click(stores, R.id.button_plaza);
		assertEquals("در بروز رسانی بعد فعال میشود!!", ShadowToast.getTextOfLatestToast());
		// Only these two buttons show a toast, so a count of 2 also shows that the other store
		// buttons showed none.
		assertEquals(2, ShadowToast.shownToastCount());
		// With no store installed, each button opens nothing and the screen stays.
		shadowOf(app).checkActivities(true);
		for (int id : new int[] { R.id.button_bazar, R.id.button_cando, R.id.button_iran, R.id.button_pars, R.id.button_myket })
			click(stores, id);
		assertFalse(stores.isFinishing());
	}

	@Test
	public void aboutContactHelpAndMultimediaShowTheirText() {
		// Setting 8 picks rng[7], which the background colour check below expects.
		sp.edit().putInt("bakrang", 8).commit();
		up_button about = start(up_button.class, up(6));
		assertTrue(text(about, R.id.drbatelayotd).contains(tempha.mnabe));
		assertEquals(Color.parseColor("#3EF425"), ((ColorDrawable) about.findViewById(R.id.drbatelayot).getBackground()).getColor());
		assertTrue(text(start(up_button.class, up(7)), R.id.ertbatlayotd).length() > 20);
		assertTrue(text(start(up_button.class, up(8)), R.id.textViewtahnma).length() > 20);
		assertEquals(tempha.multy_my_multy_lincks, text(start(up_button.class, up(13)), R.id.multylayotd));
	}

	@Test
	public void aRequestAndAnErrorReportReachTheServer() throws Exception {
		up_button request = start(up_button.class, up(9));
		((CheckBox) request.findViewById(R.id.checkBoxdrkhast_book)).setChecked(true);
		((CheckBox) request.findViewById(R.id.checkBox_dkhast_entshar)).setChecked(true);
		type(request, R.id.editText_mydrkhast, "more books");
		click(request, R.id.button_send_drkhast);
		assertEquals("ارسال شد", ShadowToast.getTextOfLatestToast());
		Map<String, String> sent = post("nzn.php");
		assertEquals(List.of("1", "0", "1", "0", "0", "0", "0", "more books"),
				List.of(sent.get("b1"), sent.get("b2"), sent.get("b3"), sent.get("b4"), sent.get("b5"), sent.get("b6"), sent.get("b7"), sent.get("b8")));

		up_button error = start(up_button.class, up(10));
		((Spinner) error.findViewById(R.id.spinner_senderror)).setSelection(2);
		type(error, R.id.editTextgeterrortext, "no sound");
		click(error, R.id.button_getErrortext);
		Map<String, String> report = post("TarikhIran_user.php");
		assertEquals("صدا و فیلم", report.get("username"));
		assertEquals("no sound", report.get("family"));
	}

	@Test
	public void otherAppsOpensTheAnnouncedAppsStorePage() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		// Waits until MainActivity has read the announced package from the stub server.
		waitFor(() -> tempha.new_app_package.equals("ir.example.app"));
		up_button other = start(up_button.class, up(18));
		assertEquals("bazaar://details?id=ir.example.app", nextIntent().getDataString());
		assertTrue(other.isFinishing());
	}
}
