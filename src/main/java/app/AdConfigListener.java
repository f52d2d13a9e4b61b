/*
 * Handles the Volley string response for the ad configuration. It parses the body as a JSON
 * object, takes its "message" array, clears the adview table, and then, for each array element,
 * copies its string fields into the static AdConfig fields and inserts them as one row through the
 * splash screen's database helper. The static AdConfig fields are shared with the rest of the app,
 * so they end up holding the values of the last element processed. A JSON error at any point stops
 * processing and hands control to Splashscreen.fetchRemoteConfig.
 */
package app;

import android.database.sqlite.SQLiteOpenHelper;

import com.ObleLia.LiVeVideoChat.Splashscreen;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdConfig;

/**
 * Parse Ad Config and store.
 */
public class AdConfigListener implements Response.Listener
{
    // field
    public final
    Splashscreen splashscreen;

    /**
     * Constructor.
     */
    public
    AdConfigListener    (Splashscreen activity)
    {
        // The activity is kept so onResponse can reach its dbHelper and pass it to
        // fetchRemoteConfig on failure.
        splashscreen = activity;
    }

    @Override
    public void
    onResponse          (Object object)
    {
        // The cast assumes the request delivers a String; any other type throws
        // ClassCastException, which the JSONException handler below does not catch.
        String
        response    = (String) object;

        try
        {
            // A body that is not a JSON object throws JSONException here, before the table is
            // touched, so the stored config stays intact.
            JSONObject
            mainJsonObject  = new JSONObject(response);
            // A missing or non-array "message" key also throws JSONException before the delete,
            // leaving stored rows untouched.
            JSONArray
            mainJsonArray   = mainJsonObject.getJSONArray("message");

            // insertAdConfig is not a SQLiteOpenHelper method, so the insert below goes through
            // splashscreen.dbHelper, whose declared type has it; this local is used only for the
            // delete.
            SQLiteOpenHelper
            dbhelper    = splashscreen.dbHelper;
            // failures while clearing the stored config are ignored
            try
            {
                // The table is cleared before any entry is read, so a later failure leaves a
                // partial table: with three entries where the second lacks "fb_inter", the delete
                // runs, entry one is inserted, and the exception then skips the rest, leaving one
                // row.
                dbhelper.getWritableDatabase().execSQL("delete from adview");
            }
            catch(Exception ignored)
            {
            }

            // Every element overwrites the same static fields, so with two entries two rows are
            // inserted and AdConfig keeps the second entry's values. An empty array clears the
            // table and leaves AdConfig with whatever values it held before.
            for(int i = 0; i < mainJsonArray.length(); i++)
            {
                JSONObject
                w_ad    = mainJsonArray.getJSONObject(i);

                // getString throws JSONException when a key is absent; a present non-string value,
                // such as a number, is coerced to its string form.
                AdConfig.admobBanner     =w_ad.getString("admob_banner");
                AdConfig.admobInter      =w_ad.getString("admob_inter");
                AdConfig.admobBanner1    =w_ad.getString("admob_banner1");
                AdConfig.admobInter1     =w_ad.getString("admob_inter1");
                AdConfig.admobIntervid   =w_ad.getString("admob_intervid");
                AdConfig.admobNative      =w_ad.getString("admob_native");
                AdConfig.admobReward      =w_ad.getString("admob_reward");
                AdConfig.fbBanner         =w_ad.getString("fb_banner");
                AdConfig.fbInter          =w_ad.getString("fb_inter");
                AdConfig.fbBanner1        =w_ad.getString("fb_banner1");
                AdConfig.fbInter1         =w_ad.getString("fb_inter1");
                AdConfig.fbReward         =w_ad.getString("fb_reward");
                AdConfig.fbNative         =w_ad.getString("fb_native");
                AdConfig.fbNativebanner   =w_ad.getString("fb_nativebanner");
                AdConfig.webLink          =w_ad.getString("web_link");

                AdConfig.startapp         =w_ad.getString("startapp");
                AdConfig.isupdate         =w_ad.getString("isupdate");
                AdConfig.console          =w_ad.getString("console");
                AdConfig.loadersec        =w_ad.getString("loadersec");

               AdConfig.admobInter2       =w_ad.getString("admob_inter2");
               AdConfig.admobInter3       =w_ad.getString("admob_inter3");
               AdConfig.admobInter4       =w_ad.getString("admob_inter4");
               AdConfig.admobBanner2      =w_ad.getString("admob_banner2");
               AdConfig.admobBanner3      =w_ad.getString("admob_banner3");
               AdConfig.admobBanner4      =w_ad.getString("admob_banner4");
               AdConfig.admobNative1      =w_ad.getString("admob_native1");
               AdConfig.admobNative2      =w_ad.getString("admob_native2");
               AdConfig.admobNative3      =w_ad.getString("admob_native3");
               AdConfig.admobNative4      =w_ad.getString("admob_native4");

               AdConfig.fbInter2          =w_ad.getString("fb_inter2");
               AdConfig.fbInter3          =w_ad.getString("fb_inter3");
               AdConfig.fbInter4          =w_ad.getString("fb_inter4");
               AdConfig.fbBanner2         =w_ad.getString("fb_banner2");
               AdConfig.fbBanner3         =w_ad.getString("fb_banner3");
               AdConfig.fbBanner4         =w_ad.getString("fb_banner4");
               AdConfig.fbNative1         =w_ad.getString("fb_native1");
               AdConfig.fbNative2         =w_ad.getString("fb_native2");
               AdConfig.fbNative3         =w_ad.getString("fb_native3");
               AdConfig.fbNative4         =w_ad.getString("fb_native4");

               AdConfig.admobCount       =w_ad.getString("admob_count");
               AdConfig.fbCount          =w_ad.getString("fb_count");
               AdConfig.showAds          =w_ad.getString("show_ads");

               AdConfig.admobOpen        =w_ad.getString("admob_open");

               AdConfig.admobIntervid1   =w_ad.getString("admob_intervid1");
               AdConfig.admobReward1     =w_ad.getString("admob_reward1");


               AdConfig.fbIntervid1       =w_ad.getString("fb_intervid1");
               AdConfig.fbNativebanner1   =w_ad.getString("fb_nativebanner1");
               AdConfig.fbReward1         =w_ad.getString("fb_reward1");

               AdConfig.link              =w_ad.getString("link");
               AdConfig.link1             =w_ad.getString("link1");



                // The 50 values are passed by position, so their order must match insertAdConfig's
                // parameter order exactly; reordering either side silently stores values in the
                // wrong columns. Each row mirrors the AdConfig values just assigned.
                splashscreen.dbHelper.insertAdConfig
                (
                        AdConfig.admobBanner,
                        AdConfig.admobInter,
                        AdConfig.admobBanner1,
                        AdConfig.admobInter1,
                        AdConfig.admobIntervid,
                        AdConfig.admobNative,
                        AdConfig.admobReward,
                        AdConfig.fbBanner,
                        AdConfig.fbInter,
                        AdConfig.fbBanner1,
                        AdConfig.fbInter1,
                        AdConfig.fbReward,
                        AdConfig.fbNative,
                        AdConfig.fbNativebanner,
                        AdConfig.webLink,
                        AdConfig.startapp,
                        AdConfig.isupdate,
                        AdConfig.console,
                        AdConfig.loadersec,
                        AdConfig.admobInter2,
                        AdConfig.admobInter3,
                        AdConfig.admobInter4,
                        AdConfig.admobBanner2,
                        AdConfig.admobBanner3,
                        AdConfig.admobBanner4,
                        AdConfig.admobNative1,
                        AdConfig.admobNative2,
                        AdConfig.admobNative3,
                        AdConfig.admobNative4,
                        AdConfig.fbInter2,
                        AdConfig.fbInter3,
                        AdConfig.fbInter4,
                        AdConfig.fbBanner2,
                        AdConfig.fbBanner3,
                        AdConfig.fbBanner4,
                        AdConfig.fbNative1,
                        AdConfig.fbNative2,
                        AdConfig.fbNative3,
                        AdConfig.fbNative4,
                        AdConfig.admobCount,
                        AdConfig.fbCount,
                        AdConfig.showAds,
                        AdConfig.admobOpen,
                        AdConfig.admobIntervid1,
                        AdConfig.admobReward1,
                        AdConfig.fbIntervid1,
                        AdConfig.fbNativebanner1,
                        AdConfig.fbReward1,
                        AdConfig.link,
                        AdConfig.link1
                );
            }
        }
        catch(JSONException e)
        {
            // The same fallback is used by ConfigErrorListener for network errors, so parse and
            // transport failures both end in fetchRemoteConfig.
            Splashscreen.fetchRemoteConfig(splashscreen);
            e.printStackTrace();
        }
    }

}
