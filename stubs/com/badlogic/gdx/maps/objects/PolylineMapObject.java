// Stand-in for libGDX's PolylineMapObject, which BreakerLevel casts its "poligono" objects to. The map loader makes
// every <polygon> object one of these, so one object serves both readers: MapView sees it as a PolygonMapObject (the
// inherited polygon) and BreakerLevel reads its polyline. Both hold the same vertices and position.
package com.badlogic.gdx.maps.objects;

import com.badlogic.gdx.math.Polyline;
import com.badlogic.gdx.math.Polygon;

/**
 * libGDX's PolylineMapObject extends MapObject, not PolygonMapObject.
 */
public class PolylineMapObject extends PolygonMapObject {
    public Polyline polyline;

    public PolylineMapObject(float[] vertices, float x, float y) {
        super(new Polygon(vertices));
        polygon.x = x;
        polygon.y = y;
        polyline = new Polyline(vertices);
        polyline.setPosition(x, y);
    }
}
