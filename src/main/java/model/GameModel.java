/*
 * selected is transient, so a deserialized ball always comes back unselected.
 */
package model;

import java.io.Serializable;

/** A ball (or side) of a play, with its odds; selected while the user has chosen it. */
public class GameModel implements Serializable {
    public String name;
    public String odds;
    public transient boolean selected;
}
