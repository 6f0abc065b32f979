// Stand-in for libGDX's Input interface; the backend's input class implements it.
package com.badlogic.gdx;

public interface Input {
    void setInputProcessor(InputProcessor processor);

    InputProcessor getInputProcessor();

    void setCatchBackKey(boolean catchBack);

    void setOnscreenKeyboardVisible(boolean keyboardVisible);

    int getX();

    int getY();
}
