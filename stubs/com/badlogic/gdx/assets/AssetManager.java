// Stand-in for libGDX's AssetManager: queues files and loads them, when asked, from the
// internal files as texture atlases (TextureAtlas) or particle effects (ParticleEffect).
package com.badlogic.gdx.assets;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class AssetManager {
    public Map<String, Class<?>> queued = new LinkedHashMap<>();
    public Map<String, Object> loaded = new HashMap<>();

    // queues the file
    public <T> void load(String fileName, Class<T> type) {
        if (!loaded.containsKey(fileName)) queued.put(fileName, type);
    }

    // loads everything queued
    public void finishLoading() {
        for (Map.Entry<String, Class<?>> entry : queued.entrySet()) {
            FileHandle file = Gdx.files.internal(entry.getKey());
            Class<?> type = entry.getValue();
            // Only atlases and particle effects load in this stub, and any other type throws.
            // libGDX's AssetManager has loaders for more types, such as textures and fonts.
            if (type == TextureAtlas.class) loaded.put(entry.getKey(), new TextureAtlas(file));
            else if (type == ParticleEffect.class) loaded.put(entry.getKey(), new ParticleEffect(file));
            else throw new IllegalArgumentException("No loader for " + type.getName());
        }
        queued.clear();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String fileName) {
        Object asset = loaded.get(fileName);
        if (asset == null) throw new IllegalStateException("Asset not loaded: " + fileName);
        return (T) asset;
    }

    public <T> T get(String fileName, Class<T> type) {
        return type.cast(get(fileName));
    }
}
