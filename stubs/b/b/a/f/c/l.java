// Stand-in for libGDX's ShaderProgram (obfuscated b.b.a.f.c.l): no shader is compiled; MapView only disposes it.
package b.b.a.f.c;

public class l {
    /** Disposes the shader. */
    public void a() {
    }
}
