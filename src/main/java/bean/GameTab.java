/*
 * Holds one game-venue tab as parsed from the server: its display name and the games listed under
 * it.
 */
package bean;

import java.util.List;

/** A tab of the game venue and the games it lists. */
public class GameTab {
    private String name;
    /**
     * Has no initializer, so it stays null unless the parser fills it.
     */
    private List<Game> games;

    public String getName() {
        return name;
    }

    public List<Game> getGames() {
        return games;
    }

    /** A game; lottery_id names the lottery that a Mark Six game opens (0 for the others). */
    public static class Game {
        public String name;
        public int lottery_id;
    }
}
