// Stand-in for the StartApp SDK's StartAppAd (not served from a registry; no ad network here):
// no ad is ever ready.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    /**
     * Loads nothing, unlike the SDK.
     */
    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
