/*
 * Runnable that passes one ICE candidate to the Livescreen's candidateSink when run.
 */
package app;

import com.ObleLia.LiVeVideoChat.Livescreen;

import org.webrtc.IceCandidate;

/**
 * Add Ice Candidate task to CandidateSink.
 */
public class IceCandidateAdder implements Runnable
{
    // field
    public final
    IceCandidate     candidate;

    public final
    Livescreen screen;

    /**
     * Constructor.
     */
    public
    IceCandidateAdder       (Livescreen callActivity, IceCandidate finalCandidate)
    {
        screen      = callActivity;
        candidate   = finalCandidate;
    }

    @Override
    public void
    run                 ()
    {
        // The sink is read when the task runs, not when it is built, so a sink cleared in between
        // makes the candidate be skipped silently.
        if(screen.candidateSink != null)
        {
            screen.candidateSink.addIceCandidate(candidate);
        }
    }

}
