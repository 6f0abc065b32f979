package b.c.c.h;

/**
 * Marker type implemented by c.
 */
public interface f {}
