/*
 * Exercises up_button's settings screen and the password lock it leads to, then confirms the
 * choices from outside: the stored preferences, the look of a namayeshmtn page and of the main
 * screen, and how MainActivity exits. Pressing the save button stores the choices, and
 * checkBox_luok decides whether a lock screen in move follows. tempha.p_pass is the static flag
 * under which MainActivity finishes at once and hands over to up_button for the password; the
 * tests set it themselves because it outlives each screen.
 */
package com.lanvilix.attar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends Device {
	private int background(android.app.Activity a, int id) {
		// Assumes the background is a plain ColorDrawable; any other drawable would throw
		// ClassCastException.
		return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
	}

	private void check(up_button settings, int id, boolean on) {
		((CheckBox) settings.findViewById(id)).setChecked(on);
	}

	@Test
	public void chosenColoursSizeAndFontAreStoredAndShown() {
		up_button settings = start(up_button.class, up(11));
		Spinner size = settings.findViewById(R.id.spinner_qlmsize), font = settings.findViewById(R.id.spinner_qlmmode);
		// Selections with nothing stored: size item "8", font item "13", background at position 8.
		assertEquals("8", size.getSelectedItem());
		assertEquals("13", font.getSelectedItem());
		assertEquals(8, ((Spinner) settings.findViewById(R.id.spinner_tnzimrngback)).getSelectedItemPosition());
		((Spinner) settings.findViewById(R.id.spinner_tnzimrngqlm)).setSelection(0);
		((Spinner) settings.findViewById(R.id.spinner_tnzimrngback)).setSelection(4);
		// These are spinner positions, not values; the assertions below give what is stored and
		// shown for them.
		size.setSelection(6);
		font.setSelection(0);
		// Cleared so that saving opens no lock screen; the next test leaves it set and gets move
		// instead.
		check(settings, R.id.checkBox_luok, false);
		click(settings, R.id.buttset_tnzimat);
		assertEquals(11, sp.getInt("fontqlm", 0));
		assertNull(shadowOf(app).getNextStartedActivity());

		namayeshmtn page = start(namayeshmtn.class, page(5460));
		TextView text = (TextView) ((LinearLayout) page.findViewById(R.id.mtn)).getChildAt(0);
		// The same page that shows 24 in ReadingTest, now following the stored choices.
		assertEquals(30f, text.getTextSize(), 0.1f);
		assertEquals(Color.parseColor("#1437E7"), text.getCurrentTextColor());
		assertEquals("aaaqalam11", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
		assertEquals(Color.parseColor("#ECC62F"), background(page, R.id.mtndo));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The background choice reaches the main screen too, and reopening the settings shows it
		// selected at position 4.
		assertEquals(Color.parseColor("#ECC62F"), background(main, R.id.firstlayiut));
		assertEquals(4, ((Spinner) start(up_button.class, up(11)).findViewById(R.id.spinner_tnzimrngback)).getSelectedItemPosition());
	}

	@Test
	public void aStoredPasswordLocksTheNextStart() {
		// Saving with the box left checked opens move to set a password.
		click(start(up_button.class, up(11)), R.id.buttset_tnzimat);
		move lock = next(move.class);
		click(lock, R.id.button_pass_lock);
		// Empty fields are rejected before a mismatch is checked.
		assertEquals("هیچ جایگاهی پر نشده!!", ShadowToast.getTextOfLatestToast());
		type(lock, R.id.editTextpass, "1234");
		type(lock, R.id.editTextpass2, "12");
		click(lock, R.id.button_pass_lock);
		assertEquals("!!رمز اول با رمز دوم مطابقت ندارد", ShadowToast.getTextOfLatestToast());
		type(lock, R.id.editTextpass2, "1234");
		click(lock, R.id.button_pass_lock);
		// The password is stored only after the dialog is confirmed.
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("1234", sp.getString("app_pass", ""));

		// Simulates a later start with the lock on.
		tempha.p_pass = 1;
		MainActivity locked = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(locked.isFinishing());
		up_button key = next(up_button.class);
		// Empty and wrong entries leave the key screen open; only the stored 1234 clears the flag
		// and opens the main screen.
		type(key, R.id.editText_insert, "");
		click(key, R.id.button_key);
		type(key, R.id.editText_insert, "4321");
		click(key, R.id.button_key);
		assertEquals("رمز اشتباه است", ShadowToast.getTextOfLatestToast());
		assertFalse(key.isFinishing());
		type(key, R.id.editText_insert, "1234");
		click(key, R.id.button_key);
		assertEquals(0, tempha.p_pass);
		assertEquals(17, ((ListView) next(MainActivity.class).findViewById(R.id.listViewFirst)).getCount());
	}

	@Test
	public void exitWithoutAskingWhenTheBoxIsCleared() {
		up_button settings = start(up_button.class, up(11));
		check(settings, R.id.checkBox_exit, false);
		check(settings, R.id.checkBox_luok, false);
		click(settings, R.id.buttset_tnzimat);
		// Reset because the flag may be left set to 1 by an earlier screen.
		tempha.p_pass = 0;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.buttexit);
		assertTrue(main.isFinishing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// With no question asked, the flag stays 0, unlike the confirmed exit in ReadingTest,
		// which sets it to 1.
		assertEquals(0, tempha.p_pass);
		assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}
}
