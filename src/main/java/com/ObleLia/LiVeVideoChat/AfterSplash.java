/*
 * Sets up the home screen in a fixed order: it binds four image buttons, then branches once on
 * connectivity, then checks permissions, then the notice preference, and finally sets up the ads
 * and the click handlers. When online, a Volley GET to AdConfig.link fills the shared
 * AdConfig.videoLinks and AdConfig.linkUrls lists from the response's "message" array. When
 * offline, a dialog that cannot be cancelled blocks the screen until its button is tapped while a
 * network is present, which relaunches Splashscreen. isOnline serves both the first branch and
 * that button.
 */
package com.ObleLia.LiVeVideoChat;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.core.ui.NoticeAcceptListener;
import app.ads.AdConfig;
import app.ads.BannerAdLoader;
import app.ads.InterstitialAdManager;
import app.ads.VideoLink;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen: loads the link list when online, asks for the runtime permissions,
 * shows the notice dialog once and wires the start, rate, share and privacy buttons.
 */

public class AfterSplash extends AppCompatActivity
{
    /**
     * Created only when the "notice" preference reads "false"; otherwise it stays null.
     */
    public Dialog noticeDialog;
    public ImageView startButton, rateButton, shareButton, privacyButton;
    /**
     * Assigned in onCreate before any click listener is attached, so the button handlers below
     * always find it set.
     */
    public InterstitialAdManager adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aftersplash);

        //findViewById to identify any widgets, components or anything in XML by its id description
        startButton = findViewById(R.id.start);
        rateButton = findViewById(R.id.rate);
        shareButton = findViewById(R.id.share);
        privacyButton = findViewById(R.id.pp);

        // Only one branch runs: the online path never shows the offline dialog, and the offline
        // path never requests the list.
        if (isOnline()) {
            // Each call to onCreate builds its own queue and sends one request, and each
            // successful load appends its entries to the static AdConfig.videoLinks.
            RequestQueue queue = Volley.newRequestQueue(this);
            String url = AdConfig.link;

            // Request a string response from the provided URL.
            StringRequest taskRequest = new StringRequest(Request.Method.GET, url, new Response.Listener() {
                @Override
                public void onResponse(Object response) {

                                 /* response data as JSON object */

                    try {
                        // The expected shape is {"message":[{"id":...,"link":...},...]}. A missing
                        // "message" key, or an entry without "id" or "link", throws JSONException.
                        // Entries parsed before the failing one stay in videoLinks, and the
                        // de-duplicating pass below is skipped for that load.
                        JSONObject object = new JSONObject((String) response);
                        JSONArray jsonArray = object.getJSONArray("message");

                        {

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Only the link field is filled in on each VideoLink.
                                VideoLink movie = new VideoLink();
                                // the id is read but not kept
                                jsonObject.getString("id");
                                movie.link = jsonObject.getString("link");
                                AdConfig.videoLinks.add(movie);
                            }
                            // linkUrls holds each link once, so a later load adds only new URLs.
                            for (int i = 0; i < AdConfig.videoLinks.size(); i++) {
                                // If videoLinks holds A, B, A, the loop adds A at i=0 and B at
                                // i=1, then skips A at i=2, so linkUrls ends as A, B.
                                if (!AdConfig.linkUrls.contains(AdConfig.videoLinks.get(i).link)) {
                                    AdConfig.linkUrls.add(AdConfig.videoLinks.get(i).link);
                                }
                            }
                        }

                    } catch (JSONException e) {
                        // A parse failure is only printed, and the lists keep whatever was added
                        // before it.
                        e.printStackTrace();

                    }

                }
            }, new Response.ErrorListener() {
                // A network or HTTP failure is only logged; the lists are left untouched and the
                // screen goes on without new links.
                @Override
                public void onErrorResponse(VolleyError error) {
                    //Failure Callback
                    Log.d("Error=", String.valueOf(error));
                }
            });

                    /* Add the request to the RequestQueue.*/
            queue.add(taskRequest);
        }else {
            final Dialog dialog = new Dialog(AfterSplash.this);
            // The transparent window background lets the inflated noninternet layout show its own
            // shape.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View view = getLayoutInflater().inflate(R.layout.noninternet,null);
            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            // Minimum width is 90% of the visible display frame; for example, a 1080 px wide frame
            // gives 972 px.
            view.setMinimumWidth((int)(displayRectangle.width() *0.9f));
            dialog.setContentView(view);
            // With both set to false, back presses and outside taps cannot close the dialog; only
            // the button path dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Button dialogcloseButton = view.findViewById(R.id.exit);
            dialogcloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connectivity is checked again on each tap. If a network is up, Splashscreen
                    // starts and this activity finishes; if not, a toast appears and the dialog
                    // stays open.
                    if (isOnline()) {
                        Intent exit = new Intent(AfterSplash.this, Splashscreen.class);
                        startActivity(exit);
                        finish();
                        dialog.dismiss();
                    }else {

                        Toast.makeText(AfterSplash.this, "Please Turn On Internet", Toast.LENGTH_LONG).show();
                    }
                }
            });

            dialog.show();
        }


        // Permissions are checked only on API 21 and above; on older devices nothing is requested
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The flag becomes 1 if any of the thirteen permissions checked below is not granted.
            int flag = 0;
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
                flag = 1;
            }

            if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                flag = 1;
            }

            if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)!=PackageManager.PERMISSION_GRANTED) {
                flag = 1;
            }

            if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.SYSTEM_ALERT_WINDOW)!=PackageManager.PERMISSION_GRANTED) {
                flag = 1;
            }

            if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_NETWORK_STATE) !=PackageManager.PERMISSION_GRANTED) {
                flag = 1;
            }

            if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                flag = 1;
            }

            if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.CHANGE_NETWORK_STATE)!=PackageManager.PERMISSION_GRANTED) {
                flag = 1;
            }

            if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.MODIFY_AUDIO_SETTINGS)!=PackageManager.PERMISSION_GRANTED) {
                flag = 1;
            }

            if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) !=PackageManager.PERMISSION_GRANTED) {
                flag = 1;
            }


                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                    flag = 1;
                }

                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    flag = 1;
                }

                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAPTURE_VIDEO_OUTPUT) != PackageManager.PERMISSION_GRANTED) {
                    flag = 1;
                }

                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    flag = 1;
                }

                if (flag == 1) {
                    // The array holds the same thirteen permissions checked above, in a different
                    // order. The whole array is requested whenever any one of them is missing, all
                    // with request code 1.
                    final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH, Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CAPTURE_VIDEO_OUTPUT, Manifest.permission.READ_EXTERNAL_STORAGE};

                    // On API 23 and above, the platform requestPermissions is called after
                    // validateRequestPermissionsRequestCode with the same code. On API 21 and 22,
                    // the array, this activity and code 1 go to c.i.b.a, which is posted on the
                    // main looper.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        validateRequestPermissionsRequestCode(1);
                        requestPermissions(permissions, 1);
                    }
                    else {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new c.i.b.a(permissions, this, 1));
                    }

                }
            }


        // Uses the "sharedPreferences" file. This is a different file from the "PREFERENCE" file
        // written by PrivacyPolicy.
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPreferences", MODE_PRIVATE);

        // The value is stored as a String. A missing key defaults to "false", so the dialog shows
        // until the key holds another value, such as "true". The comparison ignores case.
        String notice = sharedPreferences.getString("notice", "false");

        if (notice.equalsIgnoreCase("false")){
            noticeDialog = new Dialog(this, R.style.Transparent);
            noticeDialog.setContentView(R.layout.notice);
            ImageView diacont = noticeDialog.findViewById(R.id.accept);

            // The accept image gets a NoticeAcceptListener built with this activity.
            diacont.setOnClickListener(new NoticeAcceptListener(this));

            // The notice is not shown if the activity is already finishing.
            if (!isFinishing()) {
                noticeDialog.show();
            }

        }
        adHelper = new InterstitialAdManager(AfterSplash.this);

        // The banner is placed into the adMobView11 container of this layout.
        RelativeLayout layout = findViewById(R.id.adMobView11);
        new BannerAdLoader(this,layout).load();



        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The MainScreen intent is handed to adHelper.showAd instead of being passed to
                // startActivity here.
                adHelper.showAd(new Intent(AfterSplash.this, MainScreen.class));
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception while building or starting the share chooser is swallowed, so a
                // failed share does nothing visible.
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "Video Chat");
                    String sAux = "\nLet me recommend you this application\n\n";
                    // The shared text becomes a blank line, the recommendation, a blank line, then
                    // the store URL for this package followed by two newlines.
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + getPackageName()+"\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch(Exception e) {
                }

            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens PrivacyPolicy directly, without going through the ad helper.
                startActivity(new Intent(AfterSplash.this, PrivacyPolicy.class));
            }
        });

    }




    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then gives null.
     * A network that is still connecting counts as online.
     */
    public boolean isOnline() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo nInfo = cm.getActiveNetworkInfo();

        return nInfo != null && nInfo.isConnectedOrConnecting();

    }


}
