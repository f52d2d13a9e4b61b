/*
 * Runnable that clears the Livescreen's iceConnected flag and then calls its disconnect method, so
 * the flag is already false while disconnect runs.
 */
package app;

import android.util.Log;

import com.ObleLia.LiVeVideoChat.Livescreen;

/**
 * Handle Ice Disconnected task.
 */
public class IceDisconnectedTask implements Runnable
{
    public final
    Livescreen    screen;

    /**
     * Constructor.
     */
    public
    IceDisconnectedTask     (Livescreen callActivity)
    {
        screen      = callActivity;
    }

    @Override
    public void
    run                 ()
    {
        Log.d("CallActivity", "ICE disconnected");
        screen.iceConnected = false;
        screen.disconnect();
    }

}
