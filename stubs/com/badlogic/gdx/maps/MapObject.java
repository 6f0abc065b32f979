// Stand-in for libGDX's MapObject.
package com.badlogic.gdx.maps;

public class MapObject {
    public String name;
    public MapProperties properties = new MapProperties();
}
