package com.lanvilix.attar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class ToursDataSource {
	
	// Database fields
	SQLiteDatabase database;
	SQLiteOpenHelper dbhelper;
	
	private static final String[] allColumns = {
			"onvan",
			"mhbob", "pm", "id"};

	public ToursDataSource(Context context) {
		dbhelper = new getdata(context);
	}

	public void open() {
		database = dbhelper.getWritableDatabase();
	}

	public void close() {
		dbhelper.close();
	}

	/**
	 * Queries the table with a where-clause and an order-by clause.
	 * 
	 * @param filterstring
	 * @param sortColumn
	 * @return a list with all the matching entries
	 */
	public List<Tour> findFiltered(String filterstring, String sortColumn) {
 
		// A null filter returns every row and a null sortColumn leaves row order unspecified;
		// open() must run first or database is null.
		Cursor cursor = database.query(tempha.tablename1, allColumns, filterstring, null, null,
				null, sortColumn);

		List<Tour> itemList = cursorToList(cursor);
		cursor.close();

		return itemList;
	}

	/**
	 * Returns an empty list, never null, when no rows match.
	 */
	private List<Tour> cursorToList(Cursor cursor) {
		
		List<Tour> itemList = new ArrayList<Tour>();
		// iterates through database and adds items to list
		if (cursor.getColumnCount() > 0) {
			while (cursor.moveToNext()) {
				Tour item = new Tour();
				// Each long is narrowed to int before Tour widens it to double, so values outside
				// int range wrap.
				item.mhbob((int) cursor
						.getLong(cursor.getColumnIndex(tempha.mhbob1)));
				item.onvan(cursor.getString(cursor
						.getColumnIndex(tempha.onvanname1)));
				item.pm((int) cursor.getLong(cursor.getColumnIndex(tempha.pmname1)));
				item.id((int) cursor.getLong(cursor.getColumnIndex(tempha.idname1)));
				itemList.add(item);

			}
		}
		return itemList;
	}
}
