/*
 * Dispatches the settings screen's switch changes by a fixed id: id 1 passes the new checked state
 * to the activity's updateSuggest, and any other id is ignored.
 */
package handlers;

import android.widget.CompoundButton;

import com.app.wallpaper.greetings.Activity.Activity_Settings;

/**
 * Switch handler of the settings screen, chosen by id. 1: the settings' suggestion switch.
 */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Activity_Settings activity;
    /**
     * Chosen at construction, so one class can serve several switches through this id.
     */
    public final int id;

    public CheckedChangeListener(Activity_Settings activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (id) {
            case 1:
                activity.updateSuggest(isChecked);
                break;
        }
    }
}
