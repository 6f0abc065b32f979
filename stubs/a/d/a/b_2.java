// Stand-in for libGDX's Gdx statics (obfuscated a.d.a.b_2): set by the Android backend stand-in.
package a.d.a;

public class b_2 {
    public static b.b.a.d_2 f; // graphics
    public static b.b.a.Files i; // files
    public static b.b.a.Input h_3; // input
    public static b.b.a.GL20 k; // gl
}
