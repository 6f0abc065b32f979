package app.world.view;

import app.game.screens.GameScreen;
import app.entity.PhysicsActor;
import app.ladder.HudScreen;
import app.ui.widget.MovableWidget;

import b.b.a.f.a.k;
import b.b.a.f.c.l;
import b.b.a.f.c.m;
import b.b.a.f.i;
import b.b.a.g.b.b.b_2;
import b.b.a.g.f;
import b.b.a.g.g;
import b.b.a.h.h;
import b.b.a.l.D;

import java.util.ArrayList;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.graphics.Color;

/**
 * Draws a tiled map plus the actors in entities and an optional HUD overlay. Actors are drawn in
 * list order, so later entries appear on top.
 */
public class MapView extends b_2 {
	public ArrayList<PhysicsActor> entities = new ArrayList<PhysicsActor>();
	public HudScreen world;
	public k renderer = new k();
	public m shapeRenderer = new m();

	@Override
	public void a() {
		// The shape renderer is torn down only when it exists. The inner l is released only while
		// e.g is set, but e.e is released either way.
		if (shapeRenderer != null) {
			b.b.a.f.c.e e = shapeRenderer.a_5;
			if (e.g) {
				l l = e.f;
				if (l != null) {
					l.a();
				}
			}
			e.e.a();
		}
		renderer.dispose();
		super.a();
	}

	public MapView(GameScreen par1, b.b.a.g.b.b_2 mapFileName, boolean scale, boolean hud) {
		// With scale set, map units are multiplied by 0.01, the same factor used for the debug
		// polygon outlines below.
		super(mapFileName, scale ? 0.01f : 1f);
		if (hud) {
			world = new HudScreen(par1, 100, null);
		}
	}

	public void render(i batch) {
		a(batch);
		// Layer 0 is drawn before the actors and layer 2 after them, so actors sit between the two
		// layers.
		a(new int[] { 0 });

		((b.b.a.c.a.k) a.d.a.b_2.k).a(5f);

		// When two layers share this name, findLayer returns the last one. When there is no such
		// layer, objects stays null and the loop never runs.
		b.b.a.g.c objectsLayer = findLayer("objetos");
		f objects = null;
		if (objectsLayer != null) {
			objects = objectsLayer.j;
		}
		for (int i = 0; objects != null && i < objects.a.size; i++) {
			b.b.a.g.e o = objects.get(i);
			if (o instanceof b.b.a.g.a.c) {
				h poly = ((b.b.a.g.a.c) o).c;
				float[] vertices;
				// Cached world vertices are reused until the polygon is marked dirty.
				if (!poly.j) {
					vertices = poly.b;
				} else {
					// recompute the transformed vertices of the dirty polygon
					poly.j = false;
					float[] vertices2 = poly.a;
					// The cache buffer is reallocated only when it is missing or too small. A
					// larger buffer is kept, so vertices may be longer than the source array.
					if (poly.b == null || poly.b.length < vertices2.length) {
						poly.b = new float[vertices2.length];
					}
					vertices = poly.b;
					int n = vertices2.length;
					float x = poly.c, y = poly.d;
					float ox = poly.e, oy = poly.f;
					float sx = poly.h, sy = poly.i;
					boolean scaled = sx != 1 || sy != 1;
					float rotation = poly.g;
					float cos = MathUtils.cosDeg(rotation);
					float sin = MathUtils.sinDeg(rotation);
					for (int j = 0; j < n; j += 2) {
						// Each vertex is scaled and rotated about the origin (ox, oy), then
						// shifted by the position. For example, with origin (0,0), a 90 degree
						// rotation and position (10,0), the vertex (1,0) becomes (10,1).
						float fx = vertices2[j] - ox;
						float fy = vertices2[j + 1] - oy;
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
				// The outline is scaled to 1/100 into a fresh copy, so the cached vertices are
				// left untouched.
				float array[] = new float[vertices.length];
				for (int j = 0; j < vertices.length; j++) {
					array[j] = vertices[j] * 0.01f;
				}
				// use the batch's projection matrix
				shapeRenderer.c.set(batch.f);
				shapeRenderer.b_4 = true;
				shapeRenderer.a(m.a_2.Line);
				shapeRenderer.f.set(Color.BLACK);
				shapeRenderer.a(array);
				shapeRenderer.g();
			}
		}

		renderer.a(batch.f);
		renderer.b();
		for (int ii = 0; ii < entities.size(); ii++) {
			// An actor is skipped only when it is both awaiting reset and paused. An actor that is
			// only awaiting reset is still drawn.
			if (entities.get(ii).resetPending && entities.get(ii).paused) {
				continue;
			}
			PhysicsActor physicsActor = entities.get(ii);
			k spriteBatch = renderer;
			drawActor:
			{
				if (physicsActor.animState != null) {
					if (physicsActor.visible) {
						physicsActor.layout();

						boolean isChanged = physicsActor.changed;

						if (physicsActor.layoutDirty) {
							physicsActor.layoutDirty = false;
							if (physicsActor.drawable != null) {
								b.b.a.k.a.b.a_2 baseDrawable = (b.b.a.k.a.b.a_2) physicsActor.drawable;
								float sourceWidth = baseDrawable.f;
								float sourceHeight = baseDrawable.g;
								float targetWidth = physicsActor.d;
								float targetHeight = physicsActor.e;
								float scale;
								// size of the drawable inside the actor, by scaling mode
								switch (physicsActor.align.ordinal()) {
									// Modes 0 and 1 scale uniformly by whichever axis ratio the
									// aspect comparison picks. Mode 0 makes the drawable cover the
									// container and mode 1 makes it fit inside. For example, a
									// 100x50 source in a 200x200 container gets scale 4 (400x200)
									// in mode 0 and scale 2 (200x100) in mode 1.
									case 0:
										if (targetHeight / targetWidth > sourceHeight / sourceWidth) {
											scale = targetWidth / sourceWidth;
										} else {
											scale = targetHeight / sourceHeight;
										}
										D.i.x = sourceWidth * scale;
										D.i.y = sourceHeight * scale;
										break;
									case 1:
										if (targetHeight / targetWidth < sourceHeight / sourceWidth) {
											scale = targetWidth / sourceWidth;
										} else {
											scale = targetHeight / sourceHeight;
										}
										D.i.x = sourceWidth * scale;
										D.i.y = sourceHeight * scale;
										break;
									case 2:
										scale = targetWidth / sourceWidth;
										D.i.x = sourceWidth * scale;
										D.i.y = sourceHeight * scale;
										break;
									case 3:
										scale = targetHeight / sourceHeight;
										D.i.x = sourceWidth * scale;
										D.i.y = sourceHeight * scale;
										break;
									case 4:
										D.i.x = targetWidth;
										D.i.y = targetHeight;
										break;
									case 5:
										D.i.x = targetWidth;
										D.i.y = sourceHeight;
										break;
									case 6:
										D.i.x = sourceWidth;
										D.i.y = targetHeight;
										break;
									case 7:
										D.i.x = sourceWidth;
										D.i.y = sourceHeight;
										break;
									// For an unknown mode, D.i is left with the previous actor's
									// size, because the shared object is not reset.
									default:
										break;
								}

								physicsActor.drawWidth = D.i.x;
								physicsActor.drawHeight = D.i.y;

								// horizontal alignment bits
								if ((physicsActor.alignFlags & 8) != 0) {
									physicsActor.drawX = 0;
								} else if ((physicsActor.alignFlags & 0x10) != 0) {
									physicsActor.drawX = (int) (physicsActor.d - physicsActor.drawWidth);
								} else {
									physicsActor.drawX = (int) (physicsActor.d / 2 - physicsActor.drawWidth / 2);
								}

								// vertical alignment bits
								if ((physicsActor.alignFlags & 2) != 0) {
									physicsActor.drawY = (int) (physicsActor.e - physicsActor.drawHeight);
								} else if ((physicsActor.alignFlags & 4) != 0) {
									physicsActor.drawY = 0;
								} else {
									physicsActor.drawY = (int) (physicsActor.e / 2 - physicsActor.drawHeight / 2);
								}
							}
						}
					}

					// tint the batch with the actor's color
					Color color = physicsActor.color;
					float red = color.r;
					float green = color.g;
					float blue = color.b;
					float alpha = color.a * 1f;
					Color batchColor = spriteBatch.r;
					batchColor.r = red;
					batchColor.g = green;
					batchColor.b = blue;
					batchColor.a = alpha;
					batchColor.clamp();
					spriteBatch.s = spriteBatch.r.toFloatBits();

					float offsetX = physicsActor.b_4;
					float offsetY = physicsActor.c;
					float sx = physicsActor.h;
					float sy = physicsActor.i;
					if (physicsActor.drawable instanceof b.b.a.k.a.b.h) {
						float rotation = physicsActor.rotation;
						// The transform path is used only when there is a real scale or rotation.
						// Otherwise the cheaper axis-aligned draw below is used.
						if (sx != 1 || sy != 1 || rotation != 0) {
							b.b.a.k.a.b.h transformDrawable = (b.b.a.k.a.b.h) physicsActor.drawable;
							transformDrawable.a(spriteBatch, offsetX + physicsActor.drawX, offsetY + physicsActor.drawY,
								physicsActor.f - physicsActor.drawX, physicsActor.g - physicsActor.drawY,
								physicsActor.drawWidth, physicsActor.drawHeight, sx, sy, rotation);
							// Leaving the labelled block skips the plain draw, but the effects
							// below are still drawn.
							break drawActor;
						}
					}
					if (physicsActor.drawable != null) {
						physicsActor.drawable.a(spriteBatch, offsetX + physicsActor.drawX, offsetY + physicsActor.drawY, physicsActor.drawWidth * sx,
							physicsActor.drawHeight * sy);
					}
				}
			}

			if (physicsActor.effectVisible) {
				physicsActor.fireEffect.a(spriteBatch);
				// A finished fire effect restarts when loop is set and is otherwise finished off.
				if (physicsActor.fireEffect.g()) {
					if (physicsActor.loop) {
						physicsActor.fireEffect.h();
					} else {
						physicsActor.fireEffect.a();
					}
				}
			}

			if (physicsActor.explosionActive) {
				physicsActor.explosionEffect.a(spriteBatch);
				if (physicsActor.explosionEffect.g()) {
					physicsActor.explosionEffect.a();
					// A completed explosion marks the actor for reset, which will hide it once it
					// is also paused.
					physicsActor.resetPending = true;
				}
			}

			if (physicsActor.iceActive) {
				physicsActor.iceEffect.a(spriteBatch);
				if (physicsActor.iceEffect.g()) {
					physicsActor.iceActive = false;
					physicsActor.iceEffect.h();
				}
			}
		}
		renderer.c();

		a(new int[] { 2 });
		// The HUD is drawn last, with its own camera and batch, so it stays above the map.
		if (world != null) {
			world.stage.a();
			world.batch.a(world.stage.f);
			world.batch.b();
			if (world.yellowFrame != null) {
				world.drawBox(world.batch, world.redFrame, true);
				world.drawBox(world.batch, world.yellowFrame, false);
			}
			for (MovableWidget widget : world.items) {
				widget.render(world.batch);
			}
			world.batch.c();
		}
	}

	public Vector2 getTileSize() {
		Vector2 o = new Vector2();
		g prop = a_5.b;
		// These casts assume the map properties hold tilewidth and tileheight as Integer values.
		// If a key is missing, unboxing the null throws.
		o.x = (Integer) prop.a.get("tilewidth");
		o.y = (Integer) prop.a.get("tileheight");
		return o;
	}

	public b.b.a.g.c findLayer(String name) {
		b.b.a.g.c pr = null;
		// The scan does not stop early, so the last layer with a matching name wins, and null
		// means no match.
		for (int index = 0; index < a_5.a.a.size; index++) {
			b.b.a.g.c prop = a_5.a.get(index);
			if (prop.a.equals(name)) {
				pr = prop;
			}
		}
		return pr;
	}

	public ArrayList<b.b.a.g.e> findObjects(String string, String string2) {
		ArrayList<b.b.a.g.e> list = new ArrayList<b.b.a.g.e>();
		b.b.a.g.c layer2 = findLayer(string);
		// The named layer must exist, because a missing layer gives null here and throws.
		for (int index = 0; index < layer2.j.a.size; index++) {
			b.b.a.g.e ob = layer2.j.get(index);
			if (ob.a != null && ob.a.equals(string2)) {
				list.add(ob);
			}
		}
		return list;
	}

	public int countInstances(Class clas) {
		int count = 0;
		for (int index = 0; index < entities.size(); index++) {
			PhysicsActor e = entities.get(index);
			if (clas.isInstance(e)) {
				count++;
			}
		}
		return count;
	}
}
