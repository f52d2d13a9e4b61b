package org.webrtc;

/** Stand-in for WebRTC's stats observer. */
public interface StatsObserver {
    void onComplete(StatsReport[] reports);
}
