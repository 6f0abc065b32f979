// Stand-in for libGDX's Mesh (in b.b.a.f, class name never written by the code): the ShapeRenderer's mesh, which
// MapView only disposes.
package b.b.a.f;

public class Mesh {
    /** Disposes the mesh; nothing is held. */
    public void a() {
    }
}
