package core.app.task;

import android.os.AsyncTask;

import core.app.helper.AppConfig;
import core.app.ui.base.common.VersionCheckCallback;
import core.app.utils.WebRequest;

/**
 * Fetches the config document from the main host, or from the backup host when that fails, and
 * hands it (null when neither answers) to the callback.
 */
public class VersionCheckTask extends AsyncTask<Void, Void, String> {
    public static final String CONFIG_PATH = "/config/";
    public final VersionCheckCallback callback;

    public VersionCheckTask(VersionCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public String doInBackground(Void... params) {
        String json = WebRequest.getResponse(AppConfig.mainHost + CONFIG_PATH + AppConfig.packageName + AppConfig.mainSuffix);
        if (json == null) {
            json = WebRequest.getResponse(AppConfig.backupHost + CONFIG_PATH + AppConfig.packageName + AppConfig.backupSuffix);
        }
        return json;
    }

    @Override
    public void onPostExecute(String json) {
        callback.onConfigLoaded(json);
    }
}
