// Stand-in for the AppTracker (Leadbolt) ad SDK (not served from a registry; no ad network here):
// sessions start and modules load without any ad.
package com.apptracker.android.track;

import android.content.Context;

public class AppTracker {
    public static void startSession(Context context, String apiKey, boolean autoCache) {
    }

    public static void loadModule(Context context, String placement) {
    }
}
