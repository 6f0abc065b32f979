package b.c.c.h;

import b.c.c.b.i;

public final class b_2 implements i {
    public static final b_2 a = new b_2();

    /**
     * Builds c from every e registered in the container plus the shared d registry.
     */
    @Override
    public Object a(b.c.c.b.a_2 container) {
        return new c(
                container.c(e.class), d.a());
    }
}
