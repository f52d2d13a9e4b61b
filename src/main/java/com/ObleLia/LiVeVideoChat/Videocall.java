/*
 * Offers two kinds of call from one screen. One button opens VideocallScreen, which plays a loaded
 * link; the other opens Livescreen for screen sharing. Pressing back does not leave at once: a
 * dialog asks first, Yes finishes the activity and No is handled by CancelDialogListener.
 */
package com.ObleLia.LiVeVideoChat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.CancelDialogListener;

/**
 * The call screen the user search opens: a video call or a live screen-sharing call; leaving it
 * asks first.
 */
public class Videocall extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videocall);

        findViewById(R.id.videocall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Videocall.this, VideocallScreen.class));
            }
        });
        findViewById(R.id.livecall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Videocall.this, Livescreen.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so with back the only way out is Yes in this
        // dialog.
        new AlertDialog.Builder(this)
                .setMessage("Do you want to end the call?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton("No", new CancelDialogListener(this))
                .show();
    }
}
