/*
 * Runnable that records ICE connection on the Livescreen. It sets iceConnected and logs the given
 * delay and the time since callStartedTimeMs. When a peer connection client exists and no error is
 * flagged, it starts per-second stats collection and resets the feed swap.
 */
package app;

import android.util.Log;

import com.ObleLia.LiVeVideoChat.Livescreen;

import app.call.PeerConnectionClient;
import app.call.StatsTimerTask;

/**
 * Handle Ice Connected task.
 */
public class IceConnectedTask implements Runnable
{
    // field
    public final
    long            delay;

    public final
    Livescreen screen;

    /**
     * Constructor.
     */
    public
    IceConnectedTask        (Livescreen callActivity, long finalDelay)
    {
        screen      = callActivity;
        delay       = finalDelay;
    }

    @Override
    public void
    run                 ()
    {
        Log.d("CallActivity", "ICE connected, delay=" + delay + "ms");
        // The flag is set before the client check, so it is true even when the call turns out to
        // be closed or in error.
        screen.iceConnected = true;
        long
        time    = System.currentTimeMillis();
        // Elapsed time since the call started; for example, a start at 10,000 ms and a current
        // time of 12,500 ms logs 2500 ms.
        time    = time - screen.callStartedTimeMs;
        Log.i("CallActivity","Call connected: delay=" + time + "ms");
        PeerConnectionClient
        client  = screen.peerConnectionClient;
        if(client != null && !screen.isError)
        {
            // collect statistics once per second
            try
            {
                // Starts at once and then repeats every 1000 ms; an exception from scheduling is
                // only logged, so setSwappedFeeds below still runs.
                client.statsTimer.schedule(new StatsTimerTask(client), 0L, 1000);
            }
            catch(Exception e)
            {
                Log.e("PCRTCClient", "Can not schedule statistics timer", e);
            }
            screen.setSwappedFeeds(false);
        }
        else
        {
            // Ice Connected but call closed or in error state
            Log.w("CallActivity", "Call is connected in closed or error state");
        }
    }

}
