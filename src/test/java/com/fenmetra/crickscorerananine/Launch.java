/*
 * main hands its arguments to start through a system property and runs that one method with JUnit,
 * so the Robolectric runner supplies the Android environment; it then exits with 0 or 1. show
 * builds the activity an intent names, waits with settle, prints any showing dialog and
 * FirstEver's rows, and then recurses into each activity the screen started, so a splash that
 * opens another screen is followed through. settle, dialog, textViews and texts are public statics
 * that SplashScreenTest and FirstEverTest reuse.
 */
package com.fenmetra.crickscorerananine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmetra.crickscorerananine.activity.FirstEver;
import com.fenmetra.crickscorerananine.activity.SplashScreen;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (start.sh runs it; not a test): does the host's part for the app under Robolectric.
 * It starts the launcher activity as a phone's launcher does, lets the looper and the network run
 * until the screen settles, and prints what the screen shows. Options: --first-ever starts
 * FirstEver directly (behind the expiry check), --offline starts with the device offline, --press
 * presses the open dialog's button.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Carries the options from main to start, because JUnit calls start on a fresh instance with
     * no arguments.
     */
    private static final String OPTIONS = "launch.options";

    public static void main(String[] args) {
        // Joined with spaces and split again in start; with no arguments the text is "", which
        // splits to [""], so no option matches.
        System.setProperty(OPTIONS, String.join(" ", args));
        Result result = new JUnitCore().run(Request.method(Launch.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        List<String> options = Arrays.asList(System.getProperty(OPTIONS, "").split(" "));
        Context app = RuntimeEnvironment.getApplication();
        if (options.contains("--offline")) {
            // With no active network, NetworkCheck.isConnect returns false.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        // Without --first-ever the intent is built as a launcher's is: ACTION_MAIN with
        // CATEGORY_LAUNCHER, aimed at SplashScreen.
        Intent intent = options.contains("--first-ever") ? new Intent(app, FirstEver.class)
                : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashScreen.class);
        show(intent, options.contains("--press"));
    }

    private static void show(Intent intent, boolean press) throws Exception {
        // setup() takes the activity through create, start, resume and visible; the class is
        // loaded by the intent's component name, so show works for any activity a screen starts.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        // Waits up to 10 s for the first of four outcomes: a showing dialog, the activity
        // finishing, an activity started, or both of FirstEver's adapters set.
        settle(() -> dialog() != null || activity.isFinishing()
                || shadowOf(activity).peekNextStartedActivity() != null || rows(activity) != null, 10000);
        if (dialog() != null) {
            List<TextView> views = textViews(dialog().getWindow().getDecorView());
            System.out.println("Dialog: " + texts(dialog().getWindow().getDecorView()));
            // The button is taken to be the last TextView found, since Button extends TextView and
            // textViews walks in child order with the button added last.
            if (press) {
                System.out.println("Pressed: " + views.get(views.size() - 1).getText());
                views.get(views.size() - 1).performClick();
            }
        }
        List<String> rows = rows(activity);
        if (rows != null) {
            rows.forEach(row -> System.out.println("Row: " + row));
        }
        Intent started;
        // getNextStartedActivity removes each intent it returns, so each one is printed once; only
        // intents with a component are followed, with the same press flag.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("Started: " + started);
            if (started.getComponent() != null) {
                show(started, press);
            }
        }
        if (activity.isFinishing()) {
            System.out.println("Finished: " + activity.getClass().getSimpleName());
        }
    }

    /** Runs the main looper, letting other threads work, until done or timeoutMillis has passed. */
    public static void settle(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        // A timeout is not an error: settle just returns, and the caller checks the state it
        // needs.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Advances the main looper by 20 ms of simulated time, then really sleeps 20 ms so
            // worker threads and the web server can progress; with 10000 ms that allows about 500
            // rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // A last 100 ms of looper time runs callbacks posted just as the condition became true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The dialog on screen, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dismissed dialog, so isShowing filters it out; after the
        // button is pressed and the dialog closes, this gives null.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Depth first, each view before its children and children in order, so the texts read top to
     * bottom in a vertical layout.
     */
    public static List<TextView> textViews(View view) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add((TextView) view);
        }
        // The instanceof test is in the loop condition, so a view that is not a ViewGroup ends the
        // loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(textViews(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** The texts that view shows, in order. */
    public static String texts(View view) {
        // Empty texts keep their place, which is why expected strings such as " |  | Defended."
        // hold empty segments.
        return textViews(view).stream().map(v -> v.getText().toString()).collect(Collectors.joining(" | "));
    }

    /** FirstEver's ranking and commentary rows, each made by its adapter; null until both are set. */
    private static List<String> rows(Activity activity) {
        RecyclerView rankList = activity.findViewById(R.id.rank_list);
        ListView commList = activity.findViewById(R.id.comm_list);
        // Null until both adapters exist; FirstEver sets both in one UI-thread runnable, so there
        // is no state with only one.
        if (rankList == null || rankList.getAdapter() == null || commList.getAdapter() == null) {
            return null;
        }
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = rankList.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder with view type 0 is made and bound for every position, so rows off
            // screen are listed too and the RecyclerView's own children are left alone.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rankList, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(texts(holder.itemView));
        }
        for (int i = 0; i < commList.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a new row for each position.
            rows.add(texts(commList.getAdapter().getView(i, null, commList)));
        }
        return rows;
    }
}
