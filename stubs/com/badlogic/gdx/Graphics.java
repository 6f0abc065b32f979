// Stand-in for libGDX's Graphics interface; the backend's graphics class implements it.
package com.badlogic.gdx;

public interface Graphics {
    /** in seconds */
    float getDeltaTime();

    int getWidth();

    int getHeight();
}
