// Stand-in for SafeDK's logger (an SDK instrumentation tool, not rebuilt): writes to the log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
