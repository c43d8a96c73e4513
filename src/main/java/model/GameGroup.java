/*
 * A serializable play definition exposed only through getters: its display name, a play type
 * string that picks the fragment kind, and the ball models the user chooses from.
 */
package model;

import java.io.Serializable;
import java.util.List;

/** A play of a lottery (e.g. 特码两面): its name, the fragment kind that shows it, and its balls. */
public class GameGroup implements Serializable {
    private String name;
    private String play_type;
    private List<GameModel> models;

    public String getName() {
        return name;
    }

    /** color_wave, head_tail, two_sides, multiple_balls or one_ball. */
    public String getPlayType() {
        return play_type;
    }

    public List<GameModel> getGameModels() {
        return models;
    }
}
