/*
 * Shows the settings screen. At creation it reads the stored suggestion flag and sets up the
 * toolbar with an up arrow. Clicks on the consent row go to ClickListener, and changes of the
 * suggestion switch go to CheckedChangeListener. updateSuggest keeps the switch, the stored
 * preference, the shared flag and the label text in step with one another.
 */
package com.app.wallpaper.greetings.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.IdeaDesign.ILoveYouQuotes.R;

import app.consent.ConsentSettings;

import handlers.ClickListener;
import handlers.CheckedChangeListener;

import java.util.Objects;

/**
 * Settings screen. The ad-suggestion switch is stored under "setSuggest" and mirrored into
 * ConsentSettings.suggestEnabled, which other screens read.
 */
public class Activity_Settings extends AppCompatActivity {

    public static final int ZERO = 0;
    public SharedPreferences preferences;
    public LinearLayout consentLayout;
    public TextView consentAdTypeText;
    public Toolbar toolbar;
    public Switch suggestSwitch;
    public TextView suggestText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // NavigationDrawerMain reads this flag when it builds its menu, so the exit item is hidden
        // while this screen is in use; only NavigationDrawerMain.onCreate sets it back to true.
        ConsentSettings.exitMenuVisible = false;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to true when the key has never been written, so the suggestion starts enabled.
        ConsentSettings.suggestEnabled = preferences.getBoolean("setSuggest", true);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.menu_settings));
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        consentLayout = findViewById(R.id.ll_consent);
        consentAdTypeText = findViewById(R.id.text_consent_adtype);
        consentLayout.setOnClickListener(new ClickListener(this, 2));
        LinearLayout suggestLayout = findViewById(R.id.ll_suggest);
        suggestSwitch = findViewById(R.id.switch_suggest);
        suggestText = findViewById(R.id.text_suggest);
        // Runs before the listener is attached on the next line, so this first setChecked cannot
        // reach CheckedChangeListener; it also writes the value back, which stores true on a first
        // launch.
        updateSuggest(ConsentSettings.suggestEnabled);
        suggestSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
    }

    /**
     * Applies one state everywhere: the switch, the preference (written asynchronously by apply),
     * the shared flag and the label. For example, false gives the label "Turn OFF" in red, and
     * true gives "Turn ON" in green.
     */
    public void updateSuggest(boolean status) {
        suggestSwitch.setChecked(status);
        preferences.edit().putBoolean("setSuggest", status).apply();
        if (status) {
            ConsentSettings.suggestEnabled = true;
            suggestText.setText("Turn ON");
            suggestText.setTextColor(getResources().getColor(R.color.fbutton_color_green_sea));
        } else {
            ConsentSettings.suggestEnabled = false;
            suggestText.setText("Turn OFF");
            suggestText.setTextColor(getResources().getColor(R.color.red));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // The toolbar's up arrow is handled exactly like the back button.
        onBackPressed();
        return true;
    }
}
