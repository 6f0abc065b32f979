// Stand-in for libGDX's ImmediateModeRenderer20 (obfuscated b.b.a.f.c.e): the shader f it owns (g) and its mesh
// e, which MapView disposes.
package b.b.a.f.c;

public class e {
    public boolean g = true;
    public l f = new l();
    public b.b.a.f.Mesh e = new b.b.a.f.Mesh();
}
