/*
 * Turns the category screen's navigation callback into a launch of SlideImageActivity. onNavigate
 * sends the tapped index together with the activity's image, title and id arrays, so the slide
 * screen gets the whole list and starts at that index. onStart does nothing.
 */
package core.app.ui.category.item;

import android.content.Intent;

import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.Activity_CategoryItem;
import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.SlideImageActivity;

import core.app.callback.NavigationCallback;

/**
 * Opens the tapped item of the category screen in SlideImageActivity, with the screen's arrays.
 */
public class CategoryAdListener implements NavigationCallback {
    public final Activity_CategoryItem activity;

    public CategoryAdListener(Activity_CategoryItem activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigate(int index, String label) {
        Intent intent = new Intent(activity, SlideImageActivity.class);
        // POSITION_ID indexes into all three arrays below, which hold one entry per item in the
        // same order.
        intent.putExtra("POSITION_ID", index);
        intent.putExtra("IMAGE_ARRAY", activity.imageUrlArray);
        intent.putExtra("IMAGE_CATNAME", activity.titleArray);
        intent.putExtra("ITEMID", activity.idArray);
        activity.startActivity(intent);
    }

    @Override
    public void onStart() {
    }
}
