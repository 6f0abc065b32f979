// Stand-in for libGDX's Disposable (obfuscated b.b.a.l.g).
package b.b.a.l;

public interface g {
    void a(); // dispose
}
