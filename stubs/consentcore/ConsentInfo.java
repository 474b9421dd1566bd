// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the consent status, kept
// per app in the SharedPreferences "consent_info" under "consent_status".
package consentcore;

import android.content.Context;
import android.content.SharedPreferences;


public final class ConsentInfo {
    public final Object lock = new Object();
    public boolean requestInProgress;
    public final RequestHandler requestHandler;
    final SharedPreferences prefs;

    public ConsentInfo(Context context, RequestHandler requestHandler) {
        this.prefs = context.getSharedPreferences("consent_info", Context.MODE_PRIVATE);
        this.requestHandler = requestHandler;
    }

    /** 0 unknown, 1 not required, 2 required, 3 obtained. */
    public int getStatus() {
        return prefs.getInt("consent_status", 0);
    }

    void setStatus(int status) {
        prefs.edit().putInt("consent_status", status).apply();
    }
}
