package org.webrtc;

/** Stand-in for WebRTC's media track: an id, a kind and whether it is enabled. */
public class MediaStreamTrack {
    private final String id;
    private final String kind;
    private boolean enabled = true;

    public MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        return id;
    }

    public String kind() {
        return kind;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
