package app.game.screens;

/**
 * The HUD texts of a level, one per widget id: 101 score, 102 time, 103 lives, 104 ball speed
 * and 107 multiplier.
 */
public class ScoreData {
    /**
     * All fields start null until set, and each is shown as given.
     */
    public String scoreText;
    public String timeText;
    public String livesText;
    public String speedText;
    public String multiplierText;
}
