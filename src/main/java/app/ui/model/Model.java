/*
 * Marker interface with no members; implementations need supply nothing.
 */
package app.ui.model;

public interface Model {
}
