// Stand-in for the StartApp SDK (not served from a registry; no ad network here).
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /**
     * Initializes nothing, unlike the SDK.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
