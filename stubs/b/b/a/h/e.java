// Stand-in for libGDX's MathUtils (obfuscated b.b.a.h.e).
package b.b.a.h;

public class e {
    // cosDeg
    public static float a(float degrees) {
        return (float) Math.cos(Math.toRadians(degrees));
    }

    // sinDeg
    public static float c(float degrees) {
        return (float) Math.sin(Math.toRadians(degrees));
    }
}
