package b.c.c.h;

public final class a_2 extends e {
    public final String a;
    public final String b_4;

    /**
     * Both fields are required; a null for either throws NullPointerException before the object
     * exists.
     */
    public a_2(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.a = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.b_4 = version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof e) {
            e other = (e) o;
            // Any e is cast to a_2, so an e of another subclass would throw ClassCastException
            // here.
            return a.equals(((a_2) other).a) && b_4.equals(((a_2) other).b_4);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Keeps the 1000003 mixing so that equal name and version pairs hash equally, as equals
        // requires.
        return (a.hashCode() ^ 1000003) * 1000003 ^ b_4.hashCode();
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + a + ", version=" + b_4 + "}";
    }
}
