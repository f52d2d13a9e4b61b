package org.webrtc;

/** Stand-in for WebRTC's observer of session description work. */
public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();
}
