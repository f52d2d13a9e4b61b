package org.webrtc;

/** Stand-in for WebRTC's video source; {@code isScreencast} tells a screen from a camera. */
public class VideoSource extends MediaSource {
    public final boolean isScreencast;

    public VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }
}
