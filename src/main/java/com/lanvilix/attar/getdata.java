/*
 * Ships a ready-made SQLite file from the app's assets and reads rows from it. database() copies
 * the asset named ASEMANSE to path + Name when that file cannot be opened. open() then opens the
 * file read-write into mydb, and the query methods read whole tables through mydb by row position.
 * Callers must call database() and open() before any query, and close() when done, as activdo
 * does.
 */
package com.lanvilix.attar;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class getdata extends SQLiteOpenHelper {


	
	/**
	 * Set only by open(). close() and every query method dereference it, so open() must have run
	 * first.
	 */
	public SQLiteDatabase mydb;
	public final String path = tempha.adresdatabase1;
	private final Context mycontext;
	public final String Name = "ASEMANSE";
	public final String Name2 = "ASEMANDO";
	public getdata(Context context) {
		super(context, "ASEMANSE", null, 1);
		this.mycontext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void database() {
		boolean dbexet = checkdb();
		if (!dbexet) {
			this.getReadableDatabase();
			// Copy errors are swallowed, so a missing or unreadable asset shows up only later,
			// when open() fails.
			try {
				copydatabase();
			} catch (IOException e) {

			}
		}
		checkdb();
		if (!dbexet) {
			this.getReadableDatabase();
			try {
				copydatabase2();
			} catch (IOException e) {

			}
		}

	}

	public void open() {
		mydb = SQLiteDatabase.openDatabase(path+Name, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	@Override
	public void close() {
		mydb.close();
		super.close();
	}

	public boolean checkdb() {
		SQLiteDatabase checkdb = null;
		try {
			checkdb = SQLiteDatabase.openDatabase(path + Name, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLException e) {
		}
		// True only when the file opened read-only; that handle is closed again.
		if (checkdb != null) checkdb.close();
		return checkdb != null;
	}

	public void copydatabase() throws IOException {

		// FileOutputStream creates or truncates the target, so any existing file at path + Name is
		// fully replaced by the asset, copied in 1024-byte chunks.
		OutputStream myOutput = new FileOutputStream(path + Name);
		byte[] buffer = new byte[1024];
		int length;
		InputStream myInput = mycontext.getAssets().open(Name);
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myInput.close();
		myOutput.flush();
		myOutput.close();
	}

	public void copydatabase2() throws IOException {
	}
	/**
	 * Copies pathin to pathout byte for byte, in 1024-byte chunks. The target is created or
	 * truncated first.
	 */
	public void copy(String pathin,String pathout) throws IOException {

		File fromFile = new File(pathin);
		File toFile = new File(pathout);

		InputStream in = new FileInputStream(fromFile);
		OutputStream out = new FileOutputStream(toFile);

		byte[] buf = new byte[1024];
		int len;
		while ((len = in.read(buf)) > 0) {
		out.write(buf, 0, len);
		}
		in.close();
		out.close();
	}


	public Integer count() {
		// Reads the users table, not the table that the other query methods are given.
		Cursor cr = mydb.query("users", null, null, null, null, null, null);
		int count = cr.getCount();
		cr.close();
		return count;
	}

	/**
	 * id is a 0-based row position and must be below the row count. The column read is nu + 1, so
	 * nu 0 reads column index 1, the column that Displaydo always reads.
	 */
	public String Display(int id, int nu, String tbl) {
		Cursor cr = mydb.query(tbl, null, null, null, null, null, null);
		cr.moveToPosition(id);
		String name = cr.getString(nu + 1).toString();
		cr.close();
		return name;

	}
	
	public String Displaydo(int id, String tbl) {
		Cursor cr = mydb.query(tbl, null, null, null, null, null, null);
		cr.moveToPosition(id);
		String name = cr.getString(1).toString();
		cr.close();
		return name;

	}

	public Integer countdo(String tbl) {
		Cursor cr = mydb.query(tbl, null, null, null, null, null, null);
		int count = cr.getCount();
		cr.close();
		return count;
	}	
	/**
	 * Same open test as checkdb, but for the file named by Name2, ASEMANDO.
	 */
	public boolean checkdb2() {
		SQLiteDatabase checkdb = null;
		try {
			checkdb = SQLiteDatabase.openDatabase(path + Name2, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLException e) {
		}
		return checkdb != null;
	}
}
