/*
 * Shows the main menu screen: buttons that open other screens or share text, and a list and search
 * box filled from tempha.josjoaray. onCreate wires the buttons, opens the getdata database,
 * applies the saved background colour, then reads two integer extras and passes them to chek and
 * loginserver. chek keeps a progress dialog up and polls the static res once a second on the UI
 * thread. When res is non-empty it builds the list through listviewcompliter, which closes the
 * database. Values in the "user" preferences choose the colour, the resume row and table, and how
 * exit behaves.
 */
package com.lanvilix.attar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class activdo extends Activity {
	/**
	 * Static, so every instance of this screen shares it. chek treats the empty string as not
	 * ready and builds the list on the first non-empty value it sees.
	 */
	public static String res = "";
	private SharedPreferences sp;
	private getdata db;
	private ImageView logoImage,anim;
	private TextView titleText;
	private Button todo, mhbob, pormokhatb, peymaysh, rahnma, error, tnzimat,	eshtrak, multy, exit, serch;

	private AutoCompleteTextView peymaesh_text;
	private RelativeLayout mhboblayot;
	private ListView sadqhdayt;
	/**
	 * Created in chek and cancelled there, on the first non-empty res, or in onDestroy.
	 */
	private Timer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findveiw();
		upbutt();
		// The database is opened here and closed again in listviewcompliter, once chek sees res
		// become non-empty, or in onDestroy.
		db = new getdata(this);
		db.database();
		db.open();
		setting();
		// Both extras must be present and hold decimal integers, or onCreate throws before the
		// screen is usable. ferstrec is the row that the first list entry maps to; see
		// listviewcompliter.
		Bundle extera = this.getIntent().getExtras();
		String name_ferstrec = extera.getString("name_ferstrec");
		int ferstrec = Integer.parseInt(name_ferstrec);
		String name_shoomareh = extera.getString("name_shoomareh");
		int shoomareh = Integer.parseInt(name_shoomareh);
		// chek runs before the task starts, so its timer and dialog already exist when res
		// changes. chek waits on res, not on the task itself.
		chek(ferstrec, shoomareh);
		new loginserver(ferstrec, shoomareh).execute(this);

	}

	public void findveiw() {
		todo = (Button) findViewById(R.id.butttodo);
		mhbob = (Button) findViewById(R.id.buttmhbob);
		pormokhatb = (Button) findViewById(R.id.buttpormokhatb);
		peymaysh = (Button) findViewById(R.id.buttpeymaysh);
		rahnma = (Button) findViewById(R.id.buttrahnma);
		error = (Button) findViewById(R.id.butterr);
		tnzimat = (Button) findViewById(R.id.buttoption);
		eshtrak = (Button) findViewById(R.id.butteshterak);
		multy = (Button) findViewById(R.id.buttmultimedeia);
		exit = (Button) findViewById(R.id.buttexit);
		sadqhdayt = (ListView) findViewById(R.id.listViewsadqhedayt);
		mhboblayot = (RelativeLayout) findViewById(R.id.mtndod);
		// Keeps the display on while this window is shown.
		this.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	}

	public void upbutt() {
		todo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(activdo.this,
						R.animator.anim);
				todo.startAnimation(anim);
				sp = getApplicationContext().getSharedPreferences(
						"user", MODE_PRIVATE);
				// Resumes from the row and table saved as rowdo and table in the user preferences.
				// When nothing is saved it falls back to tempha.first and tempha.tablename1. The
				// row is sent as a string extra.
				int row = sp.getInt("rowdo", tempha.first);
				String tbl_name = sp.getString("table",
						tempha.tablename1);
				Intent myIntent3 = new Intent(activdo.this,
						namayeshmtn.class);
				myIntent3.putExtra("tbl_name", tbl_name);
				myIntent3.putExtra("row", row + "");
				startActivity(myIntent3);

			}
		});
		mhbob.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(activdo.this,
						R.animator.anim);
				mhbob.startAnimation(anim);
				intentertoup_button(2);
			}

		});
		pormokhatb.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(activdo.this,
						R.animator.anim);
				pormokhatb.startAnimation(anim);
				intentertoup_button(3);
			}
		});
		peymaysh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(activdo.this,
						R.animator.anim);
				peymaysh.startAnimation(anim);
				intentertoup_button(4);

			}
		});
		rahnma.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both extras carry the same fixed literal. Here the animation starts after the
				// new activity is requested, unlike the other buttons.
				Intent he = new Intent(activdo.this, move.class);
				he.putExtra("move_lock", "rara");
				he.putExtra("namemove", "rara");
				startActivity(he);
				Animation anim = AnimationUtils.loadAnimation(activdo.this,
						R.animator.anim);
				rahnma.startAnimation(anim);
			}
		});
		error.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(activdo.this,
						R.animator.anim);
				error.startAnimation(anim);
				intentertoup_button(10);
			}
		});
		tnzimat.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(activdo.this,
						R.animator.anim);
				tnzimat.startAnimation(anim);
				intentertoup_button(11);
			}
		});
		eshtrak.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(activdo.this,
						R.animator.anim);
				eshtrak.startAnimation(anim);
				// collect the text between a '>' or '|' and the next '<'
				int b = 0;
				// The result starts from tempha.mhbobhado and each piece is appended with no
				// separator. For mhbobha "x>ab<c|de<": '>' at index 1 sets b to 2, '<' at 4
				// appends "ab", '|' at 6 sets b to 7, and '<' at 9 appends "de". So "abde" is
				// appended. When no '>' or '|' comes before the first '<', the text from index 0
				// is taken.
				String mhbobhado = tempha.mhbobhado;
				for (int i = 0; i < tempha.mhbobha.length(); i++) {

					if (tempha.mhbobha.charAt(i) == '<')
						mhbobhado += tempha.mhbobha.substring(b, i);
					if (tempha.mhbobha.charAt(i) == '>')
						b = i + 1;
					if (tempha.mhbobha.charAt(i) == '|')
						b = i + 1;
				}
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, mhbobhado);
				sendIntent.setType("text/plain");
				// The chooser lets the user pick which app receives the collected plain text.
				startActivity(Intent.createChooser(sendIntent, "Share with application :"));

			}
		});
		multy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(activdo.this,
						R.animator.anim);
				multy.startAnimation(anim);
				intentertoup_button(13);

			}
		});
		exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(activdo.this,
						R.animator.anim);
				exit.startAnimation(anim);
				sp = getApplicationContext().getSharedPreferences(
						"user", MODE_PRIVATE);
				// lock defaults to 1 and exit to 0. With nothing saved, the user is asked to
				// confirm, and tempha.p_pass is set to 1 on leaving.
				int lock = sp.getInt("lock", 1);
				sp = getApplicationContext().getSharedPreferences(
						"user", MODE_PRIVATE);
				int ex = sp.getInt("exit", 0);
				// An exit value of 0 asks for confirmation first, and any other value leaves at
				// once. Both paths finish this activity and bring up the home screen in a new
				// task.
				if (ex == 0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(activdo.this);
					builder.setMessage("آیا مایل به خروج هستید؟؟؟؟");
					builder.setCancelable(true);
					builder.setPositiveButton("بله", new DialogInterface.OnClickListener() { @Override public void onClick(DialogInterface dialog, int id) {
							finish();
							Intent homeIntent = new Intent(Intent.ACTION_MAIN);
							homeIntent.addCategory(Intent.CATEGORY_HOME);
							homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(homeIntent);
							if(lock==1)
							tempha.p_pass=1;
						}});
					// Cancelling only dismisses the dialog and keeps this screen.
					builder.setNegativeButton("خیر", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int id) {dialog.cancel();}});
					AlertDialog alert = builder.create();
					alert.show();
				}else {
					if(lock==1)
					tempha.p_pass=1;
					finish();
					Intent homeIntent = new Intent(Intent.ACTION_MAIN);
					homeIntent.addCategory(Intent.CATEGORY_HOME);
					homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(homeIntent);
				}

			}
		});
	}

	public void anim() {
	}

	public void setting() {
		sp = getApplicationContext().getSharedPreferences("user",
				MODE_PRIVATE);
		// bakrang picks one of twelve fixed colours for mhboblayot and defaults to 9 when unset.
		// Any value outside 1 to 12 leaves the layout's own background unchanged.
		int bak = sp.getInt("bakrang", 9);
		if (bak == 1)
			mhboblayot.setBackgroundColor(Color.parseColor("#1437E7"));

		if (bak == 2)
			mhboblayot.setBackgroundColor(Color.parseColor("#c6ff00"));

		if (bak == 3)
			mhboblayot.setBackgroundColor(Color.parseColor("#F4FAF9"));

		if (bak == 4)
			mhboblayot.setBackgroundColor(Color.parseColor("#F60E0E"));

		if (bak == 5)
			mhboblayot.setBackgroundColor(Color.parseColor("#ECC62F"));

		if (bak == 6)
			mhboblayot.setBackgroundColor(Color.parseColor("#946E13"));

		if (bak == 7)
			mhboblayot.setBackgroundColor(Color.parseColor("#CCD6D5"));

		if (bak == 8)
			mhboblayot.setBackgroundColor(Color.parseColor("#3EF425"));

		if (bak == 9)
			mhboblayot.setBackgroundColor(Color.parseColor("#010601"));

		if (bak == 10)
			mhboblayot.setBackgroundColor(Color.parseColor("#8C5DBC"));

		if (bak == 11)
			mhboblayot.setBackgroundColor(Color.parseColor("#979898"));

		if (bak == 12)
			mhboblayot.setBackgroundColor(Color.parseColor("#FA02E6"));
	}

	/**
	 * Runs once, on the UI thread, from chek's timer after res becomes non-empty. It fills both
	 * the search box dropdown and the list from tempha.josjoaray, then closes the database. An
	 * entry picked at index i maps to row ferstrec - 1 + i of tempha.tablename1.
	 */
	public void listviewcompliter(final int ferstrec, final int shoomareh) {
		final Animation anim = AnimationUtils.loadAnimation(this,
				R.animator.anim);
		serch = (Button) findViewById(R.id.buttmypymayesh_set);
		peymaesh_text = (AutoCompleteTextView) findViewById(R.id.peymayeshemydittext);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line,
				tempha.josjoaray);
		peymaesh_text.setAdapter(adapter);
		peymaesh_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		serch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				serch.startAnimation(anim);
				String joy;
				joy = peymaesh_text.getText().toString();
				// Matching uses equals, so it is exact and case-sensitive. Every entry equal to
				// the typed text starts its own activity, and no match does nothing.
				for (int i = 0; i < tempha.josjoaray.length; i++) {
					if (tempha.josjoaray[i].equals(joy)) {
						Intent myIntent3 = new Intent(activdo.this,
								namayeshmtn.class);
						// For example, with ferstrec 5 the entry at index 0 opens row "4" and
						// index 3 opens row "7".
						myIntent3.putExtra("row", (ferstrec - 1 + i) + "");
						myIntent3.putExtra("tbl_name", tempha.tablename1);
						startActivity(myIntent3);

					}
				}
			}

		});
		sadqhdayt.setAdapter(new ArrayAdapter<String>(activdo.this,
				R.layout.xxdo, R.id.textViewmy, tempha.josjoaray));
		// The database is closed as soon as the list is set up; the item handler below does not
		// read from db.
		db.close();
		sadqhdayt.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent myIntent3 = new Intent(activdo.this,
						namayeshmtn.class);

				myIntent3.putExtra("row", (ferstrec - 1 + position) + "");
				myIntent3.putExtra("tbl_name", tempha.tablename1);
				startActivity(myIntent3);

			}
		});
	}

	/**
	 * Opens up_button and passes the button's code as a string under up_buttom. upbutt passes 2,
	 * 3, 4, 10, 11 or 13.
	 */
	public void intentertoup_button(int s) {
		Intent myIntent3 = new Intent(activdo.this, up_button.class);
		myIntent3.putExtra("up_buttom", s + "");
		startActivity(myIntent3);
	}

	public void chek(final int ferstrec, final int shoomareh) {
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("منتظر بمانید!!!");
		progressDialog.show();

		timer = new Timer();
		// Checks every 1000 ms, first after 1 ms. The timer is cancelled on the first non-empty
		// res, so the list is built once. While res stays empty, the dialog stays up and the timer
		// keeps firing until the activity is destroyed.
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				// TimerTask.run executes on the Timer's own thread, and the dialog and views may
				// only be touched on the UI thread, so the check is posted there.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!res.equals("")) {
							progressDialog.cancel();
							listviewcompliter(ferstrec, shoomareh);
							timer.cancel();

						}

					}
				});

			}
		}, 1, 1000);

	}

	@Override
	public void onBackPressed() {
		// Clearing the static res makes the next instance of this screen wait in chek until res is
		// set again, rather than reuse the old value.
		res = "";
		this.finish();
	}

	@Override
	protected void onDestroy() {
		// Stops further polling once the activity is gone. The database is closed here too, for
		// the case where the list was never built.
		timer.cancel();
		db.close();
		super.onDestroy();
	}
}
