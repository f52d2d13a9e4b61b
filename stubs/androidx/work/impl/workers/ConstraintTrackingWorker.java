package androidx.work.impl.workers;

/**
 * Stand-in for WorkManager's worker that runs a delegate while its constraints hold, under the
 * obfuscated member names the task uses: {@code h_2} its lock, {@code i_2} set once the
 * constraints are no longer met, {@code j} its future, {@code b()} finishing it as retry.
 */
public class ConstraintTrackingWorker {
    public enum Result { RETRY }

    public final Object h_2 = new Object();
    public volatile boolean i_2;
    public final d.f.c.a.a.a<Object> j = new d.f.c.a.a.a<>();

    public void b() {
        j.complete(Result.RETRY);
    }
}
