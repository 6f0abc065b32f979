// Stand-in for libGDX's InputProcessor (obfuscated b.b.a.f_2); app.ui.input.InputState implements it.
package b.b.a;

public interface f_2 {
    boolean a(int x, int y, int pointer, int button); // touchDown

    boolean b(int x, int y, int pointer, int button); // touchUp

    boolean a(int x, int y, int pointer); // touchDragged

    boolean a(int x, int y); // mouseMoved

    boolean a(char character); // keyTyped

    boolean c(int keycode); // keyDown

    boolean b(int keycode); // keyUp

    boolean a(int amount); // scrolled
}
