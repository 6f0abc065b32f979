// Stand-in for libGDX's Input interface (obfuscated name unknown); the backend's input class implements it.
package b.b.a;

public interface Input {
    void a(f_2 processor); // setInputProcessor

    f_2 a(); // getInputProcessor

    void a(boolean catchBack); // setCatchBackKey

    void b(boolean keyboardVisible); // setOnscreenKeyboardVisible

    int getX();

    int getY();
}
