/*
 * Releases every resource of a PeerConnectionClient in order, then clears the client's fields so
 * other code sees the connection as closed. The AEC dump is stopped while the factory still
 * exists. The factory is disposed only after the connection, audio and video sources and capturer
 * created from it.
 */
package app.call;

import android.util.Log;

import org.webrtc.PeerConnectionFactory;

public class PeerConnectionCloser implements Runnable {
    public final PeerConnectionClient client;

    public PeerConnectionCloser(PeerConnectionClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        if (client.factory != null && client.parameters.aecDump) {
            client.factory.stopAecDump();
        }
        Log.d("PCRTCClient", "Closing peer connection.");
        // Cancelling the timer stops new stats ticks. A tick that is already queued returns early
        // because peerConnection is nulled below.
        client.statsTimer.cancel();
        if (client.dataChannel != null) {
            client.dataChannel.dispose();
            client.dataChannel = null;
        }
        if (client.peerConnection != null) {
            client.peerConnection.dispose();
            client.peerConnection = null;
        }
        Log.d("PCRTCClient", "Closing audio source.");
        if (client.audioSource != null) {
            client.audioSource.dispose();
            client.audioSource = null;
        }
        Log.d("PCRTCClient", "Stopping capture.");
        if (client.videoCapturer != null) {
            try {
                // stopCapture can throw InterruptedException. It is rethrown unchecked, so the
                // rest of the shutdown does not run if that happens.
                client.videoCapturer.stopCapture();
                client.videoCapturerStopped = true;
                client.videoCapturer.dispose();
                client.videoCapturer = null;
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        Log.d("PCRTCClient", "Closing video source.");
        if (client.videoSource != null) {
            client.videoSource.dispose();
            client.videoSource = null;
        }
        // Dropping the sink references ends the client's hold on the local and remote renderers.
        client.localSink = null;
        client.remoteSinks = null;
        Log.d("PCRTCClient", "Closing peer connection factory.");
        if (client.factory != null) {
            client.factory.dispose();
            client.factory = null;
        }
        client.factoryOptions = null;
        Log.d("PCRTCClient", "Closing peer connection done.");
        PeerConnectionFactory.stopInternalTracingCapture();
        PeerConnectionFactory.shutdownInternalTracer();
        // events is cleared last, after all disposal and tracing shutdown. Until then, callbacks
        // that read it still find the listener.
        client.events = null;
    }

}
