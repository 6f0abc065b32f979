// Stand-in for libGDX's GL20 interface (obfuscated name unknown); the backend's GL class implements it.
package b.b.a;

public interface GL20 {
}
