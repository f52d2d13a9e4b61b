/*
 * Runnable that forwards a remote ICE candidate to the Livescreen's peer connection client. When
 * run, it queues a CandidateAddTask on the client's executor; if no client exists yet, it logs an
 * error and the candidate is lost.
 */
package app;

import android.util.Log;

import com.ObleLia.LiVeVideoChat.Livescreen;

import org.webrtc.IceCandidate;

import app.call.CandidateAddTask;
import app.call.PeerConnectionClient;

/**
 * Handle Remote Ice Candidate task.
 */
public class RemoteIceCandidateTask implements Runnable
{
    // field
    public final
    IceCandidate    candidate;

    public final
    Livescreen screen;

    /**
     * Constructor.
     */
    public
    RemoteIceCandidateTask      (Livescreen callActivity, IceCandidate finalCandidate)
    {
        screen      = callActivity;
        candidate   = finalCandidate;
    }

    @Override
    public void
    run                 ()
    {
        // The client is read once into a local, so the null check and the use below see the same
        // reference.
        PeerConnectionClient
        client  = screen.peerConnectionClient;
        if(client != null)
        {
            // The candidate is handed to the client's executor rather than added on the thread
            // running this task.
            client.executor.execute(new CandidateAddTask(client, candidate));
        }
        else
        {
            Log.e("CallActivity", "Received ICE candidate for a non-initialized peer connection.");
        }
    }

}
