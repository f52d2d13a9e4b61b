package d.f.b.b.a.a0;

/** Stand-in for the obfuscated Admob interstitial load callback: {@code b} loaded, {@code a} failed. */
public abstract class b_2 {
    public void b(a ad) {
    }

    public void a(d.f.b.b.a.m error) {
    }
}
