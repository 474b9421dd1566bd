// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the handler of the main
// thread.
package consentcore;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
