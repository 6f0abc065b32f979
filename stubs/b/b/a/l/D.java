// Stand-in for libGDX's Scaling (obfuscated b.b.a.l.D): MapView applies the scaling itself, by ordinal.
package b.b.a.l;

import b.b.a.h.m;

public enum D {
    fit, fill, fillX, fillY, stretch, stretchX, stretchY, none;

    public static m i = new m(); // shared result of applying a scaling
}
