/*
 * Opens one of several screens, picked by the number in the "up_buttom" string extra, and most of
 * them talk to a server. onCreate parses the code and calls one screen builder. Each builder sets
 * its layout through show, which colours the root from the "bakrang" setting, and wires its
 * buttons through click. Posts go out through registerserver or user_servis. Screens that need a
 * reply first clear a static field (res_por, amar_get or chek), then start the task, then call
 * chek(), which polls that field once a second on the UI thread. The page screens (popular,
 * favourites, notes, edit, translation) act on tempha.tablename1 and tempha.rown2, which stay from
 * the page last opened in the reader.
 */
package com.lanvilix.attar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Opens the screen whose code comes as a string in the "up_buttom" extra: 2 favourites, 3 popular
 * pages, 4 search, 5 poll, 6 about us, 7 contact us, 8 help, 9 request, 10 error report, 11
 * settings, 12 unlock, 13 multimedia, 18 other apps, and for the page open in the reader 101
 * notes, 102 an edit suggestion and 103 a translation.
 */
public class up_button extends Activity {
	/**
	 * peymayesh leaves "find" or "nofind" here, the matching row in found_row, and sets chek to
	 * 1 when its scan ends.
	 */
	public static String if_not_found = "";
	public static int found_row = 0;
	/**
	 * chek(2) waits for this to become 1, so the search button resets it to 0 before each scan. A
	 * 1 left over from the previous search would end the wait at once and show a stale found_row.
	 */
	public static int chek = 0;
	/**
	 * registerserver stores each reply in res_por and amar_get, user_servis in res_user.
	 */
	public static String res_por = "";
	public static String amar_get = "";
	public static String res_user = "";
	private SharedPreferences sp;
	/**
	 * Set only by opendb, which only the favourites, popular and search screens call; db.mydb and
	 * db.Display are used only on those screens.
	 */
	private getdata db;
	/**
	 * The current screen's ListView; fill and the search result both write into it, so it must be
	 * assigned before either runs.
	 */
	private ListView list;
	/**
	 * Shown as soon as a post is queued with execute(), before any reply has come back.
	 */
	private static final String sent = "ارسال شد";
	/**
	 * The colour codes 1 to 12 of the activities' setting().
	 */
	private static final String[] rng = { "#1437E7", "#c6ff00", "#F4FAF9", "#F60E0E", "#ECC62F", "#946E13",
			"#CCD6D5", "#3EF425", "#010601", "#8C5DBC", "#979898", "#FA02E6" };
	/**
	 * Each book's first record and count as MainActivity opens them; the first book's two parts make
	 * one range.
	 */
	private static final int[][] books = { { 4585, 852 }, { 5459, 30 }, { 5500, 3 }, { 5510, 211 },
			{ 5735, 100 }, { 5875, 316 }, { 6221, 38 }, { 6275, 75 }, { 6380, 187 }, { 6597, 28 },
			{ 6634, 35 }, { 6690, 79 }, { 6790, 22 }, { 6825, 458 }, { 7295, 8 }, { 7310, 71 },
			{ 7391, 7 } };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same "user" settings that tnzimat writes and show reads for the background colour.
		sp = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
		// If the extra is missing or is not a number, this throws. A number with no branch below
		// leaves the activity with no layout.
		int code = Integer.parseInt(getIntent().getExtras().getString("up_buttom"));
		// The codes are distinct, so at most one of these independent ifs runs.
		if (code == 2) mhbob();
		if (code == 3) pormokhatb();
		if (code == 4) peymayesh();
		if (code == 5) nzrsnji();
		if (code == 6) {
			show(R.layout.drbarma, R.id.drbatelayot);
			((TextView) findViewById(R.id.drbatelayotd)).setText(getString(R.string.app_name) + "\nمنابع: " + tempha.mnabe);
		}
		if (code == 7) show(R.layout.ertebat, R.id.ertbatlayot);
		if (code == 8) show(R.layout.rahnmara, R.id.rahnmalayitd);
		if (code == 9) drkhast();
		if (code == 10) error();
		if (code == 11) tnzimat();
		if (code == 12) insert_pass();
		if (code == 13) {
			show(R.layout.multy, R.id.multylayot);
			((TextView) findViewById(R.id.multylayotd)).setText(tempha.multy_my_multy_lincks);
		}
		if (code == 18) {
			// Opens the announced app's store page as move's store buttons do.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("bazaar://details?id=" + tempha.new_app_package));
			// Limits the view intent to that store's app, so the link is not offered to any other
			// handler.
			intent.setPackage("com.farsitel.bazaar");
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
			// Finishes whether or not the store opened, so this code never shows a layout of its
			// own.
			finish();
		}
		if (code == 101) hashiyeh();
		if (code == 102) edit_add_page();
		if (code == 103) jomeh();
	}

	/**
	 * Sets the layout and colours its root from "bakrang" as the other activities' setting() do.
	 */
	private void show(int layout, int root) {
		setContentView(layout);
		// The default 9 picks rng[8]. A value outside 1 to 12 leaves the layout's own background.
		// For example, bakrang 8 picks rng[7], "#3EF425".
		int bak = sp.getInt("bakrang", 9);
		if (bak >= 1 && bak <= 12)
			findViewById(root).setBackgroundColor(Color.parseColor(rng[bak - 1]));
	}

	private void opendb() {
		// Calls database() and then open() on a new getdata before any query on db is made.
		db = new getdata(this);
		db.database();
		db.open();
	}

	private void click(int id, View.OnClickListener l) {
		findViewById(id).setOnClickListener(l);
	}

	private String text(int id) {
		return ((EditText) findViewById(id)).getText().toString();
	}

	private Spinner spinner(int id) {
		return (Spinner) findViewById(id);
	}

	private void toast(String s) {
		Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
	}

	private void open_page(int row) {
		Intent myIntent3 = new Intent(up_button.this, namayeshmtn.class);
		// The row goes as a string, with the current table name, which the reader reads back from
		// the extras.
		myIntent3.putExtra("row", row + "");
		myIntent3.putExtra("tbl_name", tempha.tablename1);
		startActivity(myIntent3);
	}

	private void move(String move_lock, String namemove) {
		Intent moves = new Intent(up_button.this, move.class);
		moves.putExtra("move_lock", move_lock);
		// move reads move_lock to choose its mode and namemove as that mode's payload, for example
		// the stats reply for "amar_amar".
		moves.putExtra("namemove", namemove);
		startActivity(moves);
	}

	/**
	 * Waits as activdo.chek does, with a progress dialog and a look every second, for res_por (what
	 * 0), amar_get (what 1) or the end of a search (what 2), then runs done on the UI thread.
	 */
	private void chek(final int what, final Runnable done) {
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("منتظر بمانید!!!");
		progressDialog.show();
		final Timer timer = new Timer();
		// The first check runs after 1 ms and then every 1000 ms on the timer's thread. Each check
		// is posted to the UI thread, so the static fields and done are only touched there.
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						boolean ready = what == 0 ? !res_por.equals("")
								: what == 1 ? !amar_get.equals("") : chek == 1;
						if (ready) {
							// The timer is cancelled and the dialog closed before done runs, so
							// later ticks find nothing to do.
							timer.cancel();
							progressDialog.cancel();
							done.run();
						}
					}
				});
			}
		}, 1, 1000);
	}

	/**
	 * Lists the Tours that filter matches, keeps their rows in tempha.mhbobh_id2 in the same order,
	 * and opens the tapped one.
	 */
	private void fill(String filter, String sort) {
		// Two queries run with the same filter and sort: one gives the Tours shown through
		// toString, and one gives their ids. A list position indexes both, so they must return the
		// same rows in the same order.
		ToursDataSource tours = new ToursDataSource(this);
		tours.open();
		List<Tour> items = tours.findFiltered(filter, sort);
		tour_id ids = new tour_id(this);
		ids.open();
		// Kept in the static tempha.mhbobh_id2 so the click listener below can read the ids by
		// position.
		tempha.mhbobh_id2 = ids.findFiltered(filter, sort);
		list.setAdapter(new ArrayAdapter<Tour>(this, android.R.layout.simple_list_item_1, items));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getid() is a long, narrowed to the int row that open_page sends to the reader.
				open_page((int) tempha.mhbobh_id2.get(position).getid());
			}
		});
	}

	private void mhbob() {
		show(R.layout.mhbob, R.id.mhboblayot);
		opendb();
		list = (ListView) findViewById(R.id.listViewmhbob);
		click(R.id.buttmhbobadd, new View.OnClickListener() {
			public void onClick(View v) {
				setmhbob(1);
			}
		});
		click(R.id.buttmhbobdel, new View.OnClickListener() {
			public void onClick(View v) {
				setmhbob(0);
			}
		});
		// Shows the current favourites as soon as the screen opens, before either button is
		// pressed.
		fill("mhbob = 1", null);
	}

	/**
	 * Marks or unmarks the page last opened in the reader; its id is its row + 1.
	 */
	private void setmhbob(int mhbob) {
		// Both values are bound as parameters; only the table name is joined into the SQL.
		// Example: after the reader opened row 5460, this updates id 5461.
		db.mydb.execSQL("UPDATE " + tempha.tablename1 + " SET mhbob = ? WHERE id = ?",
				new Object[] { mhbob, tempha.rown2 + 1 });
		// Queries again so the list shows the new set right away.
		fill("mhbob = 1", null);
	}

	private void pormokhatb() {
		show(R.layout.pormokhatb, R.id.layotpormokhatb);
		opendb();
		list = (ListView) findViewById(R.id.listViewpormokhatab);
		click(R.id.but_send_to_send, new View.OnClickListener() {
			public void onClick(View v) {
				// Sends the current row as it is, without the +1 that the local id uses.
				new registerserver(tempha.linkporsend_to_server1, tempha.tablename1, tempha.rown2 + "",
						"", "", "", "", "", "", "", "").execute();
				toast(sent);
			}
		});
		click(R.id.but_get_fromser, new View.OnClickListener() {
			public void onClick(View v) {
				// Cleared first so chek(0) waits for this request's reply and not an earlier one.
				res_por = "";
				new registerserver(tempha.linkpor_send_to_server, tempha.tablename1, "", "", "", "", "",
						"", "", "", "").execute();
				chek(0, new Runnable() {
					public void run() {
						// The reply holds "row|count|" for each page, each ending in '<'.
						for (String page : res_por.split("<")) {
							String[] f = page.split("\\|");
							if (f.length > 1)
								db.mydb.execSQL("UPDATE " + tempha.tablename1 + " SET pm = ? WHERE id = ?",
										new Object[] { Integer.parseInt(f[1]), Integer.parseInt(f[0]) + 1 });
						}
						// Only rows with a count are listed, highest first, so a row sent twice
						// appears above one sent once.
						fill("pm > 0", "pm DESC");
					}
				});
			}
		});
	}

	private void peymayesh() {
		show(R.layout.peymayesh, R.id.peymayeshlayit);
		opendb();
		list = (ListView) findViewById(R.id.listViewpeymayesh);
		final Spinner book = spinner(R.id.spinner_peymayesh);
		// A spinner position indexes books directly, so josjoaray2 must list the books in the same
		// order and have no more than 17 entries.
		book.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
				tempha.josjoaray2));
		click(R.id.buttpymayesh_set, new View.OnClickListener() {
			public void onClick(View v) {
				// Example: position 16 gives {7391, 7}. The scan then runs from peymayes_start
				// 7390 up to all_rows_on_table 7391 + 7 - 2 = 7396.
				int[] b = books[book.getSelectedItemPosition()];
				tempha.peymayes_start = b[0] - 1;
				tempha.all_rows_on_table = b[0] + b[1] - 2;
				chek = 0;
				// The scan runs in the background and reports through if_not_found, found_row and
				// chek, which chek(2) polls.
				new peymayesh(0, text(R.id.peymayeshedittext)).execute(up_button.this);
				chek(2, new Runnable() {
					public void run() {
						// If nothing is found, a toast is shown and the previous result list stays
						// on screen.
						if (if_not_found.equals("nofind")) {
							toast("یافت نشد");
							return;
						}
						// Copied into a final local so a tap opens this result even after a later
						// search changes found_row.
						final int row = found_row;
						list.setAdapter(new ArrayAdapter<String>(up_button.this,
								android.R.layout.simple_list_item_1,
								new String[] { db.Display(row, 0, tempha.tablename1) }));
						list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								open_page(row);
							}
						});
					}
				});
			}
		});
	}

	/**
	 * Five questions whose answers number 6 + 5 + 5 + 5 + 5, one for each slot of move's chart.
	 */
	private void nzrsnji() {
		show(R.layout.nzrsnji, R.id.layit_nzr);
		final int[] soal = { R.id.spinner_mohtva, R.id.spinner_qeymat, R.id.spinner_thebest,
				R.id.spinner_speedapp, R.id.spinner_hjm };
		click(R.id.button_send_nzr, new View.OnClickListener() {
			public void onClick(View v) {
				String[] b = new String[5];
				// Each answer is sent as its 0-based spinner position, for example "2" for the
				// third answer.
				for (int i = 0; i < 5; i++)
					b[i] = spinner(soal[i]).getSelectedItemPosition() + "";
				new registerserver(tempha.link_nzrsnji_send_to_server, b[0], b[1], b[2], b[3], b[4],
						text(R.id.editText_nzr_mynzr), "", "", "", "").execute();
				toast(sent);
			}
		});
		click(R.id.nzar_sen_nzr_market, new View.OnClickListener() {
			public void onClick(View v) {
				move("nzar_market", "");
			}
		});
		click(R.id.nzr_see_amar, new View.OnClickListener() {
			public void onClick(View v) {
				// Cleared so chek(1) ends only when this request's stats have arrived. The reply
				// then goes unchanged to move's chart.
				amar_get = "";
				new registerserver(tempha.amar_from_server, "", "", "", "", "", "", "", "", "", "")
						.execute();
				chek(1, new Runnable() {
					public void run() {
						move("amar_amar", amar_get);
					}
				});
			}
		});
	}

	private void drkhast() {
		show(R.layout.drkhast, R.id.drkkhasrlayit);
		final int[] box = { R.id.checkBoxdrkhast_book, R.id.checkBoxdrkhast_book2,
				R.id.checkBox_dkhast_entshar, R.id.checkBox_drkhast_mtn, R.id.checkBoxdrkhast_amooizesh,
				R.id.checkBox_sefaresh, R.id.checkBox_drkhast_hamkari };
		click(R.id.button_send_drkhast, new View.OnClickListener() {
			public void onClick(View v) {
				String[] b = new String[7];
				for (int i = 0; i < 7; i++)
					b[i] = ((CheckBox) findViewById(box[i])).isChecked() ? "1" : "0";
				new registerserver(tempha.amar_sendto_server, b[0], b[1], b[2], b[3], b[4], b[5], b[6],
						text(R.id.editText_mydrkhast), "", "").execute();
				toast(sent);
			}
		});
	}

	private void error() {
		show(R.layout.error, R.id.errorlayot);
		click(R.id.button_getErrortext, new View.OnClickListener() {
			public void onClick(View v) {
				// Sends the category as the text of the selected spinner item, not its position.
				new user_servis(tempha.link_user_send_to_server,
						spinner(R.id.spinner_senderror).getSelectedItem().toString(),
						text(R.id.editTextgeterrortext)).execute();
				toast(sent);
			}
		});
	}

	/**
	 * Colours are stored by position + 1; size and font by the number the spinner shows.
	 */
	private void tnzimat() {
		show(R.layout.tnzimat, R.id.tnzimat_layot);
		final Spinner qlm = spinner(R.id.spinner_tnzimrngqlm), back = spinner(R.id.spinner_tnzimrngback),
				size = spinner(R.id.spinner_qlmsize), font = spinner(R.id.spinner_qlmmode);
		final CheckBox lock = (CheckBox) findViewById(R.id.checkBox_luok);
		final CheckBox exit = (CheckBox) findViewById(R.id.checkBox_exit);
		// The defaults 3 and 9 select positions 2 and 8. This matches the position + 1 that the
		// save button stores.
		qlm.setSelection(sp.getInt("colorrng", 3) - 1);
		back.setSelection(sp.getInt("bakrang", 9) - 1);
		select(size, sp.getInt("siseqlm", 8));
		select(font, sp.getInt("fontqlm", 13));
		lock.setChecked(sp.getInt("lock", 1) == 1);
		// "exit" is stored the other way round: a checked box means 0, both here and when saving
		// below.
		exit.setChecked(sp.getInt("exit", 0) == 0);
		click(R.id.buttset_tnzimat, new View.OnClickListener() {
			public void onClick(View v) {
				SharedPreferences.Editor edit = sp.edit();
				edit.putInt("colorrng", qlm.getSelectedItemPosition() + 1);
				edit.putInt("bakrang", back.getSelectedItemPosition() + 1);
				// The spinner items must be numeric text, because they are stored as numbers and
				// matched back as text by select.
				edit.putInt("siseqlm", Integer.parseInt(size.getSelectedItem().toString()));
				edit.putInt("fontqlm", Integer.parseInt(font.getSelectedItem().toString()));
				edit.putInt("lock", lock.isChecked() ? 1 : 0);
				edit.putInt("exit", exit.isChecked() ? 0 : 1);
				// commit() writes the settings before the lock screen opens, so that screen reads
				// the saved values.
				edit.commit();
				toast("تنظیمات ذخیره شد");
				if (lock.isChecked())
					move("lock", "");
			}
		});
	}

	private void select(Spinner s, int value) {
		// Compares each item's text with the value. If several match, the last one wins. If none
		// match, the spinner keeps its current position.
		for (int i = 0; i < s.getCount(); i++)
			if (s.getItemAtPosition(i).toString().equals(value + ""))
				s.setSelection(i);
	}

	private void insert_pass() {
		show(R.layout.insert_pass, R.id.layout_key);
		click(R.id.button_key, new View.OnClickListener() {
			public void onClick(View v) {
				if (text(R.id.editText_insert).equals(sp.getString("app_pass", ""))) {
					// Clears the lock flag, then opens the main screen and finishes this one, so
					// Back does not return to the password prompt.
					tempha.p_pass = 0;
					startActivity(new Intent(up_button.this, MainActivity.class));
					finish();
				} else {
					toast("رمز اشتباه است");
				}
			}
		});
	}

	/**
	 * The name is the account's first field, the text before the first "{{{" of "my_name".
	 */
	private void hashiyeh() {
		show(R.layout.hashiyeh, R.id.hashiye_layot);
		// Example: "Ali{{{\nNeyshabur{{{\n0912{{{\n" gives "Ali".
		final String name = sp.getString("my_name", "").split("\\{\\{\\{")[0];
		click(R.id.buttset_hashiye_send_text, new View.OnClickListener() {
			public void onClick(View v) {
				hashiyeh_get(name, text(R.id.editText_hashiyeh_gettext));
			}
		});
		click(R.id.button_hashiyeh_gethashiyeh, new View.OnClickListener() {
			public void onClick(View v) {
				// An empty note only fetches the page's notes; the first button sends the typed
				// note and then fetches.
				hashiyeh_get(name, "");
			}
		});
	}

	private void hashiyeh_get(String name, String note) {
		// Cleared so chek(0) shows this reply, which holds the page's notes as the server returns
		// them.
		res_por = "";
		new registerserver(tempha.link_menu_hashiyeh_fromserver, tempha.tablename1, tempha.rown2 + "",
				name, note, "", "", "", "", "", "").execute();
		chek(0, new Runnable() {
			public void run() {
				((TextView) findViewById(R.id.textView_hashiyeh_get_hashiyeh)).setText(res_por);
			}
		});
	}

	private void edit_add_page() {
		show(R.layout.edit_add_page, R.id.ee_layot);
		click(R.id.buttset_edit_add_complate_and_send, new View.OnClickListener() {
			public void onClick(View v) {
				// The post carries the table and row, then the eight fields in screen order, which
				// arrive as b3 to b10.
				new registerserver(tempha.link_menu_send_send_toserver, tempha.tablename1,
						tempha.rown2 + "", text(R.id.editText_edit_add_text),
						text(R.id.editText_edit_add_pic), text(R.id.editText_edit_add_sound),
						text(R.id.editText_edit_add_vebpage), text(R.id.editText_edit_add_move),
						text(R.id.editText_edit_redata), text(R.id.editText_edit_otherdata),
						text(R.id.editText_edit_myname)).execute();
				toast(sent);
			}
		});
	}

	/**
	 * radio3 stands for the language named in editText_lan_newlan.
	 */
	private void jomeh() {
		show(R.layout.jomeh, R.id.jomleh_layot);
		click(R.id.buttset_trjomeh, new View.OnClickListener() {
			public void onClick(View v) {
				int lan = ((RadioGroup) findViewById(R.id.radioGroup1)).getCheckedRadioButtonId();
				// radio3 takes the language from the text field; any other checked button sends
				// its own label.
				String language = lan == R.id.radio3 ? text(R.id.editText_lan_newlan)
						: ((RadioButton) findViewById(lan)).getText().toString();
				// Uses the same endpoint as the edit suggestion, with the language, the
				// translation and the name as the third to fifth fields.
				new registerserver(tempha.link_menu_send_send_toserver, tempha.tablename1,
						tempha.rown2 + "", language, text(R.id.editText_otherlan_trjomeh),
						text(R.id.editText_lan_nam), "", "", "", "", "").execute();
				toast(sent);
			}
		});
	}
}
