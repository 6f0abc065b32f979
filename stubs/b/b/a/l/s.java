// Stand-in for libGDX's JsonWriter (obfuscated b.b.a.l.s): only its OutputType enum is named by the code.
package b.b.a.l;

public class s {
    // OutputType
    public enum b_2 {
        json
    }
}
