/*
 * Wraps the single WebRTC peer connection of a call. The owner calls prepareConnection first and
 * then createPeerConnection, which does not queue itself onto the executor. setRemoteDescription,
 * setAudioEnabled, close and reportError each queue their work on the same single-thread executor,
 * so that work runs in the order it was called. The nested observers move WebRTC callbacks onto
 * that thread and forward them to the events. Once reportError has set isError, remote-description
 * and local-SDP work is skipped.
 */
package app.call;

import android.util.Log;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.voiceengine.WebRtcAudioTrack;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The live call's peer connection: all work on it runs on one executor thread, and what happens
 * to it reaches the screen through {@link PeerConnectionEvents}.
 */
public class PeerConnectionClient {
    public static final String VIDEO_TRACK_ID = "ARDAMSv0";
    public static final String AUDIO_TRACK_ID = "ARDAMSa0";

    /**
     * As far as the code here goes, these callbacks are called from the executor thread, so an
     * implementer such as Livescreen must post to the UI thread itself.
     */
    public interface PeerConnectionEvents {
        void onLocalDescription(SessionDescription sdp);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onIceConnected();

        void onIceDisconnected();

        void onPeerConnectionError(String description);
    }

    /**
     * The width, height and frame rate are passed straight to videoCapturer.startCapture.
     * Livescreen passes the display's pixel size and 30 fps.
     */
    public static class PeerConnectionParameters {
        public final boolean aecDump;
        public final int videoWidth, videoHeight, videoFps;

        public PeerConnectionParameters(boolean aecDump, int videoWidth, int videoHeight, int videoFps) {
            this.aecDump = aecDump;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.videoFps = videoFps;
        }
    }

    /**
     * A single thread runs the queued tasks one at a time, in the order they were submitted. This
     * keeps work that is queued here from overlapping on the fields below.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Timer statsTimer = new Timer();
    public final PeerConnectionParameters parameters;
    /**
     * The same observer instance is passed for the local and the remote description calls, so both
     * report to SDPObserver.
     */
    public final SdpObserver sdpObserver = new SDPObserver();
    public final MediaConstraints sdpMediaConstraints = new MediaConstraints();
    public PeerConnectionEvents events;
    public PeerConnectionFactory.Options factoryOptions;
    public PeerConnectionFactory factory;
    public PeerConnection peerConnection;
    public DataChannel dataChannel;
    public AudioSource audioSource;
    public VideoSource videoSource;
    public VideoCapturer videoCapturer;
    public boolean videoCapturerStopped;
    public VideoSink localSink;
    public List<VideoSink> remoteSinks;
    public AudioTrack localTrack;
    /**
     * Holds the wanted mute state before the audio track exists. createPeerConnection applies it
     * with setEnabled.
     */
    public boolean localTrackEnabled = true;
    /**
     * Set once, on the executor, by the first reportError. It is checked before SDP and
     * remote-candidate work so that nothing more is fed into a failed connection.
     */
    public boolean isError;
    public boolean isInitiator;

    public PeerConnectionClient(PeerConnectionEvents events, PeerConnectionParameters parameters, VideoCapturer videoCapturer,
            VideoSink localSink, List<VideoSink> remoteSinks) {
        this.events = events;
        this.parameters = parameters;
        this.videoCapturer = videoCapturer;
        this.localSink = localSink;
        this.remoteSinks = remoteSinks;
    }

    /** Routes audio output errors to {@link #reportError} and sets the factory options. */
    public void prepareConnection() {
        // Must run before createPeerConnection, because the factory is built from factoryOptions.
        WebRtcAudioTrack.setErrorCallback(new AudioTrackErrorHandler(this));
        factoryOptions = new PeerConnectionFactory.Options();
    }

    /** Builds the factory and the connection, with a data channel, the local audio and the captured screen. */
    public void createPeerConnection(EglBase.Context eglContext) {
        factory = new PeerConnectionFactory(factoryOptions, eglContext);
        peerConnection = factory.createPeerConnection(new PCObserver());
        dataChannel = peerConnection.createDataChannel("ApprtcDemo data", new DataChannel.Init());

        audioSource = factory.createAudioSource(new MediaConstraints());
        localTrack = factory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
        localTrack.setEnabled(localTrackEnabled);
        peerConnection.addTrack(localTrack);

        // Passing true to createVideoSource marks the source as screencast content.
        videoSource = factory.createVideoSource(true);
        videoCapturer.startCapture(parameters.videoWidth, parameters.videoHeight, parameters.videoFps);
        VideoTrack videoTrack = factory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
        // Local frames go to localSink. In Livescreen that is a proxy that setSwappedFeeds can
        // point at either renderer.
        videoTrack.addSink(localSink);
        peerConnection.addTrack(videoTrack);
    }

    public void setRemoteDescription(SessionDescription sdp) {
        // Queued behind the creation and offer tasks. It is skipped once an error has been
        // reported or the connection is gone.
        executor.execute(() -> {
            if (peerConnection != null && !isError) {
                peerConnection.setRemoteDescription(sdpObserver, sdp);
            }
        });
    }

    public void setAudioEnabled(boolean enable) {
        // Run on the executor so that it is ordered after the track was created.
        executor.execute(new TrackEnabler(this, enable));
    }

    public void close() {
        // Closing is queued as well, so all work submitted before it still runs first.
        executor.execute(new PeerConnectionCloser(this));
    }

    /** Reports the first error to the events; later ones, and those after close, are only logged. */
    public void reportError(String errorMessage) {
        Log.e("PCRTCClient", "Peerconnection error: " + errorMessage);
        // The log line is written at once on the caller's thread, but the report itself is queued.
        // isError is therefore read and set only on the executor, and of two errors only the first
        // reaches onPeerConnectionError. If events is null, nothing is reported and isError stays
        // false.
        executor.execute(() -> {
            if (!isError && events != null) {
                events.onPeerConnectionError(errorMessage);
                isError = true;
            }
        });
    }

    public class PCObserver implements PeerConnection.Observer {
        @Override
        public void onIceCandidate(IceCandidate candidate) {
            // Candidates are forwarded even after an error; isError is not checked here.
            executor.execute(() -> events.onIceCandidate(candidate));
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
            executor.execute(() -> events.onIceCandidatesRemoved(candidates));
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
            Log.d("PCRTCClient", "IceConnectionState: " + newState);
            // Only CONNECTED and DISCONNECTED reach the events. Any other state, such as CHECKING
            // or FAILED, is only logged.
            executor.execute(() -> {
                if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                    events.onIceConnected();
                } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                    events.onIceDisconnected();
                }
            });
        }
    }

    public class SDPObserver implements SdpObserver {
        @Override
        public void onCreateSuccess(SessionDescription sdp) {
            // For a created description, it is set as the local description first and then handed
            // to the events for signaling. It is dropped after an error or once peerConnection is
            // null.
            executor.execute(() -> {
                if (peerConnection != null && !isError) {
                    Log.d("PCRTCClient", "Set local SDP from " + sdp.type);
                    peerConnection.setLocalDescription(sdpObserver, sdp);
                    events.onLocalDescription(sdp);
                }
            });
        }

        @Override
        public void onSetSuccess() {
            // This only logs; no other code here waits on it.
            Log.d("PCRTCClient", "SDP set successfully");
        }
    }
}
