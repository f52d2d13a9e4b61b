/*
 * Shows a banner and six image buttons, and every one of them leads to UserSearchActivity. Four of
 * them, genre1, genre3, genre4 and join2, pass their intent through adHelper.showAd, while genre2
 * and join1 call startActivity directly. The ad helper is created before any listener is attached,
 * so it is always set when a button is clicked.
 */
package com.ObleLia.LiVeVideoChat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BannerAdLoader;
import app.ads.InterstitialAdManager;

/**
 * Category screen; every button opens the user search.
 */

public class Category extends AppCompatActivity
{
    public ImageView genre1Button, genre2Button, genre3Button, genre4Button, joinButton1, joinButton2;
    public InterstitialAdManager adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secondd);
        // Built with this activity; each showAd call below receives a new intent for
        // UserSearchActivity.
        adHelper = new InterstitialAdManager(Category.this);
        RelativeLayout layout = findViewById(R.id.adMobView11);
        new BannerAdLoader(this,layout).load();

        genre1Button = findViewById(R.id.g1);
        genre2Button = findViewById(R.id.g2);
        genre3Button = findViewById(R.id.g3);
        genre4Button = findViewById(R.id.g4);
        joinButton1 = findViewById(R.id.join1);
        joinButton2 = findViewById(R.id.join2);

        genre1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.showAd(new Intent(Category.this, UserSearchActivity.class));
            }
        });
        genre2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button, like join1, skips the ad helper and opens the search screen at
                // once.
                startActivity(new Intent(Category.this, UserSearchActivity.class));
            }
        });
        genre3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.showAd(new Intent(Category.this, UserSearchActivity.class));
            }
        });
        genre4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.showAd(new Intent(Category.this, UserSearchActivity.class));
            }
        });
        joinButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the second of the two buttons that start the activity without the ad
                // helper.
                startActivity(new Intent(Category.this, UserSearchActivity.class));
            }
        });
        joinButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.showAd(new Intent(Category.this, UserSearchActivity.class));
            }
        });
    }
}
