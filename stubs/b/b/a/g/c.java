// Stand-in for libGDX's MapLayer (obfuscated b.b.a.g.c): a named layer and its objects (none for a tile layer).
package b.b.a.g;

public class c {
    public String a; // name
    public f j = new f(); // objects
}
