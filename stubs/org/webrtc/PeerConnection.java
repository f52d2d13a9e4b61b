package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WebRTC's peer connection (media engine with a native library, not rebuilt). An
 * offer succeeds; setting the local description gathers one host candidate for the Observer; with
 * both descriptions set and a remote candidate added, ICE goes CONNECTED; dispose closes it;
 * getStats reports what it holds. Callbacks come on the calling thread.
 */
public class PeerConnection {
    public enum IceConnectionState { CONNECTED, DISCONNECTED }

    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onIceConnectionChange(IceConnectionState newState);
    }

    private final Observer observer;
    private final List<MediaStreamTrack> tracks = new ArrayList<>();
    private final List<IceCandidate> localCandidates = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private boolean connected;
    private boolean closed;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    /**
     * Ignores init and still makes a channel after dispose.
     */
    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        return new DataChannel(label);
    }

    public boolean addTrack(MediaStreamTrack track) {
        return !closed && tracks.add(track);
    }

    /** Offers one media section per track. */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        // Ignores constraints and calls back synchronously on the calling thread, where WebRTC
        // answers later on its own signaling thread.
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + System.identityHashCode(this) + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (MediaStreamTrack track : tracks) {
            sdp.append("m=").append(track.kind()).append(" 9 UDP/TLS/RTP/SAVPF 0\r\na=msid:stream ").append(track.id()).append("\r\n");
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        // Stores any description without checking it and never fails, unlike WebRTC.
        localDescription = sdp;
        sdpObserver.onSetSuccess();
        IceCandidate host = new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 " + (49152 + localCandidates.size()) + " typ host");
        localCandidates.add(host);
        observer.onIceCandidate(host);
        checkConnected();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        remoteDescription = sdp;
        sdpObserver.onSetSuccess();
        checkConnected();
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        if (closed) {
            return false;
        }
        remoteCandidates.add(candidate);
        checkConnected();
        return true;
    }

    private void checkConnected() {
        // Reaches CONNECTED from bookkeeping alone, without the connectivity checks WebRTC runs.
        if (!closed && !connected && localDescription != null && remoteDescription != null && !remoteCandidates.isEmpty()) {
            connected = true;
            observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        }
    }

    /** Reports one stats report for each track and candidate it holds, and one for the connection. */
    public boolean getStats(StatsObserver statsObserver, MediaStreamTrack track) {
        if (closed) {
            return false;
        }
        double now = System.currentTimeMillis();
        List<StatsReport> reports = new ArrayList<>();
        reports.add(new StatsReport("conn", "googCandidatePair", now, new StatsReport.Value[] {
                new StatsReport.Value("googActiveConnection", String.valueOf(connected)),
                new StatsReport.Value("localCandidates", String.valueOf(localCandidates.size())),
                new StatsReport.Value("remoteCandidates", String.valueOf(remoteCandidates.size()))}));
        for (MediaStreamTrack held : tracks) {
            reports.add(new StatsReport(held.id(), "ssrc", now, new StatsReport.Value[] {
                    new StatsReport.Value("mediaType", held.kind()),
                    new StatsReport.Value("enabled", String.valueOf(held.enabled()))}));
        }
        for (IceCandidate candidate : localCandidates) {
            reports.add(new StatsReport("local", "localcandidate", now, new StatsReport.Value[] {new StatsReport.Value("candidate", candidate.sdp)}));
        }
        for (IceCandidate candidate : remoteCandidates) {
            reports.add(new StatsReport("remote", "remotecandidate", now, new StatsReport.Value[] {new StatsReport.Value("candidate", candidate.sdp)}));
        }
        statsObserver.onComplete(reports.toArray(new StatsReport[0]));
        return true;
    }

    public void dispose() {
        // Only marks the connection closed, while WebRTC's dispose also frees native resources.
        closed = true;
    }
}
