/*
 * Shows one text record from a database table as a vertical run of views, and wires the top button
 * bar to other screens, sharing, exit and a word-by-word sound demo. onCreate takes the row number
 * and table name from the launching intent and stores them in the "user" preferences and in
 * tempha. It then calls nmayesh, which reads the record, splits it on tag characters and passes
 * each piece to ctext, cimage, cmwebfile, cmpfile, cmove or canim, each appending to rel in
 * reading order. State shared with other screens goes through static tempha fields and the "user"
 * preferences file.
 */
package com.lanvilix.attar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class namayeshmtn extends Activity {
	/**
	 * Layout behind the content; ctext repaints its background from the "bakrang" preference each
	 * time it adds a text piece.
	 */
	private RelativeLayout mhboblayot;
	/**
	 * Container that every content view is appended to, in the order nmayesh meets its pieces; it
	 * must be looked up before nmayesh runs.
	 */
	private LinearLayout rel;
	private getdata db;
	private SharedPreferences prefs;
	/**
	 * Set to 1 by the first retry press, so the retry button re-runs nmayesh at most once per
	 * activity instance.
	 */
	private int ri_try=0;
	private int ch =0;
	/**
	 * play, play2 and play3 carry the word player's position between timer ticks, since each tick
	 * is a fresh Runnable.
	 */
	private int play=0;
	private int play2=0;
	private int play3=0;
	/**
	 * Starts at 1; cimage sets it to 0 once any image falls back to the bundled asset, and image
	 * taps check it at tap time.
	 */
	private int if_multy_donot_download=1;
	private Button mhbob;
	private Button pormokhatb;
	private Button peymaysh;
	private Button rahnma;
	private Button error;
	private Button tnzimat;
	private Button eshtrak;
	private Button multy;
	private Button exit;
	private Button PLAY;	
	private Button PRINT;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nmayeshmjtfn);
		rel=(LinearLayout) findViewById(R.id.mtn);
		mhboblayot=(RelativeLayout) findViewById(R.id.mtndo);

		// Both extras are required: the row arrives as a decimal string, and a missing extras
		// bundle or a non-numeric row ends onCreate with an exception.
		String kh = getIntent().getExtras().getString("row");
		int n2 = Integer.parseInt(kh);  
		String table = getIntent().getExtras().getString("tbl_name");
		tempha.rown2=n2;
		// The same row number goes under both "row" and "rowdo", and commit writes it
		// synchronously before any content is built.
		prefs = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
		Editor edit1 = prefs.edit();
		edit1.putString("table", table);
		edit1.putInt("row", n2);
		edit1.putInt("rowdo", n2);
		edit1.commit();
		// rows 397..409 are shown without the full version
		boolean multy=(n2>396)&(n2<410);

		// Rows in the range are always rendered; any other row is rendered only while the "rr"
		// preference holds its default of 1.
		if(multy){
			nmayesh(n2,1,table);

		}else{
			prefs = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
			int rr = prefs.getInt("rr", 1);
			if(rr==1){
				nmayesh(n2,1,table);
			}
			else{
				// With any other "rr" value only this toast appears and rel stays empty, though
				// the buttons below are still wired.
				Toast.makeText(getApplicationContext(),
						"برنامه را به نسخه کامل ارتقاء دهید.",
						Toast.LENGTH_SHORT).show();
			}
		}

		// findveiw must run before upbutt, because upbutt attaches listeners to the button fields
		// that findveiw fills.
		chek_newapp();
		findveiw();
		upbutt();
		Toast.makeText(getApplicationContext(),"با فشردن کلید منو ,پایین دستگاه اندرویدی خود ,میتوانید برای این صفحه حاشیه نویسی کنید.همچنین توجه داشته باشید منوی بالای صفحه لغزنده میباشد."
				,
				Toast.LENGTH_SHORT).show();
	}
	/**
	 * Builds the path by plain concatenation of the external storage root, the tempha prefix and
	 * the tag text. If opening that file throws, the bundled asset 0000.jpg is opened instead and
	 * the fallback flag is cleared. If the asset also fails, that error is swallowed.
	 */
	private void cimage(String namevorodiimage){
		ImageView img = new ImageView(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity=Gravity.CENTER;
		AssetManager asetimage=getAssets();
		InputStream is=null;
		try {


			File outfile = new File(Environment.getExternalStorageDirectory() +tempha.ExternalStorage_adres_forget_image_andother + namevorodiimage);

			is = new FileInputStream(outfile);

		} catch (IOException e1) {


			e1.printStackTrace();

			try {
				is = asetimage.open("0000.jpg");
			} catch (IOException e) { }
			if_multy_donot_download=0;
		}

		// The stream is closed right after decoding, because the bitmap holds the decoded pixels
		// and needs the stream no longer.
		Bitmap bi = BitmapFactory.decodeStream(is);
		try {
			if (is != null) is.close();
		} catch (IOException e) { }
		img.setImageBitmap(bi);
		rel.addView(img,lp);
		// The flag is read when the image is tapped, so one fallback in a later image also makes
		// taps on earlier images show the hint.
		img.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(if_multy_donot_download==0)
					Toast.makeText(getApplicationContext(),"\u0641\u0647\u0631\u0633\u062a \u0628\u0627\u0644\u0627\u06cc \u0635\u0641\u062d\u0647 \u0644\u063a\u0632\u0646\u062f\u0647 \u0627\u0633\u062a,\u0627\u06af\u0631 \u062a\u0645\u0644\u06cc\u0644 \u062f\u0627\u0631\u06cc\u062f \u06a9\u0647 \u0635\u062f\u0627\u0647\u0627,\u0641\u06cc\u0644\u0645 \u0647\u0627 \u0648 \u062a\u0635\u0627\u0648\u06cc\u0631,\u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0634\u0648\u062f, \u0628\u0647 \u0628\u062e\u0634 \u0686\u0646\u062f \u0631\u0633\u0627\u0646\u0647 \u0628\u0631\u0648\u06cc\u062f,\u0647\u0645\u0686\u0646\u06cc\u0646 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0627 \u0641\u0634\u0631\u062f\u0646 \u06a9\u0644\u06cc\u062f \u0645\u0646\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0646\u062f\u0631\u0648\u06cc\u062f\u06cc \u062e\u0648\u062f \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0635\u0641\u062d\u0647 \u062d\u0627\u0634\u06cc\u0647 \u0646\u0648\u0633\u06cc \u06a9\u0646\u06cc\u062f:"
						,
						Toast.LENGTH_SHORT).show();
			}
		});}
	/**
	 * Adds a button that opens the move activity in "film" mode, passing the tag text as the name
	 * of the clip to show.
	 */
	private void cmove(String namevorodimove) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(3, 3, 3, 3);
		Button but = new Button(this);
		but.setPadding(5, 5, 5, 5);
		but.setText("نمایش فیلم");
		but.setBackgroundResource(R.drawable.mtnfilm);
		lp.gravity = Gravity.CENTER;


		rel.addView(but, lp);
		but.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent moves=new Intent(namayeshmtn.this,move.class);
				moves.putExtra("move_lock", "film");
				moves.putExtra("namemove", namevorodimove);
				startActivity(moves);
			}
		}); 
	}
	/**
	 * Adds a sound button. Each press creates a new MediaPlayer, so presses made before playback
	 * ends play overlapping copies.
	 */
	private void cmpfile(String namevorodimpfile) {
		Button but = new Button(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(10, 10, 10, 10);
		but.setPadding(10, 10, 10, 10);
		lp.gravity = Gravity.CENTER;


		but.setText("پخش فایل صوتی");
		but.setBackgroundResource(R.drawable.m_sound);
		rel.addView(but, lp);
		but.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The path is built the same way as for images, with the tag text appended
				// unchanged.
				// create gives null when the file is missing; a player is released once it ends.
				MediaPlayer mpdo6 = MediaPlayer.create(getApplicationContext(),
						Uri.parse(Environment.getExternalStorageDirectory() +tempha. ExternalStorage_adres_forget_image_andother+namevorodimpfile));
				if (mpdo6 != null) {
					mpdo6.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}
					});
					mpdo6.start();
				}
			}
		});
	}
	/**
	 * Adds a button whose press hands the tag text, exactly as written between '<' and '|', to
	 * ACTION_VIEW as a URI.
	 */
	private void cmwebfile(String namewebfile) {
		Button but = new Button(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(10, 10, 10, 10);
		but.setPadding(10, 10, 10, 10);
		lp.gravity = Gravity.CENTER;


		but.setText("اتصال به شبکه جهانی");
		but.setBackgroundResource(R.drawable.m_web);
		rel.addView(but, lp);
		but.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(namewebfile));
				startActivity(browserIntent);
			}
		});
	} 
	private void canim(String an) {
		ImageView im = new ImageView(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(10, 10, 10, 10);
		im.setPadding(10, 10, 10, 10);
		lp.gravity = Gravity.CENTER;

	}
	/**
	 * Shows a failure toast at once and appends a retry button. The retry re-runs nmayesh for row
	 * my_but, field 1, with the table name held in tempha.tablename1.
	 */
	public  void asets_but(final int my_but) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(10, 10, 10, 10);
		lp.gravity = Gravity.CENTER;
		Button but = new Button(this);
		but.setPadding(10, 10, 10, 10);
		lp.gravity = Gravity.CENTER;
		Toast.makeText(getApplicationContext(), "متاسفم انجام نشد ،تلاش مجدد را بفشارید:",
				Toast.LENGTH_SHORT).show();

		but.setText("تلاش مجدد ");
		but.setBackgroundResource(R.drawable.set_againe_text);
		rel.addView(but, lp);
		but.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The guard is set before nmayesh runs, so a second press does nothing even if the
				// retry added no content.
				if(ri_try==0){ri_try=1;
				nmayesh(my_but,1, tempha.tablename1);
				Toast.makeText(getApplicationContext(),
						"  \u0686\u0646\u062f \u062b\u0627\u0646\u06cc\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f....",
						Toast.LENGTH_SHORT).show();}
			}
		});

	}
	public void nmayesh(int row, int fild,String table) {
		// A new getdata is opened on every call, including retries, and closed once the row is
		// read.
		db = new getdata(this);
		db.database();
		db.open();
		// Text is emitted only when a '<' is reached, so the appended "<0000.jpg>" flushes any
		// trailing text. It also makes every record end with the image 0000.jpg.
		String mtnne = db.Display(row,fild,table).toString() +"<0000.jpg>";
		db.close();
		// The raw record, including the appended suffix, is kept in tempha.mhbobha so that the
		// share button can strip the tags from it later.
		tempha.mhbobha=mtnne;
		int m1 = 0, m2 = 0, m3 = 0, hlqeh = 0;
		for (hlqeh = 0; hlqeh < mtnne.length(); hlqeh++) {

			if (mtnne.charAt(hlqeh) == '<') {
				m2 = hlqeh;
				ctext(mtnne.substring(m1, m2));
			}
			if (mtnne.charAt(hlqeh) == '>') {
				m3 = hlqeh;
				cimage(mtnne.substring(m2 + 1, m3));
				m1=(hlqeh+1);


			}

			if (mtnne.charAt(hlqeh) == '|') {
				m3 = hlqeh;
				cmwebfile(mtnne.substring(m2 + 1, m3));
				m1=(hlqeh+1);
			}
			if (mtnne.charAt(hlqeh) == '[') {
				m3 = hlqeh;
				cmpfile(mtnne.substring(m2 + 1, m3));
				m1=(hlqeh+1);
			}
			if (mtnne.charAt(hlqeh) == ']') {
				m3 = hlqeh;
				cmove(mtnne.substring(m2 + 1, m3));
				m1=(hlqeh+1);
			}
			if (mtnne.charAt(hlqeh) == '\u0670') {
				m3 = hlqeh;
				canim(mtnne.substring(m2 + 1, m3));
				m1=(hlqeh+1);
			} 
		}
	}

	/**
	 * Adds one text piece styled from the "user" preferences, which are re-read on every call. A
	 * settings change therefore shows up in the pieces built after it.
	 */
	private void ctext(String mtnnvshte) {
		TextView mtnnvsht = new TextView(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(3, 3, 3, 3);
		mtnnvsht.setPadding(2, 2, 2, 2);
		// ======================-------------sise QALM------------
		prefs = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
		int sizi = prefs.getInt("siseqlm", 8);
		// The stored size is tripled, so the default 8 gives a text size of 24.
		int si = sizi * 3;

		mtnnvsht.setTextSize(si);
		// ======================-------------font QALM------------
		prefs = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
		// The typeface asset name is "aaaqalam" followed by the number, for example "aaaqalam13"
		// by default.
		int foti = prefs.getInt("fontqlm", 13);
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"aaaqalam" + foti);

		mtnnvsht.setTypeface(tf);

		// ======================-------------color RNG-----------
		prefs = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
		// The text color is read from the key "colorrng" and the background from the key
		// "bakrang"; the local variable names are crossed. Values outside 1..12 leave the
		// TextView's default color.
		int bakrang = prefs.getInt("colorrng", 3);
		if (bakrang == 1) {
			mtnnvsht.setTextColor(Color.parseColor("#1437E7"));

		}
		if (bakrang == 2) {
			mtnnvsht.setTextColor(Color.parseColor("#c6ff00"));

		}
		if (bakrang == 3) {
			mtnnvsht.setTextColor(Color.parseColor("#F4FAF9"));

		}
		if (bakrang == 4) {
			mtnnvsht.setTextColor(Color.parseColor("#F60E0E"));

		}
		if (bakrang == 5) {
			mtnnvsht.setTextColor(Color.parseColor("#faa003"));

		}
		if (bakrang == 6) {
			mtnnvsht.setTextColor(Color.parseColor("#946E13"));

		}
		if (bakrang == 7) {
			mtnnvsht.setTextColor(Color.parseColor("#CCD6D5"));

		}
		if (bakrang == 8) {
			mtnnvsht.setTextColor(Color.parseColor("#3EF425"));

		}
		if (bakrang == 9) {
			mtnnvsht.setTextColor(Color.parseColor("#010601"));

		}
		if (bakrang == 10) {
			mtnnvsht.setTextColor(Color.parseColor("#8C5DBC"));

		}
		if (bakrang == 11) {
			mtnnvsht.setTextColor(Color.parseColor("#979898"));

		}
		if (bakrang == 12) {
			mtnnvsht.setTextColor(Color.parseColor("#FA02E6"));

		}

		// ========================----------bak rang--------------

		prefs = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
		// The default 9 gives a #010601 background. Code 5 here is #ECC62F, while code 5 for text
		// color is #faa003.
		int colorrng = prefs.getInt("bakrang", 9);
		if (colorrng == 1) {
			mhboblayot.setBackgroundColor(Color
					.parseColor("#1437E7"));

		}
		if (colorrng == 2) {
			mhboblayot.setBackgroundColor(Color
					.parseColor("#c6ff00"));

		}
		if (colorrng == 3) {
			mhboblayot.setBackgroundColor(Color
					.parseColor("#F4FAF9"));

		}
		if (colorrng == 4) {
			mhboblayot.setBackgroundColor(Color
					.parseColor("#F60E0E"));

		}
		if (colorrng == 5) {
			mhboblayot.setBackgroundColor(Color
					.parseColor("#ECC62F"));

		}
		if (colorrng == 6) {
			mhboblayot.setBackgroundColor(Color
					.parseColor("#946E13"));

		}
		if (colorrng == 7) {
			mhboblayot.setBackgroundColor(Color
					.parseColor("#CCD6D5"));

		}
		if (colorrng == 8) {
			mhboblayot.setBackgroundColor(Color
					.parseColor("#3EF425"));

		}
		if (colorrng == 9) {
			mhboblayot.setBackgroundColor(Color.parseColor("#010601"));

		}
		if (colorrng == 10) {
			mhboblayot.setBackgroundColor(Color
					.parseColor("#8C5DBC"));

		}
		if (colorrng == 11) {
			mhboblayot.setBackgroundColor(Color
					.parseColor("#979898"));

		}
		if (colorrng == 12) {
			mhboblayot.setBackgroundColor(Color
					.parseColor("#FA02E6"));

		}
		lp.gravity = Gravity.CENTER;
		mtnnvsht.setText(mtnnvshte);
		rel.addView(mtnnvsht, lp);

	}
	/**
	 * Each listener first plays R.animator.anim on its own button. Most then open up_button with a
	 * screen code: 2, 3, 4, 10, 11 or 13.
	 */
	public void upbutt(){
		mhbob.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation anim =AnimationUtils.loadAnimation(namayeshmtn.this, R.animator.anim);
				mhbob.startAnimation(anim);

				intentertoup_button(2);

			}


		});
		pormokhatb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation anim =AnimationUtils.loadAnimation(namayeshmtn.this, R.animator.anim);
				pormokhatb.startAnimation(anim);
				intentertoup_button(3);

			}


		});
		peymaysh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation anim =AnimationUtils.loadAnimation(namayeshmtn.this, R.animator.anim);
				peymaysh.startAnimation(anim);
				intentertoup_button(4);

			}


		});
		rahnma.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This button starts the move activity in "rara" mode before it runs its
				// animation.
				Intent moves=new Intent(namayeshmtn.this,move.class);
				moves.putExtra("move_lock", "rara");
				moves.putExtra("namemove", "rara");
				startActivity(moves);

				Animation anim =AnimationUtils.loadAnimation(namayeshmtn.this, R.animator.anim);
				rahnma.startAnimation(anim);

			}


		});
		error.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation anim =AnimationUtils.loadAnimation(namayeshmtn.this, R.animator.anim);
				error.startAnimation(anim);
				intentertoup_button(10);

			}


		});
		tnzimat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation anim =AnimationUtils.loadAnimation(namayeshmtn.this, R.animator.anim);
				tnzimat.startAnimation(anim);
				intentertoup_button(11);


			}


		});
		eshtrak.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation anim =AnimationUtils.loadAnimation(namayeshmtn.this, R.animator.anim);
				eshtrak.startAnimation(anim);
				// collect the plain text parts, skipping the <...> and |...| tags
				int m1=0,m2=0,hlqeh=0;
				String mhbobhado = tempha.mhbobhado;
				for (hlqeh = 0; hlqeh < tempha.mhbobha.length(); hlqeh++) {
					if (tempha.mhbobha.charAt(hlqeh) == '<') {
						m2 = hlqeh;
						// Appends to a copy of the header in tempha.mhbobhado, so each press starts
						// afresh.
						mhbobhado += tempha.mhbobha.substring(m1, m2) ;
					}
					if (tempha.mhbobha.charAt(hlqeh) == '>') 
						m1=(hlqeh+1);

					if (tempha.mhbobha.charAt(hlqeh) == '|') 
						m1=(hlqeh+1);
				}
				// The text is shared as text/plain through a chooser, so the user picks the
				// receiving app.
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, mhbobhado);

				startActivity(Intent.createChooser(share,
						"Share with application :"));

			}


		});
		multy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation anim =AnimationUtils.loadAnimation(namayeshmtn.this, R.animator.anim);
				multy.startAnimation(anim);
				intentertoup_button(13);

			}


		});
		exit.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				Animation anim =AnimationUtils.loadAnimation(namayeshmtn.this, R.animator.anim);
				exit.startAnimation(anim);
				// The "lock" preference defaults to 1, which sets tempha.p_pass on leaving. The
				// local int exit hides the Button field of the same name inside this listener.
				prefs = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
				final int is_lock = prefs.getInt("lock",1);
				prefs = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
				int exit = prefs.getInt("exit", 0);
				// With "exit" at its default of 0, the user confirms in a dialog first; any other
				// value leaves at once.
				if(exit==0){
					AlertDialog.Builder bulder = new AlertDialog.Builder(
							namayeshmtn.this);
					bulder.setMessage("آیا مایل به خروج هستید؟؟؟؟");
					bulder.setCancelable(true);
					bulder.setPositiveButton("بله",
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// finish is followed by a home-screen intent with
							// FLAG_ACTIVITY_NEW_TASK, so the user lands on the launcher rather
							// than the previous screen.
							finish();
							Intent intent = new Intent(
									Intent.ACTION_MAIN);
							intent.addCategory(Intent.CATEGORY_HOME);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

							startActivity(intent);
							if(is_lock==1)
								tempha.p_pass=1;

						}
					});
					bulder.setNegativeButton("خیر",
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

					AlertDialog alert = bulder.create();
					alert.show();

				}else{
					if(is_lock==1)
						tempha.p_pass=1;


					finish();
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					startActivity(intent);
				}



			}


		});
		PLAY.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation anim =AnimationUtils.loadAnimation(namayeshmtn.this, R.animator.anim);
				PLAY.startAnimation(anim);
				// Speaks the fixed sentence through ppplay; c_play has a sound for each of its
				// words.
				ppplay("با سپاس فراوان از اعتماد شما  بخش صوتی نرمافزار در بروزرسانی بعد فعال میشود .");
						}


		});
		PRINT.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation anim =AnimationUtils.loadAnimation(namayeshmtn.this, R.animator.anim);
				PRINT.startAnimation(anim);
				Toast.makeText(getApplicationContext(), "در بروزرسانی بعد فعال میشود", Toast.LENGTH_SHORT).show();
			}


		});}
	/**
	 * The screen code is sent as a decimal string under the extra key "up_buttom".
	 */
	public void intentertoup_button(int layot) {
		Intent myIntent3 = new Intent(
				namayeshmtn.this, up_button.class);
		myIntent3.putExtra("up_buttom", String.valueOf(layot));
		startActivity(myIntent3);

	}
	public void findveiw(){
		mhbob=(Button) findViewById(R.id.buttmhbob);
		pormokhatb=(Button) findViewById(R.id.buttpormokhatb);
		peymaysh=(Button) findViewById(R.id.buttpeymaysh);
		rahnma=(Button) findViewById(R.id.buttrahnma);
		error=(Button) findViewById(R.id.butterr);
		tnzimat=(Button) findViewById(R.id.buttoption);
		eshtrak=(Button) findViewById(R.id.butteshterak);
		multy=(Button) findViewById(R.id.buttmultimedeia);
		exit=(Button) findViewById(R.id.buttexit);
		PLAY=(Button) findViewById(R.id.buttplay);
		PRINT=(Button) findViewById(R.id.buttprint);
	}
	/**
	 * Sends the same home-screen intent as the exit button, without finishing this activity.
	 */
	public void go_home() {
		final Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// A non-empty "my_name" routes the three menu items to up_button codes 101, 102 and 103.
		// An empty name opens the account screen whichever item was chosen.
		prefs = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
		String name = prefs.getString("my_name", "");
		tempha.my_aoucnt=name;
		if(!tempha.my_aoucnt.equals("")){
			if(item.getItemId()==R.id.menu_settings1){
				intentertoup_button(101);}
			if(item.getItemId()==R.id.menu_settings2){
				intentertoup_button(102);
			}
			if(item.getItemId()==R.id.menu_settings3){
				intentertoup_button(103);
			}

		}else{ // create NEW aount//
			
		Intent moves=new Intent(namayeshmtn.this,move.class);
		moves.putExtra("move_lock", "my_acunt");
		startActivity(moves);}
		// The item is always passed on to the superclass afterwards, so its result is what this
		// method returns.
		return super.onOptionsItemSelected(item);
	}
	public void my_email_and_my_phone_number(){

	}
	/**
	 * Runs its body at most once per process, while tempha.ch is 0 and tempha.new_app is
	 * non-empty. Notification id 0 means a later notify with that id replaces this one.
	 */
	public void chek_newapp(){
		
		if(!tempha.new_app.equals("")&& tempha.ch==0){
			tempha.ch=1;
			NotificationManager no = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notifi=new Notification(android.R.drawable.star_big_on,"برنامه جدید گروه نرم افزاری نمونه منتشر شد:",System.currentTimeMillis());
			CharSequence title =tempha.new_app;
			CharSequence datails="برای دانلود به فروشگاه های اندرویدی مراجعه فرمایید::";
			Intent intent= new Intent(Intent.ACTION_VIEW);
			// The PendingIntent wraps a bare ACTION_VIEW intent with no data, built with request
			// code 0 and no flags.
			PendingIntent pending=PendingIntent.getActivity(this, 0, intent,0);
			notifi.setLatestEventInfo(this, title, datails, pending);
			no.notify(0, notifi);
			prefs = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
			// The next app to ask for, one past the one just announced; MainActivity asks for 1 first.
			int my_id_new_app= prefs.getInt("id_newapp", 1)+1;
			prefs = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
			Editor edit = prefs.edit();
			edit.putInt("id_newapp", my_id_new_app);
			edit.commit();}
	}
	public void play(final String for_play){
		final ProgressDialog di = new ProgressDialog(namayeshmtn.this);
		di.setMessage("منتظر بمانید!!!");
		di.show();
		final Timer tm = new Timer();
		TimerTask a;
		a = new TimerTask() {
			public void run() {
				runOnUiThread(new Runnable() {
					
					public void run() {
						play=for_play.length();

						for (int i = 0; i < play; i++) { 
							if(for_play.charAt(i)==' '|for_play.charAt(i)=='\n'){
								play2=i;
								c_play(for_play.substring(play,play2));
								play=i+1; 

								i=for_play.length()+1;
							}}
					}
				});
			}};	
			tm.scheduleAtFixedRate(a, 1, 1000);

	}
	// speaks the text word by word, one word per timer tick
	public void ppplay(final String for_play){
		// Each press speaks the text from its start.
		play=0;play2=0;play3=0;
		// The dialog stays up until the last word is played, when the tick cancels both it and the
		// timer.
		final ProgressDialog di = new ProgressDialog(namayeshmtn.this);
		di.setMessage("در حال پخش صوتی");
		di.show();
		final Timer tm = new Timer();
		TimerTask a;
		a = new TimerTask() {
			public void run() {
				// Timer ticks run on a background thread, so each tick posts its work to the UI
				// thread, where views and toasts must be touched.
				runOnUiThread(new Runnable() {
					
					public void run() {
						// Progress lives in the fields play (scan start) and play3 (word start),
						// which each call resets. A word ends at a space, newline, ':',
						// '.', ';', '<' or '>'. Two delimiters in a row give an empty word.
						// Example "با سپاس.": tick one plays "با"; tick two plays "سپاس" and
						// stops, since 7+2 >= 8.
						for (int i = play; i < for_play.length(); i++) { 
							if(for_play.charAt(i)==' '|for_play.charAt(i)=='\n'|for_play.charAt(i)==':'|for_play.charAt(i)=='.'|for_play.charAt(i)==';'|for_play.charAt(i)=='>'|for_play.charAt(i)=='<'){
								play2=i;
								c_play(for_play.substring(play3,play2));
								play=i+1;
								play3=i+1;

								i=for_play.length()+1;
							}
							// The end test uses the delimiter index of the last word. A text
							// ending without a delimiter keeps its final word from being spoken,
							// but the timer still stops.
							if(play2+2>=for_play.length()){
								di.cancel();tm.cancel();}
							}
					}
				});
			}};

			// The first tick fires after 1 ms, then one tick every 820 ms, with at most one word
			// per tick.
			tm.scheduleAtFixedRate(a, 1, 820);


	}
	/**
	 * Always shows the word as a toast. Only the listed words also play a raw sound resource, each
	 * through a new MediaPlayer; any other word, such as an empty one, shows only the toast.
	 */
	public void c_play(String kalameh){
		Toast.makeText(getApplicationContext(),kalameh
				
				,
				Toast.LENGTH_SHORT).show(); 
		if(kalameh.equals("با")){
			MediaPlayer mp=MediaPlayer.create(this, R.raw.ba);
			mp.start();}
		if(kalameh.equals("سپاس")){
			MediaPlayer mp=MediaPlayer.create(this, R.raw.sepas);
			mp.start();}
		if(kalameh.equals("فراوان")){
			MediaPlayer mp=MediaPlayer.create(this, R.raw.fravan);
			mp.start();}
		if(kalameh.equals("از")){
			MediaPlayer mp=MediaPlayer.create(this, R.raw.az);
			mp.start();}
		if(kalameh.equals("اعتماد")){
			MediaPlayer mp=MediaPlayer.create(this, R.raw.eetemad);
			mp.start();}
		if(kalameh.equals("شما")){
			MediaPlayer mp=MediaPlayer.create(this, R.raw.shoma);
			mp.start();}
		if(kalameh.equals("بخش")){
			MediaPlayer mp=MediaPlayer.create(this, R.raw.bkhshe);
			mp.start();}
		if(kalameh.equals("بروزرسانی")){
			MediaPlayer mp=MediaPlayer.create(this, R.raw.brozresani);
			mp.start();}
		if(kalameh.equals("صوتی")){
			MediaPlayer mp=MediaPlayer.create(this, R.raw.soti);
			mp.start();}
		if(kalameh.equals("نرمافزار")){
			MediaPlayer mp=MediaPlayer.create(this, R.raw.nrmafzar);
			mp.start();}
		if(kalameh.equals("در")){
			MediaPlayer mp=MediaPlayer.create(this, R.raw.dr);
			mp.start();}
		if(kalameh.equals("بعد")){
			MediaPlayer mp=MediaPlayer.create(this, R.raw.bad);
			mp.start();}
		if(kalameh.equals("فعال")){
			MediaPlayer mp=MediaPlayer.create(this, R.raw.faal);
			mp.start();}
		if(kalameh.equals("میشود")){
			MediaPlayer mp=MediaPlayer.create(this, R.raw.mishavad);
			mp.start();}
		}

}
