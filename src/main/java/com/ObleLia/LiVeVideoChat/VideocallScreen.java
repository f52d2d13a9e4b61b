/*
 * Plays a link picked at random from AdConfig.linkUrls in the video view. With an empty list it
 * shows the nolink dialog instead, whose close button is handled by DismissClickListener.
 */
package com.ObleLia.LiVeVideoChat;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import java.util.Random;

import androidx.appcompat.app.AppCompatActivity;

import app.DismissClickListener;
import app.ads.AdConfig;

/**
 * Plays one of the links the home screen loaded; with none loaded, it says so in a dialog.
 */
public class VideocallScreen extends AppCompatActivity {
    public VideoView videoView;
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videocallscreen);
        videoView = findViewById(R.id.video);

        if (AdConfig.linkUrls.isEmpty()) {
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.nolink);
            dialog.findViewById(R.id.close).setOnClickListener(new DismissClickListener(this));
            dialog.show();
        } else {
            // nextInt(size) returns an index from 0 to size - 1, each equally likely: with three
            // links the index is 0, 1 or 2.
            String url = AdConfig.linkUrls.get(new Random().nextInt(AdConfig.linkUrls.size()));
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }
}
