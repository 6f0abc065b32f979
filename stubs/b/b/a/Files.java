// Stand-in for libGDX's Files interface (obfuscated name unknown); the backend's files class implements it.
package b.b.a;

public interface Files {
}
