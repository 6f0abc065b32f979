// Stand-in for libGDX's Box2D BodyDef (obfuscated b.b.a.j.a.a_2): body type and start position.
package b.b.a.j.a;

import com.badlogic.gdx.math.Vector2;

public class a_2 {
    /** BodyType */
    public enum a_3 { StaticBody, KinematicBody, DynamicBody }

    /** type */
    public a_3 a = a_3.StaticBody;
    /** position */
    public final Vector2 b_4 = new Vector2(0, 0);
}
