package app.physics;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Gdx;

public class ScreenSizes {

    public static long viewWidth = 480;
    public static long viewHeight = 800;

    /**
     * Every size starts at 480x800 portrait, so both ratios start at 1.
     */
    public static long deviceWidth = viewWidth;
    public static long deviceHeight = viewHeight;

    public static long nativeWidth = viewWidth;
    public static long nativeHeight = viewHeight;

    public static long targetWidth = viewWidth;
    public static long targetHeight = viewHeight;

    public static Float widthRatio = new Float((float) targetWidth / (float) nativeWidth);
    public static Float heightRatio = new Float((float) targetHeight / (float) nativeHeight);

    static {
        // these values are computed but not kept
        Float.valueOf(viewWidth / 2f - viewWidth / 4L);
        Float.valueOf(viewHeight / 2f - viewHeight / 4L);
        Graphics graphics = Gdx.graphics;
        Float.valueOf(((AndroidGraphics) graphics).height / ((AndroidGraphics) graphics).width);
        graphics = Gdx.graphics;
        int screenWidth = ((AndroidGraphics) graphics).width;
        int screenHeight = ((AndroidGraphics) graphics).height;
    }
}
