// Stand-in for libGDX's Graphics interface (obfuscated b.b.a.d_2); the backend's graphics class implements it.
package b.b.a;

public interface d_2 {
}
