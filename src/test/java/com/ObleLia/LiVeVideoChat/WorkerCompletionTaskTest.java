/*
 * Plain JUnit tests of WorkerCompletionTask completing a ConstraintTrackingWorker's future from a
 * delegate future. Unmet constraints force RETRY even over a successful delegate; otherwise the
 * worker takes the delegate's result.
 */
package com.ObleLia.LiVeVideoChat;

import static org.junit.Assert.assertEquals;

import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import org.junit.Test;

import app.work.constraints.WorkerCompletionTask;

public class WorkerCompletionTaskTest {
    @Test
    public void unmetConstraintsRetryInsteadOfTakingTheDelegateResult() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Object> delegate = new SettableFuture<>();
        // The delegate has already succeeded, yet RETRY wins.
        delegate.set("success");
        worker.mAreConstraintsUnmet = true;
        new WorkerCompletionTask(worker, delegate).run();
        assertEquals(ConstraintTrackingWorker.Result.RETRY, worker.mFuture.get());
    }

    @Test
    public void otherwiseTheWorkerCompletesWithTheDelegateResult() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Object> delegate = new SettableFuture<>();
        // Runs before the delegate completes, yet the result still arrives afterwards.
        new WorkerCompletionTask(worker, delegate).run();
        delegate.set("success");
        assertEquals("success", worker.mFuture.get());
    }
}
