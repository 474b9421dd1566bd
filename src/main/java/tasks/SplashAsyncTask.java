package tasks;

import android.os.AsyncTask;

import com.app.wallpaper.greetings.Activity.Activity_Splash;

import app.consent.ConsentSettings;
import core.app.utils.WebRequest;
import handlers.SplashCallback;

/**
 * Fetches the start chain's config document from the primary server, or the secondary when that
 * fails, and hands it (null when neither answers) to the callback.
 */
public class SplashAsyncTask extends AsyncTask<Void, Void, String> {
    public static final String CONFIG_PATH = "/configb/";
    public final Activity_Splash activity;
    public final SplashCallback callback;

    public SplashAsyncTask(Activity_Splash activity, SplashCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public String doInBackground(Void... params) {
        String json = WebRequest.getResponse(ConsentSettings.primaryBaseUrl + CONFIG_PATH + ConsentSettings.packageName + ConsentSettings.primarySuffix);
        if (json == null) {
            json = WebRequest.getResponse(ConsentSettings.secondaryBaseUrl + CONFIG_PATH + ConsentSettings.packageName + ConsentSettings.secondarySuffix);
        }
        return json;
    }

    @Override
    public void onPostExecute(String json) {
        callback.onConfigLoaded(json);
    }
}
