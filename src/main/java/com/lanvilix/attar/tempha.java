/*
 * Holds static values shared across the app's classes: table and column names, the database
 * folder, server links and arrays that background tasks fill for other code to read.
 */
package com.lanvilix.attar;

import java.util.List;

public class tempha {
	 static String mhbobha="دانشنامه آتش";
	 
	 static int color =6;
	 static int sizi =2;
	 static int backgrouncolor =1;
	 static int font =1;
	 /**
	  * Last row, inclusive, that peymayesh searches from peymayes_start; with both at 0 the search
	  * covers only row 0.
	  */
	 static int all_rows_on_table=0;
	 static String tablerow="AsarAdbi";
	 static int rown2=1;
	 static int peymayes_start=0;
	 static 	List<Tour2> mhbobh_id2; 
	 static int[] mhbobh_id =new int[0];
	 static String mhbobhado="استودیو نمونه\nنرم افزار دیوان عطار نیشاوری\n";
	 /**
	  * Table searched by peymayesh and queried for ids by tour_id.
	  */
	 static String  tablename1 ="AsarAdbi";
	 
	 static String databbasename1="LANVILIX";
	 static String onvanname1="onvan";
	 static String mtndade1="mtndade";
	 static String pmname1="pm";
	 static String mhbob1="mhbob";
	 static String idname1="id";
	 /**
	  * getdatado appends the file name directly to this folder, so it must keep its trailing
	  * slash.
	  */
	 static String adresdatabase1="data/data/com.lanvilix.attar/databases/";
	 /**
	  * Table whose second column loginserver reads row by row.
	  */
	 static String tablename2 ="SadeghHedayat";
	  
	 /**
	  * Replaced by loginserver with the rows it loads; starts empty.
	  */
	 static String[] josjoaray =new String[0];
	 static String[] josjoaray2 =new String[0];
	 static int ch=0;
	 static int p_pass=1;
	 static String my_aoucnt ="";
	 static String new_app="";
	 static String new_app_package ="cc" ;
	 static String linkpor_send_to_server="http://server.example/attar_send_to_divice.php";
	 static String linkporsend_to_server1="http://server.example/attar_por_get_from_divice.php";
	 static String mnabe ="سایت گنجور ,تک بوک و چند سایت متفرقه";
     static String multy_my_multy_lincks ="در بروزرسانی بعد فعال میشود";
     
     static String link_user_send_to_server="http://server.example/TarikhIran_user.php";
     static String link_menu_send_send_toserver="http://server.example/AsarAdbi_menu.php";
     static String link_menu_hashiyeh_fromserver="http://server.example/AsarAdbi_hashiyh.php";
	static String link_nzrsnji_send_to_server="http://server.example/nzrsnji_get_from_sivice.php";
	static String link_my_chek="http://server.example/chek_newap.php";
	 static String asetsmanager_adres_forget_image_andother="all_icons/";
	 static String ExternalStorage_adres_forget_image_andother="/TarikhIran/";
	 static String m= "attar";
	 static int first=5460;
	 static String amar_from_server="http://server.example/nzarsanji_reshteh.php";
	 static String amar_sendto_server="http://server.example/nzn.php";
	 static String pakagename="com.lanvilix.attar";
}
