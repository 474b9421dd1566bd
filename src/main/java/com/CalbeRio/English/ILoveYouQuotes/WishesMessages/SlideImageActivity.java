package com.CalbeRio.English.ILoveYouQuotes.WishesMessages;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import c.h.a.b.c_2;
import c.h.a.b.d_2;
import c.h.a.b.e_2;
import c.h.a.b.m.h;

import com.IdeaDesign.ILoveYouQuotes.R;

import core.app.helper.AppConfig;
import core.debug.errors.ErrorLogger;

/**
 * Shows IMAGE_ARRAY[POSITION_ID] of category IMAGE_CATNAME[POSITION_ID] through the image loader.
 */
public class SlideImageActivity extends AppCompatActivity implements h {
    public Toolbar toolbar;
    public ImageView imageView;
    public ProgressBar progressBar;
    public int position;
    public String[] images, categories, itemIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_image);
        position = getIntent().getIntExtra("POSITION_ID", 0);
        images = getIntent().getStringArrayExtra("IMAGE_ARRAY");
        categories = getIntent().getStringArrayExtra("IMAGE_CATNAME");
        itemIds = getIntent().getStringArrayExtra("ITEMID");

        setTitle(categories[position]);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imageView = findViewById(R.id.slide_image);
        progressBar = findViewById(R.id.slide_progress);
        c_2.b_2 builder = new c_2.b_2();
        builder.g = true;
        builder.i = true;
        d_2.c().d(e_2.a(getApplicationContext()));
        d_2.c().a(AppConfig.baseUrl + AppConfig.imagePath + categories[position] + "/" + images[position],
                imageView, builder.a(), this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void a(String imageUri, View view) {
    }

    @Override
    public void b(String imageUri, View view, Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void c(String imageUri, View view, c.h.a.b.m.b_2 failReason) {
        progressBar.setVisibility(View.GONE);
        ErrorLogger.log(failReason.a);
    }
}
