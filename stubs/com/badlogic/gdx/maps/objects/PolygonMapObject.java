// Stand-in for libGDX's PolygonMapObject.
package com.badlogic.gdx.maps.objects;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.Polygon;

public class PolygonMapObject extends MapObject {
    public Polygon polygon;

    public PolygonMapObject(Polygon polygon) {
        this.polygon = polygon;
    }
}
