package com.fenmetra.crickscorerananine.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenmetra.crickscorerananine.appdatamodel.KutaarBaccaMadarToast;
import com.google.gson.Gson;

/**
 * Keeps the app config from the config server in the app's SharedPreferences, as JSON.
 */
public class SharedPref {
    private static final String PREF_NAME = "app_pref";
    private static final String KEY_INFO = "info_data";

    private SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setInfoData(KutaarBaccaMadarToast infoData) {
        // apply writes to disk later, but a getInfoData right after already sees the new value.
        preferences.edit().putString(KEY_INFO, new Gson().toJson(infoData)).apply();
    }

    /**
     * The stored config, or null when none is stored.
     */
    public KutaarBaccaMadarToast getInfoData() {
        // Gson gives null for a null string, so a missing key yields null.
        return new Gson().fromJson(preferences.getString(KEY_INFO, null), KutaarBaccaMadarToast.class);
    }

    public void clearInfoData() {
        preferences.edit().remove(KEY_INFO).apply();
    }
}
