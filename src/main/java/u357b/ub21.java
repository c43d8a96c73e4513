package u357b;

/** A queue node (FileDownloadCallback's offer, poll and take): 㢳 is the next one. */
public class ub21 {
    public ub21 㢳;
}
