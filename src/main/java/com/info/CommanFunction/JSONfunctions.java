/*
 * Fetches JSON by sending an empty POST to a URL, reading the response body into a string and
 * parsing it as one JSON object. Each stage catches and logs its own failure and lets the next
 * stage run.
 */
package com.info.CommanFunction;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONfunctions {
	public static  JSONObject getJSONfromURL(String url){

		InputStream is = null;
		String result = "";
		JSONObject jObject = null;
		
		//http post
		try{
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(url);
			 HttpResponse response=httpclient.execute(httppost);
		 	
		           HttpEntity entity = response.getEntity();
		           is = entity.getContent();
		   
		}catch(Exception e){
	            Log.e("log_tag", "Error in http connection "+e.toString());
	    }
		//convert response to string
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"),8)) {
			
			
	            StringBuilder sb = new StringBuilder();
	            String line = null;
	           
	            while ((line = reader.readLine()) != null) {
		                // readLine drops line endings, so a newline is added back after each line.
		                sb.append(line + "\n");
		              
	            }
	            is.close();
	            result=sb.toString();
	       
		}catch(Exception e){
	            Log.e("log_tag", "Error converting result "+e.toString());
		}
		
		//parse json data
		try{
	        	
			 // After a failed connection the reader stage also fails and result stays empty;
			 // parsing it throws JSONException, so null is returned.
			 jObject = new JSONObject(result);
		}catch(JSONException e){
	        	
		        Log.e("log_tag", "Error parsing data "+e.toString());
		}
		return jObject;
	}

}
