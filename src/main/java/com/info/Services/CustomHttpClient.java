package com.info.Services;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import java.util.ArrayList;

/**
 * Posts form-encoded parameters to the handler and returns the reply body as text. Any failure
 * is thrown to the caller.
 */
public class CustomHttpClient {

    public static String executeHttpPost(String url, ArrayList<NameValuePair> postParameters) throws Exception {
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            HttpPost request = new HttpPost(url);
            request.setEntity(new UrlEncodedFormEntity(postParameters, "UTF-8"));
            return EntityUtils.toString(client.execute(request).getEntity(), "UTF-8");
        } finally {
            client.getConnectionManager().shutdown();
        }
    }
}
