package handlers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.consent.ConsentSettings;

import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.Activity_Consent;

/**
 * Click handler of the settings and update screens, chosen by id. 2: the consent screen; 3: the
 * update link (updateUrl, then storeUrl when no app handles the first).
 */
public class ClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int id;

    public ClickListener(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            case 2:
                activity.startActivity(new Intent(activity, Activity_Consent.class));
                break;
            case 3:
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConsentSettings.updateUrl)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConsentSettings.storeUrl)));
                }
                break;
        }
    }
}
