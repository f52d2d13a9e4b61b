package org.webrtc;

/** Stand-in for WebRTC's video capturer. */
public interface VideoCapturer {
    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void dispose();
}
