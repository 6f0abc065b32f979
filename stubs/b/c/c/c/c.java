// Stand-in for Firebase's FirebaseOptions (obfuscated b.c.c.c.c): only used as a parameter type.
package b.c.c.c;

public class c {
}
