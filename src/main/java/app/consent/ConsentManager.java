package app.consent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import callbacks.CacheTrimCallback;

import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.ActivityPrivacy;
import com.app.wallpaper.greetings.Activity.Activity_Settings;

import java.util.Random;

/**
 * Screen helper of the gallery and its start chain: navigation by name, random choices, and the
 * callbacks the screens hand it.
 */
public class ConsentManager {
    public final Activity activity;
    public final Context context;
    public CacheTrimCallback trimCallback;

    public ConsentManager(Context context) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    public ConsentManager(Activity activity, CacheTrimCallback trimCallback) {
        this(activity);
        this.trimCallback = trimCallback;
    }

    /** Opens the screen named "settings" or "privacy". */
    public void navigate(String target) {
        switch (target) {
            case "settings":
                activity.startActivity(new Intent(activity, Activity_Settings.class));
                break;
            case "privacy":
                activity.startActivity(new Intent(activity, ActivityPrivacy.class));
                break;
        }
    }

    /** A random number from min to max, both included. */
    public int randomBetween(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
    }
}
