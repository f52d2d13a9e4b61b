package org.webrtc;

/** Stand-in for WebRTC's media source. */
public class MediaSource {
    public boolean disposed;

    public void dispose() {
        disposed = true;
    }
}
