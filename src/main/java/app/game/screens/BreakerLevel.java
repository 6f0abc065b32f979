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

import b.b.a.a.d;
import b.b.a.f.a.m;
import b.b.a.f.a.n;
import b.b.a.f.i;
import b.b.a.g.e;
import b.c.c.e.BodyFactory;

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

public class BreakerLevel {
    public boolean paused = false;
    public ScoreData labels;
    public Float bonusTimer;
    public Float elapsedTime;
    public Player player;

    public Vector2 cameraPosition;

    public m balls = null;
    public m brickTextures = null;


    public World world;

    public d randomSource = new d();

    public b.b.a.g.b.b_2 map;
    public i physicsStepper;
    public MapView mapRenderer;

    public boolean firstFrame = true;

    public InputState levelState = null;


    public BreakerLevel(GameScreen screen, Integer fase) {
        labels = new ScoreData();

        // Replaces the d created at the field initializer; from here it serves as the asset
        // source.
        randomSource = screen.assets.manager;

        balls = screen.brickAtlas;
        brickTextures = (m) randomSource.a("data/balls.pack", m.class);

        // 0.01 converts pixels to world units, so 100 px equals 1 unit.
        physicsStepper = new i(ScreenSizes.viewWidth * 0.01F, ScreenSizes.viewHeight * 0.01F);

        physicsStepper.n = 1;

        world = new World(new Vector2(0.0f, 0.0f), true);
        world.a(new ContactHandler());

        map = new b.b.a.g.b.i().b("maps/breaker_fase" + fase + ".tmx");

        screen.level = this;
        mapRenderer = new MapView(screen, map, true, true);
        mapRenderer.a(physicsStepper);

        //read info from map
        b.b.a.g.c layer = mapRenderer.findLayer("objetos");

        b.b.a.g.a.d playerObject = null;
        //crear el player
        for (int t = 0; t < layer.j.a.size; t++) {
            e obj = layer.j.get(t);
            String nombre = obj.a;
            if (nombre != null && (nombre.equals("player"))) {
                playerObject = (b.b.a.g.a.d) obj;
            }
        }
        Transform transform = new Transform(true);
        n objres = balls.a("player", -1);
        n res = new n(objres.a, objres.b_4, objres.c, objres.d, objres.e_3);
        // The y value is the absolute difference of c.b_4 and c.d, converting the map's vertical
        // origin.
        player = new Player(res, playerObject.c.x, Math.abs(playerObject.c.y - playerObject.c.height), this, world, transform);
        player.setScale(0.75f);
        player.body.jniSetLinearDamping(player.body.a, 0.0f);
        player.body.jniSetAngularDamping(player.body.a, 0.0f);

        mapRenderer.entities.add(player);

        ArrayList<e> hob = mapRenderer.findObjects("objetos", "ball");

        // A random start frame, incremented for each ball, so neighbouring balls get different
        // looks.
        Integer frame = new Random().nextInt(14);
        for (b.b.a.g.a.d obj : (ArrayList<b.b.a.g.a.d>) (ArrayList) hob) {
            m.a_2 objres2 = brickTextures.a("bola", frame);
            Transform transform2 = new Transform(true);
            // Every ball spawns at the player's position, times 100 to return to pixels, not at
            // its map object.
            PhysicsActor ball = new Ball("TestImage", objres2, (player.b_4 - player.d / 2) * 100, (player.c + player.e / 2) * 100, this, world, transform2);
            ball.setScale(0.5f);
            ball.body.jniSetAngularVelocity(ball.body.a, 0.0f);

            mapRenderer.entities.add(ball);
            frame++;
        }

        ArrayList<e> objs = mapRenderer.findObjects("objetos", "block");
        for (b.b.a.g.a.d obj : (ArrayList<b.b.a.g.a.d>) (ArrayList) objs) {
            String sdureza = (String) obj.b_4.a.get("dureza");
            // Missing "dureza" means hardness 1; a non-numeric value throws NumberFormatException.
            Integer dureza = 1;
            if (sdureza != null)
                dureza = Integer.parseInt(sdureza);

            // Modulo 6 keeps the frame index within 0..5, so hardness 7 reuses frame 1.
            n objres2b = balls.a("brick", dureza % 6);
            n objres2 = new n(objres2b.a, objres2b.b_4, objres2b.c, objres2b.d, objres2b.e_3);
            Transform transform2 = new Transform();
            PhysicsActor thing = new Brick("Block", objres2, obj.c.x, Math.abs(obj.c.y - obj.c.height), dureza, this, world, transform2);
            thing.setScale(1.0f);

            mapRenderer.entities.add(thing);
        }

        objs = mapRenderer.findObjects("objetos", "movil");
        for (b.b.a.g.a.d obj : (ArrayList<b.b.a.g.a.d>) (ArrayList) objs) {
            String sdir = (String) obj.b_4.a.get("direction");
            // Direction defaults to 1 when the property is absent.
            Integer dir = 1;
            if (sdir != null)
                dir = Integer.parseInt(sdir);

            n objres2b = balls.a("unbreakable");
            n objres2 = new n(objres2b.a, objres2b.b_4, objres2b.c, objres2b.d, objres2b.e_3);            Transform transform2 = new Transform(Transform.MAX_VALUE);
            PhysicsActor thing = new Walker("movil", objres2, obj.c.x, Math.abs(obj.c.y - obj.c.height), dir, this, world, transform2);
            thing.setScale(1.0f);

            mapRenderer.entities.add(thing);
        }

        b.b.a.g.c listener = mapRenderer.findLayer("objetos");
        b.b.a.g.f objects = (listener != null) ? listener.j : null;

        Transform debugobjs = new Transform();

        // Throws NullPointerException if the "objetos" layer is missing.
        for (e e : objects.a) {
            String tipo = e.a;
            if (tipo != null && (tipo.equals("solido")))
                BodyFactory.createBlockBody(world, e, null, debugobjs);
            tipo = e.a;
            if (tipo != null && (tipo.equals("hole")))
                BodyFactory.createBody(world, e, null, debugobjs);
            tipo = e.a;
            if (tipo != null && (tipo.equals("camara"))) {
                b.b.a.g.a.d dd = (b.b.a.g.a.d) e;
                // Camera target is the object's centre: x plus half width, flipped y plus half
                // height.
                float x = dd.c.x + dd.c.width / 2;
                float y = Math.abs(dd.c.y - dd.c.height) + dd.c.height / 2;
                cameraPosition = new Vector2(x, y);
                physicsStepper.a_5.set(ScreenSizes.viewWidth / 2L * 0.01F, ScreenSizes.viewHeight / 2L * 0.01F, 0.0f);
            }
            tipo = e.a;
            if (tipo != null && (tipo.equals("poligono"))) {
                b.b.a.j.a.a_2 bdef = new b.b.a.j.a.a_2();
                bdef.a = b.b.a.j.a.a_2.a_3.StaticBody;
                b.b.a.g.a.b_2 objc = (b.b.a.g.a.b_2) e;
                // map coordinates are scaled down to world units
                bdef.b_4.x = objc.c.b * 0.01F;
                bdef.b_4.y = objc.c.c * 0.01F;
                Body body = world.a(bdef);

                PolygonShape ps = new PolygonShape();
                float [] values = objc.c.a;
                float[] newvalues = new float[values.length];
                // For example, vertex 250 px becomes 2.5 world units.
                for (int i = 0; i<values.length; i++) {
                    newvalues[i] = values[i] * 0.01F;
                }

                ps.jniSet(ps.a, newvalues, 0, newvalues.length);
                b.b.a.j.a.d ppfd = new b.b.a.j.a.d();
                ppfd.a = ps;
                ppfd.d = debugobjs.positionX;
                ppfd.b = debugobjs.positionY;
                ppfd.c = debugobjs.scale;
                ppfd.e = debugobjs.dirty;
                body.a(ppfd);
            }
        }

        // Sets the camera position again after the object loop, so the final value does not depend
        // on whether a "camara" object exists.
        physicsStepper.a_5.set(ScreenSizes.viewWidth / 2L * 0.01F, ScreenSizes.viewHeight / 2L * 0.01F, 0.0f);

        new b.b.a.j.a.b_2();

        // Seeds lastPosition from the body, so the first update has a previous position to compare
        // against.
        player.lastPosition = new Vector3(player.body.c().x, player.body.c().y, 0);
        bonusTimer = elapsedTime = 0f;
        levelState = new InputState(true);
        a.d.a.b_2.h_3.a(levelState);
    }

    public Integer updateGame(float deltaTime) {
        if (paused) {
            elapsedTime += ((b.b.a.c.a.m) a.d.a.b_2.f).b();
        }
        Integer state = null;
        Iterator<PhysicsActor> it = mapRenderer.entities.iterator();
        ArrayList<PhysicsActor> pending = new ArrayList<PhysicsActor>();
        PhysicsActor explosionPending = null;
        // The world is changed only through it.remove(); new entities are held in the pending
        // variables and added after the loop to avoid a ConcurrentModificationException.
        while (it.hasNext()) {
            PhysicsActor ent = (PhysicsActor) it.next();
            if (ent != null && ent.resetPending) {
                if (ent instanceof Brick) {
                    // Each destroyed brick queues its explosion and any power-up it drops.
                    explosionPending = new PhysicsActor(100f * (ent.b_4 + ent.d / 2), 100f * (ent.c + ent.e / 2), this, world, null);
                    explosionPending.explosionActive = true;
                    pending.add(explosionPending);

                    int score = player.coinCount;
                    player.multiplier = app.helper.lang.text.Strings.add(player.multiplier, 1);
                    Integer currentMultiply = player.multiplier * 10;

                    Brick br = (Brick) ent;
                    // For example, multiplier 3 and value 2 give 3*10*2 = 60 points.
                    Integer points = currentMultiply * br.currentValue;

                    score += points;
                    // Time bonus shrinks with time: 100 at 0 s, 50 at 1 s; the +1 avoids dividing
                    // by zero.
                    score += 100 / (elapsedTime.intValue() + 1);

                    player.coinCount = score;

                    if (Math.random() * 100.0 <= br.dropChance)
                        pending.add(spawnPowerUp(ent));
                } else if (ent instanceof Player) {
                    // A player is never removed; pausing routes it to the respawn branch below.
                    ent.paused = true;
                    ent.body.a(false);
                } else if (ent instanceof PowerUp) {
                    if (((PowerUp) ent).falling) {
                        player.items.add(((PowerUp) ent));
                        // A collected power-up is cleared and removed here, so the generic removal
                        // below skips it.
                        ent.resetPending = false;
                        it.remove();
                        world.b(ent.body);
                    }
                }

                // Flagged entities that are not paused are destroyed; paused ones are restored to
                // their start.
                if (ent.resetPending && !ent.paused) {
                    if (ent.body != null)
                        world.b(ent.body);
                    it.remove();
                } else if (ent.paused) {
                    ent.paused = false;
                    ent.resetPending = false;
                    ent.body.a(true);

                    ent.resetToStart();

                    if (ent instanceof Player) {
                        Player play = ((Player) ent);
                        play.reset();

                        play.lastPosition.x = ent.startPosition.x;
                        play.lastPosition.y = ent.startPosition.y;
                    }
                }
            }

            if (ent != null && ent instanceof Walker) {
                Walker světlý = ((Walker) ent);
                if (světlý.flipped) {
                    světlý.flipped = false;
                    světlý.reverseDirection();
                }
            }

            if (ent != null && ent instanceof Brick) {
                Brick light = (Brick) ent;
                if (light.lit) {
                    light.lit = false;
                    light.createSprite();
                }
            }
        }

        mapRenderer.entities.addAll(pending);

        // Pending entities were added just before, so they also update this frame.
        for (PhysicsActor ent : mapRenderer.entities) {
            if (ent != null)
                ent.update();
        }

        player.updateItems();

        if (paused) {
            bonusTimer += ((b.b.a.c.a.m) a.d.a.b_2.f).b();
            // Every 10 accumulated seconds, the balls speed up once and the counter restarts.
            if ((bonusTimer != 0) && (bonusTimer >= 10)) {
                bonusTimer = 0f;
                accelerate();
            }
        }

        int t = mapRenderer.countInstances(Brick.class);

        // 5: no bricks left, 6: no lives left
        if (t == 0) {
            state = 5;
            paused = false;
        } else if (player.lives == 0) {
            state = 6;
            paused = false;
        }

        updateScore();

        return state;
    }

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

    public void onFocusChanged(boolean hasFocus) {

    }

    public float getScore() {
        float score = 0;
        for (PhysicsActor obj : mapRenderer.entities) {
            if (obj != null) {
                if (obj instanceof Ball) {
                    // Returns the speed of the last ball in the list, not a total.
                    score = (obj.currentSpeed.floatValue());
                }
            }
        }

        return score;
    }

    public void stepPhysics() {
        physicsStepper.a();
        mapRenderer.render(physicsStepper);

        if (paused) {
            labels.timeText = Float.toString(Math.round(elapsedTime));
            // Physics advances only while paused is true, with 6 velocity and 2 position
            // iterations.
            world.a(((b.b.a.c.a.m) a.d.a.b_2.f).b(), 6, 2);
        }
    }

    public void dispose() {
        Array res = map.d;
        if (res != null) {
            for (Disposable r : (Array<Disposable>) res)
                r.dispose();
        }

        if (mapRenderer.j != null)
            mapRenderer.j.dispose();
        world.a();
    }

    public void updateScore() {
        labels.multiplierText = "x" + player.multiplier.toString() + "";
        labels.scoreText = player.coinCount.toString();
        mapRenderer.world.setData(Integer.valueOf(102), labels.timeText);
        mapRenderer.world.setData(Integer.valueOf(103), labels.livesText);
        mapRenderer.world.setData(Integer.valueOf(101), labels.scoreText);
        mapRenderer.world.setData(Integer.valueOf(104), labels.levelText);
        mapRenderer.world.setData(Integer.valueOf(107), labels.multiplierText);
        mapRenderer.world.setData(Integer.valueOf(108), ((b.b.a.c.a.m) a.d.a.b_2.f).v + "/" + ((b.b.a.c.a.m) a.d.a.b_2.f).c_3 + "x" + ((b.b.a.c.a.m) a.d.a.b_2.f).d_3);
    }

    public void setSpeed(float speed) {
        for (PhysicsActor obj : mapRenderer.entities)
            if (obj != null)
                if (obj instanceof Ball)
                    ((Ball) obj).bounce = speed;
    }

    public void accelerate() {
        for (PhysicsActor obj : mapRenderer.entities)
            if (obj != null)
                if (obj instanceof Ball) {
                    if (obj.body != null) {
                        // Grows the limit by the factor bounce; for example, 10 with bounce 0.1
                        // becomes 11.
                        obj.speedLimit += obj.speedLimit * obj.bounce;
                        obj.clampVelocity(true);
                    }
                }
    }

    public PowerUp spawnPowerUp(PhysicsActor ent) {
        n objres2;
        PowerUp thing;
        Random random = new Random();
        int offset = 0;
        if (this instanceof ScrollingMode)
            offset = 1;
        // Types 1 to 6, or 1 to 7 in ScrollingMode, where only type 7 gives "ice"; the "gift"
        // branch is never reached.
        int type = random.nextInt(6 + offset) + 1;
        if (type == 1)
            objres2 = balls.a("turtle", -1);
        else if (type == 5)
            objres2 = balls.a("life", -1);
        else if (type == 6)
            objres2 = balls.a("iman", -1);
        else if (type == 2)
            objres2 = balls.a("flame", -1);
        else if (type == 4)
            objres2 = balls.a("big", -1);
        else if (type == 7)
            objres2 = balls.a("ice", -1);
        else if (type == 3)
            objres2 = balls.a("add_ball", -1);
        else
            objres2 = balls.a("gift", -1);
        n objres2b = objres2;
        // A copy is made so changes to the power-up's region do not alter the shared atlas entry.
        objres2 = new n(objres2b.a, objres2b.b_4, objres2b.c, objres2b.d, objres2b.e_3);
        Transform transform2 = new Transform(0.5f, 0f, 1f, true);

        thing = new PowerUp(objres2, ent.b_4 * 100, ent.c * 100, type, this, world, transform2);
        thing.setScale(0.5f);
        return thing;
    }

    public void resume() {
        a.d.a.b_2.h_3.a(levelState);
    }
}
