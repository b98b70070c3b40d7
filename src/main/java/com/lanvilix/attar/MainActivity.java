/*
 * Serves as the app's home screen. Depending on a stored password and a static unlock flag, it
 * either forwards to another screen and closes, or shows a list of 17 titles and a set of buttons.
 * Picking a title starts activdo with a fixed pair of numbers; for the first title, a dialog
 * offers a choice of two pairs. Buttons open other screens with a numeric code through
 * intentertoup_button, share text built from tempha.mhbobha, or leave to the launcher. Settings
 * come from the private "user" preferences, and the title array is published through
 * tempha.josjoaray2 so the list adapter can label and decorate rows.
 */
package com.lanvilix.attar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MainActivity extends Activity   {

	private Button rahnma ;
	private Button error ;
	private Button pormokhatb ;
	private Button drkhast ;
	private Button darbarma ;
	private Button ertbatbama ;
	private Button eshtrak ;
	private Button multy ;
	private Button peymaysh ;
	private Button mhbob ;
	private Button nzrsnji ;
	private Button tnzimat ;
	private Button todo ;
	public static String res_por ="" ;

	private int rick2;
	private Button bt_myname ;
	private Button exit;
	/**
	 * db and db2 are created and opened together in onCreate, so they are either both null (locked
	 * path) or both open; onDestroy relies on that pairing.
	 */
	private getdata db;
	private getdatado db2;
	/**
	 * Most methods fetch the "user" preferences again before reading, so this field always refers
	 * to that same file.
	 */
	private SharedPreferences sp;
	private RelativeLayout mhboblayot ;
	private ListView firstlisrview ;
	private TextView rowTitle ;
	private ImageView rowIcon ;

	private ImageView anim;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sp = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);

		// A missing or empty app_pass means no password is set, so the list screen is built
		// straight away.
		if (sp.getString("app_pass", "").equals(""))
		{
			// findveiw must run before upbutt, sohrabsepehri and setting, because they dereference
			// the views it looks up.
			setContentView(R.layout.first);
			findveiw();
			upbutt();
			db = new getdata(this);
			db.database();
			db.open();
			db2 = new getdatado(this);
			db2.database();
			db2.open();

			sohrabsepehri();
			setting();
		}
		else
		{
			// The exit button sets p_pass to 1 when the lock preference is 1. With a password
			// stored, the next launch then hands off to up_button with code 12 and closes this
			// activity without building any views.
			if (tempha.p_pass == 1 )
			{
				intentertoup_button(12);
				this.finish();
			}
			else
			{
				setContentView(R.layout.first);
				findveiw();
				upbutt();
				db = new getdata(this);
				db.database();
				db.open();
				db2 = new getdatado(this);
				db2.database();
				db2.open();

				sohrabsepehri();
				setting();
			}
		}
		// Runs on every path, including right after finish() on the locked path.
		chek_newapp("");
	}

	@Override
	protected void onDestroy() {
		// The locked path opens neither database.
		if (db != null) {
			// db2 needs no separate null check because it is assigned in the same branches as db.
			db.close();
			db2.close();
		}
		super.onDestroy();
	}

	/**
	 * Only ten buttons, the list and the root layout are looked up here; the other Button fields
	 * stay null.
	 */
	public void findveiw() {

		todo = (Button)findViewById(R.id.butttodo);
		mhbob = (Button)findViewById(R.id.buttmhbob);
		pormokhatb = (Button)findViewById(R.id.buttpormokhatb);
		peymaysh = (Button)findViewById(R.id.buttpeymaysh);
		rahnma = (Button)findViewById(R.id.buttrahnma);
		error = (Button)findViewById(R.id.butterr);
		tnzimat = (Button)findViewById(R.id.buttoption);
		eshtrak = (Button)findViewById(R.id.butteshterak);
		multy = (Button)findViewById(R.id.buttmultimedeia);
		exit = (Button)findViewById(R.id.buttexit);
		firstlisrview = (ListView)findViewById(R.id.listViewFirst);
		mhboblayot = (RelativeLayout)findViewById(R.id.firstlayiut);

	}

	/**
	 * Each listener first plays R.animator.anim on its own button and then acts. The mhbob,
	 * pormokhatb, peymaysh, error, tnzimat and multy buttons differ only in the code they pass to
	 * up_button: 2, 3, 4, 10, 11 or 13.
	 */
	public void upbutt() {

		todo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(MainActivity.this, R.animator.anim);
				todo.startAnimation(anim);
				sp = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
				// Reopens namayeshmtn at the stored row and table, falling back to tempha.first
				// and tempha.tablename1 when nothing is saved; the row is sent as a string extra.
				int row = sp.getInt("rowdo", tempha.first);
				String tbl_name = sp.getString("table", tempha.tablename1);

				Intent myIntent3 = new Intent(MainActivity.this, namayeshmtn.class);
				myIntent3.putExtra("tbl_name",tbl_name);
				myIntent3.putExtra("row",""+row);
				MainActivity.this.startActivity(myIntent3);
			}
		});

		mhbob.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(MainActivity.this, R.animator.anim);
				mhbob.startAnimation(anim);
				intentertoup_button(2);
			}
		});

		pormokhatb.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(MainActivity.this, R.animator.anim);
				pormokhatb.startAnimation(anim);

				intentertoup_button(3);
			}
		});

		peymaysh.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(MainActivity.this, R.animator.anim);
				peymaysh.startAnimation(anim);
				intentertoup_button(4);
			}
		});

		rahnma.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Both extras get the same value, and this listener launches move before playing
				// its animation, unlike the others.
				Intent moves = new Intent(MainActivity.this, move.class);moves.putExtra("move_lock", "rara");moves.putExtra("namemove", "rara");
				MainActivity.this.startActivity(moves);
				Animation anim = AnimationUtils.loadAnimation(MainActivity.this, R.animator.anim);
				rahnma.startAnimation(anim);
			}
		});

		error.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(MainActivity.this, R.animator.anim);
				error.startAnimation(anim);
				intentertoup_button(10);
			}
		});

		tnzimat.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(MainActivity.this, R.animator.anim);
				tnzimat.startAnimation(anim);
				intentertoup_button(11);
			}
		});
		eshtrak.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(MainActivity.this, R.animator.anim);
				eshtrak.startAnimation(anim);

				// j is the index where the current piece of text begins; only '>' and '|' move it.
				int j =0;
				// The shared text starts from the studio's header on every press.
				String mhbobhado = tempha.mhbobhado;

				// collect each piece of text that starts after '>' or '|' and ends before '<'
				for (int i=0; i<tempha.mhbobha.length(); i++)
				{
					// Each '<' appends the text from j up to it. For example, with "a>xy<b|zz<",
					// '>' at 1 sets j=2, '<' at 4 appends "xy", '|' at 6 sets j=7, and '<' at 9
					// appends "zz", giving the header plus "xyzz".
					if (tempha.mhbobha.charAt(i) =='<')
					{
						mhbobhado = mhbobhado + tempha.mhbobha.substring(j, i);
					}

					// A '<' seen before any '>' or '|' appends from index 0, because j starts at
					// 0.
					if (tempha.mhbobha.charAt(i) =='>')
					{
						j =i+1;
					}

					if (tempha.mhbobha.charAt(i) =='|')
					{
						j =i+1;
					}

				}

				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, mhbobhado);
				// Wrapping the intent in a chooser lets the user pick the receiving app on each
				// press.
				startActivity(Intent.createChooser(sharingIntent, "Share with application :"));
			}
		});
		multy.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(MainActivity.this, R.animator.anim);
				multy.startAnimation(anim);
				intentertoup_button(13);
			}
		});

		exit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(MainActivity.this, R.animator.anim);
				exit.startAnimation(anim);

				sp = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
				// lock defaults to 1, so p_pass is set on exit unless a different lock value has
				// been stored.
				final int is_lock = sp.getInt("lock", 1);
				sp = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
				// An exit value of 0, which is also the default, asks for confirmation; any other
				// value exits immediately with the same steps.
				final int exit = sp.getInt("exit", 0);
				if (exit == 0)
				{
					AlertDialog.Builder bulder = new AlertDialog.Builder( MainActivity.this );
					bulder.setMessage("آیا مایل به خروج هستید؟؟؟؟");
					bulder.setCancelable( true );
					bulder.setPositiveButton("بله", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int whiche) {

							if (is_lock ==1)
							{
								tempha.p_pass = 1;
							}

							// The activity is finished and the launcher is brought up, so the user
							// leaves the app rather than returning to an earlier screen.
							finish();
							Intent intent = new Intent(Intent.ACTION_MAIN);
							intent.addCategory(Intent.CATEGORY_HOME);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
						}
					});
					bulder.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int whiche) {
							dialog.cancel();
						}
					});
					AlertDialog alert = bulder.create();
					alert.show();
				}
				else
				{
					if (is_lock ==1)
					{
						tempha.p_pass = 1;
					}
					finish();
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * The code travels as a string extra under "up_buttom"; for example, 12 becomes "12".
	 */
	public void intentertoup_button(int layot)
	{
		Intent myIntent3 = new Intent(MainActivity.this, up_button.class);
		myIntent3.putExtra("up_buttom",""+layot );
		MainActivity.this.startActivity(myIntent3);
	}

	public void lcd_sound()
	{
		sp = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
		int sizi = sp.getInt("lcd", 10);
		sp = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
		int sizi2 = sp.getInt("vol", 10);
		int sizi_do = sizi + sizi2;
	}

	public void setting() {
		sp = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
		// The default is 9, so the list screen gets colour 9 until a choice is saved.
		int colorrng = sp.getInt("bakrang",9);

		// Values outside 1 to 12 match no branch and leave the background defined by the layout.
		if (colorrng == 1 ) mhboblayot.setBackgroundColor(Color.parseColor("#1437E7"));
		if (colorrng == 2 ) mhboblayot.setBackgroundColor(Color.parseColor("#c6ff00"));
		if (colorrng == 3 ) mhboblayot.setBackgroundColor(Color.parseColor("#F4FAF9"));
		if (colorrng == 4 ) mhboblayot.setBackgroundColor(Color.parseColor("#F60E0E"));
		if (colorrng == 5 ) mhboblayot.setBackgroundColor(Color.parseColor("#ECC62F"));
		if (colorrng == 6 ) mhboblayot.setBackgroundColor(Color.parseColor("#946E13"));
		if (colorrng == 7 ) mhboblayot.setBackgroundColor(Color.parseColor("#CCD6D5"));
		if (colorrng == 8 ) mhboblayot.setBackgroundColor(Color.parseColor("#3EF425"));
		if (colorrng == 9 ) mhboblayot.setBackgroundColor(Color.parseColor("#010601"));
		if (colorrng ==10 ) mhboblayot.setBackgroundColor(Color.parseColor("#8C5DBC"));
		if (colorrng ==11 ) mhboblayot.setBackgroundColor(Color.parseColor("#979898"));
		if (colorrng ==12 ) mhboblayot.setBackgroundColor(Color.parseColor("#FA02E6"));

		// The screen is kept on for as long as this window is visible.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public void sohrabsepehri() {

		// Index order matters: the click listener below maps positions 0 to 16 to number pairs by
		// index, and getView looks titles up by the same index.
		String[] strsohrabseperi =  new String[17] ;
		strsohrabseperi[0] ="غزلیات";
		strsohrabseperi[1] ="قصاید";
		strsohrabseperi[2] ="ترجیعات";
		strsohrabseperi[3] ="منطق الطیر";
		strsohrabseperi[4] ="تذکرالاولیاء";
		strsohrabseperi[5] ="الهی نامه";
		strsohrabseperi[6] ="بلبل نامه";
		strsohrabseperi[7] ="خسرونامه";
		strsohrabseperi[8] ="مختارنامه(رباعیات)";
		strsohrabseperi[9] ="سی فصل";
		strsohrabseperi[10] ="اشتر نامه";
		strsohrabseperi[11] ="پندنامه";
		strsohrabseperi[12] ="نزحت الاحباب";
		strsohrabseperi[13] ="مصیبت نامه";
		strsohrabseperi[14] ="مظهرالعجایب";
		strsohrabseperi[15] ="هیلاج نامه";
		strsohrabseperi[16] ="بی سرنامه";
		// Stored statically so that MyAdaptersohrab.getView can read titles by position from it.
		tempha.josjoaray2 = strsohrabseperi ;
		firstlisrview.setAdapter(new MyAdaptersohrab(this,  android.R.layout.simple_list_item_1,  R.id.tet1, strsohrabseperi));

		firstlisrview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// The first title offers a dialog between two ranges, (4585, 426) and (5011, 426);
				// every other position opens one fixed pair directly.
				if (position == 0) dobkhshiha("این کتاب به دو بخش تقسیم شده یکی را انتخاب کنید",4585,426,5011,426);
				if (position == 1) intent_activdo(5459,30);
				if (position == 2) intent_activdo(5500,3);
				if (position == 3) intent_activdo(5510,211);
				if (position == 4) intent_activdo(5735,100);
				if (position == 5) intent_activdo(5875,316);
				if (position == 6) intent_activdo(6221,38);
				if (position == 7) intent_activdo(6275,75);
				if (position == 8) intent_activdo(6380,187);
				if (position == 9) intent_activdo(6597,28);
				if (position == 10) intent_activdo(6634,35);
				if (position == 11) intent_activdo(6690,79);
				if (position == 12) intent_activdo(6790,22);
				if (position == 13) intent_activdo(6825,458);
				if (position == 14) intent_activdo(7295,8);
				if (position == 15) intent_activdo(7310,71);
				if (position == 16) intent_activdo(7391,7);

			}

		});
	}

	/**
	 * Both ints are sent as strings; for example, position 3 sends "5510" as name_ferstrec and
	 * "211" as name_shoomareh.
	 */
	public void intent_activdo(int first,int sub)
	{
		Intent myIntent3 = new Intent(MainActivity.this, activdo.class);
		myIntent3.putExtra("name_ferstrec",""+first );
		myIntent3.putExtra("name_shoomareh",""+sub );
		MainActivity.this.startActivity(myIntent3);
	}

	/**
	 * Builds each list row from R.layout.xx, with a title and an icon chosen by matching the title
	 * text.
	 */
	private class MyAdaptersohrab extends ArrayAdapter<String> {
		public MyAdaptersohrab(Context context, int resource, int textViewResourceId, String[] strings) {
			super(context, resource, textViewResourceId, strings);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// convertView is not reused, so every call inflates a new row.
			View row = inflater.inflate(R.layout.xx, parent, false);
			// rowIcon and rowTitle are activity fields, so they are overwritten for each row and
			// only describe the row built most recently.
			rowIcon = (ImageView) row.findViewById(R.id.textV2);
			rowTitle = (TextView) row.findViewById(R.id.tet1);

			// The title is read from tempha.josjoaray2 rather than from the adapter's own items,
			// so that array must hold at least as many entries as the adapter.
			rowTitle.setText(tempha.josjoaray2[position]);

			// A title that matches none of these strings keeps whatever icon the row layout
			// defines.
			if (tempha.josjoaray2[position].equals("قصاید")) rowIcon.setImageResource(R.drawable.asayed);
			else if (tempha.josjoaray2[position].equals("غزلیات")) rowIcon.setImageResource(R.drawable.qzaliyat);
			else if (tempha.josjoaray2[position].equals("غزلیات(قسمت دوم)")) rowIcon.setImageResource(R.drawable.qzaliyat);
			else if (tempha.josjoaray2[position].equals("منطق الطیر")) rowIcon.setImageResource(R.drawable.mntqteyr);
			else if (tempha.josjoaray2[position].equals("تذکرالاولیاء")) rowIcon.setImageResource(R.drawable.tzkr);
			else if (tempha.josjoaray2[position].equals("تذکرالاولیاء(قسمت دوم)")) rowIcon.setImageResource(R.drawable.tzkr);
			else if (tempha.josjoaray2[position].equals("الهی نامه")) rowIcon.setImageResource(R.drawable.elahi);
			else if (tempha.josjoaray2[position].equals("الهی نامه(قسمت دوم)")) rowIcon.setImageResource(R.drawable.elahi);
			else if (tempha.josjoaray2[position].equals("بلبل نامه")) rowIcon.setImageResource(R.drawable.bolbol);
			else if (tempha.josjoaray2[position].equals("ترجیعات")) rowIcon.setImageResource(R.drawable.trgiat);
			else if (tempha.josjoaray2[position].equals("خسرونامه")) rowIcon.setImageResource(R.drawable.khosro);
			else if (tempha.josjoaray2[position].equals("مختارنامه(رباعیات)")) rowIcon.setImageResource(R.drawable.mokhtar);
			else if (tempha.josjoaray2[position].equals("سی فصل")) rowIcon.setImageResource(R.drawable.sifsl);
			else if (tempha.josjoaray2[position].equals("اشتر نامه")) rowIcon.setImageResource(R.drawable.oshtornameh);
			else if (tempha.josjoaray2[position].equals("پندنامه")) rowIcon.setImageResource(R.drawable.pndnameh);
			else if (tempha.josjoaray2[position].equals("نزحت الاحباب")) rowIcon.setImageResource(R.drawable.nzhatalahbab);
			else if (tempha.josjoaray2[position].equals("مصیبت نامه")) rowIcon.setImageResource(R.drawable.mosibtnameh);
			else if (tempha.josjoaray2[position].equals("مصیبت نامه(قسمت دوم)")) rowIcon.setImageResource(R.drawable.mosibtnameh);
			else if (tempha.josjoaray2[position].equals("مظهرالعجایب")) rowIcon.setImageResource(R.drawable.mzhralajayeb);
			else if (tempha.josjoaray2[position].equals("هیلاج نامه")) rowIcon.setImageResource(R.drawable.ilajnameh);
			else if (tempha.josjoaray2[position].equals("بی سرنامه")) rowIcon.setImageResource(R.drawable.bisernameh);

			return row;
		}
	}

	/**
	 * R.id.anima must exist in the current layout and have an AnimationDrawable background;
	 * otherwise the lookup or the cast throws.
	 */
	public void anim()
	{
		final ImageView anim = (ImageView)findViewById(R.id.anima);
		AnimationDrawable ann = (AnimationDrawable)anim.getBackground();
		ann.start();

	}

	public void chek_newapp(String my_chek)
	{
		sp = getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
		int my_id_new_app = sp.getInt("id_newapp",1);
		// The stored id_newapp value, defaulting to 1, is passed as a string together with
		// tempha.link_my_chek and nine empty strings.
		chek_new_app request1 =	new chek_new_app(tempha.link_my_chek,""+my_id_new_app,"","","","","","","","","");
		request1.execute();
	}

	/**
	 * Shows mtn and starts activdo with the first pair from the positive button or the second pair
	 * from the negative button. Cancelling the dialog starts nothing.
	 */
	public void dobkhshiha(String mtn,final int firstRec,final int firstShare,final int secondRec,final int secondShare)
	{
		AlertDialog.Builder bulder = new AlertDialog.Builder( this );

		bulder.setMessage(mtn);
		bulder.setCancelable( true );
		bulder.setPositiveButton("بخش اول", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int whiche) {

				intent_activdo(firstRec,firstShare);
			}
		});
		bulder.setNegativeButton("بخش دوم", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int whiche) {
				intent_activdo(secondRec,secondShare);
				dialog.cancel();
			}
		});
		AlertDialog alert = bulder.create();
		alert.show();
	}

	/**
	 * Opens namayeshmtn in tempha.tablename1 at row myorg from the positive button, or at row
	 * myorg+1 from the negative button; for example, 40 opens "40" or "41".
	 */
	public void actido(final int myorg,String mtn)
	{
		AlertDialog.Builder bulder = new AlertDialog.Builder( this );

		bulder.setMessage(mtn);
		bulder.setCancelable( true );
		bulder.setPositiveButton("بخش اول", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int whiche) {


				Intent myIntent3 = new Intent(MainActivity.this, namayeshmtn.class);
				myIntent3.putExtra("row",""+myorg);
				myIntent3.putExtra("tbl_name",tempha.tablename1);
				MainActivity.this.startActivity(myIntent3);

			}
		});
		bulder.setNegativeButton("بخش دوم", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int whiche) {
				Intent myIntent3 = new Intent(MainActivity.this, namayeshmtn.class);
				myIntent3.putExtra("row",""+(myorg+1));
				myIntent3.putExtra("tbl_name",tempha.tablename1);
				MainActivity.this.startActivity(myIntent3);
				dialog.cancel();
			}
		});
		AlertDialog alert = bulder.create();
		alert.show();
	}

}
