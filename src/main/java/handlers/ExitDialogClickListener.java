package handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.wallpaper.greetings.Activity.MyApplication;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;

import app.consent.ConsentSettings;

/**
 * Exit dialog handler, chosen by id. 0: yes, trims the image cache and the screen finishes when
 * the trim is done; 1: the house ad opens its URL.
 */
public class ExitDialogClickListener implements View.OnClickListener {
    public final NavigationDrawerMain activity;
    public final int id;

    public ExitDialogClickListener(NavigationDrawerMain activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            case 0:
                ((MyApplication) activity.getApplication()).trimDiskCache(activity.adManager.trimCallback);
                break;
            case 1:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConsentSettings.exitAdUrl)));
                break;
        }
    }
}
