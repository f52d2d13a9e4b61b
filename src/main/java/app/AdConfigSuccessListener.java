/*
 * Turns a JSON response string into ad settings. It clears the adview table, then reads each
 * object in the "message" array into fifty static AdConfig fields and passes those same values to
 * the activity's dbHelper through insertAdConfig. The fields are static, so the last object in the
 * array decides the settings held in memory, while every object is passed to insertAdConfig. A
 * JSON error at any point sends control to the splash screen's loadAdConfig.
 */
package app;

import app.ads.AdConfig;

import com.ObleLia.LiVeVideoChat.Splashscreen;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley success callback that copies the ad settings from the "message" array into the static
 * AdConfig fields and stores each entry in the adview table.
 */
public class AdConfigSuccessListener implements Response.Listener<String> {
    /**
     * Splash screen that supplies dbHelper for the table writes and loadAdConfig for parse
     * failures.
     */
    public final Splashscreen activity;

    @Override
    public void onResponse(String response) {
        try {
            // If the body is not a JSON object or has no "message" array, a JSONException jumps to
            // the catch below before the table is touched.
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("message");
            try {
                // Old rows are removed first so that the table holds only this response. A failure
                // of the delete itself is swallowed, and the inserts still go ahead.
                activity.dbHelper.getWritableDatabase().execSQL("delete from adview");
            } catch (Exception e) {
            }

            // An empty array leaves the table empty and AdConfig unchanged. If the second of three
            // objects lacks a key, getString throws. The first object's values have already been
            // inserted, the static fields hold a mix of the first and second objects, and
            // loadAdConfig is called.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                AdConfig.admobBanner = obj.getString("admob_banner");
                AdConfig.admobInter = obj.getString("admob_inter");
                AdConfig.admobBanner1 = obj.getString("admob_banner1");
                AdConfig.admobInter1 = obj.getString("admob_inter1");
                AdConfig.admobIntervid = obj.getString("admob_intervid");
                AdConfig.admobNative = obj.getString("admob_native");
                AdConfig.admobReward = obj.getString("admob_reward");
                AdConfig.fbBanner = obj.getString("fb_banner");
                AdConfig.fbInter = obj.getString("fb_inter");
                AdConfig.fbBanner1 = obj.getString("fb_banner1");
                AdConfig.fbInter1 = obj.getString("fb_inter1");
                AdConfig.fbReward = obj.getString("fb_reward");
                AdConfig.fbNative = obj.getString("fb_native");
                AdConfig.fbNativebanner = obj.getString("fb_nativebanner");
                AdConfig.webLink = obj.getString("web_link");
                AdConfig.startapp = obj.getString("startapp");
                AdConfig.isupdate = obj.getString("isupdate");
                AdConfig.console = obj.getString("console");
                AdConfig.loadersec = obj.getString("loadersec");
                AdConfig.admobInter2 = obj.getString("admob_inter2");
                AdConfig.admobInter3 = obj.getString("admob_inter3");
                AdConfig.admobInter4 = obj.getString("admob_inter4");
                AdConfig.admobBanner2 = obj.getString("admob_banner2");
                AdConfig.admobBanner3 = obj.getString("admob_banner3");
                AdConfig.admobBanner4 = obj.getString("admob_banner4");
                AdConfig.admobNative1 = obj.getString("admob_native1");
                AdConfig.admobNative2 = obj.getString("admob_native2");
                AdConfig.admobNative3 = obj.getString("admob_native3");
                AdConfig.admobNative4 = obj.getString("admob_native4");
                AdConfig.fbInter2 = obj.getString("fb_inter2");
                AdConfig.fbInter3 = obj.getString("fb_inter3");
                AdConfig.fbInter4 = obj.getString("fb_inter4");
                AdConfig.fbBanner2 = obj.getString("fb_banner2");
                AdConfig.fbBanner3 = obj.getString("fb_banner3");
                AdConfig.fbBanner4 = obj.getString("fb_banner4");
                AdConfig.fbNative1 = obj.getString("fb_native1");
                AdConfig.fbNative2 = obj.getString("fb_native2");
                AdConfig.fbNative3 = obj.getString("fb_native3");
                AdConfig.fbNative4 = obj.getString("fb_native4");
                // getString also accepts JSON numbers and stores their text, so a count of 3
                // becomes "3".
                AdConfig.admobCount = obj.getString("admob_count");
                AdConfig.fbCount = obj.getString("fb_count");
                AdConfig.showAds = obj.getString("show_ads");
                AdConfig.admobOpen = obj.getString("admob_open");
                AdConfig.admobIntervid1 = obj.getString("admob_intervid1");
                AdConfig.admobReward1 = obj.getString("admob_reward1");
                AdConfig.fbIntervid1 = obj.getString("fb_intervid1");
                AdConfig.fbNativebanner1 = obj.getString("fb_nativebanner1");
                AdConfig.fbReward1 = obj.getString("fb_reward1");
                AdConfig.link = obj.getString("link");
                AdConfig.link1 = obj.getString("link1");
                // Values are passed by position and all are strings, so this order must match
                // insertAdConfig's parameter order. If either side is reordered, the compiler will
                // not complain, and values will be stored in the wrong columns.
                activity.dbHelper.insertAdConfig(AdConfig.admobBanner, AdConfig.admobInter, AdConfig.admobBanner1,
                        AdConfig.admobInter1, AdConfig.admobIntervid, AdConfig.admobNative, AdConfig.admobReward,
                        AdConfig.fbBanner, AdConfig.fbInter, AdConfig.fbBanner1, AdConfig.fbInter1, AdConfig.fbReward,
                        AdConfig.fbNative, AdConfig.fbNativebanner, AdConfig.webLink, AdConfig.startapp,
                        AdConfig.isupdate, AdConfig.console, AdConfig.loadersec, AdConfig.admobInter2,
                        AdConfig.admobInter3, AdConfig.admobInter4, AdConfig.admobBanner2, AdConfig.admobBanner3,
                        AdConfig.admobBanner4, AdConfig.admobNative1, AdConfig.admobNative2, AdConfig.admobNative3,
                        AdConfig.admobNative4, AdConfig.fbInter2, AdConfig.fbInter3, AdConfig.fbInter4,
                        AdConfig.fbBanner2, AdConfig.fbBanner3, AdConfig.fbBanner4, AdConfig.fbNative1,
                        AdConfig.fbNative2, AdConfig.fbNative3, AdConfig.fbNative4, AdConfig.admobCount,
                        AdConfig.fbCount, AdConfig.showAds, AdConfig.admobOpen, AdConfig.admobIntervid1,
                        AdConfig.admobReward1, AdConfig.fbIntervid1, AdConfig.fbNativebanner1, AdConfig.fbReward1,
                        AdConfig.link, AdConfig.link1);
            }

        } catch (JSONException e) {
            // Reached for a malformed body or a missing key. Any rows inserted before the failure
            // stay in the table, and loadAdConfig runs before the stack trace is printed.
            activity.loadAdConfig();
            e.printStackTrace();
        }
    }

    public AdConfigSuccessListener(Splashscreen activity) {
        this.activity = activity;
    }
}
