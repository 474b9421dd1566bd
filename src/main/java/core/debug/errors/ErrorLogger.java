/*
 * Writes any object to the error log under one fixed tag; a null message is logged as the text
 * "null".
 */
package core.debug.errors;

import android.util.Log;

public final class ErrorLogger {
    public static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Object message) {
        Log.e(TAG, String.valueOf(message));
    }
}
