/*
 * Adapts a list of category items to grid or list cells. Each cell comes from a recycled view or
 * is inflated from the single layout given at construction. Whether that layout contains
 * item_image chooses the mode: an image cell sized to columnWidth and filled through the image
 * loader, or text fields. Display options are built once and reused for every cell. Load failures
 * are logged, and the other loader events are ignored.
 */
package core.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.IdeaDesign.ILoveYouQuotes.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import core.app.helper.AppConfig;
import core.app.ui.category.item.CategoryItem;
import core.debug.errors.ErrorLogger;

import java.util.List;

/**
 * Grid cells from the given layout: a layout with item_image shows the item's picture in a
 * square of columnWidth; any other shows its message, meaning and author.
 */
public class CategoryAdapter extends ArrayAdapter<CategoryItem> implements ImageLoadingListener {
    /**
     * Every cell is inflated from this layout, so a recycled view always has the same structure.
     */
    public final int layoutId;
    /**
     * Side length in pixels applied to both width and height of the image.
     */
    public final int columnWidth;
    public final DisplayImageOptions displayOptions;

    public CategoryAdapter(Context context, int layoutId, List<CategoryItem> items, int columnWidth) {
        super(context, layoutId, items);
        this.layoutId = layoutId;
        this.columnWidth = columnWidth;
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        displayOptions = builder.build();
        // Configures the image loader singleton before getView calls displayImage on it.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing convertView avoids inflating a new view for every scrolled row.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        CategoryItem item = getItem(position);
        ImageView image = cell.findViewById(R.id.item_image);
        // findViewById returns null when the layout lacks item_image, which routes the cell to the
        // text branch.
        if (image != null) {
            // Setting both sides to columnWidth makes the image square; for example, a columnWidth
            // of 240 gives a 240 by 240 pixel image.
            image.getLayoutParams().width = columnWidth;
            image.getLayoutParams().height = columnWidth;
            // The URL is built as base URL, image path, item name, "/" and item image. For
            // example, with name "Love" and image "a.jpg" this gives ".../images/Love/a.jpg".
            ImageLoader.getInstance().displayImage(AppConfig.baseUrl + AppConfig.imagePath + item.name + "/" + item.image, image, displayOptions, this);
        } else {
            ((TextView) cell.findViewById(R.id.item_message)).setText(item.message);
            ((TextView) cell.findViewById(R.id.item_meaning)).setText(item.meaning);
            ((TextView) cell.findViewById(R.id.item_author)).setText(item.author);
        }
        return cell;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Only the failure reason type is logged; the cell keeps whatever it showed before.
        ErrorLogger.log(failReason.getType());
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
