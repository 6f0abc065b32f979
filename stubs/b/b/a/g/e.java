// Stand-in for libGDX's MapObject (obfuscated b.b.a.g.e).
package b.b.a.g;

public class e {
    public String a; // name
    public g b_4 = new g(); // properties
}
