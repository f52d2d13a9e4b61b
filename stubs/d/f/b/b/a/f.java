package d.f.b.b.a;

/** Stand-in for the obfuscated Admob ad request, built from its builder {@code f.a}. */
public class f {
    public f(a builder) {
    }

    public static class a {
    }
}
