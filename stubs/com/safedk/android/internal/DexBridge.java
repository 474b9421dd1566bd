// Stand-in for SafeDK's bridge (an SDK instrumentation tool, not rebuilt): nothing to hook here.
package com.safedk.android.internal;

import android.app.Application;

public class DexBridge {
    public static void appClassOnCreateBefore(Application application) {
    }
}
