// Stand-in for libGDX's AndroidApplicationConfiguration: the game creates one and changes nothing in it.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
