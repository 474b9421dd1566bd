/*
 * Shows a privacy page stored as the asset privacy.html in a WebView under a toolbar whose back
 * arrow leaves the screen. onCreate reads the whole asset into memory, turns the bytes into a
 * String and hands it to the WebView.
 */
package com.CalbeRio.English.ILoveYouQuotes.WishesMessages;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import core.app.helper.AdManager;

import com.IdeaDesign.ILoveYouQuotes.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class ActivityPrivacy extends AppCompatActivity
{

    public Toolbar toolbar;
    public AdManager adManager;
    public WebView webView;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_privacy);
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        // The API level is read once here and later picks how the HTML is loaded.
        int version = android.os.Build.VERSION.SDK_INT;
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityPrivacy.this.onBackPressed();
                ActivityPrivacy.this.finish();
            }
        });
        adManager = new AdManager(this);

        webView = findViewById(R.id.webView1);
        try {
            InputStream is = getAssets().open("privacy.html");
            // The buffer is sized from available() and the asset is read with a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // From API 24 (N) the page goes through loadDataWithBaseURL with a null base URL, and
            // older platforms use loadData.
            if (version >= Build.VERSION_CODES.N) {
                webView.loadDataWithBaseURL(null,new String(buffer), "text/html;charset=UTF-8", "UTF-8", null);
            } else {
                webView.loadData(new String(buffer), "text/html;charset=UTF-8", "UTF-8");
            }

        } catch (IOException e) {
            // On an IOException the stack trace is printed and the WebView stays blank.
            e.printStackTrace();
        }
    }
}
