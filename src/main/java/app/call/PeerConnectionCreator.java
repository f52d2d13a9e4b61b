/*
 * Runnable that builds a client's peer connection. It first runs prepareConnection, then
 * createPeerConnection with the shared EGL context.
 */
package app.call;

import org.webrtc.EglBase;

public class PeerConnectionCreator implements Runnable {
    public final PeerConnectionClient client;
    public final EglBase.Context eglContext;

    public PeerConnectionCreator(PeerConnectionClient client, EglBase.Context eglContext) {
        this.client = client;
        this.eglContext = eglContext;
    }

    @Override
    public void run() {
        try {
            client.prepareConnection();
            client.createPeerConnection(eglContext);
        } catch (Exception e) {
            // The failure is reported to the client and then rethrown, so the executor running
            // this task also sees the exception.
            client.reportError("Failed to create peer connection: " + e.getMessage());
            throw e;
        }
    }
}
