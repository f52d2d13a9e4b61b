package org.webrtc;

/** Stand-in for WebRTC's data channel. */
public class DataChannel {
    /**
     * Has no fields, unlike WebRTC's channel options.
     */
    public static class Init {
    }

    public final String label;
    public boolean disposed;

    public DataChannel(String label) {
        this.label = label;
    }

    public void dispose() {
        disposed = true;
    }
}
