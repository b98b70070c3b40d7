/*
 * Drives the real activities under Robolectric through the helpers inherited from Device, and
 * checks what a reader meets: the main screen's book list, activdo's chapter list, the page that
 * namayeshmtn builds, and the share, play, continue, exit and new-app paths. Each test builds its
 * own activities. Some state still carries from screen to screen: tempha's static fields and the
 * stored preferences. A test that depends on that state sets it first. Screens that the code
 * starts are read back with next or nextIntent.
 */
package com.lanvilix.attar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ReadingTest extends Device {
	/**
	 * Row that the third chapter entry sends. The later tests open this same page, so their text,
	 * table and share checks all compare against one fixture.
	 */
	static final int QASAYED_3 = 5460;

	private MainActivity main() {
		// setup() runs create, start and resume, so the lists and background are in place before
		// the caller reads them.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private String text(LinearLayout page, int child) {
		// Assumes the child at that index is a TextView; an image or button there would throw
		// ClassCastException.
		return ((TextView) page.getChildAt(child)).getText().toString();
	}

	@Test
	public void startListsTheBooksWithTheirIconsOnTheChosenBackground() {
		// Written before main(), so the choice is already stored when the activity lays itself
		// out; with 1 the background is expected to be the blue checked at the end.
		sp.edit().putInt("bakrang", 1).commit();
		MainActivity main = main();
		ListView books = main.findViewById(R.id.listViewFirst);
		int[] icons = { R.drawable.qzaliyat, R.drawable.asayed, R.drawable.trgiat, R.drawable.mntqteyr,
				R.drawable.tzkr, R.drawable.elahi, R.drawable.bolbol, R.drawable.khosro, R.drawable.mokhtar,
				R.drawable.sifsl, R.drawable.oshtornameh, R.drawable.pndnameh, R.drawable.nzhatalahbab,
				R.drawable.mosibtnameh, R.drawable.mzhralajayeb, R.drawable.ilajnameh, R.drawable.bisernameh };
		assertEquals(17, books.getCount());
		for (int i = 0; i < 17; i++) {
			// Each row is inflated afresh with a null convertView, so recycling cannot hide a
			// wrong icon at any of the 17 positions.
			ImageView icon = books.getAdapter().getView(i, null, books).findViewById(R.id.textV2);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		assertEquals(Color.parseColor("#1437E7"),
				((ColorDrawable) main.findViewById(R.id.firstlayiut).getBackground()).getColor());
	}

	@Test
	public void aBookOpensItsChapterListAndTheFirstAsksForAPart() throws Exception {
		MainActivity main = main();
		ListView books = main.findViewById(R.id.listViewFirst);
		tap(books, 1);
		activdo chapters = next(activdo.class);
		ListView list = chapters.findViewById(R.id.listViewsadqhedayt);
		// The chapter list is filled later, not during setup, so the test polls for an adapter
		// before counting.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(30, list.getCount());
		assertEquals("قصاید 1", list.getItemAtPosition(0));
		tap(list, 2);
		assertEquals("" + QASAYED_3, nextIntent().getStringExtra("row"));

		// Position 0 opens no list directly. It raises a dialog, and its negative button chooses a
		// part whose first record and count are checked below.
		tap(books, 0);
		AlertDialog parts = ShadowAlertDialog.getLatestAlertDialog();
		click(parts.getButton(DialogInterface.BUTTON_NEGATIVE));
		Intent second = nextIntent();
		assertEquals("5011", second.getStringExtra("name_ferstrec"));
		assertEquals("426", second.getStringExtra("name_shoomareh"));
	}

	private Intent chapters() {
		// Extras go in as strings, the same form the main screen's dialog sends (5011 and 426
		// above).
		return new Intent(app, activdo.class).putExtra("name_ferstrec", "5459").putExtra("name_shoomareh", "30");
	}

	private String shared() {
		// The sent intent comes wrapped under EXTRA_INTENT, as a chooser does, so the text is read
		// from the inner intent.
		Intent share = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
		return share.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void backWhileTheChaptersLoadLeavesNoListBehind() throws Exception {
		ActivityController<activdo> left = Robolectric.buildActivity(activdo.class, chapters()).setup();
		// Back is pressed before the list has loaded, and the activity is then torn down, so any
		// pending load belongs to a destroyed screen.
		left.get().onBackPressed();
		left.pause().stop().destroy();
		// Flushes what the first screen posted, so its work is not mixed up with the second
		// screen's.
		waitForPosts();
		ListView list = start(activdo.class, chapters()).findViewById(R.id.listViewsadqhedayt);
		waitFor(() -> list.getAdapter() != null);
		// A second past the new list, the timer of the list left behind has looked again.
		Thread.sleep(1200);
		shadowOf(Looper.getMainLooper()).idle();
		// Passes only if the destroyed screen's loader never set an adapter, even after its timer
		// fired once more.
		assertNull(((ListView) left.get().findViewById(R.id.listViewsadqhedayt)).getAdapter());
	}

	@Test
	public void anExactTitleInTheChapterSearchOpensThatPage() throws Exception {
		// The chapter list as the first screen on a new device.
		activdo chapters = start(activdo.class, chapters());
		waitFor(() -> ((ListView) chapters.findViewById(R.id.listViewsadqhedayt)).getAdapter() != null);
		// The exact title is typed, and the search opens that page directly instead of filtering
		// the list.
		type(chapters, R.id.peymayeshemydittext, "قصاید 3");
		click(chapters, R.id.buttmypymayesh_set);
		namayeshmtn page = next(namayeshmtn.class);
		// The page's first child holds the title and the body, joined by a newline.
		assertEquals("قصاید 3\nمتن نمونه این صفحه", text(page.findViewById(R.id.mtn), 0));
	}

	@Test
	public void aChapterShowsItsTextImageAndMedia() {
		LinearLayout mtn = start(namayeshmtn.class, page(QASAYED_3)).findViewById(R.id.mtn);
		TextView text = (TextView) mtn.getChildAt(0);
		assertEquals("قصاید 3\nمتن نمونه این صفحه", text.getText().toString());
		// 24 is the size with no stored choice; SettingsTest shows a stored choice turning the
		// same page to 30.
		assertEquals(24f, text.getTextSize(), 0.1f);
		assertEquals(Color.parseColor("#F4FAF9"), text.getCurrentTextColor());
		ImageView fallback = (ImageView) mtn.getChildAt(1);
		// With no image for this page, the second child is a fallback bitmap 64 pixels wide.
		assertEquals(64, ((BitmapDrawable) fallback.getDrawable()).getBitmap().getWidth());

		// Row 400 carries a link, a sound and a film, so three buttons appear, in that order.
		namayeshmtn media = start(namayeshmtn.class, page(400));
		LinearLayout views = media.findViewById(R.id.mtn);
		List<String> buttons = new ArrayList<>();
		for (int i = 0; i < views.getChildCount(); i++)
			if (views.getChildAt(i) instanceof Button)
				buttons.add(((Button) views.getChildAt(i)).getText().toString());
		assertEquals(List.of("اتصال به شبکه جهانی", "پخش فایل صوتی", "نمایش فیلم"), buttons);
		// The sound file is missing from storage.
		ShadowMediaPlayer.setMediaInfoProvider(source -> null);
		for (int i = 0; i < views.getChildCount(); i++)
			if (views.getChildAt(i) instanceof Button)
				views.getChildAt(i).performClick();
		move film = next(move.class);
		// The link button sends its address as the intent's data, and the film button starts move
		// with the file name in namemove.
		assertEquals("https://example.org/attar", nextIntent().getDataString());
		assertTrue(film.findViewById(R.id.videoView) instanceof VideoView);
		assertEquals("film.mp4", film.getIntent().getStringExtra("namemove"));
	}

	@Test
	public void continueReopensThePageAndTableLastRead() {
		start(namayeshmtn.class, page(QASAYED_3));
		// Opening a page is enough to store its table; the main screen's continue button rebuilds
		// its intent from what was stored.
		assertEquals("AsarAdbi", sp.getString("table", null));
		click(main(), R.id.butttodo);
		Intent again = nextIntent();
		assertEquals("" + QASAYED_3, again.getStringExtra("row"));
		assertEquals("AsarAdbi", again.getStringExtra("tbl_name"));
	}

	@Test
	public void shareSendsThePageTextWithoutItsTags() {
		namayeshmtn page = start(namayeshmtn.class, page(QASAYED_3));
		click(page, R.id.butteshterak);
		String sent = shared();
		assertTrue(sent, sent.endsWith("قصاید 3\nمتن نمونه این صفحه"));
		// Tags and image file names in the page text must be gone from what is sent.
		assertFalse(sent, sent.contains("<") || sent.contains("0000.jpg"));
		// Again, and from the menu and the chapter list: the same text, not piled up.
		click(page, R.id.butteshterak);
		assertEquals(sent, shared());
		click(main(), R.id.butteshterak);
		assertEquals(sent, shared());
		click(start(activdo.class, chapters()), R.id.butteshterak);
		assertEquals(sent, shared());
	}

	@Test
	public void playSpeaksWordByWordAndPrintComesInAnUpdate() throws Exception {
		List<String> clips = new ArrayList<>();
		// Records each clip the player opens and gives it a 100 ms length, so playback can finish.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			clips.add(source.toString());
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
		namayeshmtn page = start(namayeshmtn.class, page(QASAYED_3));
		int before = ShadowToast.shownToastCount();
		// Two rounds check that a second play adds the same 15 toasts and 14 clips rather than
		// repeating earlier ones.
		for (int times = 1; times <= 2; times++) {
			click(page, R.id.buttplay);
			Dialog playing = ShadowDialog.getLatestDialog();
			// The playing dialog is waited on until it closes, which bounds the whole playback.
			waitFor(() -> !playing.isShowing());
			assertTrue(ShadowToast.showedToast("با") && ShadowToast.showedToast("نرمافزار"));
			assertEquals(15 * times, ShadowToast.shownToastCount() - before);
			assertEquals("میشود", ShadowToast.getTextOfLatestToast());
			assertEquals(14 * times, clips.size());
		}
		click(page, R.id.buttprint);
		assertEquals("در بروزرسانی بعد فعال میشود", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitAsksFirstAndLocksAgain() {
		// Static flag shared with other tests, reset here so the exit flow starts unlocked.
		tempha.p_pass = 0;
		MainActivity main = main();
		click(main, R.id.buttexit);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(main.isFinishing());
		click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(main.isFinishing());
		// Confirming the exit sets the flag to 1, which SettingsTest shows making the next start
		// ask for the password.
		assertEquals(1, tempha.p_pass);
		assertTrue(nextIntent().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void aNewAppFromTheServerIsAnnouncedOnce() throws Exception {
		main();
		// tempha.new_app is filled some time after the main screen starts, so the test polls for
		// it.
		waitFor(() -> tempha.new_app.equals("New app"));
		assertEquals("ir.example.app", tempha.new_app_package);
		start(namayeshmtn.class, page(QASAYED_3));
		start(namayeshmtn.class, page(QASAYED_3 + 1));
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Two pages are opened, yet only one notification is expected, and id_newapp is expected
		// to read 2 afterwards.
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		assertEquals("New app", shadowOf(nm.getActiveNotifications()[0].getNotification()).getContentTitle());
		assertEquals(2, sp.getInt("id_newapp", 0));
	}
}
