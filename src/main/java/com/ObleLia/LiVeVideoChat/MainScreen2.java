/*
 * Mirrors MainScreen on the mainscreen2 layout. It creates the ad helper, passes this activity to
 * c_2.C, and loads a banner. The two buttons then send intents for Hot and Free through
 * adHelper.showAd. The button ids match those in MainScreen, but they resolve inside this layout.
 */
package com.ObleLia.LiVeVideoChat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import c.i.b.c_2;

import app.ads.BannerAdLoader;
import app.ads.InterstitialAdManager;

/**
 * Second menu leading to the "Hot" and "Free" screens.
 */

public class MainScreen2 extends AppCompatActivity
{
    public ImageView liveCallButton, bigVideoCallButton;
    public InterstitialAdManager adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainscreen2);
        adHelper = new InterstitialAdManager(this);
        // Called at the same point as in MainScreen, between building the ad helper and loading
        // the banner.
        c_2.C(this);
        RelativeLayout layout = findViewById(R.id.adMobView11);
        new BannerAdLoader(this,layout).load();

        liveCallButton = findViewById(R.id.livecall);
        bigVideoCallButton = findViewById(R.id.bigvcall);

        liveCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.showAd(new Intent(MainScreen2.this, Hot.class));
            }
        });

        bigVideoCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.showAd(new Intent(MainScreen2.this, Free.class));
            }
        });

    }
}
