package app.physics;

import b.b.a.c.a.m;
import b.b.a.d_2;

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
        d_2 graphics = a.d.a.b_2.f;
        Float.valueOf(((m) graphics).d_3 / ((m) graphics).c_3);
        graphics = a.d.a.b_2.f;
        int screenWidth = ((m) graphics).c_3;
        int screenHeight = ((m) graphics).d_3;
    }
}
