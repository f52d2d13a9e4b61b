package c.i.b;

/** Stand-in for an obfuscated compat class of which the home screen reads one int field. */
public class b_2 {
    public static int b;
}
