package b.c.c.h;

/**
 * Base type for the entries that a_2 implements.
 */
public abstract class e {}
