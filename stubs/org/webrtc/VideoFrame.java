package org.webrtc;

/** Stand-in for WebRTC's video frame; the stand-in engine captures none. */
public class VideoFrame {
}
