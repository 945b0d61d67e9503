package com.fenmetra.crickscorerananine.font;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MagirPolaNeDhorApiTorPutkiDeyeDhuka {

    /**
     * The one server the app reads: its config, the rankings, the commentary and the flag images.
     * It points at this machine.
     */
    public static String BASE_URL = "http://localhost:8000";

    public static ApiAppDataService getApiAppDataService() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(BASE_URL + "/")
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks run on the main thread, as they do on a device.
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build()
                .create(ApiAppDataService.class);
    }
}
