// Stand-in for libGDX's GL20 interface; the backend's GL class implements it.
package com.badlogic.gdx.graphics;

public interface GL20 {
    void glLineWidth(float width);
}
