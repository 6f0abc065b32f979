// Stand-in for libGDX's Ray (obfuscated b.b.a.h.a.b_2): the code reads only its origin.
package b.b.a.h.a;

import b.b.a.h.n;

public class b_2 {
    public n a = new n(); // origin
}
