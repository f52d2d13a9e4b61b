package org.webrtc;

/** Stand-in for WebRTC's EGL wrapper; the stand-in engine draws nothing, so it holds no GL state. */
public class EglBase {
    public interface Context {
    }

    private final Context context = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }
}
