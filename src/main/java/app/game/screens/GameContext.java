package app.game.screens;

/**
 * A screen shown over the game: drawn with render(), asked each frame for the picked widget id,
 * and released with init() when it closes.
 */
public interface GameContext {
    void init();

    /**
     * Returns a boxed Integer, so the result can be null and callers must check before unboxing.
     */
    Integer pickActor(float delta);

    void render();
}
