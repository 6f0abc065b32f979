// Stand-in for libGDX's scene2d Actor: position, size, origin, scale, rotation, colour
// and visibility.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;

public class Actor {
    public float x, y, width, height;
    public float originX, originY;
    public float scaleX = 1, scaleY = 1;
    public float rotation; // degrees
    public boolean visible = true;
    public Color color = new Color(1, 1, 1, 1);

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }
}
