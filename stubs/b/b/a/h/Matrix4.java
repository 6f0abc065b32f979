// Stand-in for libGDX's Matrix4 (obfuscated name unknown): a 4x4 matrix that is only handed around, since nothing is
// drawn.
package b.b.a.h;

public class Matrix4 {
    public float[] val = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1}; // column-major, identity

    // set
    public Matrix4 b(Matrix4 matrix) {
        System.arraycopy(matrix.val, 0, val, 0, 16);
        return this;
    }
}
