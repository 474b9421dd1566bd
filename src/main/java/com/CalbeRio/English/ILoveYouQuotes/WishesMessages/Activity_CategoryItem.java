/*
 * Shows the items of the category named in AppConfig as a grid, fetched as JSON from a server.
 * onCreate sets up ads, the toolbar, empty lists and the grid layout, then calls loadCategories.
 * loadCategories builds the request URL from AppConfig and starts CategoryLoadTask. The task
 * fetches on a background thread, then on the UI thread parses the items, writes each to the
 * CategoryList table, copies its fields into parallel lists and arrays, and sets a CategoryAdapter
 * on the grid. A null or empty response makes the task switch between the primary and secondary
 * server and retry once. After a second failure it shows a toast and closes the activity.
 */
package com.CalbeRio.English.ILoveYouQuotes.WishesMessages;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import core.app.adapter.CategoryAdapter;
import core.app.database.DatabaseHelper;
import core.app.ui.category.item.CategoryAdListener;
import core.app.ui.category.item.CategoryItem;
import core.app.ui.category.item.GridItemClickListener;
import core.app.helper.AdManager;
import core.app.helper.AppConfig;
import core.app.utils.WebRequest;

import com.IdeaDesign.ILoveYouQuotes.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("Registered")
public class Activity_CategoryItem extends AppCompatActivity {
    public Toolbar toolbar;
    public DatabaseHelper databaseHelper;
    public CategoryAdapter adapter;
    public GridView gridView;
    public int columnWidth;
    public List<CategoryItem> categoryItems;
    /**
     * These lists are filled together, one entry per item and in item order, so index i in each of
     * them refers to the same category item.
     */
    public ArrayList<String> imageUrls,titles,ids,messages,meanings,authors;
    /**
     * The arrays start with length zero and are replaced by the results of toArray as the matching
     * lists grow.
     */
    public String[] imageUrlArray,titleArray,idArray,messageArray,meaningArray,authorArray;
    /**
     * Used both as the starting loop index and as the index of the single URL passed to the task.
     */
    public static final int defaultValue = 0;
    public AdManager adManager;
    /**
     * Set on the first failed load so that the server switch and retry happen at most once per
     * activity instance.
     */
    public boolean loadRetried=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_item_by_category);

        adManager = new AdManager(this, new CategoryAdListener(Activity_CategoryItem.this));
        LinearLayout adView = findViewById(R.id.adView);
        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        adManager.loadAds(adView, fl_adplaceholder);

        setTitle(AppConfig.categoryName);
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        databaseHelper=new DatabaseHelper(this);
        gridView = findViewById(R.id.category_grid);
        categoryItems = new ArrayList<>();
        imageUrls = new ArrayList<String>();
        titles = new ArrayList<String>();
        ids = new ArrayList<String>();
        messages = new ArrayList<String>();
        meanings = new ArrayList<String>();
        authors = new ArrayList<String>();

        // The lists are empty here, so every array starts with length zero.
        imageUrlArray = new String[imageUrls.size()];
        titleArray = new String[titles.size()];
        idArray = new String[ids.size()];
        messageArray = new String[messages.size()];
        meaningArray = new String[meanings.size()];
        authorArray = new String[meanings.size()];
        // The first layout uses the multi-window flag stored in AppConfig. Later calls come from
        // onConfigurationChanged.
        updateGridLayout(AppConfig.multiWindowMode,adManager.isLargeScreen());
        gridView.setOnItemClickListener(new GridItemClickListener(Activity_CategoryItem.this));
        loadCategories();
    }
   /**
    * Picks the column count from the content type and the screen size. It then sizes each column
    * so that the columns and gridColumns+1 gaps of 5dp fill the screen width. For example, on a
    * 1080 px wide screen at density 3 the padding is 15 px, and 3 columns give (1080 - 4*15) / 3 =
    * 340 px.
    */
   public final void updateGridLayout(boolean isMultiWindowModeActive, boolean isLargeScreen) {
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                getResources().getDisplayMetrics());

        // Content type "P" (images) gets 3 or 5 narrow columns, and any other type gets 1 or 2
        // wide ones. The multi-window case always uses the smaller count.
        if (AppConfig.contentType.equals("P"))
        {
            if (isMultiWindowModeActive || !isLargeScreen) { // smallest
                AppConfig.gridColumns = 3;
            } else {    // small
                AppConfig.gridColumns = 5;
            }
        }else
            {
                if (isMultiWindowModeActive || !isLargeScreen) { // smallest
                    AppConfig.gridColumns = 1;
                } else {    // small
                    AppConfig.gridColumns = 2;
                }
            }

        // Calculate column width accordingly
        float availableWidth = adManager.getScreenWidth();
        // The result is truncated to whole pixels and kept in a field, because the adapter is
        // built later with this width.
        columnWidth = (int) ((availableWidth - (AppConfig.gridColumns + 1) * padding) / AppConfig.gridColumns);
        // Set grid view option
        gridView.setNumColumns(AppConfig.gridColumns);
        gridView.setColumnWidth(columnWidth);
        // NO_STRETCH keeps the grid from widening columns past the computed width.
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setPadding((int) padding, (int) padding, (int) padding, (int) padding);
        gridView.setHorizontalSpacing((int) padding);
        gridView.setVerticalSpacing((int) padding);
    }
    @SuppressLint("StaticFieldLeak")
    public final void loadCategories() {
            // Category Url
            AppConfig.categoryUrl = AppConfig.serverUrl + AppConfig.apiPath + AppConfig.apiQuery + "&cat_id="+AppConfig.categoryId;
            // The URL is built from the current AppConfig.serverUrl, so a retry after a server
            // switch queries the other server.
            AppConfig.categoryUrl = AppConfig.categoryUrl+"&ctype="+AppConfig.contentType;

            // Loading category items by making http request
            new CategoryLoadTask().execute(new String[]{AppConfig.categoryUrl});

    }
    /**
     * This is a raw AsyncTask: its parameter is an Object array holding one URL String, and its
     * result is the response String.
     */
    public class CategoryLoadTask extends AsyncTask {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so the grid stays blocked until the request returns.
            progressDialog=new ProgressDialog(Activity_CategoryItem.this);
            progressDialog.setMessage("Items Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        public String doInBackground(Object[] jObj) {
            // WebRequest.getResponse is given the only URL passed to execute.
            String json = WebRequest.getResponse(((String[]) jObj)[defaultValue]);
            return json;
        }

        @Override
        public void onPostExecute(Object jsonObject) {
            super.onPostExecute((String) jsonObject);
            // The dialog is dismissed before any parsing, on success and on failure alike.
            if (progressDialog!=null && progressDialog.isShowing())
                progressDialog.dismiss();

            // Only a null or empty response counts as a failure and leads to the retry branch. A
            // non-empty body always goes to JSON parsing.
            if (jsonObject != null && ((String) jsonObject).length() != 0) {
                try {
                    // Getting the whole json object from the url response
                    JSONObject obj = new JSONObject((String) jsonObject);
                    // We get categories array from that object
                    JSONArray categories = obj.getJSONArray("HDwallpaper");

                    // Loop through each json object of categories array
                    for (int i = defaultValue; i < categories.length(); i++) {
                        JSONObject categoryObject = categories.getJSONObject(i);

                        CategoryItem category = new CategoryItem();

                        String title = categoryObject.getString("cat_name");
                        String cat_id = categoryObject.getString("cid");

                        // Fields that do not apply to the content type stay empty strings rather
                        // than null. Message items are therefore stored with an empty
                        // catelistimage.
                        String thumbnailUrl ="", messages = "",meaning = "",author = "";
                        if (AppConfig.contentType.equals("P"))
                            thumbnailUrl = categoryObject.getString("images");
                        else {
                            messages = categoryObject.getString("mesg");
                            meaning = categoryObject.getString("mean");
                            author = categoryObject.getString("author");
                        }
                        // Each item opens the database, inserts one row with its name, image and
                        // id, and closes it again.
                        SQLiteDatabase db = databaseHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("catelistname", title);
                        values.put("catelistimage", thumbnailUrl);
                        values.put("catelistid", cat_id);
                        db.insert("CategoryList", null, values);
                        db.close();

                            category.name = title;
                            category.image = thumbnailUrl;
                            category.message = messages;
                            category.meaning = meaning;
                            category.author = author;


                        category.id = cat_id;
                        // adding category to categories list
                        categoryItems.add(category);
                    }
                } catch (JSONException e) {
                    // A JSONException ends the loop early. Items parsed before it stay in
                    // categoryItems and are still shown below.
                    e.printStackTrace();
                }

                // Copy item fields into the lists and arrays
                for (int i=defaultValue;i<(categoryItems.size());i++)
                {
                    CategoryItem category_item=categoryItems.get(i);
                    imageUrls.add(category_item.image);
                    imageUrlArray = imageUrls.toArray(imageUrlArray);
                    titles.add(category_item.name);
                    titleArray = titles.toArray(titleArray);
                    ids.add(category_item.id);
                    idArray = ids.toArray(idArray);
                    messages.add(category_item.message);
                    messageArray = messages.toArray(messageArray);
                    meanings.add(category_item.meaning);
                    meaningArray = meanings.toArray(meaningArray);
                    authors.add(category_item.author);
                    authorArray = authors.toArray(authorArray);

                }
                // Gridview adapter
                AppConfig.adState = adManager.getAdState();
                // The item layout follows the same "P" check that chose the column count.
                if (AppConfig.contentType.equals("P"))
                {
                    adapter = new CategoryAdapter(Activity_CategoryItem.this, R.layout.lsv_item_gridwallpaper, categoryItems,columnWidth);
                }else{
                    adapter = new CategoryAdapter(Activity_CategoryItem.this, R.layout.lsv_item_gridmesg, categoryItems,columnWidth);
                }

                gridView.setAdapter(adapter);
            } else {
                // For example, if serverUrl is the primary server, the first failure sets
                // serverUrl and serverKey to the secondary values and reloads. A second failure
                // closes the screen. Because AppConfig is accessed statically, the switched server
                // remains in use after this activity is gone.
                if(!loadRetried) {
                    loadRetried=true;
                    // Switch to the other server and try once more
                    if (AppConfig.serverUrl.equals(AppConfig.primaryServerUrl)) {
                        AppConfig.serverUrl = AppConfig.secondaryServerUrl;
                        AppConfig.serverKey = AppConfig.secondaryServerKey;
                    } else {
                        AppConfig.serverUrl = AppConfig.primaryServerUrl;
                        AppConfig.serverKey = AppConfig.primaryServerKey;
                    }
                    loadCategories();
                } else {
                    // The toast uses the context held by the AdManager.
                    Toast.makeText(adManager.context, "No data found from web!!!", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }
    /**
     * isInMultiWindowMode needs API 24; older platforms have no multi-window mode.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This recomputes columns and width for the new size or orientation.
        updateGridLayout(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode(), adManager.isLargeScreen());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the entries from R.menu.main, which provide the rate and share actions handled
        // below.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home behaves like Back. Rate opens AppConfig.marketUrl, and share sends a plain-text
        // link through a chooser.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.menu_rateapp:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.marketUrl)));
                    return true;
                } catch (ActivityNotFoundException e) {
                    // When no installed app can open the market URL, the store web URL is opened
                    // instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.storeUrl)));
                    return true;
                }
            case R.id.menu_shareapp:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // FLAG_ACTIVITY_NEW_DOCUMENT lets the chosen share target open as its own document
                // task.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                // The shared text is the share_app string, then the app name in quotes, then the
                // store URL, each on its own line.
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app)+"\n\""+
                        getResources().getString(R.string.app_name)+"\"\n"+ AppConfig.storeUrl);
                startActivity(Intent.createChooser(shareIntent, "Share link!"));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
