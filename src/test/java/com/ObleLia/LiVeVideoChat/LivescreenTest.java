/*
 * Robolectric tests for Livescreen, the screen-sharing call. setUp starts a fresh screen, which
 * asks for screen-capture consent through startActivityForResult, and answerCapture replies to
 * that request. A granted capture builds the peerConnectionClient and connects through the
 * loopback. A refused or revoked one ends the activity, which assertEnded checks. Waits go through
 * Support.waitFor because connecting, muting and teardown finish off the main thread.
 */
package com.ObleLia.LiVeVideoChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.webrtc.IceCandidate;
import org.webrtc.ScreenCapturerAndroid;

import app.RemoteIceCandidateTask;
import app.call.PeerConnectionClient;

@RunWith(RobolectricTestRunner.class)
public class LivescreenTest {
    Livescreen screen;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(Livescreen.class).setup().get();
    }

    /** Answers the screen capture request. */
    void answerCapture(int resultCode) {
        // Finds the capture request the screen started for a result during setup and feeds
        // resultCode back to it.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(request, resultCode, new Intent());
    }

    /**
     * A failed call shows the error toast, finishes with RESULT_CANCELED and leaves no client
     * behind.
     */
    void assertEnded(String error) {
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertNull(screen.peerConnectionClient);
    }

    @Test
    public void sharedScreenCallConnectsShowsStatsMutesAndHangsUp() throws Exception {
        answerCapture(Activity.RESULT_OK);
        PeerConnectionClient client = screen.peerConnectionClient;
        Support.waitFor(() -> screen.iceConnected);
        ScreenCapturerAndroid capturer = (ScreenCapturerAndroid) client.videoCapturer;
        // A granted capture gives the client a screen capturer that is already running.
        assertTrue(capturer.capturing);
        // the loopback handed the local host candidate back as the remote one
        Support.waitFor(() -> screen.statsView.getText().toString().contains("remotecandidate"));
        // Every candidate line in the stats must carry the loopback host address and port. Passing
        // the report as the message shows the bad line on failure.
        for (String report : screen.statsView.getText().toString().split("\n")) {
            if (report.contains("candidate")) {
                assertTrue(report, report.contains("127.0.0.1 49152 typ host"));
            }
        }

        screen.muteButton.performClick();
        // Muting disables the local track asynchronously.
        Support.waitFor(() -> !client.localTrack.enabled());

        screen.findViewById(R.id.hangup).performClick();
        // A null factory marks the client as closed; only then are the capturer disposal and the
        // OK result checked.
        Support.waitFor(() -> client.factory == null);
        assertTrue(capturer.disposed);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void refusedCaptureEndsTheCall() {
        // a remote candidate before the client exists is dropped
        new RemoteIceCandidateTask(screen, new IceCandidate("0", 0, "candidate")).run();
        answerCapture(Activity.RESULT_CANCELED);
        assertEnded("User didn't give permission to capture the screen.");
    }

    @Test
    public void revokedCaptureEndsTheCall() throws Exception {
        answerCapture(Activity.RESULT_OK);
        ScreenCapturerAndroid capturer = (ScreenCapturerAndroid) screen.peerConnectionClient.videoCapturer;
        Support.waitFor(() -> screen.iceConnected);
        // Calling the projection callback's onStop directly acts as the user revoking capture.
        capturer.mediaProjectionCallback.onStop();
        assertEnded("User revoked permission to capture the screen.");
        // Disposal can lag behind the activity ending, so it is awaited rather than asserted.
        Support.waitFor(() -> capturer.disposed);
    }
}
