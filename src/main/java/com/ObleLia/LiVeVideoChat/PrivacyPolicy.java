/*
 * Loads a bundled HTML asset into a WebView, keeps every followed link inside that view, and gates
 * the accept button on both check boxes. Acceptance writes isFirstRun=false to the "PREFERENCE"
 * file, starts AfterSplash, and closes the activities of this task with finishAffinity. Without
 * both boxes checked, only a toast appears and nothing is stored.
 */
package com.ObleLia.LiVeVideoChat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the bundled privacy policy and terms; both boxes must be checked to continue.
 */

public class PrivacyPolicy extends AppCompatActivity
{
    public WebView webView;
    public Button acceptButton;
    public CheckBox firstCheckBox, secondCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy);

        webView = findViewById(R.id.termsweb);
        acceptButton = findViewById(R.id.accept_button);
        firstCheckBox = findViewById(R.id.first_check);
        secondCheckBox = findViewById(R.id.second_check);


        // The page comes from the APK's assets folder, so it loads without a network.
        webView.loadUrl("file:///android_asset/ppandtu.html");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebViewClient(new PolicyWebViewClient());

        acceptButton.setOnClickListener(new AcceptClickListener());
    }

    public class PolicyWebViewClient extends WebViewClient {

        /**
         * These three callbacks only call through to the WebViewClient base class.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

        }

        /**
         * Loads each clicked URL in this same WebView and returns true, so links never open in an
         * outside browser.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    public class AcceptClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Both boxes must be checked; if either is unchecked, the else branch shows a toast
            // and leaves the preference unchanged.
            if (firstCheckBox.isChecked() && secondCheckBox.isChecked()) {
                SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
                // apply() writes the preference in the background without blocking the click.
                sharedPreferences.edit().putBoolean("isFirstRun", false).apply();
                startActivity(new Intent(PrivacyPolicy.this, AfterSplash.class));
                // Closes this activity and those below it in the task that share its affinity, so
                // pressing back from AfterSplash does not return here.
                finishAffinity();
            } else {
                Toast.makeText(getApplicationContext(), "Check above options to continue", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
