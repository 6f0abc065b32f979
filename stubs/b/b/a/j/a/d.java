// Stand-in for libGDX's Box2D FixtureDef (obfuscated b.b.a.j.a.d).
package b.b.a.j.a;

import com.badlogic.gdx.physics.box2d.Shape;

public class d {
    /** shape */
    public Shape a;
    /** friction */
    public float b;
    /** restitution */
    public float c;
    /** density */
    public float d;
    /** isSensor */
    public boolean e;
}
