// Stand-in for libGDX's AndroidGL20 (obfuscated b.b.a.c.a.k): nothing is drawn, so GL calls do nothing.
package b.b.a.c.a;

public class k implements b.b.a.GL20 {
    /** glLineWidth */
    public void a(float width) {
    }
}
