/*
 * Inflates the second layout, loads a banner into adMobView11, and sends all four genre buttons to
 * Category. Genres 1, 2 and 4 pass their intent through adHelper.showAd. Genre 3 calls
 * startActivity directly and skips the ad helper. The helper is assigned before any listener is
 * attached, so it is set by the time of any click.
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
 * Genre menu; every button opens the category screen.
 */

public class SecondMain extends AppCompatActivity
{
    public ImageView genre1Button, genre2Button, genre3Button, genre4Button;
    public InterstitialAdManager adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second);
        // Built with this activity; the showAd calls below hand it intents for Category.
        adHelper = new InterstitialAdManager(SecondMain.this);
        RelativeLayout layout = findViewById(R.id.adMobView11);
        new BannerAdLoader(this,layout).load();

        genre1Button = findViewById(R.id.g1);
        genre2Button = findViewById(R.id.g2);
        genre3Button = findViewById(R.id.g3);
        genre4Button = findViewById(R.id.g4);
        genre1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.showAd(new Intent(SecondMain.this, Category.class));
            }
        });
        genre2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.showAd(new Intent(SecondMain.this, Category.class));
            }
        });
        genre3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only button on this screen that opens Category without the ad helper.
                startActivity(new Intent(SecondMain.this, Category.class));
            }
        });
        genre4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.showAd(new Intent(SecondMain.this, Category.class));
            }
        });

    }
}
