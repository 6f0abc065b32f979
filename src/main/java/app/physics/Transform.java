/*
 * Bundles fixture settings (density, friction, restitution, sensor flag) with preset constructors;
 * all but the four-argument one set restitution to 1 and sensor to false.
 */
package app.physics;

public class Transform {
    public static float MAX_VALUE = 1E37f;
    public float density = 0;
    public float friction = 0;
    public float restitution = 1;
    public boolean sensor = false;

    /**
     * Only the density is taken from the argument, and the friction is made very high.
     */
    public Transform(float density) {
        this.density = density;
        friction = 1E17f;
        restitution = 1;
        sensor = false;
    }

    /**
     * heavy gives a density of 100000.07, otherwise 0; friction is 0 either way, unlike the
     * density-only constructor.
     */
    public Transform(boolean heavy) {
        if (heavy) {
            density = 100000.07f;
        } else {
            density = 0;
        }
        friction = 0;
        restitution = 1;
        sensor = false;
    }

    public Transform() {
        density = 0;
        friction = 0;
        restitution = 1;
        sensor = false;
    }

    public Transform(float density, float friction, float restitution, boolean sensor) {
        this.density = density;
        this.friction = friction;
        this.restitution = restitution;
        this.sensor = sensor;
    }
}
