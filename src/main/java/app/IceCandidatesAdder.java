/*
 * Runnable that passes a whole array of ICE candidates to the Livescreen's candidateSink in a
 * single call when run.
 */
package app;

import com.ObleLia.LiVeVideoChat.Livescreen;

import org.webrtc.IceCandidate;

/**
 * Add ICE Candidates task to CandidateSink.
 */
public class IceCandidatesAdder implements Runnable
{
    // field
    public final
    IceCandidate[] candidates;

    public final
    Livescreen screen;

    /**
     * Constructor.
     */
    public
    IceCandidatesAdder      (Livescreen callActivity, IceCandidate[] finalCandidates)
    {
        screen      = callActivity;
        candidates  = finalCandidates;
    }

    @Override
    public void
    run                 ()
    {
        // The sink is read at run time; if it is null, the whole array is dropped without logging.
        if(screen.candidateSink != null)
        {
            screen.candidateSink.addIceCandidates(candidates);
        }
    }

}
