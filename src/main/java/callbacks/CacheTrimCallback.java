package callbacks;

import android.app.Activity;

/**
 * Told when MyApplication.trimDiskCache is done. 8: the exit dialog's trim; the screen finishes.
 */
public class CacheTrimCallback {
    public final Activity activity;
    public final int id;

    public CacheTrimCallback(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    public void onTrimFinished() {
        switch (id) {
            case 8:
                activity.finish();
                break;
        }
    }
}
