/*
 * Shortcut for a SimpleResponse whose data is a List of T.
 */
package bean;

public class ListResponse<T> extends SimpleResponse<java.util.List<T>> {
}
