package d.f.b.b.a;

/** Stand-in for the obfuscated Admob banner size; {@code h} is the standard banner. */
public class g {
    public static final g h = new g();
}
