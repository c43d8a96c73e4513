/*
 * Immutable pair of a tab label and an int icon, both fixed by the constructor.
 */
package bean;

/** A tab of the game venue's tab list: its name and icon. */
public class GameTabItem {
    public final String name;
    public final int icon;

    public GameTabItem(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
