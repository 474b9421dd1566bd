// Stand-in for the app-rater library (Appirater): a rate dialog. "Rate" opens the
// market URL and sets rateclicked, "Later" stores date_reminder_pressed, "No" sets dontshow;
// each commits the counters the home screen reads.
package appirater;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.IdeaDesign.ILoveYouQuotes.R;

public class Appirater {
    public static void showRateDialog(final Activity activity, final SharedPreferences.Editor editor) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.appirator_title, activity.getString(R.string.app_name)))
                .setPositiveButton(R.string.appirator_rate, (d, w) -> {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            String.format(activity.getString(R.string.appirator_market_url), activity.getPackageName()))));
                    editor.putBoolean("rateclicked", true).commit();
                })
                .setNeutralButton(R.string.appirator_later, (d, w) ->
                        editor.putLong("date_reminder_pressed", System.currentTimeMillis()).commit())
                .setNegativeButton(R.string.appirator_no, (d, w) -> editor.putBoolean("dontshow", true).commit())
                .show();
    }
}
