/*
 * Runs one blocking HTTP exchange off the UI thread through AsyncTask.doInBackground. The
 * constructor stores the target address and ten values. The background step encodes the values as
 * b1 to b10, writes them as the request body, reads the whole reply and stores the split result in
 * static tempha fields. Callers therefore read those fields, not the task's result.
 */
package com.lanvilix.attar;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * Posts ten form fields to Link and splits the reply into tempha.new_app_package and
 * tempha.new_app.
 */
public class chek_new_app extends AsyncTask {
	private String Link = "";
	private String value1 = "";
	private String value2 = "";
	private String value3 = "";
	private String value4 = "";
	private String value5 = "";
	private String value6 = "";
	private String value7 = "";
	private String value8 = "";
	private String value9 = "";
	private String value10 = "";


	public chek_new_app(String link, String be1, String be2, String be3,
			String be4, String be5, String be6, String be7, String be8, String be9, String be10) {
		Link = link;
		value1 = be1;
		value2 = be2;
		value3 = be3;
		value4 = be4;
		value5 = be5;
		value6 = be6;
		value7 = be7;
		value8 = be8;
		value9 = be9;
		value10 = be10;
		

	}

	@Override
	protected String doInBackground(Object... params) {
		try {
			// Builds a form-encoded body such as b1=x&b2=y&...&b10=z. URLEncoder turns spaces into
			// '+' and non-ASCII characters into UTF-8 percent escapes.
			String data = URLEncoder.encode("b1", "UTF8") + "="
					+ URLEncoder.encode(value1, "UTF8");
			data += "&" + URLEncoder.encode("b2", "UTF8") + "="
					+ URLEncoder.encode(value2, "UTF8");
			data += "&" + URLEncoder.encode("b3", "UTF8") + "="
					+ URLEncoder.encode(value3, "UTF8");
			data += "&" + URLEncoder.encode("b4", "UTF8") + "="
					+ URLEncoder.encode(value4, "UTF8");
			data += "&" + URLEncoder.encode("b5", "UTF8") + "="
					+ URLEncoder.encode(value5, "UTF8");
			data += "&" + URLEncoder.encode("b6", "UTF8") + "="
					+ URLEncoder.encode(value6, "UTF8");
			data += "&" + URLEncoder.encode("b7", "UTF8") + "="
					+ URLEncoder.encode(value7, "UTF8");
			data += "&" + URLEncoder.encode("b8", "UTF8") + "="
					+ URLEncoder.encode(value8, "UTF8");
			data += "&" + URLEncoder.encode("b9", "UTF8") + "="
					+ URLEncoder.encode(value9, "UTF8");
			data += "&" + URLEncoder.encode("b10", "UTF8") + "="
					+ URLEncoder.encode(value10, "UTF8");
			
			URL mylink = new URL(Link);
			URLConnection connect = mylink.openConnection();
			// With output enabled, an HTTP connection sends the body as a POST.
			connect.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(
					connect.getOutputStream());
			wr.write(data);
			wr.flush();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					connect.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String line = "";
			// readLine drops line breaks, so a reply "a\nb|c" becomes "ab|c" before it is split.
			while ((line = reader.readLine()) != null)
				sb.append(line);
			wr.close();
			reader.close();
			int b = 0;
			// b stays 0, so the last '|' wins. For example, "a|b|c" ends with new_app_package "a|b"
			// and new_app "c". A reply without '|' changes neither field.
			for (int i = 0; i < sb.length(); i++) {
				if (sb.charAt(i) == '|') {
					tempha.new_app_package = sb.substring(b, i);
					tempha.new_app = sb.substring(i + 1, sb.length());
				}// end if
			}// end for
		} catch (Exception e) {
		}
		// The result is always the empty string. Any exception is swallowed and leaves the tempha
		// fields as they were.
		return "";
	}
}
