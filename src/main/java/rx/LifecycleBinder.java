/*
 * Wraps a request and the view's lifecycle, when the view has one, in a SubscribeBuilder; the
 * caller casts the result and subscribes through it.
 */
package rx;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import mvp.BaseView;

public final class LifecycleBinder {
    /** The request, to be ended when the view's lifecycle is destroyed (a view without one keeps it). */
    public static Object bind(BaseView view, Observable observable) {
        return new SubscribeBuilder(view instanceof LifecycleOwner ? ((LifecycleOwner) view).getLifecycle() : null, observable);
    }
}
