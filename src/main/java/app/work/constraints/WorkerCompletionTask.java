package app.work.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs once the delegate's future is done and, under the worker's lock,
 * either calls {@code setFutureRetry()} on the worker or hands the future on to it.
 */

public class WorkerCompletionTask implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final ListenableFuture completer;

    public WorkerCompletionTask(ConstraintTrackingWorker worker, ListenableFuture completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run() {
        // The check and the call or hand-off happen under the same lock, so the flag cannot change
        // between them.
        synchronized (worker.mLock) {
            // When the flag is set the delegate's future is not passed on; setFutureRetry() runs instead.
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                // Otherwise the worker's future is completed from the delegate's future.
                worker.mFuture.setFuture(completer);
            }
        }
    }
}
