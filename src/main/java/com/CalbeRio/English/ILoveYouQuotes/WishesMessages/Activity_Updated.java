/*
 * Shows the update prompt. Its button opens AppConfig.updateUrl, and falls back to
 * AppConfig.updateFallbackUrl if no app can handle the first link. Back closes the screen and
 * sends the whole task to the background instead of returning to an earlier screen.
 */
package com.CalbeRio.English.ILoveYouQuotes.WishesMessages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import core.app.helper.AppConfig;

import com.IdeaDesign.ILoveYouQuotes.R;

public class Activity_Updated extends AppCompatActivity {

	public Button updateButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updated);
		updateButton = findViewById(R.id.button_updated);
		updateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// ActivityNotFoundException means no installed app handles this URI's
					// ACTION_VIEW.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.updateUrl)));
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.updateFallbackUrl)));
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		finish();
		// moveTaskToBack(true) backgrounds the task whatever activity sits at its root.
		moveTaskToBack(true);
	}
}
