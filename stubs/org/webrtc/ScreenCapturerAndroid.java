package org.webrtc;

import android.content.Intent;
import android.media.projection.MediaProjection;

/**
 * Stand-in for WebRTC's screen capturer (a device, not rebuilt): it keeps the capture grant and
 * the projection callback that the system calls when the user revokes the capture, and captures
 * nothing.
 */
public class ScreenCapturerAndroid implements VideoCapturer {
    public final Intent mediaProjectionPermissionResultData;
    public final MediaProjection.Callback mediaProjectionCallback;
    public boolean capturing;
    public boolean disposed;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback) {
        this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
        this.mediaProjectionCallback = mediaProjectionCallback;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        // Size and frame rate are ignored and no projection starts, unlike WebRTC.
        capturing = true;
    }

    @Override
    public void stopCapture() {
        capturing = false;
    }

    @Override
    public void dispose() {
        disposed = true;
    }
}
