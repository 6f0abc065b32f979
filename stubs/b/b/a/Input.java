// Stand-in for libGDX's Input interface (obfuscated name unknown); the backend's input class implements it.
package b.b.a;

import com.badlogic.gdx.InputProcessor;

public interface Input {
    void a(InputProcessor processor); // setInputProcessor

    InputProcessor a(); // getInputProcessor

    void a(boolean catchBack); // setCatchBackKey

    void b(boolean keyboardVisible); // setOnscreenKeyboardVisible

    int getX();

    int getY();
}
