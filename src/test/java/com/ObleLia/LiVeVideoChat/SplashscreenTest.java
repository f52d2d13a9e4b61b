/*
 * Robolectric tests for how Splashscreen handles the ad config, and for its timed navigation. A
 * config response is a JSON object whose message array holds entries keyed by
 * AdDatabaseHelper.COLUMNS. A good response fills AdConfig's static fields and is stored in the
 * adview table, and a later start or a bad response restores the stored values. AdConfigListener
 * handles the launch response, AdConfigSuccessListener handles the refetch, and
 * ConfigErrorListener handles a failed request. setUp resets AdConfig and starts a splash before
 * each test.
 */
package com.ObleLia.LiVeVideoChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import com.android.volley.VolleyError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.AdConfigListener;
import app.AdConfigSuccessListener;
import app.ConfigErrorListener;
import app.ads.AdConfig;
import app.video.chat.ads.AdDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {
    /**
     * Kept so a test can drive the first splash's lifecycle, as the pause test does.
     */
    ActivityController<Splashscreen> controller;
    Splashscreen splash;

    @Before
    public void setUp() throws Exception {
        Support.resetConfig();
        controller = Robolectric.buildActivity(Splashscreen.class).setup();
        splash = controller.get();
    }

    /** A config entry whose every value is its key with the suffix. */
    static String entry(String suffix) {
        StringBuilder json = new StringBuilder();
        for (String key : AdDatabaseHelper.COLUMNS) {
            json.append(",\"").append(key).append("\":\"").append(key).append(suffix).append('"');
        }
        return "{" + json.substring(1) + "}";
    }

    int rows() {
        // Try-with-resources closes the cursor after the stored rows are counted.
        try (Cursor cursor = splash.dbHelper.getReadableDatabase().rawQuery("select * from adview", null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void configIsStoredAndRestoredOnTheNextStart() throws Exception {
        // Two entries store two rows, but the fields show the last entry, B.
        new AdConfigListener(splash).onResponse("{\"message\":[" + entry("A") + "," + entry("B") + "]}");
        assertEquals(2, rows());
        assertEquals("admob_bannerB", AdConfig.admobBanner);

        // The restart reads the stored config back into a freshly emptied AdConfig.
        Support.resetConfig();
        Splashscreen restarted = Robolectric.buildActivity(Splashscreen.class).setup().get();
        // every column lands in the field insertAdConfig took it from
        assertEquals("admob_bannerB", AdConfig.admobBanner);
        assertEquals("fb_nativebannerB", AdConfig.fbNativebanner);
        assertEquals("loadersecB", AdConfig.loadersec);
        assertEquals("admob_openB", AdConfig.admobOpen);
        assertEquals("link1B", AdConfig.link1);
        // Starting also sets the application as the app-open context.
        assertEquals(AdConfig.appOpenContext, restarted.getApplication());
    }

    @Test
    public void badConfigFallsBackToTheStoredOne() throws Exception {
        new AdConfigListener(splash).onResponse("{\"message\":[" + entry("A") + "]}");
        AdConfig.link = "changed";
        // After an unparseable refetch, link returns to the stored value.
        new AdConfigSuccessListener(splash).onResponse("not json");
        assertEquals("linkA", AdConfig.link);

        // the launch listener refetches; the refetch fails offline and restores the stored config
        AdConfig.link = "changed";
        // On bad JSON the launch listener goes on to refetch. That refetch finishes
        // asynchronously, hence the wait.
        new AdConfigListener(splash).onResponse("not json");
        Support.waitFor(() -> AdConfig.link.equals("linkA"));
    }

    @Test
    public void refetchUpdatesAndStoresTheConfig() throws Exception {
        new AdConfigListener(splash).onResponse("{\"message\":[" + entry("A") + "]}");
        new AdConfigSuccessListener(splash).onResponse("{\"message\":[" + entry("C") + "]}");
        // A good refetch overwrites the fields with entry C.
        assertEquals("fb_nativebanner1C", AdConfig.fbNativebanner1);
        assertEquals("isupdateC", AdConfig.isupdate);

        // the refetched entry replaces the stored one for the next start
        Support.resetConfig();
        Robolectric.buildActivity(Splashscreen.class).setup();
        assertEquals("isupdateC", AdConfig.isupdate);
    }

    @Test
    public void launchRequestFailureReachesTheStoredConfig() throws Exception {
        // the launch request failed offline, then the refetch did: both error listeners logged
        Support.waitFor(() -> ShadowLog.getLogsForTag("Error=").size() == 2);

        // Stores a row whose values are the column names themselves, so once the error listener
        // loads it, fbBanner reads "fb_banner".
        splash.dbHelper.insertAdConfig(AdDatabaseHelper.COLUMNS);
        new ConfigErrorListener(splash).onErrorResponse(new VolleyError("offline"));
        Support.waitFor(() -> AdConfig.fbBanner.equals("fb_banner"));
    }

    @Test
    public void firstRunOpensThePrivacyPolicyThenHome() {
        // Four seconds covers the splash delay. With isFirstRun unset, the splash opens the
        // privacy policy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(PrivacyPolicy.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A later splash sees isFirstRun as false and opens home instead.
        splash.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).apply();
        Splashscreen again = Robolectric.buildActivity(Splashscreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(AfterSplash.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAndPauseCancelTheNavigation() {
        controller.pause();
        Splashscreen back = Robolectric.buildActivity(Splashscreen.class).setup().get();
        // A back press before the delay, followed by idling five seconds past it, must start
        // nothing.
        back.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(back).getNextStartedActivity());
    }
}
