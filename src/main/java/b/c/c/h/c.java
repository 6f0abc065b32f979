package b.c.c.h;

import java.util.Iterator;
import java.util.Set;

public class c implements f {
    public final String a;
    public final d b;

    public c(Set<e> versions, d registry) {
        this.a = a(versions);
        this.b = registry;
    }

    /**
     * Joins entries as "name/version" separated by single spaces, with no trailing space; for
     * example {x 1, y 2} gives "x/1 y/2". An empty set gives "".
     */
    public static String a(Set<e> versions) {
        StringBuilder contribs = new StringBuilder();
        Iterator<e> i = versions.iterator();
        while (i.hasNext()) {
            e version = i.next();
            // Assumes every element is an a_2.
            contribs.append(((a_2) version).a);
            contribs.append('/');
            contribs.append(((a_2) version).b_4);
            if (i.hasNext()) {
                contribs.append(' ');
            }
        }
        return contribs.toString();
    }
}
