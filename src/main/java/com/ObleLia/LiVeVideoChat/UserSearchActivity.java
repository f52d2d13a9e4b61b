/*
 * Shows the user search screen and, when the search image is tapped, builds an intent for
 * Videocall and hands it to the interstitial ad manager's showAd instead of starting the activity
 * directly.
 */
package com.ObleLia.LiVeVideoChat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import c.i.b.c_2;

import app.ads.InterstitialAdManager;

public class UserSearchActivity extends AppCompatActivity {
	public ImageView searchButton;
	public InterstitialAdManager interstitialAdManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usersearch);

		c_2.C(this);
		// Created in onCreate before the click listener is attached, so it exists whenever a tap
		// reaches showAd.
		interstitialAdManager = new InterstitialAdManager(this);

		searchButton = findViewById(R.id.search);

		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UserSearchActivity.this, Videocall.class);
				interstitialAdManager.showAd(intent);
			}
		});
	}
}
