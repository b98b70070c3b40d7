/*
 * Sends ten strings as URL-encoded form fields b1 to b10 to the given link on a background thread,
 * reads the whole reply and stores it in two static fields of up_button; doInBackground always
 * returns an empty string, so the reply reaches other code only through those fields.
 */
package com.lanvilix.attar;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class registerserver extends AsyncTask {
    private String Link ="";
    private String bbe1="",bbe2="",bbe3="",bbe4="",bbe5="",bbe6="",bbe7="",bbe8="",bbe9="",bbe10="";
    public registerserver (String link,String be1, String be2,String be3,String be4,String be5,String be6,String be7,String be8,String be9,String be10) {
        this.Link=link;
        this.bbe1=be1;
        this.bbe2=be2;
        this.bbe3=be3;
        this.bbe4=be4;
        this.bbe5=be5;
        this.bbe6=be6;
        this.bbe7=be7;
        this.bbe8=be8;
        this.bbe9=be9;
        this.bbe10=be10;


    }

    @Override
    protected String doInBackground(Object... params) {

        try {
            // Each name and value is percent-encoded with spaces as plus signs, so a value
            // containing & or = cannot split into extra fields.
            String data = URLEncoder.encode("b1", "UTF8") + "=" + URLEncoder.encode(bbe1, "UTF8");
            data += "&" + URLEncoder.encode("b2", "UTF8") + "=" + URLEncoder.encode(bbe2, "UTF8");
            data += "&" + URLEncoder.encode("b3", "UTF8") + "=" + URLEncoder.encode(bbe3, "UTF8");
            data += "&" + URLEncoder.encode("b4", "UTF8") + "=" + URLEncoder.encode(bbe4, "UTF8");
            data += "&" + URLEncoder.encode("b5", "UTF8") + "=" + URLEncoder.encode(bbe5, "UTF8");
            data += "&" + URLEncoder.encode("b6", "UTF8") + "=" + URLEncoder.encode(bbe6, "UTF8");
            data += "&" + URLEncoder.encode("b7", "UTF8") + "=" + URLEncoder.encode(bbe7, "UTF8");
            data += "&" + URLEncoder.encode("b8", "UTF8") + "=" + URLEncoder.encode(bbe8, "UTF8");
            data += "&" + URLEncoder.encode("b9", "UTF8") + "=" + URLEncoder.encode(bbe9, "UTF8");
            data += "&" + URLEncoder.encode("b10", "UTF8") + "=" + URLEncoder.encode(bbe10, "UTF8");


            URL mylink = new URL(Link);
            URLConnection connect = mylink.openConnection();
            // Enabling output gives the request a body; for an HTTP link this makes the request a
            // POST.
            connect.setDoOutput(true);

            OutputStreamWriter wr = new OutputStreamWriter(connect.getOutputStream());
            wr.write(data);
            wr.flush();
            BufferedReader reader = new BufferedReader
                    (new InputStreamReader(connect.getInputStream()));

            StringBuilder sb = new StringBuilder();
            String line = null;

            // readLine drops line breaks, so a reply of "ok" and "12" on two lines is stored as
            // "ok12".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            wr.close();
            reader.close();
            // Both fields receive the same text; if any step throws, the catch leaves both as they
            // were.
            up_button.res_por= sb.toString();


            up_button.amar_get= sb.toString();
        } catch (Exception e) {



        }
        return "";
    }

}
