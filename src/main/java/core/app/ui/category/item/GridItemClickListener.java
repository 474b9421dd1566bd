/*
 * Sends a tap on a category grid cell to the activity's ad manager, with the cell position and its
 * title; AppConfig.interstitialEnabled is read at tap time, so a change applies to the next tap.
 */
package core.app.ui.category.item;

import android.view.View;
import android.widget.AdapterView;

import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.Activity_CategoryItem;

import core.app.helper.AppConfig;

/**
 * A tap on a grid item goes through AdManager.openWithAd (an interstitial first when enabled).
 */
public class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_CategoryItem activity;

    public GridItemClickListener(Activity_CategoryItem activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes titleArray directly, so the grid's adapter must list items in the same
        // order as titleArray.
        activity.adManager.openWithAd(position, activity.titleArray[position], 3, AppConfig.interstitialEnabled);
    }
}
