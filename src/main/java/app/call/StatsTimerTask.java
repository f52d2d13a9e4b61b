/*
 * Periodic timer task that requests peer connection stats. Each tick moves onto the client's
 * executor before calling getStats, so the stats call runs there instead of on the timer thread.
 */
package app.call;

import android.util.Log;

import java.util.TimerTask;

public class StatsTimerTask extends TimerTask {
    public final PeerConnectionClient client;

    public StatsTimerTask(PeerConnectionClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.executor.execute(new Runnable() {
            public void run() {
                // Ticks after close (peerConnection nulled) or after an error are skipped.
                if (client.peerConnection == null || client.isError) {
                    return;
                }
                boolean success = client.peerConnection.getStats(new StatsCallback(client), null);
                // A false result is only logged, and the next tick tries again.
                if (!success) {
                    Log.e("PCRTCClient", "getStats() returns false!");
                }
            }
        });
    }
}
