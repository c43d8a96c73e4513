/*
 * Declares an id-keyed store whose NoLock methods leave locking to the caller, who brackets them
 * with lock and unlock; put takes the lock itself.
 */
package app.download;

/** A map of ids to objects held weakly, guarded by a lock. */
public interface IdentityMap {
    /** Room for n more entries. */
    void reserveRoom(int n);

    /** The object under id, without the lock. */
    Object getNoLock(Long id);

    /** Puts without the lock. */
    void putNoLock(Long id, Object o);

    /** Puts under the lock. */
    void put(Long id, Object o);

    void clear();

    void lock();

    void unlock();
}
