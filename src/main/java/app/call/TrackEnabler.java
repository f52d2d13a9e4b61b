/*
 * Runnable that turns the local track on or off.
 */
package app.call;

public class TrackEnabler implements Runnable {
    public final PeerConnectionClient client;
    public final boolean enabled;

    public TrackEnabler(PeerConnectionClient client, boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // The flag is stored even when no local track exists yet. Only an existing track is
        // changed now.
        client.localTrackEnabled = this.enabled;
        if (client.localTrack != null) {
            client.localTrack.setEnabled(this.enabled);
        }
    }
}
