// Stand-in for libGDX's Files interface; the backend's files class implements it.
package com.badlogic.gdx;

public interface Files {
}
