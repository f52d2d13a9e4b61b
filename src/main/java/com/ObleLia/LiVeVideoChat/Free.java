/*
 * Inflates the free layout, loads a banner into adMobView11, and routes each of its four live
 * buttons to UserSearchActivity through adHelper.showAd. The listeners are attached in the order
 * 2, 1, 3, 4. That order has no effect, because each call only sets the listener of its own
 * button. The ad helper is assigned before any listener exists, so clicks always find it set.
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
 * "Free" screen; every button opens the user search.
 */

public class Free extends AppCompatActivity
{
    public ImageView live1Button, live2Button, live3Button, live4Button;
    public InterstitialAdManager adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.free);
        adHelper = new InterstitialAdManager(Free.this);

        RelativeLayout layout = findViewById(R.id.adMobView11);
        new BannerAdLoader(this,layout).load();

        live1Button = findViewById(R.id.live1);
        live2Button = findViewById(R.id.live2);
        live3Button = findViewById(R.id.live3);
        live4Button = findViewById(R.id.live4);


        // Each tap builds a fresh intent and hands it to showAd rather than to startActivity.
        live2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.showAd(new Intent(Free.this, UserSearchActivity.class));
            }
        });
        live1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.showAd(new Intent(Free.this, UserSearchActivity.class));
            }
        });
        live3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.showAd(new Intent(Free.this, UserSearchActivity.class));
            }
        });
        live4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.showAd(new Intent(Free.this, UserSearchActivity.class));
            }
        });
    }
}
