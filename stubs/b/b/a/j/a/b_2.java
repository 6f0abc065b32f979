// Stand-in for libGDX's Box2DDebugRenderer (obfuscated b.b.a.j.a.b_2): the game only constructs one; it draws nothing.
package b.b.a.j.a;

public class b_2 {
}
