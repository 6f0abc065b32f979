// Stand-in for libGDX's RectangleMapObject (obfuscated b.b.a.g.a.d).
package b.b.a.g.a;

import b.b.a.g.e;
import com.badlogic.gdx.math.Rectangle;

public class d extends e {
    public Rectangle c; // rectangle

    public d(Rectangle rectangle) {
        c = rectangle;
    }
}
