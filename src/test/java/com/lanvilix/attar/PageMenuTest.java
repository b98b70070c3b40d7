/*
 * Robolectric tests of the reader's page menu and the account, notes, edit and translation screens
 * it leads to. Each test opens a page in the reader so that its table and row become current. It
 * then drives the up_button screen for code 101, 102 or 103, or move's account form, and checks
 * the saved account text or the fields the stub server recorded for each post.
 */
package com.lanvilix.attar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class PageMenuTest extends Device {
	static final int QASAYED_3 = 5460;

	/**
	 * Waits for the path's post with index n, so that successive posts to one path can be read in
	 * order.
	 */
	private Map<String, String> post(String path, int n) throws Exception {
		waitFor(() -> server.posts.getOrDefault(path, List.of()).size() > n);
		return server.posts.get(path).get(n);
	}

	@Test
	public void theMenuAsksForAnAccountFirst() {
		namayeshmtn page = start(namayeshmtn.class, page(QASAYED_3));
		shadowOf(page).clickMenuItem(R.id.menu_settings1);
		move account = next(move.class);
		type(account, R.id.editText_myname, "Ali");
		click(account, R.id.buttset_myname);
		// With only a name filled in, the form refuses to save.
		assertEquals("متن بسیار کوتاه است", ShadowToast.getTextOfLatestToast());
		type(account, R.id.editText_mymap, "Neyshabur");
		type(account, R.id.editText_myphone, "0912");
		click(account, R.id.buttset_myname);
		// The three fields are saved joined, each one followed by "{{{" and a newline.
		assertEquals("Ali{{{\nNeyshabur{{{\n0912{{{\n", sp.getString("my_name", ""));
		assertEquals("" + QASAYED_3, next(namayeshmtn.class).getIntent().getStringExtra("row"));
		shadowOf(page).clickMenuItem(R.id.menu_settings3);
		assertEquals("103", next(up_button.class).getIntent().getStringExtra("up_buttom"));
	}

	@Test
	public void notesComeBackOnTheirPageOnly() throws Exception {
		// A stored account lets the notes screen take its name without going through the form.
		sp.edit().putString("my_name", "Ali{{{\nNeyshabur{{{\n0912{{{\n").commit();
		start(namayeshmtn.class, page(QASAYED_3));
		up_button notes = start(up_button.class, up(101));
		TextView shown = notes.findViewById(R.id.textView_hashiyeh_get_hashiyeh);
		for (String note : new String[] { "first note", "second note" }) {
			type(notes, R.id.editText_hashiyeh_gettext, note);
			click(notes, R.id.buttset_hashiye_send_text);
			waitFor(() -> shown.getText().toString().contains(note));
		}
		// The server shows each note after the name taken from the account, here "Ali".
		assertTrue(shown.getText().toString().contains("Ali: first note"));

		start(namayeshmtn.class, page(QASAYED_3 + 1));
		up_button other = start(up_button.class, up(101));
		click(other, R.id.button_hashiyeh_gethashiyeh);
		TextView none = other.findViewById(R.id.textView_hashiyeh_get_hashiyeh);
		waitFor(() -> none.getText().length() > 0);
		// Notes are kept per page, so the next row shows none of the notes added to QASAYED_3.
		assertFalse(none.getText().toString().contains("note"));
	}

	@Test
	public void anEditAndATranslationReachTheServer() throws Exception {
		start(namayeshmtn.class, page(QASAYED_3));
		up_button edit = start(up_button.class, up(102));
		int[] fields = { R.id.editText_edit_add_text, R.id.editText_edit_add_pic, R.id.editText_edit_add_sound,
				R.id.editText_edit_add_vebpage, R.id.editText_edit_add_move, R.id.editText_edit_redata,
				R.id.editText_edit_otherdata, R.id.editText_edit_myname };
		for (int i = 0; i < 8; i++)
			type(edit, fields[i], "f" + (i + 3));
		click(edit, R.id.buttset_edit_add_complate_and_send);
		Map<String, String> sent = post("AsarAdbi_menu.php", 0);
		assertEquals("AsarAdbi", sent.get("b1"));
		assertEquals("" + QASAYED_3, sent.get("b2"));
		for (int i = 3; i <= 10; i++)
			assertEquals("f" + i, sent.get("b" + i));

		up_button translate = start(up_button.class, up(103));
		((RadioGroup) translate.findViewById(R.id.radioGroup1)).check(R.id.radio3);
		type(translate, R.id.editText_lan_newlan, "Kurdish");
		type(translate, R.id.editText_otherlan_trjomeh, "a translation");
		type(translate, R.id.editText_lan_nam, "Sara");
		click(translate, R.id.buttset_trjomeh);
		// The translation is the second post to the same path as the edit, so it has index 1.
		Map<String, String> trans = post("AsarAdbi_menu.php", 1);
		assertEquals(List.of("AsarAdbi", "" + QASAYED_3, "Kurdish", "a translation", "Sara"),
				List.of(trans.get("b1"), trans.get("b2"), trans.get("b3"), trans.get("b4"), trans.get("b5")));
	}
}
