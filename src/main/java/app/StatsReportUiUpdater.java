package app;

import com.ObleLia.LiVeVideoChat.Livescreen;

import org.webrtc.StatsReport;

/**
 * Shows the call's stats reports in the live screen's stats view, on the UI thread.
 */
public class StatsReportUiUpdater implements Runnable {
    public final Livescreen screen;
    public final StatsReport[] reports;

    public StatsReportUiUpdater(Livescreen screen, StatsReport[] reports) {
        this.screen = screen;
        this.reports = reports;
    }

    @Override
    public void run() {
        // Reports arriving after an error or before ICE connects are dropped, so the view only
        // ever shows stats of a connected call.
        if (screen.isError || !screen.iceConnected) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (StatsReport report : reports) {
            text.append(report).append('\n');
        }
        screen.statsView.setText(text);
    }
}
