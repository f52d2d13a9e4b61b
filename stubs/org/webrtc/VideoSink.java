package org.webrtc;

/** Stand-in for WebRTC's video sink. */
public interface VideoSink {
    void onFrame(VideoFrame frame);
}
