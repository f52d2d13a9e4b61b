package d.f.c.a.a;

import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for the obfuscated listenable future type, handed on to java.util.concurrent.
 * {@code m(future)} completes this future from the given one once that one is done.
 */
public class a<V> extends CompletableFuture<V> {
    public boolean m(a<? extends V> future) {
        future.whenComplete((value, error) -> {
            if (error != null) {
                completeExceptionally(error);
            } else {
                complete(value);
            }
        });
        return true;
    }
}
