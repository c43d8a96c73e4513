/*
 * Holds one mine tab's data for MineTabAdapter; only selected can change, and the adapter reads it
 * on each bind.
 */
package ui;

/** A "mine" tab: icon, name, what a tap does, and whether it is the selected one. */
public final class MineTabItem {
    public final int icon;
    public final String name;
    public final MineTabClickListener listener;
    public boolean selected;

    public MineTabItem(int icon, String name, MineTabClickListener listener) {
        this.icon = icon;
        this.name = name;
        this.listener = listener;
    }
}
