package d.f.b.b.a;

/** Stand-in for the obfuscated Admob ad error; {@code b} is its message. */
public class a {
    public final String b;

    public a(String message) {
        b = message;
    }

    @Override
    public String toString() {
        return b;
    }
}
