package org.webrtc;

/** Stand-in for WebRTC's media constraints; the stand-in engine takes none. */
public class MediaConstraints {
}
