/*
 * Shows the category grid. onCreateView sets up a three-column grid and starts CategoryListTask,
 * which fetches the category JSON off the main thread. Back on the main thread, the task parses
 * each entry into the categories list and then sets the adapter. A tap copies the chosen
 * category's id and name into AppConfig before starting Activity_CategoryItem.
 */
package fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.Activity_CategoryItem;
import com.IdeaDesign.ILoveYouQuotes.R;

import core.app.adapter.CategoryAdapter;
import core.app.helper.AppConfig;
import core.app.ui.category.item.CategoryItem;
import core.app.utils.WebRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The gallery's category grid, loaded from the server; a tap opens the category's items.
 */
public class CategoryFragment extends Fragment {
    public static final int COLUMNS = 3;
    public String mode;
    public GridView gridView;
    /**
     * Filled only by onPostExecute; the click handler indexes it by grid position, which matches
     * because the adapter is built on this same list.
     */
    public final List<CategoryItem> categories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);
        gridView = view.findViewById(R.id.grid);
        gridView.setNumColumns(COLUMNS);
        gridView.setOnItemClickListener((parent, v, position, id) -> {
            CategoryItem category = categories.get(position);
            // The choice travels through shared static config rather than intent extras, and it is
            // written before the next screen is started.
            AppConfig.categoryId = category.id;
            AppConfig.categoryName = category.name;
            startActivity(new Intent(getActivity(), Activity_CategoryItem.class));
        });
        // The URL is built from AppConfig when the view is created, with contentType appended as
        // the ctype parameter, e.g. "&ctype=P".
        new CategoryListTask().execute(AppConfig.serverUrl + AppConfig.apiPath + AppConfig.apiQuery + "&ctype=" + AppConfig.contentType);
        return view;
    }

    public class CategoryListTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... urls) {
            return WebRequest.getResponse(urls[0]);
        }

        @Override
        public void onPostExecute(String json) {
            // A null answer leaves the grid without an adapter, and a detached fragment has no
            // activity to build one with, so both cases stop here.
            if (json == null || getActivity() == null) return;
            try {
                // Entries sit under the HDwallpaper array. A missing key or field throws and ends
                // the loop; the categories added so far are still shown by the adapter below.
                JSONArray list = new JSONObject(json).getJSONArray("HDwallpaper");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject object = list.getJSONObject(i);
                    CategoryItem category = new CategoryItem();
                    category.id = object.getString("cid");
                    category.name = object.getString("category_name");
                    category.image = object.getString("category_image");
                    categories.add(category);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Each column gets an equal share of the screen width, e.g. 1080 px / 3 = 360 px;
            // integer division drops any remainder.
            int columnWidth = getResources().getDisplayMetrics().widthPixels / COLUMNS;
            gridView.setAdapter(new CategoryAdapter(getActivity(), R.layout.lsv_item_gridwallpaper, categories, columnWidth));
        }
    }
}
