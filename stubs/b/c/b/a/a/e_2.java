// Stand-in for Google Mobile Ads' AdSize (obfuscated b.c.b.a.a.e_2); g is the only size the game asks for.
package b.c.b.a.a;

public class e_2 {
    public static final e_2 g = new e_2();
}
