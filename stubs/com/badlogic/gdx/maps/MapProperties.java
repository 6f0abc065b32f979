// Stand-in for libGDX's MapProperties.
package com.badlogic.gdx.maps;

import com.badlogic.gdx.utils.ObjectMap;

public class MapProperties {
    public ObjectMap<String, Object> properties = new ObjectMap<>();
}
