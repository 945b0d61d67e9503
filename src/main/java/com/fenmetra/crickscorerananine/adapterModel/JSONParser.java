/*
 * Fetches a JSON document over HTTP with OkHttp and parses it into a JSONObject. The one-argument
 * overload fetches the rankings path on the given server. Network or parse errors are logged and
 * turn into a null return.
 */
package com.fenmetra.crickscorerananine.adapterModel;

import android.util.Log;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

    private static final String KEY_USER_ID = "user_id";
    public static final String TAG = "TAG";
    private static okhttp3.Response response;


    /**
     * Rankings path on the given server, e.g. url + "/statistics/android/rankings/json".
     */
    public static JSONObject getDataFromWeb(String url) {
        return getDataFromWeb(url, "/statistics/android/rankings/json");
    }

    /**
     * Same as above for the document at path on the server at url.
     */
    public static JSONObject getDataFromWeb(String url, String path) {
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(url+path)
                    .build();
            // execute blocks until the response arrives, so callers must run off the Android main
            // thread.
            response = client.newCall(request).execute();
            return new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        // Reached only after an IOException or JSONException, so callers must handle null.
        return null;
    }
}
