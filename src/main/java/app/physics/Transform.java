package app.physics;

public class Transform {
    /**
     * This is a sentinel magnitude that stays below Float.MAX_VALUE.
     */
    public static float MAX_VALUE = 1E37f;
    public float positionX = 0;
    public float positionY = 0;
    public float scale = 1;
    public boolean dirty = false;

    /**
     * Only x is taken from the argument, and y is pushed far off-screen.
     */
    public Transform(float offscreen) {
        positionX = offscreen;
        positionY = 1E17f;
        scale = 1;
        dirty = false;
    }

    public Transform(boolean offscreen) {
        if (offscreen) {
            positionX = 100000.07f;
        } else {
            positionX = 0;
        }
        positionY = 0;
        scale = 1;
        dirty = false;
    }

    public Transform() {
        positionX = 0;
        positionY = 0;
        scale = 1;
        dirty = false;
    }

    public Transform(float positionX, float positionY, float scale, boolean dirty) {
        this.positionX = positionX;
        this.positionY = positionY;
        this.scale = scale;
        this.dirty = dirty;
    }
}
