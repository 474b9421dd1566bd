/*
 * Lets the user switch between personalized and non-personalized ads. At the end of onCreate,
 * ConsentHelper.requestConsent runs, and its callback sets the switch and label from the stored
 * consent status. Toggling the switch records the new status through ConsentInformation with the
 * source "programmatic" and passes "1" or "0" to AdManager.setPersonalizedAds. Back, and the
 * toolbar arrow, open NavigationDrawerMain and close this screen.
 */
package com.CalbeRio.English.ILoveYouQuotes.WishesMessages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import core.app.callback.ConsentCallback;
import core.app.helper.AdManager;
import core.app.utils.ConsentHelper;

import com.IdeaDesign.ILoveYouQuotes.R;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class Activity_Consent extends AppCompatActivity {

    public Toolbar toolbar;
    public Switch consentSwitch;
    public TextView adTypeText;
    public ConsentHelper consentHelper;
    public AdManager adManager;
    public static final int defaultValue = 0;
    /**
     * This AdManager is created in the constructor and used only by the switch listener. onCreate
     * loads the banner with a separate instance.
     */
    public Activity_Consent() {
        adManager = new AdManager(Activity_Consent.this);
    }

    @Override
    public void onBackPressed() {
        // Back always opens the main drawer screen instead of returning to the previous activity.
        startActivity(new Intent(this, NavigationDrawerMain.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent);

        LinearLayout adView = findViewById(R.id.adView);
        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        new AdManager(Activity_Consent.this).loadAds(adView, fl_adplaceholder);

        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Activity_Consent.this.onBackPressed();
                Activity_Consent.this.finish();
            }
        });

        // The callback uses consentSwitch and adTypeText, which are assigned just below.
        // requestConsent must therefore stay after those lookups.
        consentHelper = new ConsentHelper(this, new ConsentCallback() {
            @Override
            public void onConsentChecked() {
               // Any status other than PERSONALIZED, unknown included, is shown as
               // non-personalized.
               if (ConsentInformation.getInstance(Activity_Consent.this).getConsentStatus() == ConsentStatus.PERSONALIZED) {
                   // If this changes the switch's state, the change listener also runs. It then
                   // records the same status again and calls setPersonalizedAds.
                   consentSwitch.setChecked(true);
                   adTypeText.setText("Show Personalized Ads");
               }else {
                   consentSwitch.setChecked(false);
                   adTypeText.setText("Show Non-Personalized Ads");
               }
               }
        });


        adTypeText = findViewById(R.id.text_consent_adtype);
        consentSwitch = findViewById(R.id.switch_consent);
        consentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    adTypeText.setText("Show Personalized Ads");
                    // The status is stored with the source label "programmatic", and the matching
                    // flag is passed to the ad manager.
                    ConsentInformation.getInstance(Activity_Consent.this).setConsentStatus(ConsentStatus.PERSONALIZED, "programmatic");
                    adManager.setPersonalizedAds("1");
                } else {
                    adTypeText.setText("Show Non-Personalized Ads");
                    ConsentInformation.getInstance(Activity_Consent.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED, "programmatic");
                    adManager.setPersonalizedAds("0");
                }
            }
        });
        consentHelper.requestConsent();
    }
}
