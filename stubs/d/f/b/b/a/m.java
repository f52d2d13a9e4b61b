package d.f.b.b.a;

/** Stand-in for the obfuscated Admob load error. */
public class m extends a {
    public m(String message) {
        super(message);
    }
}
