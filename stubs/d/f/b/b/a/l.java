package d.f.b.b.a;

/**
 * Stand-in for the obfuscated Admob full-screen content callback: {@code c()} shown, {@code a()}
 * dismissed, {@code b(a)} failed to show.
 */
public abstract class l {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }
}
