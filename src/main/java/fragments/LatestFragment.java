/*
 * Builds a grid of stored pictures straight from the local database on the main thread. It reads
 * the CategoryList table, merges duplicate name and image pairs, orders them by their newest row,
 * and gives the list to the same adapter and column-width rule the category grid uses.
 */
package fragments;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.IdeaDesign.ILoveYouQuotes.R;

import core.app.adapter.CategoryAdapter;
import core.app.database.DatabaseHelper;
import core.app.ui.category.item.CategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures loaded most recently (the CategoryList table), newest first.
 */
public class LatestFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);
        GridView gridView = view.findViewById(R.id.grid);
        gridView.setNumColumns(CategoryFragment.COLUMNS);
        List<CategoryItem> items = new ArrayList<>();
        // try-with-resources closes the cursor, and rows with an empty image are skipped. GROUP BY
        // keeps one row per name and image pair, and MAX(rowid) DESC puts the most recently
        // inserted pair first. SQLite decides which row of a group supplies catelistid.
        try (Cursor cursor = new DatabaseHelper(getActivity()).getReadableDatabase().rawQuery(
                "SELECT catelistname, catelistimage, catelistid FROM CategoryList WHERE catelistimage != ''"
                        + " GROUP BY catelistname, catelistimage ORDER BY MAX(rowid) DESC", null)) {
            while (cursor.moveToNext()) {
                CategoryItem item = new CategoryItem();
                // Column indexes follow the SELECT order: 0 is the name, 1 the image, 2 the id.
                item.name = cursor.getString(0);
                item.image = cursor.getString(1);
                item.id = cursor.getString(2);
                items.add(item);
            }
        }
        int columnWidth = getResources().getDisplayMetrics().widthPixels / CategoryFragment.COLUMNS;
        gridView.setAdapter(new CategoryAdapter(getActivity(), R.layout.lsv_item_gridwallpaper, items, columnWidth));
        return view;
    }
}
