// Stand-in for libGDX's OrthogonalTiledMapRenderer: holds the map and its own batch;
// rendering layers draws nothing.
package com.badlogic.gdx.maps.tiled.renderers;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.TiledMap;

public class OrthogonalTiledMapRenderer {
    public TiledMap map;
    public SpriteBatch batch = new SpriteBatch();

    /**
     * unitScale is ignored here, unlike libGDX, which scales by it.
     */
    public OrthogonalTiledMapRenderer(TiledMap map, float unitScale) {
        this.map = map;
    }

    public void setView(OrthographicCamera camera) {
        batch.setProjectionMatrix(camera.combined);
    }

    // the given layers
    public void render(int[] layers) {
    }

    public void dispose() {
        batch.dispose();
    }
}
