/*
 * Runs a screen-sharing call from an activity. onCreate wires up the views and buttons and asks
 * the system for permission to capture the screen. Only when onActivityResult brings back a
 * granted capture does it build the PeerConnectionClient and queue connection creation and the
 * offer on the client's executor. Client callbacks arrive off the UI thread and are posted back
 * with runOnUiThread. The hangup button, onDestroy and the first error all end in disconnect. The
 * two proxy sinks stay fixed while setSwappedFeeds retargets them, so the renderers can trade
 * places without touching the client.
 */
package com.ObleLia.LiVeVideoChat;

import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

import java.util.Collections;

import androidx.appcompat.app.AppCompatActivity;

import app.IceCandidateAdder;
import app.IceCandidatesAdder;
import app.IceConnectedTask;
import app.IceDisconnectedTask;
import app.ProjectionStopCallback;
import app.call.CreateOfferRunnable;
import app.call.LoopbackSignaling;
import app.call.PeerConnectionClient;
import app.call.PeerConnectionCreator;

/**
 * The live call: shares the screen once the user grants the capture, signals through
 * {@code candidateSink}, shows the call's stats, and can mute the microphone or hang up.
 */
public class Livescreen extends AppCompatActivity implements PeerConnectionClient.PeerConnectionEvents {
    /**
     * onActivityResult acts only on results that carry this code and ignores any other.
     */
    public static final int CAPTURE_PERMISSION_REQUEST_CODE = 1;

    public final ProxyVideoSink localProxyVideoSink = new ProxyVideoSink();
    public final ProxyVideoSink remoteProxyRenderer = new ProxyVideoSink();
    public EglBase eglBase;
    public SurfaceViewRenderer pipRenderer, fullscreenRenderer;
    public TextView statsView;
    public Button muteButton;
    public PeerConnectionClient peerConnectionClient;
    public LoopbackSignaling candidateSink;
    /**
     * disconnect uses iceConnected and isError together to choose the result code. micEnabled
     * starts true, which matches the client's default localTrackEnabled.
     */
    public boolean iceConnected, isError, micEnabled = true;
    /**
     * The time at which the capture was granted. onIceConnected subtracts it to get the connection
     * delay: granted at 1000 ms and connected at 3500 ms gives 2500.
     */
    public long callStartedTimeMs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livescreen);
        pipRenderer = findViewById(R.id.pip_video_view);
        fullscreenRenderer = findViewById(R.id.fullscreen_video_view);
        statsView = findViewById(R.id.stats);
        muteButton = findViewById(R.id.mute);
        // The base context of this EGL object is handed to connection creation in
        // onActivityResult.
        eglBase = EglBase.create();
        // The local feed fills the screen until the call connects.
        setSwappedFeeds(true);

        findViewById(R.id.hangup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disconnect();
            }
        });
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before capture is granted, and after hangup, there is no client. Taps then do
                // nothing and leave micEnabled as it is.
                if (peerConnectionClient != null) {
                    // Flipping the flag first keeps the requested state and the label in step:
                    // after the first tap micEnabled is false and the button reads "Unmute".
                    micEnabled = !micEnabled;
                    peerConnectionClient.setAudioEnabled(micEnabled);
                    muteButton.setText(micEnabled ? "Mute" : "Unmute");
                }
            }
        });

        MediaProjectionManager projectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        // The user's answer comes back in onActivityResult under CAPTURE_PERMISSION_REQUEST_CODE.
        startActivityForResult(projectionManager.createScreenCaptureIntent(), CAPTURE_PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAPTURE_PERMISSION_REQUEST_CODE) {
            return;
        }
        if (resultCode != RESULT_OK) {
            // Called directly because this callback already runs on the UI thread. It shows the
            // message and ends the activity through disconnect.
            new ErrorReporter("User didn't give permission to capture the screen.").run();
            return;
        }
        callStartedTimeMs = System.currentTimeMillis();
        candidateSink = new LoopbackSignaling(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The capture size is the display's own pixel size at 30 fps. The result data from the
        // system feeds ScreenCapturerAndroid.
        peerConnectionClient = new PeerConnectionClient(this,
                new PeerConnectionClient.PeerConnectionParameters(false, metrics.widthPixels, metrics.heightPixels, 30),
                new ScreenCapturerAndroid(data, new ProjectionStopCallback(this)),
                localProxyVideoSink, Collections.<VideoSink>singletonList(remoteProxyRenderer));
        // Both tasks go to the same single thread, so the offer task runs only after the creation
        // task has finished.
        peerConnectionClient.executor.execute(new PeerConnectionCreator(peerConnectionClient, eglBase.getEglBaseContext()));
        peerConnectionClient.executor.execute(new CreateOfferRunnable(peerConnectionClient));
    }

    /** The answer from the signaling. */
    public void onRemoteDescription(SessionDescription sdp) {
        // Ignored once disconnect has cleared the client.
        if (peerConnectionClient != null) {
            peerConnectionClient.setRemoteDescription(sdp);
        }
    }

    @Override
    public void onLocalDescription(SessionDescription sdp) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The description arrives on the executor thread. Checking candidateSink on the UI
                // thread drops it if disconnect has already run.
                if (candidateSink != null) {
                    candidateSink.sendOfferSdp(sdp);
                }
            }
        });
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        runOnUiThread(new IceCandidateAdder(this, candidate));
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] candidates) {
        runOnUiThread(new IceCandidatesAdder(this, candidates));
    }

    @Override
    public void onIceConnected() {
        // The elapsed time is taken on the executor thread when the callback fires, before the UI
        // post.
        runOnUiThread(new IceConnectedTask(this, System.currentTimeMillis() - callStartedTimeMs));
    }

    @Override
    public void onIceDisconnected() {
        runOnUiThread(new IceDisconnectedTask(this));
    }

    @Override
    public void onPeerConnectionError(String description) {
        runOnUiThread(new ErrorReporter(description));
    }

    /** Swapped, the local feed fills the screen and the remote one shows in the small view. */
    public void setSwappedFeeds(boolean isSwappedFeeds) {
        localProxyVideoSink.target = isSwappedFeeds ? fullscreenRenderer : pipRenderer;
        remoteProxyRenderer.target = isSwappedFeeds ? pipRenderer : fullscreenRenderer;
    }

    /** Ends the call: closes the connection and finishes, with RESULT_OK if it connected without error. */
    public void disconnect() {
        // Cleared first, so UI posts still in the queue find no sink and drop their description.
        candidateSink = null;
        if (peerConnectionClient != null) {
            // close only queues the shutdown. Clearing the field straight away makes later taps
            // and remote descriptions be ignored.
            peerConnectionClient.close();
            peerConnectionClient = null;
        }
        // Detaching the targets stops frames that are still arriving from reaching the renderers
        // of a finishing activity.
        localProxyVideoSink.target = null;
        remoteProxyRenderer.target = null;
        // A call that connected and was then hung up returns RESULT_OK. One that failed or never
        // connected returns RESULT_CANCELED.
        setResult(iceConnected && !isError ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public void onDestroy() {
        // After a hangup the client is already null, so this second disconnect does not queue
        // close again.
        disconnect();
        super.onDestroy();
    }

    /** Reports the first error to the user and ends the call. */
    public class ErrorReporter implements Runnable {
        public final String description;

        public ErrorReporter(String description) {
            this.description = description;
        }

        @Override
        public void run() {
            // A second error finds isError already true and does nothing, so the user sees only
            // one toast.
            if (!isError) {
                isError = true;
                Log.e("CallActivity", "Critical error: " + description);
                Toast.makeText(Livescreen.this, description, Toast.LENGTH_LONG).show();
                disconnect();
            }
        }
    }

    /** Forwards frames to the renderer it points at, so the feeds can be swapped. */
    public static class ProxyVideoSink implements VideoSink {
        /**
         * Volatile because setSwappedFeeds and disconnect write it on the UI thread, while onFrame
         * runs on whatever thread delivers the frames.
         */
        public volatile VideoSink target;

        @Override
        public void onFrame(VideoFrame frame) {
            // Read once into a local, so a null written between the check and the call cannot
            // reach onFrame.
            VideoSink sink = target;
            if (sink != null) {
                sink.onFrame(frame);
            }
        }
    }
}
