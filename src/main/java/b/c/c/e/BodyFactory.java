package b.c.c.e;

import app.entity.Brick;
import app.entity.PhysicsActor;
import app.entity.Player;
import app.physics.Transform;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.math.Rectangle;

/**
 * Builds the bodies of the actors and of the map objects "solido" and "hole". The body user data
 * is the actor, or null for map geometry, which ContactHandler relies on.
 */
public class BodyFactory {

    /**
     * A box with half the width and half the height as half extents.
     */
    public static Body createBlockBody(World world, b.b.a.g.e mapObject, PhysicsActor actor, Transform props) {
        return build(world, mapObject, actor, props, new PolygonShape());
    }

    /**
     * A circle with half the width as radius.
     */
    public static Body createBody(World world, b.b.a.g.e mapObject, PhysicsActor actor, Transform props) {
        return build(world, mapObject, actor, props, new CircleShape());
    }

    private static Body build(World world, b.b.a.g.e mapObject, PhysicsActor actor, Transform props, Shape shape) {
        float x, y, width, height;
        if (actor != null) {
            // The actor size is already in world units.
            x = actor.b_4;
            y = actor.c;
            width = actor.d;
            height = actor.e;
        } else {
            // Map rectangles are in pixels, and the bottom is the absolute difference of y and
            // height, as BreakerLevel reads them.
            Rectangle rect = ((b.b.a.g.a.d) mapObject).c;
            x = rect.x * 0.01F;
            y = Math.abs(rect.y - rect.height) * 0.01F;
            width = rect.width * 0.01F;
            height = rect.height * 0.01F;
        }

        b.b.a.j.a.a_2 bdef = new b.b.a.j.a.a_2();
        // Bricks and map geometry never move by themselves, the player moves only by its
        // velocity, and balls, power-ups and walkers are dynamic so they collide with the rest.
        if (actor == null || actor instanceof Brick)
            bdef.a = b.b.a.j.a.a_2.a_3.StaticBody;
        else if (actor instanceof Player)
            bdef.a = b.b.a.j.a.a_2.a_3.KinematicBody;
        else
            bdef.a = b.b.a.j.a.a_2.a_3.DynamicBody;
        // The body position is the centre, as PhysicsActor.update expects.
        bdef.b_4.x = x + width / 2;
        bdef.b_4.y = y + height / 2;
        Body body = world.a(bdef);
        body.f = actor;

        if (shape instanceof PolygonShape)
            ((PolygonShape) shape).jniSetAsBox(shape.a, width / 2, height / 2);
        else
            ((CircleShape) shape).jniSetRadius(shape.a, width / 2);
        b.b.a.j.a.d fdef = new b.b.a.j.a.d();
        fdef.a = shape;
        fdef.d = props.positionX;
        fdef.b = props.positionY;
        fdef.c = props.scale;
        fdef.e = props.dirty;
        body.a(fdef);
        return body;
    }
}
