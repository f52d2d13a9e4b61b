package org.webrtc;

/** Stand-in for WebRTC's audio track. */
public class AudioTrack extends MediaStreamTrack {
    public AudioTrack(String id) {
        super(id, "audio");
    }
}
