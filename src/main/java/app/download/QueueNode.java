/*
 * A singly linked node; next is null at the tail.
 */
package app.download;

/** A queue node (FileDownloadCallback's offer, poll and take). */
public class QueueNode {
    public QueueNode next;
}
