/*
 * Passes WebRTC audio track errors to the peer connection client. The init, start and runtime
 * failures each go to reportError with the message unchanged.
 */
package app.call;

import org.webrtc.voiceengine.WebRtcAudioTrack;

public class AudioTrackErrorHandler implements WebRtcAudioTrack.WebRtcAudioTrackErrorCallback {
    public final PeerConnectionClient client;

    public AudioTrackErrorHandler(PeerConnectionClient client) {
        this.client = client;
    }

    @Override
    public void onWebRtcAudioTrackError(String errorMessage) {
        // The three error kinds are not marked apart, so callers of reportError cannot tell which
        // stage failed.
        client.reportError(errorMessage);
    }

    @Override
    public void onWebRtcAudioTrackInitError(String errorMessage) {
        client.reportError(errorMessage);
    }

    @Override
    public void onWebRtcAudioTrackStartError(String errorMessage) {
        client.reportError(errorMessage);
    }
}
