// Stand-in for libGDX's scene2d Actor (obfuscated b.b.a.k.a.a_2): position, size, origin, scale, rotation, colour
// and visibility.
package b.b.a.k.a;

import com.badlogic.gdx.graphics.Color;

public class a_2 {
    public float b_4, c, d, e; // x, y, width, height
    public float f, g; // originX, originY
    public float h = 1, i = 1; // scaleX, scaleY
    public float rotation; // degrees
    public boolean visible = true;
    public Color color = new Color(1, 1, 1, 1);

    // setX
    public void b(float x) {
        b_4 = x;
    }

    // setY
    public void c(float y) {
        c = y;
    }

    // setRotation
    public void a(float degrees) {
        rotation = degrees;
    }
}
