/*
 * Subscribes an observer to a request, cutting it short at the lifecycle's ON_DESTROY when a
 * lifecycle was given; without one the request runs to its end.
 */
package rx;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

/** A request bound to a lifecycle: its observer hears nothing after ON_DESTROY. */
public final class SubscribeBuilder {
    private final Lifecycle lifecycle;
    private final Observable observable;

    public SubscribeBuilder(Lifecycle lifecycle, Observable observable) {
        this.lifecycle = lifecycle;
        this.observable = observable;
    }

    public void subscribe(Observer observer) {
        Observable source = observable;
        if (lifecycle != null) {
            // Already destroyed: the request is never started and the observer gets no calls at
            // all.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
            PublishSubject<Lifecycle.Event> destroyed = PublishSubject.create();
            // A new lifecycle observer is added on every subscribe call.
            lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) destroyed.onNext(event);
            });
            // When destroyed emits, takeUntil disposes the request and completes the observer.
            source = source.takeUntil(destroyed);
        }
        source.subscribe(observer);
    }
}
