package org.webrtc;

/** Stand-in for WebRTC's audio source. */
public class AudioSource extends MediaSource {
}
