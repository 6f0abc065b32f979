package app.physics;

import app.entity.Brick;
import app.entity.PhysicsActor;
import app.entity.Player;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Builds the bodies of the actors and of the map objects "solido" and "hole". The body user data
 * is the actor, or null for map geometry, which ContactHandler relies on.
 */
public class BodyFactory {

    /**
     * A box with half the width and half the height as half extents.
     */
    public static Body createBlockBody(World world, MapObject mapObject, PhysicsActor actor, Transform props) {
        return build(world, mapObject, actor, props, new PolygonShape());
    }

    /**
     * A circle with half the width as radius.
     */
    public static Body createCircleBody(World world, MapObject mapObject, PhysicsActor actor, Transform props) {
        return build(world, mapObject, actor, props, new CircleShape());
    }

    /**
     * Shared by both factories; the shape is sized after the body exists and becomes its only
     * fixture, with every property taken from props, which must not be null.
     */
    private static Body build(World world, MapObject mapObject, PhysicsActor actor, Transform props, Shape shape) {
        float x, y, width, height;
        if (actor != null) {
            // The actor size is already in world units.
            x = actor.x;
            y = actor.y;
            width = actor.width;
            height = actor.height;
        } else {
            // Map rectangles are in pixels, and the bottom is the absolute difference of y and
            // height, as BreakerLevel reads them.
            Rectangle rect = ((RectangleMapObject) mapObject).rectangle;
            // 100 pixels make one world unit, so a rect at x 250 with width 64 gives x 2.5 and
            // width 0.64.
            x = rect.x * 0.01F;
            // For y 300 and height 40 the bottom is |300 - 40| * 0.01 = 2.6.
            y = Math.abs(rect.y - rect.height) * 0.01F;
            width = rect.width * 0.01F;
            height = rect.height * 0.01F;
        }

        BodyDef bdef = new BodyDef();
        // Bricks and map geometry never move by themselves, the player moves only by its
        // velocity, and balls, power-ups and walkers are dynamic so they collide with the rest.
        if (actor == null || actor instanceof Brick)
            bdef.type = BodyDef.BodyType.StaticBody;
        else if (actor instanceof Player)
            bdef.type = BodyDef.BodyType.KinematicBody;
        else
            bdef.type = BodyDef.BodyType.DynamicBody;
        // The body position is the centre, as PhysicsActor.update expects.
        bdef.position.x = x + width / 2;
        bdef.position.y = y + height / 2;
        Body body = world.createBody(bdef);
        body.userData = actor;

        // A circle uses only the width, so an actor taller than it is wide gets a radius of half
        // its width.
        if (shape instanceof PolygonShape)
            ((PolygonShape) shape).setAsBox(width / 2, height / 2);
        else
            ((CircleShape) shape).setRadius(width / 2);
        FixtureDef fdef = new FixtureDef();
        fdef.shape = shape;
        fdef.density = props.density;
        fdef.friction = props.friction;
        fdef.restitution = props.restitution;
        fdef.isSensor = props.sensor;
        body.createFixture(fdef);
        return body;
    }
}
