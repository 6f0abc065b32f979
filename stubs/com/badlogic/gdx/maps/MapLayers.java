// Stand-in for libGDX's MapLayers: a map's layers in file order.
package com.badlogic.gdx.maps;

import com.badlogic.gdx.utils.Array;

public class MapLayers {
    public Array<MapLayer> layers = new Array<>();

    public MapLayer get(int index) {
        return layers.get(index);
    }
}
