// Stand-in for Firebase's ComponentFactory (obfuscated b.c.c.b.i).
package b.c.c.b;

public interface i {
    /** create */
    Object a(a_2 container);
}
