/*
 * Screen opened by Activity_Splash when the installed version is older than the required minimum.
 * Its one button is handled by ClickListener with code 3, and back finishes the screen and moves
 * the whole task to the background.
 */
package com.app.wallpaper.greetings.Activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.IdeaDesign.ILoveYouQuotes.R;

import handlers.ClickListener;

public class Activity_Updated extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updated);
        Button updateButton = findViewById(R.id.button_updated);
        updateButton.setOnClickListener(new ClickListener(this, 3));
    }

    @Override
    public void onBackPressed() {
        finish();
        moveTaskToBack(true);
    }
}
