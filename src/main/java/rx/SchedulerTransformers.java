/*
 * A shared compose() step: after it, the presenters' success and error callbacks run on the main
 * thread and may touch views directly.
 */
package rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerTransformers {
    /** Requests run on the io threads, answers arrive on the main thread. */
    public static final ObservableTransformer TRANSFORMER = upstream -> upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
}
