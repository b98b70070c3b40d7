/*
 * Posts a username and family value, with name, password, status and email sent empty, as
 * URL-encoded form fields to the given link on a background thread, and stores the reply text in
 * up_button.res_user.
 */
package com.lanvilix.attar;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class user_servis  extends AsyncTask {
    private String Link ="";
    private String Intmy_send ="";
    private String For_send ="";
    public user_servis (String link,String get_tosend,String my_send) {
        this.Link=link;
        // The second argument becomes the username field and the third the family field.
        this.For_send=get_tosend;
        this.Intmy_send=my_send;

    }

    @Override
    protected String doInBackground(Object... params) {

        try {
            String data = URLEncoder.encode("username", "UTF8") + "=" + URLEncoder.encode(For_send, "UTF8");
            data += "&" + URLEncoder.encode("family", "UTF8") + "=" + URLEncoder.encode(Intmy_send, "UTF8");
            // An empty string encodes to nothing, so these fields go out as name= with no value.
            data += "&" + URLEncoder.encode("name", "UTF8") + "=" + URLEncoder.encode("", "UTF8");
            data += "&" + URLEncoder.encode("password", "UTF8") + "=" + URLEncoder.encode("", "UTF8");
            data += "&" + URLEncoder.encode("status", "UTF8") + "=" + URLEncoder.encode("", "UTF8");
            data += "&" + URLEncoder.encode("email", "UTF8") + "=" + URLEncoder.encode("", "UTF8");


            URL mylink = new URL(Link);
            URLConnection connect = mylink.openConnection();
            connect.setDoOutput(true);

            OutputStreamWriter wr = new OutputStreamWriter(connect.getOutputStream());
            wr.write(data);
            wr.flush();
            BufferedReader reader = new BufferedReader
                    (new InputStreamReader(connect.getInputStream()));

            StringBuilder sb = new StringBuilder();
            String line = null;

            // Reply lines are joined without line breaks.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            wr.close();
            reader.close();
            // Any failure is caught and ignored, leaving res_user as it was, and the method
            // returns an empty string either way.
            up_button.res_user= sb.toString();
        } catch (Exception e) {



        }
        return "";
    }

}
