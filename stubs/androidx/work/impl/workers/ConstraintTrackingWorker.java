package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Stand-in for WorkManager's worker that runs a delegate while its constraints hold: only the
 * members the task uses, which the real worker keeps package-private.
 */
public class ConstraintTrackingWorker {
    public enum Result { RETRY }

    public final Object mLock = new Object();
    /** Set once the constraints are no longer met. */
    public volatile boolean mAreConstraintsUnmet;
    public final SettableFuture<Object> mFuture = new SettableFuture<>();

    public void setFutureRetry() {
        mFuture.set(Result.RETRY);
    }
}
