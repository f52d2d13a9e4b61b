package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** Stand-in for WebRTC's renderer (a renderer, not rebuilt): a plain SurfaceView that draws nothing. */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Frames are dropped, not drawn.
     */
    @Override
    public void onFrame(VideoFrame frame) {
    }
}
