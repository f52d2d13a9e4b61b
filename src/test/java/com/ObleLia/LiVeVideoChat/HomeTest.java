/*
 * Robolectric tests for the home screen AfterSplash and the PrivacyPolicy screen reached from it.
 * They cover loading the link list, the offline and notice dialogs, the intents the home buttons
 * start, and the two-checkbox accept. AdConfig keeps its values in static fields that outlive each
 * activity, so setUp empties them before every test. Tests that need the link list serve it from a
 * local HttpServer through serve, which AdConfig.link is then pointed at, and tearDown stops that
 * server.
 */
package com.ObleLia.LiVeVideoChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Null until serve runs in a test.
     */
    HttpServer server;
    /**
     * Counts answered requests. It is incremented only after the exchange is closed, so a count of
     * 1 means the whole body has been sent.
     */
    final AtomicInteger requests = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        Support.resetConfig();
    }

    @After
    public void tearDown() {
        if (server != null) {
            // A delay of 0 stops at once instead of waiting for open exchanges to finish.
            server.stop(0);
        }
    }

    /** Serves the body on loopback; returns its URL. */
    String serve(String body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/links", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The header needs the UTF-8 byte count, which can differ from body.length() for
            // non-ASCII text.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            requests.incrementAndGet();
        });
        server.start();
        // The port is read back from the bound address because 0 only asked for a free one.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/links";
    }

    /**
     * Pops the next activity started anywhere in the app, in start order, or gives null when none
     * is left; the assertNull checks rely on that null.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow models having no connection; the connected Wi-Fi
        // info models being online.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void linkListIsLoadedAndEachLinkKeptOnce() throws Exception {
        // Two entries, so one load yields two links.
        AdConfig.link = serve("{\"message\":[{\"id\":\"1\",\"link\":\"http://v/1\"},{\"id\":\"2\",\"link\":\"http://v/2\"}]}");
        AfterSplash home = Robolectric.buildActivity(AfterSplash.class).setup().get();
        // The fetch finishes off the main thread, so waitFor keeps idling the main looper until
        // both links are in videoLinks.
        Support.waitFor(() -> AdConfig.videoLinks.size() == 2);
        assertEquals(Arrays.asList("http://v/1", "http://v/2"), AdConfig.linkUrls);
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));

        // A second home screen fetches the same list again. videoLinks grows from 2 to 4, while
        // linkUrls still holds each URL once.
        Robolectric.buildActivity(AfterSplash.class).setup();
        Support.waitFor(() -> AdConfig.videoLinks.size() == 4);
        assertEquals(Arrays.asList("http://v/1", "http://v/2"), AdConfig.linkUrls);
    }

    @Test
    public void badLinkListLeavesTheLists() throws Exception {
        // Seeded first, so the test can tell whether a failed parse clears or replaces the list.
        AdConfig.linkUrls.add("http://kept");
        AdConfig.link = serve("not json");
        Robolectric.buildActivity(AfterSplash.class).setup();
        // Waiting for the request only proves the server answered. The sleep and the idle after it
        // give the parsing and any main-thread posts time to run before the lists are checked.
        Support.waitFor(() -> requests.get() == 1);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("http://kept"), AdConfig.linkUrls);
        assertTrue(AdConfig.videoLinks.isEmpty());
    }

    @Test
    public void offlineDialogRestartsTheSplashOnlyOnline() {
        // Set before setup so the screen starts with no network.
        setOnline(false);
        AfterSplash home = Robolectric.buildActivity(AfterSplash.class).setup().get();
        // Taken as the offline dialog, since it holds the exit button clicked below.
        Dialog dialog = ShadowDialog.getShownDialogs().get(0);
        // Drops activities started during setup, so next() reports only what the clicks start.
        shadowOf(home).clearNextStartedActivities();
        dialog.findViewById(R.id.exit).performClick();
        assertEquals("Please Turn On Internet", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        setOnline(true);
        // The same dialog, now online: the click starts the splash again, finishes home and
        // dismisses the dialog.
        dialog.findViewById(R.id.exit).performClick();
        assertEquals(Splashscreen.class.getName(), next().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noticeShowsUntilAccepted() {
        AfterSplash home = Robolectric.buildActivity(AfterSplash.class).setup().get();
        assertTrue(home.noticeDialog.isShowing());
        home.noticeDialog.findViewById(R.id.accept).performClick();
        assertFalse(home.noticeDialog.isShowing());
        // A second launch in the same test builds no notice dialog at all, so the acceptance
        // outlives the first activity.
        assertNull(Robolectric.buildActivity(AfterSplash.class).setup().get().noticeDialog);
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        AfterSplash home = Robolectric.buildActivity(AfterSplash.class).setup().get();
        // Runs setup work posted to the main looper before any button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.startButton.performClick();
        assertEquals(MainScreen.class.getName(), next().getComponent().getClassName());
        home.rateButton.performClick();
        assertEquals(Uri.parse("market://details?id=com.ObleLia.LiVeVideoChat"), next().getData());
        home.shareButton.performClick();
        // Sharing goes through a chooser, whose target intent sits in EXTRA_INTENT.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.ObleLia.LiVeVideoChat"));
        home.privacyButton.performClick();
        assertEquals(PrivacyPolicy.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void rateFallsBackToTheWebPage() {
        AfterSplash home = Robolectric.buildActivity(AfterSplash.class).setup().get();
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.ObleLia.LiVeVideoChat");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checkActivities on, starting an intent that nothing resolves throws. Only the web
        // URL has a resolver, so the market intent fails and the rate button has to fall back to
        // the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.rateButton.performClick();
        assertEquals(web, next().getData());
    }

    @Test
    public void privacyAcceptNeedsBothBoxes() {
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        // The policy text comes from the bundled HTML asset.
        assertEquals("file:///android_asset/ppandtu.html", shadowOf(policy.webView).getLastLoadedUrl());
        SharedPreferences preferences = policy.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        policy.firstCheckBox.setChecked(true);
        // One checked box is not enough.
        policy.acceptButton.performClick();
        assertEquals("Check above options to continue", ShadowToast.getTextOfLatestToast());
        // The test asserts that the key is absent, not that it is true, which shows that a refused
        // accept writes nothing.
        assertFalse(preferences.contains("isFirstRun"));
        assertNull(next());

        policy.secondCheckBox.setChecked(true);
        policy.acceptButton.performClick();
        // Accepting writes isFirstRun as false and opens home.
        assertFalse(preferences.getBoolean("isFirstRun", true));
        assertEquals(AfterSplash.class.getName(), next().getComponent().getClassName());
    }
}
