package com.ObleLia.LiVeVideoChat;

import static org.junit.Assert.assertEquals;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import org.junit.Test;

import app.work.constraints.WorkerCompletionTask;

public class WorkerCompletionTaskTest {
    @Test
    public void unmetConstraintsRetryInsteadOfTakingTheDelegateResult() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        d.f.c.a.a.a<Object> delegate = new d.f.c.a.a.a<>();
        delegate.complete("success");
        worker.i_2 = true;
        new WorkerCompletionTask(worker, delegate).run();
        assertEquals(ConstraintTrackingWorker.Result.RETRY, worker.j.get());
    }

    @Test
    public void otherwiseTheWorkerCompletesWithTheDelegateResult() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        d.f.c.a.a.a<Object> delegate = new d.f.c.a.a.a<>();
        new WorkerCompletionTask(worker, delegate).run();
        delegate.complete("success");
        assertEquals("success", worker.j.get());
    }
}
