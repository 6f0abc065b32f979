/*
 * Static helpers: add unboxes an Integer, adds with int wraparound and boxes again; builder starts
 * a StringBuilder from text.
 */
package app.helper.lang.text;

/**
 * Small helpers for counters and texts.
 */
public class Strings {

    public static Integer add(Integer value, int amount) {
        return Integer.valueOf(value.intValue() + amount);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
