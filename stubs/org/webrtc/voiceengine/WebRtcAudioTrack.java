package org.webrtc.voiceengine;

/** Stand-in for WebRTC's audio output; it keeps the error callback, and this stand-in plays nothing. */
public class WebRtcAudioTrack {
    public interface WebRtcAudioTrackErrorCallback {
        void onWebRtcAudioTrackInitError(String errorMessage);

        void onWebRtcAudioTrackStartError(String errorMessage);

        void onWebRtcAudioTrackError(String errorMessage);
    }

    public static WebRtcAudioTrackErrorCallback errorCallback;

    public static void setErrorCallback(WebRtcAudioTrackErrorCallback callback) {
        errorCallback = callback;
    }
}
