package app.work.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Runs once the delegate's future is done and, under the worker's lock,
 * either calls {@code b()} on the worker or hands the future on to it.
 */

public class WorkerCompletionTask implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final d.f.c.a.a.a completer;

    public WorkerCompletionTask(ConstraintTrackingWorker worker, d.f.c.a.a.a completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run() {
        // The check and the call or hand-off happen under the same lock, so the flag cannot change
        // between them.
        synchronized (worker.h_2) {
            // When the flag is set the delegate's future is not passed on; b() runs instead.
            if (worker.i_2) {
                worker.b();
            } else {
                // Otherwise the worker's future is completed from the delegate's future.
                worker.j.m(completer);
            }
        }
    }
}
