package core.app.ui.base.common;

import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.Activity_Splash;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Once the ads SDK is ready, the splash screen checks for an update.
 */
public class MobileAdsInitListener implements OnInitializationCompleteListener {
    public final Activity_Splash activity;

    public MobileAdsInitListener(Activity_Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete() {
        Activity_Splash.checkForUpdate(activity);
    }
}
