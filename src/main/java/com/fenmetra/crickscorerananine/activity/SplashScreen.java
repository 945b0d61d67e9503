/*
 * Launch screen that, on its first resume, checks connectivity, fetches a remote config through
 * Retrofit and stores it with SharedPref before deciding where to go. If the config's date check
 * fails, a blocking dialog appears. A "rate" live-visibility value shows a store-download dialog.
 * Any of seven interstitial values loads an AdMob interstitial that opens FirstEver when it is
 * closed or fails to load, and any other value opens FirstEver straight away. No network, a
 * transport failure or a non-successful HTTP status each end in a dialog whose OK button finishes
 * the activity. The StartApp SDK is initialised in onCreate, preloads an ad, and is told about
 * onResume and onPause.
 */
package com.fenmetra.crickscorerananine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.apptracker.android.track.AppTracker;
import com.fenmetra.crickscorerananine.R;
import com.fenmetra.crickscorerananine.Util.NetworkCheck;
import com.fenmetra.crickscorerananine.Util.SharedPref;
import com.fenmetra.crickscorerananine.appdatamodel.KutaarBaccaMadarToast;
import com.fenmetra.crickscorerananine.font.MagirPolaNeDhorApiTorPutkiDeyeDhuka;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends AppCompatActivity {
    /**
     * Facebook interstitial, assigned only inside showFbAds.
     */
    private InterstitialAd faceinterstitialAd;
    private boolean on_permission_result = false;
    /**
     * An instance field, so a recreated activity starts with false and runs startProcess again.
     */
    private boolean process_started = false;
    /**
     * Body of the last successful config response; the same object is also handed to
     * sharedPref.setInfoData.
     */
    private KutaarBaccaMadarToast kutaarBaccaMadarToast;
    private SharedPref sharedPref;
    /**
     * AdMob interstitial built in startActivityMainDelay; its listener reads this field to call
     * show.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Constructed with the instance, before onCreate runs StartAppSDK.init; loadAd is only called
     * after init.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        sharedPref = new SharedPref(SplashScreen.this);
        // The config stored by an earlier launch is cleared first; requestInfo stores the fresh
        // one, which getInfoData then returns to the date and ad helpers.
        sharedPref.clearInfoData();
        StartAppSDK.init(SplashScreen.this, getResources().getString(R.string.startappid), false);
        // StartApp's own splash is turned off, and an ad is preloaded so startActivityStartupAds
        // can test isReady.
        StartAppAd.disableSplash();
        startAppAd.loadAd();
        // savedInstanceState is null only on a fresh start, so a recreation after a configuration
        // change does not begin a second AppTracker session.
        if (savedInstanceState == null)
            AppTracker.startSession(getApplicationContext(), "YOUR_APPTRACKER_API_KEY", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startAppAd.onResume();
        // Runs on the first resume only, so returning to this screen does not repeat the network
        // check and the config request.
        if (!process_started) {
            process_started = true;
            startProcess();
        }
    }

    private void startProcess() {
        // Offline shows a dialog that finishes the activity; online goes on to the config request.
        if (!NetworkCheck.isConnect(this)) {
            dialogNoInternet();
        } else {

            requestInfo();

        }
    }

    /**
     * Opens FirstEver after 1200 ms from a java.util.Timer thread, then finishes this activity so
     * Back does not return to the splash.
     */
    private void startActivityMainDelaymain() {
        TimerTask mainActivity = new TimerTask() {
            @Override
            public void run() {
                Intent mainActivity = new Intent(SplashScreen.this, FirstEver.class);
                startActivity(mainActivity);
                finish();

            }
        };

        Timer timer = new Timer();
        timer.schedule(mainActivity, 1200);

    }

    /**
     * Opens FirstEver without calling finish, so this activity stays in the back stack.
     */
    private void startActivityWithoutAds() {
        startActivity(new Intent(SplashScreen.this, FirstEver.class));

    }

    /**
     * A ready StartApp ad is shown and FirstEver is started in the same step; with no ready ad
     * only FirstEver opens.
     */
    private void startActivityStartupAds() {
        //start app
        if (startAppAd.isReady()) {
            startAppAd.showAd();
            startActivity(new Intent(SplashScreen.this, FirstEver.class));
        } else {
            startActivity(new Intent(SplashScreen.this, FirstEver.class));
        }
    }

    /**
     * Precondition: the config must already be stored, since the ad unit id comes from
     * sharedPref.getInfoData. Navigation waits on the ad: it is shown as soon as it loads, and
     * FirstEver opens only when it is closed or fails to load.
     */
    private void startActivityMainDelay() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(SplashScreen.this);
        mInterstitialAd.setAdUnitId(sharedPref.getInfoData().getGintersId());
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();

            }

            @Override
            public void onAdClosed() {
                Intent i = new Intent(SplashScreen.this, FirstEver.class);
                startActivity(i);

            }
            @Override
            public void onAdFailedToLoad(int i) {
                Intent i1 = new Intent(SplashScreen.this, FirstEver.class);
                startActivity(i1);
            }
        });

    }

    private void ratefunction() {
        new BottomDialog.Builder(this)
                .setTitle("IMPORTANT NOTICE !")
                .setContent("Please Download Our New Cricket Application" +
                        "With Lots Of New Features")
                .setPositiveText("DOWNLOAD")
                .setPositiveBackgroundColorResource(R.color.colorPrimary)
                .setPositiveTextColorResource(android.R.color.white)
                .onPositive(new BottomDialog.ButtonCallback() {
                    @Override
                    public void onClick(@NonNull BottomDialog dialog) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("market://details?id=" + sharedPref.getInfoData().getDetailsContent()));
                        startActivity(i);
                        finish();
                    }
                }).show();

    }


    /**
     * Fetches app config asynchronously; a non-successful HTTP response shows the busy dialog, and
     * a response that arrives after the user left the screen is ignored.
     */
    private void requestInfo() {
        // enqueue runs the request asynchronously; both callbacks are delivered after onResume has
        // returned.
        Call<KutaarBaccaMadarToast> configCall = MagirPolaNeDhorApiTorPutkiDeyeDhuka.getApiAppDataService().puktiMaraKha();
        configCall.enqueue(new Callback<KutaarBaccaMadarToast>() {
            @Override
            public void onResponse(Call<KutaarBaccaMadarToast> call, Response<KutaarBaccaMadarToast> response) {
                if (isFinishing()) return;
                if (response.isSuccessful()) {
                    kutaarBaccaMadarToast = response.body();
                    // Stored before any branch below, because datecheck, startActivityMainDelay
                    // and ratefunction read the config back through sharedPref.getInfoData.
                    sharedPref.setInfoData(kutaarBaccaMadarToast);
                    // The date check runs first, so a failing date blocks the app even when the
                    // visibility value is "rate".
                    if (!datecheck()) {
                        blockme();
                    } else if (kutaarBaccaMadarToast.getLiveVisibility().equals("rate")) {
                        ratefunction();
                    } else {
                        // Each of the seven listed values, including "startapp" and the four "fb"
                        // variants, takes the same AdMob interstitial path; any other value opens
                        // FirstEver with no ad.
                        if (kutaarBaccaMadarToast.getInterAds().equals("fb")) {
                            startActivityMainDelay();
                        } else if (kutaarBaccaMadarToast.getInterAds().equals("fball")) {
                            startActivityMainDelay();
                        } else if (kutaarBaccaMadarToast.getInterAds().equals("fbone")) {
                            startActivityMainDelay();
                        } else if (kutaarBaccaMadarToast.getInterAds().equals("fbsome")) {
                            startActivityMainDelay();
                        } else if (kutaarBaccaMadarToast.getInterAds().equals("oneadmobinter")) {
                            startActivityMainDelay();
                        } else if (kutaarBaccaMadarToast.getInterAds().equals("admob")) {
                            startActivityMainDelay();
                        } else if (kutaarBaccaMadarToast.getInterAds().equals("startapp")) {
                            startActivityMainDelay();
                        } else {
                            startActivityWithoutAds();
                        }

                    }
                } else {
                    // Reached for non-2xx HTTP statuses, where response.body() holds no config.
                    dialogServerNotConnect();
                }

            }

            @Override
            public void onFailure(Call<KutaarBaccaMadarToast> call, Throwable t) {
                // Transport errors and conversion failures land here; a finishing activity ignores
                // them just as onResponse does.
                if (isFinishing()) return;
                dialogServerNotConnect();

            }
        });
    }

    /**
     * Dialog shown when datecheck fails; OK finishes the activity, and FirstEver is never opened.
     */
    private void blockme() {
        new BottomDialog.Builder(SplashScreen.this)
                .setTitle("Wait wait wait!")
                .setContent("Please try sometimes later")
                .setPositiveText("OK")
                .setPositiveBackgroundColorResource(R.color.colorPrimary)
                .setPositiveTextColorResource(android.R.color.white)
                .onPositive(new BottomDialog.ButtonCallback() {
                    @Override
                    public void onClick(@NonNull BottomDialog dialog) {
                        finish();
                    }
                }).show();


    }

    /**
     * Shown for both failed and non-successful config requests; OK finishes the activity.
     */
    public void dialogServerNotConnect() {
        new BottomDialog.Builder(SplashScreen.this)
                .setTitle("SERVER BUSY !")
                .setContent("Please try sometimes later")
                .setPositiveText("OK")
                .setPositiveBackgroundColorResource(R.color.colorPrimary)
                .setPositiveTextColorResource(android.R.color.white)
                .onPositive(new BottomDialog.ButtonCallback() {
                    @Override
                    public void onClick(@NonNull BottomDialog dialog) {
                        finish();
                    }
                }).show();

    }

    /**
     * Shown by startProcess when NetworkCheck reports no connection; OK finishes rather than
     * retrying.
     */
    public void dialogNoInternet() {
        new BottomDialog.Builder(this)
                .setTitle("NO INTERNET !")
                .setContent("Please Reconnect With Working Internet")
                .setPositiveText("OK")
                .setPositiveBackgroundColorResource(R.color.colorPrimary)
                .setPositiveTextColorResource(android.R.color.white)

                .onPositive(new BottomDialog.ButtonCallback() {
                    @Override
                    public void onClick(@NonNull BottomDialog dialog) {
                        finish();
                    }
                }).show();

    }

    /**
     * Reruns startProcess after 2000 ms on a Handler bound to the calling thread's looper;
     * process_started is not consulted, so each call repeats the check and the request.
     */
    private void retryOpenApplication() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startProcess();

            }
        }, 2000);

    }


    /**
     * Registers one test device id, then starts an asynchronous load whose outcome reaches the
     * AdListener set in startActivityMainDelay.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("F3C1652D3E336BD8D015712E62CFE452")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


    /**
     * Asks AppTracker to load its "inapp" module with the application context.
     */
    private void showleadboltads() {
        AppTracker.loadModule(getApplicationContext(), "inapp");
    }

    /**
     * Builds a Facebook interstitial from the config's id; dismissal or an error opens FirstEver,
     * while the other callbacks do nothing.
     */
    private void showFbAds() {
        faceinterstitialAd = new InterstitialAd(this, sharedPref.getInfoData().getFbintersId());
        faceinterstitialAd.loadAd();

        faceinterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Intent i = new Intent(SplashScreen.this, FirstEver.class);
                startActivity(i);
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                Intent i = new Intent(SplashScreen.this, FirstEver.class);
                startActivity(i);
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }
            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        faceinterstitialAd.loadAd();

        // Nothing is shown unless the ad already reports loaded at this point, because onAdLoaded
        // does not call show.
        if (faceinterstitialAd == null || !faceinterstitialAd.isAdLoaded()) {
            return;
        }

        // Do not show an expired or invalidated ad
        if (faceinterstitialAd.isAdInvalidated()) {
            return;
        }
        // Show the ad
        faceinterstitialAd.show();

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to StartApp, paired with the onResume forwarding above.
        startAppAd.onPause();
    }



    /**
     * Returns true only when the current time is strictly before the config date parsed as
     * dd/MM/yyyy, which is midnight at the start of that day. On that same day the current time is
     * at or after midnight, so compareTo gives 0 or more and the result is false. A string that
     * cannot be parsed also returns false.
     */
    private boolean datecheck() {
        Calendar.getInstance().add(Calendar.DAY_OF_YEAR, 1);
        Date date = Calendar.getInstance().getTime();

        // SimpleDateFormat uses the default locale and time zone and is lenient by default, so an
        // out-of-range day rolls into the next month instead of failing.
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        String jeyudate = sharedPref.getInfoData().getRrotOne();

        int result;
        try {
            result = date.compareTo(formatter.parse(jeyudate));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        //noinspection SimplifiableIfStatement
        if (result < 0) {
            return true;
        } else return false;
    }
}
