/*
 * MediaProjection callback that, when the screen projection stops, reports a revoked-permission
 * error through Livescreen's ErrorReporter.
 */
package app;

import android.media.projection.MediaProjection;

import com.ObleLia.LiVeVideoChat.Livescreen;

/**
 * Handle Stop callback task.
 */
public class ProjectionStopCallback extends MediaProjection.Callback
{
    public final
    Livescreen    screen;

    /**
     * Constructor.
     */
    public
    ProjectionStopCallback      (Livescreen callActivity)
    {
        screen      = callActivity;
    }

    @Override
    public void
    onStop              ()
    {
        // runOnUiThread runs the reporter at once if already on the UI thread, otherwise queues it
        // there.
        screen.runOnUiThread( screen.new ErrorReporter("User revoked permission to capture the screen."));
    }

}
