package org.webrtc;

/**
 * Stand-in for WebRTC's factory (media engine with a native library, not rebuilt): it makes the
 * stand-in connection, sources and tracks; nothing is encoded, so it keeps no codecs.
 */
public class PeerConnectionFactory {
    public static class Options {
    }

    public boolean disposed;

    public PeerConnectionFactory(Options options, EglBase.Context eglContext) {
    }

    public PeerConnection createPeerConnection(PeerConnection.Observer observer) {
        return new PeerConnection(observer);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource(isScreencast);
    }

    /**
     * The source is ignored; the track gets no frames from it.
     */
    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack(id);
    }

    /** No AEC dump is ever recorded by the stand-in, so there is nothing to stop. */
    public void stopAecDump() {
    }

    public void dispose() {
        disposed = true;
    }

    /** The stand-in keeps no internal trace, so there is nothing to stop. */
    public static void stopInternalTracingCapture() {
    }

    /** The stand-in keeps no internal tracer, so there is nothing to shut down. */
    public static void shutdownInternalTracer() {
    }
}
