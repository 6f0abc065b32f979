/*
 * Empty class that implements both Model and Marker, adding no members.
 */
package app.ads;

import app.core.Marker;
import app.ui.model.Model;

public class AdsHost implements Model, Marker {
}
