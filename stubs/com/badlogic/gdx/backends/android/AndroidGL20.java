// Stand-in for libGDX's AndroidGL20: nothing is drawn, so GL calls do nothing.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.graphics.GL20;

public class AndroidGL20 implements GL20 {
    public void glLineWidth(float width) {
    }
}
