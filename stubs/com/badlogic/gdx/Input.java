// Stand-in for libGDX's Input interface; the backend's input class implements it.
package com.badlogic.gdx;

public interface Input {
    /** Key codes, as Android numbers them. */
    class Keys {
        public static final int BACK = 4;
        public static final int F1 = 131;
    }

    void setInputProcessor(InputProcessor processor);

    void setCatchBackKey(boolean catchBack);

    void setOnscreenKeyboardVisible(boolean keyboardVisible);

    int getX();

    int getY();
}
