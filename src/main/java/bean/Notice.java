/*
 * Read-only notice with a numeric type, a title and a content; it defines no setters, only
 * getters.
 */
package bean;

/** A notice; type 0 runs in the home screen's marquee. */
public class Notice {
    private int type;
    private String title;
    private String content;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
