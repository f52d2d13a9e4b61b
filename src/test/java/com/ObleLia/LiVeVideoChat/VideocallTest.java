/*
 * Robolectric tests for Videocall, the menu that opens the two call screens and asks before
 * leaving, and for VideocallScreen, which plays a link from AdConfig.linkUrls or shows a dialog
 * when there is none. setUp empties AdConfig, so linkUrls stays empty unless a test seeds it.
 */
package com.ObleLia.LiVeVideoChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import app.ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class VideocallTest {
    @Before
    public void setUp() throws Exception {
        Support.resetConfig();
    }

    @Test
    public void callButtonsOpenTheCallScreens() {
        Videocall call = Robolectric.buildActivity(Videocall.class).setup().get();
        call.findViewById(R.id.videocall).performClick();
        assertEquals(VideocallScreen.class.getName(), shadowOf(call).getNextStartedActivity().getComponent().getClassName());
        call.findViewById(R.id.livecall).performClick();
        assertEquals(Livescreen.class.getName(), shadowOf(call).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingAsksFirst() {
        Videocall call = Robolectric.buildActivity(Videocall.class).setup().get();
        call.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling dismisses the dialog and keeps the menu open. Idling lets any work the click
        // posted run before the checks.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(call.isFinishing());

        call.onBackPressed();
        // Confirming finishes the menu.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.isFinishing());
    }

    @Test
    public void playsOneOfTheLoadedLinks() {
        AdConfig.linkUrls.add("http://v/1");
        AdConfig.linkUrls.add("http://v/2");
        VideocallScreen screen = Robolectric.buildActivity(VideocallScreen.class).setup().get();
        ShadowVideoView video = shadowOf(screen.videoView);
        // Either seeded link may be chosen, so only membership is checked. Playback has started,
        // and no dialog was made.
        assertTrue(AdConfig.linkUrls.contains(video.getVideoURIString()));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertNull(screen.dialog);
    }

    @Test
    public void withNoLinksTheDialogSaysSoAndCloses() {
        // No links are seeded, so the screen shows its dialog instead of playing.
        VideocallScreen screen = Robolectric.buildActivity(VideocallScreen.class).setup().get();
        assertTrue(screen.dialog.isShowing());
        screen.dialog.findViewById(R.id.close).performClick();
        assertFalse(screen.dialog.isShowing());
    }
}
