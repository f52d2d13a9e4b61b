package app.call;

import org.webrtc.IceCandidate;

/**
 * Adds a remote ICE candidate to the peer connection, on the client's executor.
 */
public class CandidateAddTask implements Runnable {
    public final PeerConnectionClient client;
    public final IceCandidate candidate;

    public CandidateAddTask(PeerConnectionClient client, IceCandidate candidate) {
        this.client = client;
        this.candidate = candidate;
    }

    @Override
    public void run() {
        // The candidate is dropped when the connection is absent or an error has already been
        // reported.
        if (client.peerConnection != null && !client.isError) {
            client.peerConnection.addIceCandidate(candidate);
        }
    }
}
