// Stand-in for the AdColony SDK's entry point (an ad service, not rebuilt): configure accepts the
// app and its zones.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {
    public static boolean configure(Activity activity, String appId, String... zoneIds) {
        return true;
    }
}
