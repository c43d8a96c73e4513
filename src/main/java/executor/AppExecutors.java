/*
 * A single-thread executor, so reports queued on it run one at a time, in order.
 */
package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The app's background thread for reports. */
public final class AppExecutors {
    public final Executor ioExecutor = Executors.newSingleThreadExecutor();
}
