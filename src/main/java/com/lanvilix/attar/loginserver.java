package com.lanvilix.attar;

import android.content.Context;
import android.os.AsyncTask;

public class loginserver extends AsyncTask {

   private int sh;
   private int fr;
   private getdatado db;


  public loginserver (int from, int co) {
      this.sh=co;
      this.fr=from;

  }

    /**
     * Loads sh consecutive rows starting at one-based row fr, e.g. fr=1 and sh=5 reads rows 0 to
     * 4; sh must be at least 3. params[0] is the Context that places the database file on a new
     * device.
     */
    @Override
    protected Object doInBackground(Object... params) {
db=new  getdatado((Context) params[0]);
     db.database();
    db.open();
        int k=0;
      String []  all_items=new String[sh];
        for ( int p =1;p<=sh;p++)
        {

          k= fr-1;
          all_items[p-1]  = db.Displaydo(k+p-1 ,tempha.tablename2);


        }
        db.close();
        tempha.josjoaray=all_items;
       activdo.res = tempha.josjoaray[sh-3];

    return  null;
    }

}
