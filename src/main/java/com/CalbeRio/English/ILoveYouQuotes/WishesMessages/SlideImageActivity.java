/*
 * Shows one image full screen. The launching intent supplies a position and arrays of parallel
 * values. The screen is titled with the category at that position and loads the image into the
 * view through the shared image loader, with memory and disk caching. This class is its own
 * loading listener. The spinner is hidden whether the load completes or fails, and a failure's
 * reason type is logged. Up navigation closes the screen.
 */
package com.CalbeRio.English.ILoveYouQuotes.WishesMessages;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.IdeaDesign.ILoveYouQuotes.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import core.app.helper.AppConfig;
import core.debug.errors.ErrorLogger;

/**
 * Shows IMAGE_ARRAY[POSITION_ID] of category IMAGE_CATNAME[POSITION_ID] through the image loader.
 */
public class SlideImageActivity extends AppCompatActivity implements ImageLoadingListener {
    public Toolbar toolbar;
    public ImageView imageView;
    public ProgressBar progressBar;
    public int position;
    public String[] images, categories, itemIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_image);
        // Position is 0 when the extra is absent. Both images and categories must have an entry at
        // this index, or the lookups below throw.
        position = getIntent().getIntExtra("POSITION_ID", 0);
        images = getIntent().getStringArrayExtra("IMAGE_ARRAY");
        categories = getIntent().getStringArrayExtra("IMAGE_CATNAME");
        itemIds = getIntent().getStringArrayExtra("ITEMID");

        setTitle(categories[position]);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is non-null here because the toolbar was just installed as the support
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imageView = findViewById(R.id.slide_image);
        progressBar = findViewById(R.id.slide_progress);
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        // The singleton must be configured before displayImage is called on it.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        ImageLoader.getInstance().displayImage(AppConfig.baseUrl + AppConfig.imagePath + categories[position] + "/" + images[position],
                imageView, builder.build(), this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the support library the up press was handled.
        finish();
        return true;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The spinner is hidden here and on failure, so it stops whichever way the load ends.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        progressBar.setVisibility(View.GONE);
        ErrorLogger.log(failReason.getType());
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
