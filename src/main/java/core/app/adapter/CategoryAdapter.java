package core.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import c.h.a.b.c_2;
import c.h.a.b.d_2;
import c.h.a.b.e_2;
import c.h.a.b.m.h;

import com.IdeaDesign.ILoveYouQuotes.R;

import core.app.helper.AppConfig;
import core.app.ui.category.item.CategoryItem;
import core.debug.errors.ErrorLogger;

import java.util.List;

/**
 * Grid cells from the given layout: a layout with item_image shows the item's picture in a
 * square of columnWidth; any other shows its message, meaning and author.
 */
public class CategoryAdapter extends ArrayAdapter<CategoryItem> implements h {
    public final int layoutId;
    public final int columnWidth;
    public final c_2 displayOptions;

    public CategoryAdapter(Context context, int layoutId, List<CategoryItem> items, int columnWidth) {
        super(context, layoutId, items);
        this.layoutId = layoutId;
        this.columnWidth = columnWidth;
        c_2.b_2 builder = new c_2.b_2();
        builder.g = true;
        builder.i = true;
        displayOptions = builder.a();
        d_2.c().d(e_2.a(context.getApplicationContext()));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        CategoryItem item = getItem(position);
        ImageView image = cell.findViewById(R.id.item_image);
        if (image != null) {
            image.getLayoutParams().width = columnWidth;
            image.getLayoutParams().height = columnWidth;
            d_2.c().a(AppConfig.baseUrl + AppConfig.imagePath + item.name + "/" + item.image, image, displayOptions, this);
        } else {
            ((TextView) cell.findViewById(R.id.item_message)).setText(item.message);
            ((TextView) cell.findViewById(R.id.item_meaning)).setText(item.meaning);
            ((TextView) cell.findViewById(R.id.item_author)).setText(item.author);
        }
        return cell;
    }

    @Override
    public void a(String imageUri, View view) {
    }

    @Override
    public void b(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void c(String imageUri, View view, c.h.a.b.m.b_2 failReason) {
        ErrorLogger.log(failReason.a);
    }
}
