/*
 * Drives SplashScreen against a MockWebServer that holds one queued config response, and waits for
 * the dialog that each case ends in. Offline, the expected dialog is "NO INTERNET !" and no
 * request is made. When the config is fetched from /appdata/config.json and stored in SharedPref,
 * a passed or unparseable rrotOne gives "Wait wait wait!". A body that is not JSON, or an HTTP
 * 500, gives "SERVER BUSY !". In every case, pressing the dialog's button must finish the splash
 * without starting another activity.
 */
package com.fenmetra.crickscorerananine.activity;

import static com.fenmetra.crickscorerananine.Launch.dialog;
import static com.fenmetra.crickscorerananine.Launch.settle;
import static com.fenmetra.crickscorerananine.Launch.texts;
import static com.fenmetra.crickscorerananine.Launch.textViews;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.fenmetra.crickscorerananine.Util.SharedPref;
import com.fenmetra.crickscorerananine.font.MagirPolaNeDhorApiTorPutkiDeyeDhuka;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Rule
    public MockWebServer server = new MockWebServer();

    @Before
    public void pointAtServer() {
        // Must be set before the activity is built, as the Retrofit service is made from BASE_URL.
        MagirPolaNeDhorApiTorPutkiDeyeDhuka.BASE_URL = "http://" + server.getHostName() + ":" + server.getPort();
    }

    private SplashScreen startWithConfig(MockResponse config) throws Exception {
        // The queued response answers the first request the server gets.
        server.enqueue(config);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Each case ends in a dialog, so that is the only condition waited for.
        settle(() -> dialog() != null, 5000);
        return splash;
    }

    private static MockResponse config(String date) {
        // Only three fields are sent; the other config fields stay null after Gson reads the body.
        return new MockResponse().setBody("{\"liveVisibility\":\"live\",\"interAds\":\"admob\",\"rrotOne\":\"" + date + "\"}");
    }

    private static void assertDialogClosesApp(SplashScreen splash, String title) {
        // The title is the dialog's first text, so the joined texts begin with it and the " | "
        // separator.
        assertTrue(texts(dialog().getWindow().getDecorView()).startsWith(title + " | "));
        List<android.widget.TextView> views = textViews(dialog().getWindow().getDecorView());
        // The positive button is the last TextView in the dialog's views.
        views.get(views.size() - 1).performClick();
        assertTrue(splash.isFinishing());
        // Null means no activity was started, so pressing the button leaves the app.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineShowsNoInternetAndAsksNothing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreen splash = startWithConfig(config("01/01/2020"));
        assertDialogClosesApp(splash, "NO INTERNET !");
        // Zero requests shows that the network check comes before the config call.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void passedDateIsStoredAndBlocks() throws Exception {
        SplashScreen splash = startWithConfig(config("01/01/2020"));
        // takeRequest returns the first recorded request; the path is appdata/config.json resolved
        // against BASE_URL plus "/".
        assertEquals("/appdata/config.json", server.takeRequest().getPath());
        // The config is stored even though its date then blocks the app.
        assertEquals("01/01/2020", new SharedPref(splash).getInfoData().getRrotOne());
        assertDialogClosesApp(splash, "Wait wait wait!");
    }

    @Test
    public void returningToSplashDoesNotAskAgain() throws Exception {
        server.enqueue(config("01/01/2020"));
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        settle(() -> dialog() != null, 5000);
        // Pausing and resuming the splash must not start a second fetch: after the first request
        // is taken, none more arrives within one second.
        splash.pause().resume();
        server.takeRequest();
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }

    @Test
    public void unparseableDateBlocks() throws Exception {
        // "2020-01-01" is not in dd/MM/yyyy form, and the test expects it to block just like a
        // passed date.
        assertDialogClosesApp(startWithConfig(config("2020-01-01")), "Wait wait wait!");
    }

    @Test
    public void unreadableConfigShowsServerBusy() throws Exception {
        assertDialogClosesApp(startWithConfig(new MockResponse().setBody("not json")), "SERVER BUSY !");
    }

    @Test
    public void failedHttpAnswerShowsServerBusy() throws Exception {
        assertDialogClosesApp(startWithConfig(new MockResponse().setResponseCode(500)), "SERVER BUSY !");
    }
}
