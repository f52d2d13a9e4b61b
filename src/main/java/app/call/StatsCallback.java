/*
 * Receives WebRTC stats reports and passes them to the Livescreen activity for display. It hands
 * the work to a StatsReportUiUpdater on the UI thread.
 */
package app.call;

import com.ObleLia.LiVeVideoChat.Livescreen;

import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;

import app.StatsReportUiUpdater;

public class StatsCallback implements StatsObserver {

    public final PeerConnectionClient client;

    public StatsCallback(PeerConnectionClient client) {
        this.client = client;
    }

        @Override
        public void onComplete(final StatsReport[] reports) {
            // The client's event listener must be a Livescreen, or this cast throws
            // ClassCastException.
            Livescreen livescreen = (Livescreen) client.events;
            livescreen.runOnUiThread(new StatsReportUiUpdater(livescreen, reports));
        }

}
