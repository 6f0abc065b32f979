// Stand-in for libGDX's MapLayer: a named layer and its objects (none for a tile layer).
package com.badlogic.gdx.maps;

public class MapLayer {
    public String name;
    public MapObjects objects = new MapObjects();
}
