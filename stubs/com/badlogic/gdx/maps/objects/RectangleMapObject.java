// Stand-in for libGDX's RectangleMapObject.
package com.badlogic.gdx.maps.objects;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.Rectangle;

public class RectangleMapObject extends MapObject {
    public Rectangle rectangle;

    public RectangleMapObject(Rectangle rectangle) {
        this.rectangle = rectangle;
    }
}
