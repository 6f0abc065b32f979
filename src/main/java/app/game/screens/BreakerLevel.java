/*
 * Builds one brick-breaker stage from a Tiled map and runs it frame by frame. The constructor
 * reads the "objetos" layer into Box2D bodies and into actors held in mapRenderer.entities: a
 * player, balls placed beside it, bricks and moving walkers, plus static solid, hole and polygon
 * shapes. updateGame then settles entities flagged resetPending, updates every entity, speeds the
 * balls up every ten running seconds, refreshes the HUD and returns an end code or null.
 * stepPhysics renders and steps the shared World only while running is true, so the body
 * destruction in updateGame stays outside the step.
 */
package app.game.screens;

import app.entity.Ball;
import app.entity.Brick;
import app.entity.PhysicsActor;
import app.entity.Player;
import app.entity.PowerUp;
import app.entity.Walker;
import app.ui.input.InputState;
import app.physics.ContactHandler;
import app.physics.ScreenSizes;
import app.physics.Transform;
import app.world.view.MapView;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.MapObject;
import app.physics.BodyFactory;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class BreakerLevel {
    /**
     * Gates the clock, the speed-up timer, the time label and physics stepping; within this class
     * it is only ever set to false, when the level ends.
     */
    public boolean running = false;
    public ScoreData labels;
    /**
     * Running seconds since the last accelerate call, reset to 0 each time it reaches 10.
     */
    public Float speedUpTimer;
    /**
     * Running seconds since the level started; it feeds the time bonus in updateGame and the time
     * label in stepPhysics.
     */
    public Float elapsedTime;
    public Player player;

    /**
     * Centre of the map's camara rectangle in map units, with y converted the same way as for the
     * actors; the camera itself is placed from ScreenSizes.
     */
    public Vector2 cameraPosition;

    public TextureAtlas brickAtlas = null;
    public TextureAtlas ballAtlas = null;


    public World world;

    public AssetManager assetManager = new AssetManager();

    public TiledMap map;
    public OrthographicCamera camera;
    public MapView mapRenderer;

    public boolean firstFrame = true;

    public InputState inputHandler = null;


    /**
     * Reads assets from the screen, so the screen's asset manager must already hold
     * data/balls.pack and screen.brickAtlas must be set; AssetManager.get throws for an asset that
     * is not loaded.
     */
    public BreakerLevel(GameScreen screen, Integer fase) {
        labels = new ScoreData();

        // Replaces the AssetManager created at the field initializer; from here it serves as the
        // asset source.
        assetManager = screen.assets.manager;

        brickAtlas = screen.brickAtlas;
        ballAtlas = assetManager.get("data/balls.pack", TextureAtlas.class);

        // The viewport is the screen size times 0.01, the same 100-to-1 scale used for map
        // coordinates; an 800 by 480 view gives an 8 by 4.8 camera.
        camera = new OrthographicCamera(ScreenSizes.viewWidth * 0.01F, ScreenSizes.viewHeight * 0.01F);

        camera.zoom = 1;

        // Zero gravity, with sleeping bodies allowed; ContactHandler receives every collision
        // reported by this world.
        world = new World(new Vector2(0.0f, 0.0f), true);
        world.setContactListener(new ContactHandler());

        // The level number picks the file, so fase 3 loads maps/breaker_fase3.tmx.
        map = new TmxMapLoader().load("maps/breaker_fase" + fase + ".tmx");

        // Set before MapView is built, so the screen already points at this level when MapView
        // receives it.
        screen.level = this;
        mapRenderer = new MapView(screen, map, true, true);
        mapRenderer.setView(camera);

        //read info from map
        MapLayer layer = mapRenderer.findLayer("objetos");

        RectangleMapObject playerObject = null;
        //crear el player
        for (int t = 0; t < layer.objects.objects.size; t++) {
            MapObject obj = layer.objects.get(t);
            String nombre = obj.name;
            if (nombre != null && (nombre.equals("player"))) {
                playerObject = (RectangleMapObject) obj;
            }
        }
        Transform transform = new Transform(true);
        TextureRegion playerRegion = brickAtlas.findRegion("player", -1);
        // A new TextureRegion over the same texture and coordinates, so changes to the player's
        // region leave the atlas entry untouched.
        TextureRegion playerImage = new TextureRegion(playerRegion.texture, playerRegion.u, playerRegion.v, playerRegion.u2, playerRegion.v2);
        // The y value is the absolute difference of the rectangle's y and height, converting the map's vertical
        // origin.
        player = new Player(playerImage, playerObject.rectangle.x, Math.abs(playerObject.rectangle.y - playerObject.rectangle.height), this, world, transform);
        player.setScale(0.75f);
        player.body.setLinearDamping(0.0f);
        player.body.setAngularDamping(0.0f);

        mapRenderer.entities.add(player);

        ArrayList<MapObject> ballObjects = mapRenderer.findObjects("objetos", "ball");

        // A random first frame from 0 to 13 is advanced for each ball, so consecutive balls use
        // consecutive bola regions; starting at 12 with three balls uses 12, 13 and 14.
        Integer frame = new Random().nextInt(14);
        for (RectangleMapObject obj : (ArrayList<RectangleMapObject>) (ArrayList) ballObjects) {
            TextureAtlas.AtlasRegion ballRegion = ballAtlas.findRegion("bola", frame);
            Transform ballTransform = new Transform(true);
            // Balls start offset from the player by half its width and half its height, multiplied
            // by 100 back to map units; the ball object's own rectangle is not used.
            PhysicsActor ball = new Ball("TestImage", ballRegion, (player.x - player.width / 2) * 100, (player.y + player.height / 2) * 100, this, world, ballTransform);
            ball.setScale(0.5f);
            ball.body.setAngularVelocity(0.0f);

            mapRenderer.entities.add(ball);
            frame++;
        }

        ArrayList<MapObject> objs = mapRenderer.findObjects("objetos", "block");
        for (RectangleMapObject obj : (ArrayList<RectangleMapObject>) (ArrayList) objs) {
            String sdureza = (String) obj.properties.properties.get("dureza");
            // Hardness defaults to 1 when the dureza property is absent; a non-numeric value makes
            // parseInt throw.
            Integer dureza = 1;
            if (sdureza != null)
                dureza = Integer.parseInt(sdureza);

            // The brick image cycles through six regions by hardness, so hardness 7 uses region 1
            // and hardness 6 uses region 0.
            TextureRegion brickTemplate = brickAtlas.findRegion("brick", dureza % 6);
            TextureRegion brickImage = new TextureRegion(brickTemplate.texture, brickTemplate.u, brickTemplate.v, brickTemplate.u2, brickTemplate.v2);
            Transform transform2 = new Transform();
            PhysicsActor brick = new Brick("Block", brickImage, obj.rectangle.x, Math.abs(obj.rectangle.y - obj.rectangle.height), dureza, this, world, transform2);
            brick.setScale(1.0f);

            mapRenderer.entities.add(brick);
        }

        objs = mapRenderer.findObjects("objetos", "movil");
        for (RectangleMapObject obj : (ArrayList<RectangleMapObject>) (ArrayList) objs) {
            String sdir = (String) obj.properties.properties.get("direction");
            // Direction defaults to 1 when the object has no direction property.
            Integer dir = 1;
            if (sdir != null)
                dir = Integer.parseInt(sdir);

            TextureRegion walkerTemplate = brickAtlas.findRegion("unbreakable");
            TextureRegion walkerImage = new TextureRegion(walkerTemplate.texture, walkerTemplate.u, walkerTemplate.v, walkerTemplate.u2, walkerTemplate.v2);            Transform transform2 = new Transform(Transform.MAX_VALUE);
            PhysicsActor walker = new Walker("movil", walkerImage, obj.rectangle.x, Math.abs(obj.rectangle.y - obj.rectangle.height), dir, this, world, transform2);
            walker.setScale(1.0f);

            mapRenderer.entities.add(walker);
        }

        MapLayer objectLayer = mapRenderer.findLayer("objetos");
        MapObjects objects = (objectLayer != null) ? objectLayer.objects : null;

        Transform mapFixture = new Transform();

        // Objects are matched by name against four separate equality tests, so one object produces
        // at most one shape; unnamed objects are skipped.
        for (MapObject e : objects.objects) {
            String tipo = e.name;
            if (tipo != null && (tipo.equals("solido")))
                BodyFactory.createBlockBody(world, e, null, mapFixture);
            if (tipo != null && (tipo.equals("hole")))
                BodyFactory.createCircleBody(world, e, null, mapFixture);
            if (tipo != null && (tipo.equals("camara"))) {
                RectangleMapObject cameraObject = (RectangleMapObject) e;
                float x = cameraObject.rectangle.x + cameraObject.rectangle.width / 2;
                // Y is flipped as for the actors, then half the height is added to reach the
                // centre; a rectangle at y 300 with height 100 gives 200 plus 50, so 250.
                float y = Math.abs(cameraObject.rectangle.y - cameraObject.rectangle.height) + cameraObject.rectangle.height / 2;
                cameraPosition = new Vector2(x, y);
                // Half the view size times 0.01 puts the view's lower-left corner at the world
                // origin; an 800 by 480 view centres the camera at 4, 2.4.
                camera.position.set(ScreenSizes.viewWidth / 2L * 0.01F, ScreenSizes.viewHeight / 2L * 0.01F, 0.0f);
            }
            if (tipo != null && (tipo.equals("poligono"))) {
                BodyDef bdef = new BodyDef();
                bdef.type = BodyDef.BodyType.StaticBody;
                PolylineMapObject polygonObject = (PolylineMapObject) e;
                // map coordinates are scaled down to world units
                bdef.position.x = polygonObject.polyline.getX() * 0.01F;
                bdef.position.y = polygonObject.polyline.getY() * 0.01F;
                Body body = world.createBody(bdef);

                PolygonShape ps = new PolygonShape();
                // Vertices are relative to the polyline origin used for the body position above,
                // so each one is only scaled, not shifted.
                float [] values = polygonObject.polyline.getVertices();
                float[] newvalues = new float[values.length];
                for (int i = 0; i<values.length; i++) {
                    newvalues[i] = values[i] * 0.01F;
                }

                ps.set(newvalues, 0, newvalues.length);
                FixtureDef polygonFixture = new FixtureDef();
                polygonFixture.shape = ps;
                // Fixture settings come from the single mapFixture Transform, the same one passed
                // for solid and hole bodies.
                polygonFixture.density = mapFixture.density;
                polygonFixture.friction = mapFixture.friction;
                polygonFixture.restitution = mapFixture.restitution;
                polygonFixture.isSensor = mapFixture.sensor;
                body.createFixture(polygonFixture);
            }
        }

        // Repeated after the loop so the camera has this position even when the map has no camara
        // object.
        camera.position.set(ScreenSizes.viewWidth / 2L * 0.01F, ScreenSizes.viewHeight / 2L * 0.01F, 0.0f);

        // Seeds targetPosition from the body, so the first update has a previous position to compare
        // against.
        player.targetPosition = new Vector3(player.body.getPosition().x, player.body.getPosition().y, 0);
        speedUpTimer = elapsedTime = 0f;
        inputHandler = new InputState(true);
        // The level's InputState becomes the single global input processor; resume installs it
        // again.
        Gdx.input.setInputProcessor(inputHandler);
    }

    /**
     * Returns null while play continues; both timers take the frame time from
     * Gdx.graphics.getDeltaTime().
     */
    public Integer updateGame(float deltaTime) {
        if (running) {
            elapsedTime += Gdx.graphics.getDeltaTime();
        }
        Integer state = null;
        Iterator<PhysicsActor> it = mapRenderer.entities.iterator();
        ArrayList<PhysicsActor> pending = new ArrayList<PhysicsActor>();
        PhysicsActor explosionPending = null;
        // The entity list is changed only through it.remove(); new entities are held in the pending
        // variables and added after the loop to avoid a ConcurrentModificationException.
        while (it.hasNext()) {
            PhysicsActor ent = it.next();
            if (ent != null && ent.resetPending) {
                if (ent instanceof Brick) {
                    // Each destroyed brick queues its explosion and any power-up it drops.
                    explosionPending = new PhysicsActor(100f * (ent.x + ent.width / 2), 100f * (ent.y + ent.height / 2), this, world, null);
                    explosionPending.explosionActive = true;
                    pending.add(explosionPending);

                    int score = player.score;
                    player.multiplier = app.helper.lang.text.Strings.add(player.multiplier, 1);
                    // Points are ten times the updated multiplier times hardness: a multiplier of
                    // 3 and a hardness of 2 give 60.
                    Integer currentMultiply = player.multiplier * 10;

                    Brick br = (Brick) ent;
                    Integer points = currentMultiply * br.hardness;

                    score += points;
                    // Time bonus by integer division on whole seconds: 100 at 0 s, 20 at 4.5 s, 1
                    // from 50 s to 99 s and 0 from 100 s on.
                    score += 100 / (elapsedTime.intValue() + 1);

                    player.score = score;

                    // dropChance acts as a percentage: with 25, rolls from 0 to 25 in the 0 to 100
                    // range drop a power-up.
                    if (Math.random() * 100.0 <= br.dropChance)
                        pending.add(spawnPowerUp(ent));
                } else if (ent instanceof Player) {
                    // The player is never removed; marking it paused sends it to the reset branch
                    // below in this same pass, which reactivates the body.
                    ent.paused = true;
                    ent.body.setActive(false);
                } else if (ent instanceof PowerUp) {
                    // A flagged power-up that is falling counts as collected, and its cleared flag
                    // keeps the branch below from removing it again; one that is not falling is
                    // removed there along with its body.
                    if (((PowerUp) ent).falling) {
                        player.items.add(((PowerUp) ent));
                        ent.resetPending = false;
                        it.remove();
                        world.destroyBody(ent.body);
                    }
                }

                // Bodies are destroyed here, outside world.step, where Box2D allows it.
                if (ent.resetPending && !ent.paused) {
                    if (ent.body != null)
                        world.destroyBody(ent.body);
                    it.remove();
                } else if (ent.paused) {
                    // Paused entities go back to their start through resetToStart instead of being
                    // removed.
                    ent.paused = false;
                    ent.resetPending = false;
                    ent.body.setActive(true);

                    ent.resetToStart();

                    if (ent instanceof Player) {
                        Player play = ((Player) ent);
                        play.reset();

                        // The target is moved to the start position as well, so it matches the
                        // restored body.
                        play.targetPosition.x = ent.startPosition.x;
                        play.targetPosition.y = ent.startPosition.y;
                    }
                }
            }

            // flipped is consumed once: it is cleared, then the walker reverses direction.
            if (ent != null && ent instanceof Walker) {
                Walker walker = ((Walker) ent);
                if (walker.flipped) {
                    walker.flipped = false;
                    walker.reverseDirection();
                }
            }

            if (ent != null && ent instanceof Brick) {
                Brick brick = (Brick) ent;
                // A damaged brick rebuilds its sprite once, then the flag stays clear until the
                // next hit.
                if (brick.damaged) {
                    brick.damaged = false;
                    brick.createSprite();
                }
            }
        }

        mapRenderer.entities.addAll(pending);

        // Entities just added from pending are updated in this same frame.
        for (PhysicsActor ent : mapRenderer.entities) {
            if (ent != null)
                ent.update();
        }

        player.updateItems();

        if (running) {
            speedUpTimer += Gdx.graphics.getDeltaTime();
            // Any excess over 10 is dropped: a timer at 10.02 restarts at 0, not at 0.02.
            if ((speedUpTimer != 0) && (speedUpTimer >= 10)) {
                speedUpTimer = 0f;
                accelerate();
            }
        }

        // Counted after this frame's removals, so destroying the last brick ends the level at
        // once; an empty board takes priority over zero lives.
        int brickCount = mapRenderer.countInstances(Brick.class);

        // 5: no bricks left, 6: no lives left
        if (brickCount == 0) {
            state = 5;
            running = false;
        } else if (player.lives == 0) {
            state = 6;
            running = false;
        }

        // The HUD labels are refreshed on every call, whether or not the level is running.
        updateScore();

        return state;
    }

    /**
     * Counts Ball entities and skips null entries; returns 0 when no ball remains.
     */
    public int countBalls() {
        int count = 0;
        for (PhysicsActor obj : mapRenderer.entities)
            if (obj != null)
                if (obj instanceof Ball)
                    count++;
        return count;
    }

    public void onResize(int width, int height) {
    }

    public void setScrollPaused(boolean paused) {

    }

    /**
     * Returns the currentSpeed of the last Ball in list order, or 0 when there is none.
     */
    public float getBallSpeed() {
        float speed = 0;
        for (PhysicsActor obj : mapRenderer.entities) {
            if (obj != null) {
                if (obj instanceof Ball) {
                    speed = (obj.currentSpeed.floatValue());
                }
            }
        }

        return speed;
    }

    /**
     * Renders on every call; the clock label and the physics step advance only while running.
     */
    public void stepPhysics() {
        camera.update();
        mapRenderer.render(camera);

        if (running) {
            // Math.round gives an int that Float.toString widens, so 11.6 seconds shows as 12.0.
            labels.timeText = Float.toString(Math.round(elapsedTime));
            // Physics advances only while running is true, with 6 velocity and 2 position
            // iterations.
            world.step(Gdx.graphics.getDeltaTime(), 6, 2);
        }
    }

    /**
     * Frees the map's owned resources, the renderer's batch and the Box2D world; the asset manager
     * comes from the screen and is not disposed here.
     */
    public void dispose() {
        Array res = map.ownedResources;
        if (res != null) {
            for (Disposable r : (Array<Disposable>) res)
                r.dispose();
        }

        if (mapRenderer.batch != null)
            mapRenderer.batch.dispose();
        world.dispose();
    }

    public void updateScore() {
        // Score and multiplier text come from the player, and timeText comes from stepPhysics;
        // livesText and speedText are not assigned in this class.
        labels.multiplierText = "x" + player.multiplier;
        labels.scoreText = player.score.toString();
        mapRenderer.hud.setData(102, labels.timeText);
        mapRenderer.hud.setData(103, labels.livesText);
        mapRenderer.hud.setData(101, labels.scoreText);
        mapRenderer.hud.setData(104, labels.speedText);
        mapRenderer.hud.setData(107, labels.multiplierText);
        // The cast requires the Android backend; this entry shows the backend's platform value and
        // the current width by height, such as 1280x720.
        mapRenderer.hud.setData(108, ((AndroidGraphics) Gdx.graphics).platform + "/" + Gdx.graphics.getWidth() + "x" + Gdx.graphics.getHeight());
    }

    /**
     * Sets the factor on every Ball; accelerate later grows each speed limit by it.
     */
    public void setSpeedUpFactor(float factor) {
        for (PhysicsActor obj : mapRenderer.entities)
            if (obj != null)
                if (obj instanceof Ball)
                    obj.speedUpFactor = factor;
    }

    public void accelerate() {
        for (PhysicsActor obj : mapRenderer.entities)
            if (obj != null)
                if (obj instanceof Ball) {
                    // Balls without a body are skipped.
                    if (obj.body != null) {
                        // Grows the limit by speedUpFactor; for example, 10 with a factor of 0.1
                        // becomes 11.
                        obj.speedLimit += obj.speedLimit * obj.speedUpFactor;
                        obj.clampVelocity(true);
                    }
                }
    }

    /**
     * Builds a power-up of a random type at the given entity's position, using a new Random on
     * each call.
     */
    public PowerUp spawnPowerUp(PhysicsActor ent) {
        TextureRegion region;
        PowerUp powerUp;
        Random random = new Random();
        int offset = 0;
        if (this instanceof ScrollingMode)
            offset = 1;
        // Types 1 to 6, or 1 to 7 in ScrollingMode, where only type 7 gives "ice"; the "gift"
        // branch is never reached.
        int type = random.nextInt(6 + offset) + 1;
        if (type == 1)
            region = brickAtlas.findRegion("turtle", -1);
        else if (type == 5)
            region = brickAtlas.findRegion("life", -1);
        else if (type == 6)
            region = brickAtlas.findRegion("iman", -1);
        else if (type == 2)
            region = brickAtlas.findRegion("flame", -1);
        else if (type == 4)
            region = brickAtlas.findRegion("big", -1);
        else if (type == 7)
            region = brickAtlas.findRegion("ice", -1);
        else if (type == 3)
            region = brickAtlas.findRegion("add_ball", -1);
        else
            region = brickAtlas.findRegion("gift", -1);
        TextureRegion template = region;
        // A copy of the atlas region, so the power-up's region is separate from the atlas entry.
        region = new TextureRegion(template.texture, template.u, template.v, template.u2, template.v2);
        Transform transform = new Transform(0.5f, 0f, 1f, true);

        // Position is the entity's x and y times 100, back in map units; the chosen type is passed
        // along with it.
        powerUp = new PowerUp(region, ent.x * 100, ent.y * 100, type, this, world, transform);
        powerUp.setScale(0.5f);
        return powerUp;
    }

    public void resume() {
        // Installs this level's InputState again as the global input processor, since Gdx.input
        // holds only one.
        Gdx.input.setInputProcessor(inputHandler);
    }
}
