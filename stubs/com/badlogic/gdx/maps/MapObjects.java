// Stand-in for libGDX's MapObjects.
package com.badlogic.gdx.maps;

import com.badlogic.gdx.utils.Array;

public class MapObjects {
    public Array<MapObject> objects = new Array<>();

    public MapObject get(int index) {
        return objects.get(index);
    }

    public <T extends MapObject> Array<T> getByType(Class<T> type) {
        Array<T> found = new Array<>();
        for (MapObject object : objects) {
            if (type.isInstance(object)) found.add(type.cast(object));
        }
        return found;
    }
}
