/*
 * Shows one of six screens in a single activity, picked by the string extra "move_lock" in the
 * launching intent: a lock-password form, a video player, a personal-details form, a help menu, a
 * store-review menu, or a chart made of rows of images. Each branch of onCreate inflates its own
 * layout. Every branch except the details form also stores its root view in mhboblayot and calls
 * setting(), which paints that root with the background choice saved under "bakrang" in the "user"
 * preferences. The chart branch parses a number string and advances a counter for each number.
 * por_kardan_nemodarha uses that counter to choose a target row and image, and nemodarha fills the
 * row. The help-menu buttons hand off to intentertoup_button, which opens another screen with an
 * integer code.
 */
package com.lanvilix.attar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.IOException;
import java.io.InputStream;

/**
 * An activity whose content depends entirely on the extras it is started with. No branch runs, and
 * no layout is set, when "move_lock" matches none of the six keys.
 */
public class move extends Activity {
	private EditText tnzimat_pass;
	private EditText tnzimat_pass2;
	private Button butt_pass;
	private SharedPreferences sp;
	/**
	 * Root layout of whichever screen is showing. It must be assigned before setting() runs,
	 * because setting() paints it without checking for null.
	 */
	private RelativeLayout mhboblayot;
	private Button ertbatbama;
	private Button darbarma;
	private Button drkhast;
	private Button nzrsnji;
	private Button my_otherapp;
	private VideoView vi;
	/**
	 * Shared with countView between por_kardan_nemodarha and nemodarha. The first picks the target
	 * row and the second draws into it, so they must be set before nemodarha is called.
	 */
	private LinearLayout contentLayout;
	/**
	 * Counts how many numbers the chart branch has parsed so far. It is never reset, so numbering
	 * continues across '<' groups: the third number overall is 3, even if it opens the second
	 * group.
	 */
	private int layat_shomareh = 0;
	private TextView countView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launching intent must carry extras with a "move_lock" string, because getExtras()
		// and kh.equals are used directly with no null check.
		Bundle extera1 = getIntent().getExtras();
		String kh = extera1.getString("move_lock");
		// Lock screen. The password is saved only when the first field is non-empty, both fields
		// match exactly, and the user confirms in the dialog.
		if (kh.equals("lock")) {
			setContentView(R.layout.lock);
			tnzimat_pass = (EditText) findViewById(R.id.editTextpass);
			tnzimat_pass2 = (EditText) findViewById(R.id.editTextpass2);
			butt_pass = (Button) findViewById(R.id.button_pass_lock);
			mhboblayot = (RelativeLayout) findViewById(R.id.layotpass);
			setting();
			butt_pass.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// An empty first field fails here. Because the equality check comes after this
					// one, two empty fields never reach the dialog.
					if (tnzimat_pass.getText().toString().length() > 0) {
						if (tnzimat_pass.getText()
								.toString()
								.equals(tnzimat_pass2.getText().toString())) {
							AlertDialog.Builder bulder = new AlertDialog.Builder(
									move.this);
							bulder.setMessage(
									"برنامه قفل شود؟\nتنها با رمز وارد شده میتوانید آن را باز کنید!!")
									.setCancelable(true)
									.setPositiveButton(
											"بله",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													// The password goes into the "user" preferences
													// under "app_pass", overwriting any earlier value.
													sp = getApplicationContext()
															.getSharedPreferences(
																	"user",
																	Context.MODE_PRIVATE);
													SharedPreferences.Editor edit = sp
															.edit();
													edit.putString(
															"app_pass",
															tnzimat_pass
																	.getText()
																	.toString());
													// commit() writes synchronously, so the password is
													// stored before finish() closes this screen.
													edit.commit();
													finish();
												}
											});
							// Declining leaves the form open and saves nothing, so the user can
							// edit the fields and press the button again.
							bulder.setNegativeButton("خیر!!",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog, int id) {
											Toast.makeText(
													getApplicationContext(),
													"تنظیمات اعمال نشد!!!!",
													Toast.LENGTH_SHORT).show();
											dialog.cancel();
										}
									});
							AlertDialog alert = bulder.create();
							alert.show();
						} else {
							Toast.makeText(
									getApplicationContext(),
									"!!رمز اول با رمز دوم مطابقت ندارد",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(getApplicationContext(),
								"هیچ جایگاهی پر نشده!!", Toast.LENGTH_SHORT)
								.show();
					}
				}
			});

		}
		// Video screen. The file path is the external storage directory, then the path constant in
		// tempha, then the "namemove" extra, joined with no separator. Any slashes therefore have
		// to be inside those two strings.
		if (kh.equals("film")) {
			setContentView(R.layout.move);
			mhboblayot = (RelativeLayout) findViewById(R.id.layot_showmove);
			setting();
			String kh2 = extera1.getString("namemove");
			vi = (VideoView) findViewById(R.id.videoView);
			vi.setVideoURI(Uri.parse(Environment.getExternalStorageDirectory()
					+ tempha.ExternalStorage_adres_forget_image_andother + kh2));
			// Adds on-screen playback controls. Playback starts immediately after the view takes
			// focus, with no wait for the user.
			vi.setMediaController(new MediaController(this));
			vi.requestFocus();
			vi.start();
		}

		// Details form. It does not assign mhboblayot or call setting(), so its background stays
		// as the layout defines it.
		if (kh.equals("my_acunt")) {
			setContentView(R.layout.menu);
			EditText et_myname = (EditText) findViewById(R.id.editText_myname);
			EditText et_myadress = (EditText) findViewById(R.id.editText_mymap);
			EditText et_myphone = (EditText) findViewById(R.id.editText_myphone);
			Button bt_myname = (Button) findViewById(R.id.buttset_myname);
			bt_myname.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Animation anim = AnimationUtils.loadAnimation(move.this,
							R.animator.anim);
					bt_myname.startAnimation(anim);
					// The length test counts all three fields together. For example, name "Ali"
					// (3) plus address "Main" (4) plus phone "123" (3) makes 10, which is not
					// above 10, so nothing is saved.
					String g = et_myname.getText().toString()
							+ et_myadress.getText().toString()
							+ et_myphone.getText();
					if (g.length() > 10) {
						sp = getApplicationContext().getSharedPreferences(
								"user", Context.MODE_PRIVATE);
						SharedPreferences.Editor edit = sp.edit();
						// All three fields are stored as one string under "my_name", each followed
						// by "{{{" and a newline. Any reader has to split on that marker.
						edit.putString("my_name", et_myname.getText().toString()
								+ "{{{\n" + et_myadress.getText().toString()
								+ "{{{\n" + et_myphone.getText().toString()
								+ "{{{\n");
						edit.commit();
						Toast.makeText(getApplicationContext(),
								"با نام کاربری " + et_myname.getText().toString()
										+ "ذخیره شدید", Toast.LENGTH_SHORT)
								.show();

						sp = getApplicationContext().getSharedPreferences(
								"user", Context.MODE_PRIVATE);
						// After saving, the text screen opens at the row stored under "rowdo"
						// (default 1) of the table stored under "table" (default
						// tempha.tablename1). The row is passed as a string extra.
						int row = sp.getInt("rowdo", 1);
						String tbl_name = sp.getString("table",
								tempha.tablename1);

						Intent myIntent3 = new Intent(move.this,
								namayeshmtn.class);
						myIntent3.putExtra("tbl_name", tbl_name);
						myIntent3.putExtra("row", row + "");
						startActivity(myIntent3);

					} else {
						Toast.makeText(getApplicationContext(),
								"متن بسیار کوتاه است", Toast.LENGTH_SHORT)
								.show();
					}
				}
			});
		}

		// Help menu. Each of its six buttons plays the same animation and then opens the up_button
		// screen with its own fixed code.
		if (kh.equals("rara")) {
			setContentView(R.layout.rahnma);
			mhboblayot = (RelativeLayout) findViewById(R.id.rahnmalayit);
			setting();
			ertbatbama = (Button) findViewById(R.id.buttdarbar);
			darbarma = (Button) findViewById(R.id.buttus);
			drkhast = (Button) findViewById(R.id.buttdrkhast);
			nzrsnji = (Button) findViewById(R.id.buttnzr);
			my_otherapp = (Button) findViewById(R.id.otherapp);
			// Declared final because the listener below refers to it from inside an anonymous
			// class.
			final Button erret = (Button) findViewById(R.id.buttertebat);

			ertbatbama.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Animation anim = AnimationUtils.loadAnimation(move.this,
							R.animator.anim);
					ertbatbama.startAnimation(anim);
					intentertoup_button(8);
				}
			});
			my_otherapp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Animation anim = AnimationUtils.loadAnimation(move.this,
							R.animator.anim);
					my_otherapp.startAnimation(anim);
					intentertoup_button(18);
				}
			});

			nzrsnji.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Animation anim = AnimationUtils.loadAnimation(move.this,
							R.animator.anim);
					nzrsnji.startAnimation(anim);
					intentertoup_button(5);

				}
			});
			darbarma.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Animation anim = AnimationUtils.loadAnimation(move.this,
							R.animator.anim);
					darbarma.startAnimation(anim);
					intentertoup_button(6);

				}
			});
			drkhast.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Animation anim = AnimationUtils.loadAnimation(move.this,
							R.animator.anim);
					drkhast.startAnimation(anim);
					intentertoup_button(9);

				}
			});
			erret.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Animation anim = AnimationUtils.loadAnimation(move.this,
							R.animator.anim);
					erret.startAnimation(anim);
					intentertoup_button(7);
				}
			});

		}
		// Review screen for app stores. One Animation instance is loaded once and shared by the
		// buttons that animate.
		if (kh.equals("nzar_market")) {

			final Animation anim = AnimationUtils.loadAnimation(this,
					R.animator.anim);
			setContentView(R.layout.my_other_apps);
			mhboblayot = (RelativeLayout) findViewById(R.id.my_other_apps);
			setting();
			final Button baz = (Button) findViewById(R.id.button_bazar);
			final Button myk = (Button) findViewById(R.id.button_myket);
			final Button can = (Button) findViewById(R.id.button_cando);
			final Button iran = (Button) findViewById(R.id.button_iran);
			final Button pars = (Button) findViewById(R.id.button_pars);
			final Button avl = (Button) findViewById(R.id.button_aval);
			final Button plaza = (Button) findViewById(R.id.button_plaza);
			final TextView mytext = (TextView) findViewById(R.id.textView_my_other_app);
			mytext.setText("نوشتن دیدگاه در فروشگاه های اندرویدی");
			baz.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					baz.startAnimation(anim);
					// Each store button builds a URI that carries tempha.pakagename. If no app can
					// handle the intent, the ActivityNotFoundException is caught and only logged,
					// so the user sees no message.
					Intent intent = new Intent(Intent.ACTION_EDIT);
					intent.setData(Uri.parse("bazaar://details?id="
							+ tempha.pakagename));
					// Restricting the intent to the store's package means only that app can
					// receive it; without that app, the exception is logged and nothing opens.
					intent.setPackage("com.farsitel.bazaar");
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}

				}
			});
			can.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					can.startAnimation(anim);
					// Unlike the first button, this intent is not tied to a package, so the system
					// sends it to any app that handles the URI scheme.
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("cando://leave-review?id="
									+ tempha.pakagename));
					try {
						startActivity(browserIntent);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
			});
			iran.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					iran.startAnimation(anim);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("iranapps://app/"
							+ tempha.pakagename));
					intent.setPackage("ir.tgbs.android.iranapp");
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
			});
			pars.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pars.startAnimation(anim);
					try {

						// The package name is sent as a search query instead of as a details or
						// review target.
						Intent intent2 = new Intent(Intent.ACTION_VIEW);
						intent2.setData(Uri.parse("parshub://search?q="
								+ tempha.pakagename));
						startActivity(intent2);

					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
			});
			// This button and the next one open nothing and only show a toast.
			avl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					avl.startAnimation(anim);
					Toast.makeText(
							getApplicationContext(),
							"در بروز رسانی بعد فعال میشود!!",
							Toast.LENGTH_SHORT).show();
				}
			});
			plaza.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					plaza.startAnimation(anim);
					Toast.makeText(
							getApplicationContext(),
							"در بروز رسانی بعد فعال میشود!!",
							Toast.LENGTH_SHORT).show();
				}
			});

			// Unlike the other store buttons, this one does not start the shared animation.
			myk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String url = "myket://comment/#Intent;scheme=comment;package="
							+ tempha.pakagename + ";refId=app;end";
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
			});

		}

		// Chart screen. The "namemove" extra holds the numbers. For example, "3|5|<2|<" yields
		// groups "3|5|" and "2|", which give calls with 3, 5 and 2 under counter values 1, 2 and
		// 3.
		if (kh.equals("amar_amar")) {

			setContentView(R.layout.amar);
			mhboblayot = (RelativeLayout) findViewById(R.id.amar_amar_amar);
			setting();
			String kh2 = extera1.getString("namemove");
			// groups end with '<', numbers inside a group end with '|'
			int bb = 0;
			// Text after the last '<' is never parsed, and likewise text after the last '|' inside
			// a group, because parsing only happens at a terminator.
			for (int a = 0; a < kh2.length(); a++) {
				if (kh2.charAt(a) == '<') {
					String myamar_get = kh2.substring(bb, a);
					bb = a + 1;
					int bb2 = 0;
					for (int b = 0; b < myamar_get.length(); b++) {
						if (myamar_get.charAt(b) == '|') {
							String myamar_get2 = myamar_get.substring(bb2, b);
							bb2 = b + 1;

							layat_shomareh += 1;
							// Throws NumberFormatException when the text between separators is
							// empty or not an integer, for example with "||".
							int nemoodar = Integer.parseInt(myamar_get2);
							por_kardan_nemodarha(nemoodar);
						}
					}
				}
			}
			// Nothing follows this branch in onCreate, so this return only ends the method early.
			return;
		}
	}

	/**
	 * Maps the current counter value to one LinearLayout and TextView pair and one image asset,
	 * then draws. Each value from 1 to 26 matches exactly one branch. Any other value matches
	 * none, so that number is dropped without anything being shown.
	 */
	public void por_kardan_nemodarha(int nemoodar) {
		if (layat_shomareh == 1) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava1);
			countView = (TextView) findViewById(R.id.TextViewt1);
			nemodarha(nemoodar, "qrmz.png");
		}

		if (layat_shomareh == 2) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava2);
			countView = (TextView) findViewById(R.id.TextViewt2);
			nemodarha(nemoodar, "bnfsh.png");
		}
		if (layat_shomareh == 3) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava3);
			countView = (TextView) findViewById(R.id.TextViewt3);
			nemodarha(nemoodar, "sbz.png");

		}
		if (layat_shomareh == 4) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava4);
			countView = (TextView) findViewById(R.id.TextViewt4);
			nemodarha(nemoodar, "sfid.png");

		}
		if (layat_shomareh == 5) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava5);
			countView = (TextView) findViewById(R.id.TextViewt5);
			nemodarha(nemoodar, "sia.png");
		}
		if (layat_shomareh == 6) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava6);
			countView = (TextView) findViewById(R.id.TextViewt6);
			nemodarha(nemoodar, "qrmz.png");
		}
		if (layat_shomareh == 7) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava7);
			countView = (TextView) findViewById(R.id.TextViewt7);
			nemodarha(nemoodar, "bnfsh.png");
		}
		if (layat_shomareh == 8) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava8);
			countView = (TextView) findViewById(R.id.TextViewt8);
			nemodarha(nemoodar, "sbz.png");
		}
		if (layat_shomareh == 9) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava9);
			countView = (TextView) findViewById(R.id.TextViewt9);
			nemodarha(nemoodar, "sfid.png");
		}
		if (layat_shomareh == 10) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava10);
			countView = (TextView) findViewById(R.id.TextViewt10);
			nemodarha(nemoodar, "sia.png");
		}
		if (layat_shomareh == 11) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava11);
			countView = (TextView) findViewById(R.id.TextViewt11);
			nemodarha(nemoodar, "qrmz.png");
		}
		if (layat_shomareh == 12) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava12);
			countView = (TextView) findViewById(R.id.TextViewt12);
			nemodarha(nemoodar, "bnfsh.png");
		}
		if (layat_shomareh == 13) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava13);
			countView = (TextView) findViewById(R.id.TextViewt13);
			nemodarha(nemoodar, "sbz.png");
		}
		if (layat_shomareh == 14) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava14);
			countView = (TextView) findViewById(R.id.TextViewt14);
			nemodarha(nemoodar, "sfid.png");
		}
		if (layat_shomareh == 15) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava15);
			countView = (TextView) findViewById(R.id.TextViewt15);
			nemodarha(nemoodar, "sia.png");
		}
		if (layat_shomareh == 26) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava25);
			countView = (TextView) findViewById(R.id.TextViewt25);
			nemodarha(nemoodar, "abi.png");
		}
		if (layat_shomareh == 17) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava16);
			countView = (TextView) findViewById(R.id.TextViewt16);
			nemodarha(nemoodar, "qrmz.png");
		}
		if (layat_shomareh == 18) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava17);
			countView = (TextView) findViewById(R.id.TextViewt17);
			nemodarha(nemoodar, "bnfsh.png");
		}
		if (layat_shomareh == 19) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava18);
			countView = (TextView) findViewById(R.id.TextViewt18);
			nemodarha(nemoodar, "sbz.png");
		}
		if (layat_shomareh == 20) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava19);
			countView = (TextView) findViewById(R.id.TextViewt19);
			nemodarha(nemoodar, "sfid.png");
		}
		if (layat_shomareh == 21) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava20);
			countView = (TextView) findViewById(R.id.TextViewt20);
			nemodarha(nemoodar, "sia.png");
		}
		if (layat_shomareh == 22) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava21);
			countView = (TextView) findViewById(R.id.TextViewt21);
			nemodarha(nemoodar, "qrmz.png");
		}
		if (layat_shomareh == 23) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava22);
			countView = (TextView) findViewById(R.id.TextViewt22);
			nemodarha(nemoodar, "bnfsh.png");
		}
		if (layat_shomareh == 24) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava23);
			countView = (TextView) findViewById(R.id.TextViewt23);
			nemodarha(nemoodar, "sbz.png");
		}
		if (layat_shomareh == 25) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava24);
			countView = (TextView) findViewById(R.id.TextViewt24);
			nemodarha(nemoodar, "sfid.png");
		}
		if (layat_shomareh == 16) {
			contentLayout = (LinearLayout) findViewById(R.id.l_l_a_mohtava26);
			countView = (TextView) findViewById(R.id.TextViewt26);
			nemodarha(nemoodar, "sia.png");
		}
	}

	/**
	 * Writes the count into countView, then appends that many centred ImageViews to contentLayout.
	 * A count of zero or less sets the text but adds no images. It relies on the caller having set
	 * both contentLayout and countView.
	 */
	public void nemodarha(int nemoodar4, String rng) {
		countView.setText(nemoodar4 + "");
		// A new asset stream is opened, and closed again, for every image added.
		for (int nemoo = 0; nemoo < nemoodar4; nemoo++) {
			ImageView img = new ImageView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
			        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER;
			// When the named asset cannot be opened, the "not_found" asset is tried instead. If
			// that fails too, is stays null.
			AssetManager asetimage = getAssets();

			InputStream is = null;
			try {
				is = asetimage
						.open(rng);
			} catch (IOException e) {
				e.printStackTrace();
				// fall back to the placeholder asset
				try {
					is = asetimage.open("not_found");
				} catch (IOException e1) {
				}
			}
			Bitmap bi = BitmapFactory.decodeStream(is);
			try {
				// The stream is closed once decoding has finished, so each image has its own
				// stream and the next image opens a new one.
				if (is != null) is.close();
			} catch (IOException e) {
			}
			img.setImageBitmap(bi);
			// Images stack in the row in the order they were created, one for each unit of the
			// count.
			contentLayout.addView(img, lp);
		}
	}

	/**
	 * Opens the up_button activity and passes the code as a string under the key "up_buttom". For
	 * example, code 8 is sent as "8".
	 */
	public void intentertoup_button(int layot) {
		Intent myIntent3 = new Intent(move.this, up_button.class);
		myIntent3.putExtra("up_buttom", layot + "");
		startActivity(myIntent3);
	}

	/**
	 * Reads "bakrang" from the "user" preferences, defaulting to 4 when nothing is stored, and
	 * sets the matching background on mhboblayot. Values outside 1 to 12 leave the layout's own
	 * background unchanged.
	 */
	public void setting() {
		sp = getApplicationContext().getSharedPreferences("user",
				Context.MODE_PRIVATE);
		int colorrng = sp.getInt("bakrang", 4);

		if (colorrng == 1)
			mhboblayot.setBackgroundColor(Color.parseColor("#1437E7"));
		if (colorrng == 2)
			mhboblayot.setBackgroundColor(Color.parseColor("#c6ff00"));
		if (colorrng == 3)
			mhboblayot.setBackgroundColor(Color.parseColor("#F4FAF9"));
		if (colorrng == 4)
			mhboblayot.setBackgroundColor(Color.parseColor("#F60E0E"));
		if (colorrng == 5)
			mhboblayot.setBackgroundColor(Color.parseColor("#ECC62F"));
		if (colorrng == 6)
			mhboblayot.setBackgroundColor(Color.parseColor("#946E13"));
		if (colorrng == 7)
			mhboblayot.setBackgroundColor(Color.parseColor("#CCD6D5"));
		if (colorrng == 8)
			mhboblayot.setBackgroundColor(Color.parseColor("#3EF425"));
		if (colorrng == 9)
			mhboblayot.setBackgroundColor(Color.parseColor("#010601"));
		if (colorrng == 10)
			mhboblayot.setBackgroundColor(Color.parseColor("#8C5DBC"));
		if (colorrng == 11)
			mhboblayot.setBackgroundColor(Color.parseColor("#979898"));
		if (colorrng == 12)
			mhboblayot.setBackgroundColor(Color.parseColor("#FA02E6"));
		if (colorrng == 1)
			mhboblayot.setBackgroundColor(Color.parseColor("#1437E7"));
		if (colorrng == 2)
			mhboblayot.setBackgroundColor(Color.parseColor("#c6ff00"));
		if (colorrng == 3)
			mhboblayot.setBackgroundColor(Color.parseColor("#F4FAF9"));
		if (colorrng == 4)
			mhboblayot.setBackgroundColor(Color.parseColor("#F60E0E"));
		if (colorrng == 5)
			mhboblayot.setBackgroundColor(Color.parseColor("#ECC62F"));
		if (colorrng == 6)
			mhboblayot.setBackgroundColor(Color.parseColor("#946E13"));
		if (colorrng == 7)
			mhboblayot.setBackgroundColor(Color.parseColor("#CCD6D5"));
		if (colorrng == 8)
			mhboblayot.setBackgroundColor(Color.parseColor("#3EF425"));
		if (colorrng == 9)
			mhboblayot.setBackgroundColor(Color.parseColor("#010601"));
		if (colorrng == 10)
			mhboblayot.setBackgroundColor(Color.parseColor("#8C5DBC"));
		if (colorrng == 11)
			mhboblayot.setBackgroundColor(Color.parseColor("#979898"));
		if (colorrng == 12)
			mhboblayot.setBackgroundColor(Color.parseColor("#FA02E6"));
	}
}
