/*
 * Scans rows of the tempha.tablename1 table on a background thread for the first text that
 * contains My_text, then reports the outcome through static fields of up_button.
 */
package com.lanvilix.attar;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

public class peymayesh extends AsyncTask {

    private  up_button up ;
    private getdata db;
    private SQLiteDatabase dbtest;
    private int sh;
    private   int what =0;
    private String My_text;
    public peymayesh(int co,  String mytext) {
        this.sh=co;
        this.My_text=mytext;
    }

    @Override
    protected Object doInBackground(Object... params) {

        db=new getdata((Context) params[0]);
        db.database();
        db.open();
        int index = 0;
        int found=0;


        for(int i = tempha.peymayes_start; i<=tempha.all_rows_on_table; i++)
        {
            String my_serch=db.Display(i, 1,tempha.tablename1);
            // Texts of three characters or fewer are skipped without being searched.
            if (my_serch.length()>3)
            {
                index = my_serch.indexOf(My_text, 0);
                if (index >= 0) {
                    up_button.if_not_found="find";
                    // Setting i to the last row ends the loop after this pass, so only the first
                    // match is recorded.
                    up_button.found_row=i;found=1;i=tempha.all_rows_on_table;
                }
            }
        }
        db.close();
       up_button.chek=1;
        if (found==0)up_button.if_not_found="nofind";



        return  params;
    }

}
