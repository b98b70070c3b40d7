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

/**
 * Opens a prebuilt SQLite file that is copied from the app's assets into the database folder; the
 * asset and the file on the device are both named "ASEMANDO".
 */
public class getdatado extends SQLiteOpenHelper {
	 
	 // Database name
    public final String Name2="ASEMANDO";
    // Path to the device folder with databases
    public final String path = tempha.adresdatabase1;
	 
    // Database connection
    public SQLiteDatabase mydb,mydb2;
    private final Context mycontext;
    
	public getdatado(Context context) {
		super(context, "ASEMANDO", null, 1);
        this.mycontext = context;
	}
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	/**
	 * Copies the bundled file only when it cannot be opened read-only, so a file already on the
	 * device is never overwritten.
	 */
	public void database()
	 {
		 boolean dbexist=checkdb();
		 
		 if (!dbexist)
		 		{
		 		// Calling the helper first makes it create the database folder and its file, so
		 		// the output stream below has a directory to write into.
		 		this.getReadableDatabase();
		 		try
		 		 {
		 			copydatabase();
		 		 }
		 		catch (IOException e)
		 		 {
		 		 }
		 		}
	 }
	 
	public void open()
	 {
	    // Opens the file by its absolute path rather than through the helper, as both mydb and
	    // mydb2; close() closes it and the helper's own, so open() must run before close().
	    this.mydb = this.mydb2 = SQLiteDatabase.openDatabase(path+Name2,null,SQLiteDatabase.OPEN_READWRITE);
	 }
	@Override
	public void close()
	 {
	    mydb2.close();
	    super.close();
	 }
	public boolean checkdb()
	 {
	    SQLiteDatabase checkdb2 = null;
	    try{
	    	String mypath=path+Name2;
	    	checkdb2 = SQLiteDatabase.openDatabase(mypath,null,SQLiteDatabase.OPEN_READONLY);
	    }
	    catch(SQLException e)
	     {
	    	// database doesn't exist yet
	     }
	    if (checkdb2 != null) checkdb2.close();
	    return checkdb2 != null;
	 }
	public void copydatabase() throws IOException
	 {
	    // Path to the empty db
	    String outfilename = path+Name2;
	    //Open the empty db as the output stream
	    OutputStream myoutput = new FileOutputStream(outfilename);
	    // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
	    byte[] buffer = new byte[1024];
	    //Open the bundled db as the input stream
	    InputStream myinput = mycontext.getAssets().open(Name2);
	    // transfer bytes from the inputfile to the outputfile
	    int length;
	    while ((length = myinput.read(buffer))>0)
	     {
	        myoutput.write(buffer, 0, length);
	     }
	    //Close the streams
	    myinput.close();
	    myoutput.flush();
	    myoutput.close();
	 }
	
	/**
	 * Byte-for-byte copy between two paths; an existing output file is truncated first.
	 */
	public void copy(String pathin,String pathout) throws IOException
	 {
	    File infile = new File(pathin);
	    File outfile = new File(pathout);
	    InputStream myinput = new FileInputStream(infile);
	    OutputStream myoutput = new FileOutputStream(outfile);
	    // transfer bytes from the inputfile to the outputfile
	    byte[] buffer = new byte[1024];
	    int length;
	    while ((length = myinput.read(buffer))>0)
	     {
	        myoutput.write(buffer, 0, length);
	     }
	    //Close the streams
	    myinput.close();
	    myoutput.close();
	 }
	
    public Integer count() {
    	{
    	Cursor cu =mydb.query("users", null, null, null, null, null, null);
    	int s =cu.getCount();
    	cu.close();
        return s;
    }}
    /**
     * The column read is 1+fild, so fild 0 gives the second column; row is a zero-based cursor
     * position.
     */
    public String Display(int row,int fild,String table)
    {
    	Cursor cu=mydb.query(table, null, null, null, null, null, null);
        cu.moveToPosition(row);
        String name=cu.getString(1+fild).toString();
        cu.close();
        return name;
    }
    /**
     * Reads the second column of a zero-based row through the handle set by open().
     */
    public String Displaydo(int row,String table)
    {
    	Cursor cu=mydb2.query(table, null, null, null, null, null, null);
        cu.moveToPosition(row);
        String name=cu.getString(1).toString();
        cu.close();
        return name;
    }
    public Integer countdo(String table) {
    	
    	Cursor cu =mydb.query(table, null, null, null, null, null, null);
    	int s =cu.getCount();
    	cu.close();
        return s;
    }
    public boolean checkdb2()
	 {
	    SQLiteDatabase checkdb3 = null;
	    try{
	    	String mypath=path+Name2;
	    	checkdb3 = SQLiteDatabase.openDatabase(mypath,null,SQLiteDatabase.OPEN_READONLY);
	    }
	    catch(SQLException e)
	     {
	    	// database doesn't exist yet
	     }
	    return checkdb3 != null;
	 }
	public void copydatabase2() throws IOException
	 {
	 }
}
