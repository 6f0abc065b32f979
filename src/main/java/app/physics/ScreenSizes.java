/*
 * Static screen dimensions, all defaulting to the 480x800 view size; the two ratios are computed
 * once when the class loads, giving 1.0 each, and don't follow later changes to the sizes.
 */
package app.physics;

public class ScreenSizes {

    public static long viewWidth = 480;
    public static long viewHeight = 800;

    public static long deviceWidth = viewWidth;
    public static long deviceHeight = viewHeight;

    public static long nativeWidth = viewWidth;
    public static long nativeHeight = viewHeight;

    public static long targetWidth = viewWidth;
    public static long targetHeight = viewHeight;

    public static Float widthRatio = new Float((float) targetWidth / (float) nativeWidth);
    public static Float heightRatio = new Float((float) targetHeight / (float) nativeHeight);
}
