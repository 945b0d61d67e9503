/*
 * Retrofit service with one call, a GET of appdata/config.json read into the config model.
 */
package com.fenmetra.crickscorerananine.font;

import com.fenmetra.crickscorerananine.appdatamodel.KutaarBaccaMadarToast;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiAppDataService {

    @GET("appdata/config.json")
    Call<KutaarBaccaMadarToast> puktiMaraKha();
}
