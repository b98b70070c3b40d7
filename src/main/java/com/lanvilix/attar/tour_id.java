package com.lanvilix.attar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the id column of tablename1 and returns each row as a Tour2.
 */
public class tour_id {
	SQLiteOpenHelper dbhelper;
	SQLiteDatabase database;
	  private static final String[] allColumnsid = { "id"  };
	   
	  public tour_id(Context context){
	    dbhelper = new getdata(context);
	  }
	   
	  public void open() {
	    database = dbhelper.getWritableDatabase();
	  }
	   
	  public void close() {
	    dbhelper.close();
	  }
	   
	  public List<Tour2> findFiltered(String filter,String sortColumn) {
	    // filter is a raw WHERE clause without bound arguments and sortColumn is the ORDER BY
	    // clause; null for either means no filter or the default order.
	    Cursor cursor = database.query(tempha.tablename1, allColumnsid, filter, null, null, null, sortColumn);
	    
	    List<Tour2> tours = cursorToList(cursor);
	    cursor.close();
	    
	    return tours;
	  }
	   
	  private List<Tour2> cursorToList(Cursor cursor) {
	    List<Tour2> tours = new ArrayList<Tour2>();
	    if (cursor.getColumnCount() > 0) {
	      while (cursor.moveToNext()) {
	        // Each stored id is shifted down by one, so id 1 becomes 0.
	        Tour2 tour = new Tour2();
	       
	        // ids in the table start at 1
	        tour.id((int) cursor.getLong(cursor.getColumnIndex(tempha.idname1))-1);
	       
	        tours.add(tour);
	      }
	      }
	    return tours;
	  }
}
