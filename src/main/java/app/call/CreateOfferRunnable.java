/*
 * Starts an SDP offer on the client's peer connection after marking the client as initiator, and
 * does nothing if no connection exists or an error is flagged.
 */
package app.call;

import android.util.Log;

public class CreateOfferRunnable implements Runnable {

    public final PeerConnectionClient client;

    public CreateOfferRunnable(PeerConnectionClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        if (client.peerConnection != null && !client.isError) {
            Log.d("PCRTCClient", "PC Create OFFER");
            client.isInitiator = true;
            client.peerConnection.createOffer(client.sdpObserver, client.sdpMediaConstraints);
        }
    }
}
