/*
 * Creates the ad helper, passes this activity to c_2.C, and loads a banner. It then wires two
 * buttons: the live call button goes to MainScreen2 and the big video call button goes to
 * SecondMain. Both go through adHelper.showAd rather than startActivity.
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
 * Main menu leading to the live call and the video call sections.
 */

public class MainScreen extends AppCompatActivity
{
    public ImageView liveCallButton, bigVideoCallButton;
    public InterstitialAdManager adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainscreen);
        adHelper = new InterstitialAdManager(this);
        // Runs after the ad helper is built and before the banner is loaded.
        c_2.C(this);
        RelativeLayout layout = findViewById(R.id.adMobView11);
        new BannerAdLoader(this,layout).load();

        liveCallButton = findViewById(R.id.livecall);
        bigVideoCallButton = findViewById(R.id.bigvcall);

        liveCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent for MainScreen2 is passed to showAd, not started here.
                adHelper.showAd(new Intent(MainScreen.this, MainScreen2.class));
            }
        });

        bigVideoCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.showAd(new Intent(MainScreen.this, SecondMain.class));
            }
        });

    }
}
