/*
 * Tiled-map renderer that also draws the game's entities and HUD. Each render call draws tile
 * layer 0 and outlines the polygons of the "objetos" layer. It then draws every entity's drawable
 * and particle effects in one sprite batch, then tile layer 2, and finally the HUD, so entities
 * sit between the two tile layers. The other methods look up layers, named objects and entity
 * counts.
 */
package app.world.view;

import app.game.screens.GameScreen;
import app.entity.PhysicsActor;
import app.ladder.HudScreen;
import app.ui.widget.MovableWidget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

import java.util.ArrayList;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer20;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.PolygonMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TransformDrawable;

public class MapView extends OrthogonalTiledMapRenderer {
	public ArrayList<PhysicsActor> entities = new ArrayList<PhysicsActor>();
	/**
	 * Created only when the constructor's hud flag is true; render skips the HUD while it is null.
	 */
	public HudScreen hud;
	public SpriteBatch renderer = new SpriteBatch();
	public ShapeRenderer shapeRenderer = new ShapeRenderer();

	@Override
	public void dispose() {
		// The shape renderer is torn down only when it exists. Its shader is released only while
		// the renderer owns it, but its mesh is released either way.
		if (shapeRenderer != null) {
			ImmediateModeRenderer20 immediateRenderer = shapeRenderer.renderer;
			if (immediateRenderer.ownsShader) {
				ShaderProgram shader = immediateRenderer.shader;
				if (shader != null) {
					shader.dispose();
				}
			}
			immediateRenderer.mesh.dispose();
		}
		renderer.dispose();
		super.dispose();
	}

	public MapView(GameScreen game, TiledMap map, boolean scale, boolean hud) {
		// With scale true one world unit spans 100 map pixels, matching the fixed 0.01 factor
		// render applies to polygon outlines.
		super(map, scale ? 0.01f : 1f);
		if (hud) {
			this.hud = new HudScreen(game, 100, null);
		}
	}

	public void render(OrthographicCamera camera) {
		setView(camera);
		// Only layer index 0 is drawn here and index 2 after the entities; this method never draws
		// index 1.
		render(new int[] { 0 });

		Gdx.gl.glLineWidth(5f);

		MapLayer objectsLayer = findLayer("objetos");
		MapObjects objects = null;
		if (objectsLayer != null) {
			objects = objectsLayer.objects;
		}
		for (int i = 0; objects != null && i < objects.objects.size; i++) {
			MapObject o = objects.get(i);
			if (o instanceof PolygonMapObject) {
				Polygon poly = ((PolygonMapObject) o).polygon;
				float[] vertices;
				if (!poly.dirty) {
					vertices = poly.worldVertices;
				} else {
					// recompute the transformed vertices of the dirty polygon
					poly.dirty = false;
					float[] localVertices = poly.localVertices;
					// The cached array is reused and replaced only when it is too short for the
					// local vertices.
					if (poly.worldVertices == null || poly.worldVertices.length < localVertices.length) {
						poly.worldVertices = new float[localVertices.length];
					}
					vertices = poly.worldVertices;
					int n = localVertices.length;
					float x = poly.x, y = poly.y;
					float ox = poly.originX, oy = poly.originY;
					float sx = poly.scaleX, sy = poly.scaleY;
					boolean scaled = sx != 1 || sy != 1;
					float rotation = poly.rotation;
					float cos = MathUtils.cosDeg(rotation);
					float sin = MathUtils.sinDeg(rotation);
					// Each vertex is shifted by the origin, scaled, rotated, then moved by
					// position plus origin. For example, local (10, 0) with origin 0 and rotation
					// 90 becomes (0, 10) plus the polygon's x and y.
					for (int j = 0; j < n; j += 2) {
						float fx = localVertices[j] - ox;
						float fy = localVertices[j + 1] - oy;
						if (scaled) {
							fx *= sx;
							fy *= sy;
						}
						if (rotation != 0) {
							float worldX = cos * fx - sin * fy;
							float worldY = sin * fx + cos * fy;
							fx = worldX;
							fy = worldY;
						}
						vertices[j] = x + fx + ox;
						vertices[j + 1] = y + fy + oy;
					}
				}
				// A scaled copy is drawn so the cached world vertices stay in map pixels.
				float array[] = new float[vertices.length];
				for (int j = 0; j < vertices.length; j++) {
					array[j] = vertices[j] * 0.01f;
				}
				// use the camera's projection matrix
				shapeRenderer.projectionMatrix.set(camera.combined);
				shapeRenderer.matrixDirty = true;
				shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
				shapeRenderer.color.set(Color.BLACK);
				shapeRenderer.polygon(array);
				shapeRenderer.end();
			}
		}

		renderer.setProjectionMatrix(camera.combined);
		renderer.begin();
		for (int ii = 0; ii < entities.size(); ii++) {
			// Only an actor both flagged resetPending and paused is skipped; a flagged actor that
			// is not paused is still drawn.
			if (entities.get(ii).resetPending && entities.get(ii).paused) {
				continue;
			}
			PhysicsActor physicsActor = entities.get(ii);
			SpriteBatch spriteBatch = renderer;
			// Breaking out of this block skips the plain draw once a transformed draw is done, but
			// the effects below still run.
			drawActor:
			{
				if (physicsActor.animState != null) {
					if (physicsActor.visible) {
						physicsActor.layout();

						// Size and offset are recomputed only while the actor is visible and
						// marked dirty; the flag is cleared first, so the work runs once until it
						// is set again.
						if (physicsActor.layoutDirty) {
							physicsActor.layoutDirty = false;
							if (physicsActor.drawable != null) {
								BaseDrawable baseDrawable = (BaseDrawable) physicsActor.drawable;
								float sourceWidth = baseDrawable.minWidth;
								float sourceHeight = baseDrawable.minHeight;
								float targetWidth = physicsActor.width;
								float targetHeight = physicsActor.height;
								float scale;
								// size of the drawable inside the actor, by scaling mode
								switch (physicsActor.scaling.ordinal()) {
									// Modes 0 and 1 scale uniformly by whichever axis ratio the
									// aspect comparison picks. Mode 0 makes the drawable fit inside
									// the container and mode 1 makes it cover it. For example, a
									// 100x50 source in a 200x200 container gets scale 2 (200x100)
									// in mode 0 and scale 4 (400x200) in mode 1.
									case 0:
										if (targetHeight / targetWidth > sourceHeight / sourceWidth) {
											scale = targetWidth / sourceWidth;
										} else {
											scale = targetHeight / sourceHeight;
										}
										Scaling.temp.x = sourceWidth * scale;
										Scaling.temp.y = sourceHeight * scale;
										break;
									case 1:
										if (targetHeight / targetWidth < sourceHeight / sourceWidth) {
											scale = targetWidth / sourceWidth;
										} else {
											scale = targetHeight / sourceHeight;
										}
										Scaling.temp.x = sourceWidth * scale;
										Scaling.temp.y = sourceHeight * scale;
										break;
									// Cases follow the ordinal of the scaling enum, so they depend
									// on its declaration order. Mode 2 matches the width and mode
									// 3 the height, both keeping aspect: a 100x50 source in a
									// 200x200 actor becomes 200x100 or 400x200.
									case 2:
										scale = targetWidth / sourceWidth;
										Scaling.temp.x = sourceWidth * scale;
										Scaling.temp.y = sourceHeight * scale;
										break;
									case 3:
										scale = targetHeight / sourceHeight;
										Scaling.temp.x = sourceWidth * scale;
										Scaling.temp.y = sourceHeight * scale;
										break;
									// Mode 4 stretches to the actor size, 5 and 6 stretch only the
									// width or only the height, and 7 keeps the source size.
									case 4:
										Scaling.temp.x = targetWidth;
										Scaling.temp.y = targetHeight;
										break;
									case 5:
										Scaling.temp.x = targetWidth;
										Scaling.temp.y = sourceHeight;
										break;
									case 6:
										Scaling.temp.x = sourceWidth;
										Scaling.temp.y = targetHeight;
										break;
									case 7:
										Scaling.temp.x = sourceWidth;
										Scaling.temp.y = sourceHeight;
										break;
									// For an unknown mode, Scaling.temp is left with the previous
									// actor's size, because the shared object is not reset.
									default:
										break;
								}

								// Results are copied out of the shared Scaling.temp before the
								// next actor reuses it.
								physicsActor.drawWidth = Scaling.temp.x;
								physicsActor.drawHeight = Scaling.temp.y;

								// horizontal alignment bits
								if ((physicsActor.align & Align.left) != 0) {
									physicsActor.drawX = 0;
								} else if ((physicsActor.align & Align.right) != 0) {
									physicsActor.drawX = (int) (physicsActor.width - physicsActor.drawWidth);
								} else {
									physicsActor.drawX = (int) (physicsActor.width / 2 - physicsActor.drawWidth / 2);
								}

								// vertical alignment bits
								if ((physicsActor.align & Align.top) != 0) {
									// Top alignment uses height minus drawHeight: height 80 and
									// drawHeight 50 give drawY 30.
									physicsActor.drawY = (int) (physicsActor.height - physicsActor.drawHeight);
								} else if ((physicsActor.align & Align.bottom) != 0) {
									physicsActor.drawY = 0;
								} else {
									physicsActor.drawY = (int) (physicsActor.height / 2 - physicsActor.drawHeight / 2);
								}
							}
						}
					}

					// tint the batch with the actor's color
					Color color = physicsActor.color;
					float red = color.r;
					float green = color.g;
					float blue = color.b;
					float alpha = color.a;
					Color batchColor = spriteBatch.color;
					batchColor.r = red;
					batchColor.g = green;
					batchColor.b = blue;
					batchColor.a = alpha;
					// Clamping keeps each component in 0 to 1; the packed color is refreshed by
					// hand because the fields were written directly instead of through setColor.
					batchColor.clamp();
					spriteBatch.colorPacked = spriteBatch.color.toFloatBits();

					float offsetX = physicsActor.x;
					float offsetY = physicsActor.y;
					float sx = physicsActor.scaleX;
					float sy = physicsActor.scaleY;
					if (physicsActor.drawable instanceof TransformDrawable) {
						float rotation = physicsActor.rotation;
						// The transformed draw is used only when scale or rotation differs from
						// identity, with the origin made relative to the draw offset. Otherwise
						// the size is multiplied by the scale and no rotation is applied.
						if (sx != 1 || sy != 1 || rotation != 0) {
							TransformDrawable transformDrawable = (TransformDrawable) physicsActor.drawable;
							transformDrawable.draw(spriteBatch, offsetX + physicsActor.drawX, offsetY + physicsActor.drawY,
								physicsActor.originX - physicsActor.drawX, physicsActor.originY - physicsActor.drawY,
								physicsActor.drawWidth, physicsActor.drawHeight, sx, sy, rotation);
							break drawActor;
						}
					}
					if (physicsActor.drawable != null) {
						physicsActor.drawable.draw(spriteBatch, offsetX + physicsActor.drawX, offsetY + physicsActor.drawY, physicsActor.drawWidth * sx,
							physicsActor.drawHeight * sy);
					}
				}
			}

			// Effects are drawn for every actor that reaches this point, with or without
			// animState. A finished fire effect restarts if loop is set and is otherwise disposed.
			if (physicsActor.effectVisible) {
				physicsActor.fireEffect.draw(spriteBatch);
				if (physicsActor.fireEffect.isComplete()) {
					if (physicsActor.loop) {
						physicsActor.fireEffect.start();
					} else {
						physicsActor.fireEffect.dispose();
					}
				}
			}

			if (physicsActor.explosionActive) {
				physicsActor.explosionEffect.draw(spriteBatch);
				if (physicsActor.explosionEffect.isComplete()) {
					physicsActor.explosionEffect.dispose();
					physicsActor.resetPending = true;
				}
			}

			if (physicsActor.iceActive) {
				physicsActor.iceEffect.draw(spriteBatch);
				if (physicsActor.iceEffect.isComplete()) {
					// The ice effect plays once: when it finishes, iceActive is cleared and start
					// rewinds it for its next use.
					physicsActor.iceActive = false;
					physicsActor.iceEffect.start();
				}
			}
		}
		renderer.end();

		render(new int[] { 2 });
		if (hud != null) {
			// The HUD is drawn last with its own camera, so it stays on top. redFrame goes under
			// yellowFrame, and both are skipped while yellowFrame is null.
			hud.camera.update();
			hud.batch.setProjectionMatrix(hud.camera.combined);
			hud.batch.begin();
			if (hud.yellowFrame != null) {
				hud.drawBox(hud.batch, hud.redFrame, true);
				hud.drawBox(hud.batch, hud.yellowFrame, false);
			}
			for (MovableWidget widget : hud.items) {
				widget.render(hud.batch);
			}
			hud.batch.end();
		}
	}

	public Vector2 getTileSize() {
		Vector2 o = new Vector2();
		MapProperties prop = map.properties;
		// Both properties must be present as Integer values; a missing key unboxes null and throws
		// NullPointerException. A new vector is returned on each call rather than one from Pools.
		o.x = (Integer) prop.properties.get("tilewidth");
		o.y = (Integer) prop.properties.get("tileheight");
		return o;
	}

	public MapLayer findLayer(String name) {
		MapLayer found = null;
		// The scan doesn't stop at a match, so with duplicate names the last layer wins; null is
		// returned when none matches.
		for (int index = 0; index < map.layers.layers.size; index++) {
			MapLayer layer = map.layers.get(index);
			if (layer.name.equals(name)) {
				found = layer;
			}
		}
		return found;
	}

	public ArrayList<MapObject> findObjects(String layerName, String objectName) {
		ArrayList<MapObject> list = new ArrayList<MapObject>();
		// The layer must exist, since a null from findLayer makes the next line throw. Objects
		// with no name are skipped, and matches keep the layer's order.
		MapLayer layer = findLayer(layerName);
		for (int index = 0; index < layer.objects.objects.size; index++) {
			MapObject ob = layer.objects.get(index);
			if (ob.name != null && ob.name.equals(objectName)) {
				list.add(ob);
			}
		}
		return list;
	}

	public int countInstances(Class type) {
		int count = 0;
		for (int index = 0; index < entities.size(); index++) {
			PhysicsActor e = entities.get(index);
			// isInstance counts subclasses as well and never counts null entries.
			if (type.isInstance(e)) {
				count++;
			}
		}
		return count;
	}
}
