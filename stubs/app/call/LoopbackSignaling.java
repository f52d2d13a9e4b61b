package app.call;

import com.ObleLia.LiVeVideoChat.Livescreen;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import app.RemoteIceCandidateTask;

/**
 * Stand-in for the call's signaling server, which is unknown: a loopback that hands the local
 * offer back as the answer, and each local candidate back as a remote one.
 */
public class LoopbackSignaling {
    public final Livescreen screen;

    public LoopbackSignaling(Livescreen screen) {
        this.screen = screen;
    }

    public void sendOfferSdp(SessionDescription offer) {
        screen.onRemoteDescription(new SessionDescription(SessionDescription.Type.ANSWER, offer.description));
    }

    public void addIceCandidate(IceCandidate candidate) {
        screen.runOnUiThread(new RemoteIceCandidateTask(screen, candidate));
    }

    /** A batch is handed back as the single candidates are. */
    public void addIceCandidates(IceCandidate[] candidates) {
        for (IceCandidate candidate : candidates) {
            addIceCandidate(candidate);
        }
    }
}
