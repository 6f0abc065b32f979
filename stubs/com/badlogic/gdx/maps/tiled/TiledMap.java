// Stand-in for libGDX's TiledMap.
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.maps.MapLayers;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.maps.MapProperties;

public class TiledMap {
    public MapLayers layers = new MapLayers();
    public MapProperties properties = new MapProperties();
    public Array<Disposable> ownedResources = new Array<>(); // (none: no tile images are loaded)
}
