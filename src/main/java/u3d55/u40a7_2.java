package u3d55;

/** A map of ids to objects held weakly, guarded by a lock. */
public interface u40a7_2 {
    /** Room for n more entries. */
    void ᔅ(int n);

    /** The object under id, without the lock. */
    Object ฏ(Long id);

    /** Puts without the lock. */
    void 䂧(Long id, Object o);

    /** Puts under the lock. */
    void 㢳(Long id, Object o);

    void clear();

    void lock();

    void unlock();
}
