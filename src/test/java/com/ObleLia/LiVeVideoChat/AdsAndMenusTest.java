/*
 * Robolectric tests for menu navigation and the ad flow. Each test starts from the config that
 * Support.resetConfig restores, with isShowingAd false. It builds a screen, runs the main looper
 * and reads which activity was started next. The ad ids assigned in AdConfig before a screen is
 * built decide which ads load, so those assignments must come before buildActivity.
 */
package com.ObleLia.LiVeVideoChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.ObleLia.LiVeVideoChat.Utiils.AppOpenManager;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.ads.AdConfig;
import app.ads.AdmobFullScreenRetryCallback;
import app.ads.AppOpenCallback;
import app.ads.InterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
public class AdsAndMenusTest {
    @Before
    public void setUp() throws Exception {
        Support.resetConfig();
        AppOpenManager.isShowingAd = false;
    }

    /**
     * Runs every task that is already due on the main looper without moving the clock. Delayed
     * tasks need idleFor instead.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next started activity and returns its short class name without the leading dot, so
     * ".Hot" becomes "Hot". Returns null when nothing was started.
     */
    static String next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName().substring(1);
    }

    /** Clicks each view id on a new screen; each click must open the target named with it. */
    static void assertTargets(Class<? extends Activity> screen, Object... idsAndTargets) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        // The arguments come in pairs of a view id and a target name. i therefore steps by two,
        // and i / 2 numbers the button in the failure message: the third pair is button 2.
        for (int i = 0; i < idsAndTargets.length; i += 2) {
            activity.findViewById((Integer) idsAndTargets[i]).performClick();
            assertEquals(screen.getSimpleName() + " button " + i / 2, idsAndTargets[i + 1], next());
        }
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        // No ad ids are set here, so each click is expected to start its target at once.
        assertTargets(MainScreen.class, R.id.livecall, "MainScreen2", R.id.bigvcall, "SecondMain");
        assertTargets(MainScreen2.class, R.id.livecall, "Hot", R.id.bigvcall, "Free");
        assertTargets(SecondMain.class, R.id.g1, "Category", R.id.g2, "Category", R.id.g3, "Category", R.id.g4, "Category");
        assertTargets(Category.class, R.id.g1, "UserSearchActivity", R.id.g2, "UserSearchActivity", R.id.g3, "UserSearchActivity",
                R.id.g4, "UserSearchActivity", R.id.join1, "UserSearchActivity", R.id.join2, "UserSearchActivity");
        assertTargets(Hot.class, R.id.live1, "UserSearchActivity", R.id.live2, "UserSearchActivity", R.id.live3, "UserSearchActivity",
                R.id.live4, "UserSearchActivity");
        assertTargets(Free.class, R.id.live1, "UserSearchActivity", R.id.live2, "UserSearchActivity", R.id.live3, "UserSearchActivity",
                R.id.live4, "UserSearchActivity");
        assertTargets(UserSearchActivity.class, R.id.search, "Videocall");
    }

    @Test
    public void loadedFacebookAdIsShownBeforeTheTargetAndReloaded() {
        // Only the primary id is set before the screen is built, so only the primary ad is
        // expected to load.
        AdConfig.fbInter = "fb-primary";
        MainScreen menu = Robolectric.buildActivity(MainScreen.class).setup().get();
        idle();
        assertTrue(menu.adHelper.primaryAd.isAdLoaded());
        menu.findViewById(R.id.livecall).performClick();
        // The click first shows the progress dialog and holds back navigation, which the null from
        // next() confirms.
        assertTrue(menu.adHelper.progressDialog.dialog.isShowing());
        assertEquals("Loading Ad..", menu.adHelper.progressDialog.dialog.labelView.getText().toString());
        assertNull(next());

        // One second of simulated time lets the delayed show run. The target then starts, the
        // dialog is closed, and the primary ad is expected to be loaded again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("MainScreen2", next());
        assertFalse(menu.adHelper.progressDialog.dialog.isShowing());
        assertTrue(menu.adHelper.primaryAd.isAdLoaded());
    }

    @Test
    public void admobAdIsShownWhenNoFacebookAdLoaded() {
        // No Facebook ids are set, so the Admob interstitial is the ad expected to show before
        // navigation.
        AdConfig.admobInter = "admob-inter";
        MainScreen menu = Robolectric.buildActivity(MainScreen.class).setup().get();
        idle();
        assertNotNull(menu.adHelper.admobInterstitial);
        menu.findViewById(R.id.bigvcall).performClick();
        assertNull(next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("SecondMain", next());
    }

    @Test
    public void facebookFailuresChainToTheSecondaryAndTertiaryAds() {
        // Only the tertiary id is set, so the primary and secondary loads fail and the chain is
        // expected to end with a loaded tertiary ad.
        AdConfig.fbInter2 = "fb-tertiary";
        InterstitialAdManager manager = Robolectric.buildActivity(MainScreen.class).setup().get().adHelper;
        idle();
        assertFalse(manager.secondaryAd.isAdLoaded());
        assertTrue(manager.tertiaryAd.isAdLoaded());

        // After the delay, dismissing the tertiary ad starts this intent and reloads the ad, as
        // FacebookFinalListener does.
        manager.showAd(new Intent(manager.context, Hot.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Hot", next());
        assertTrue(manager.tertiaryAd.isAdLoaded());
    }

    @Test
    public void admobLoadFailureRetriesOnce() {
        MainScreen menu = Robolectric.buildActivity(MainScreen.class).setup().get();
        idle();
        // A second manager is built while the reset config still has an empty Admob id, so its
        // first load fails.
        InterstitialAdManager manager = new InterstitialAdManager(menu);
        // the first load (empty id) fails; the retry reads the id again
        AdConfig.admobInter = "admob-inter";
        idle();
        assertTrue(manager.admobInterstitial.callback instanceof AdmobFullScreenRetryCallback);

        // a failed retry is not retried
        AdConfig.admobInter = "";
        // With the id empty again, the load fails and retries once. Running up to ten tasks and
        // then finding the looper idle shows that no further retry was queued.
        InterstitialAdManager.preloadAdmob(manager);
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        // After the failed retry no interstitial is kept.
        assertNull(manager.admobInterstitial);
    }

    @Test
    public void bannerFallsBackToAdmobAfterBothFacebookBanners() {
        AdConfig.fbBanner = "fb-banner";
        AdConfig.admobBanner = "admob-banner";
        MainScreen menu = Robolectric.buildActivity(MainScreen.class).setup().get();
        RelativeLayout container = menu.findViewById(R.id.adMobView11);
        AdView primary = (AdView) container.getChildAt(0);
        // Fails the primary Facebook banner by hand. The secondary is expected to follow, and then
        // the Admob banner, leaving three children with the Admob one last.
        primary.config.listener.onError(primary, new AdError("No fill"));
        idle();
        assertEquals(3, container.getChildCount());
        assertEquals("admob-banner", ((com.google.android.gms.ads.AdView) container.getChildAt(2)).adUnitId);
    }

    @Test
    public void appOpenAdIsShownOnceThenFetchedAgain() {
        AdConfig.admobOpen = "admob-open";
        // The id and context are set before construction because the constructor starts loading at
        // once.
        AdConfig.appOpenContext = RuntimeEnvironment.getApplication();
        AppOpenManager manager = new AppOpenManager(AdConfig.appOpenContext);
        idle();
        com.google.android.gms.ads.interstitial.InterstitialAd first = manager.appOpenAd;
        assertNotNull(first);

        // Starting an activity should show the first ad with AppOpenCallback attached. The test
        // then expects isShowingAd back to false and a new ad fetched, distinct from the first.
        Robolectric.buildActivity(Free.class).setup();
        assertTrue(first.callback instanceof AppOpenCallback);
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertTrue(manager.appOpenAd != first);
    }
}
