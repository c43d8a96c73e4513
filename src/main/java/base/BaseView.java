/*
 * Base for custom home-screen views: a FrameLayout that inflates its layout from the constructor
 * and borrows the lifecycle of the Activity it sits in, found by unwrapping its context.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * A view of the home screen: it inflates getLayoutId() into itself before the subclass looks its
 * views up, and lives as long as its activity.
 */
public class BaseView extends FrameLayout implements LifecycleOwner {

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayoutId runs from the constructor, before a subclass's fields are initialized, so an
        // override must return a constant.
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
    }

    /** The layout to inflate; 0 for a view that inflates its own. */
    public int getLayoutId() {
        return 0;
    }

    public Activity getActivity() {
        Context context = getContext();
        // Unwraps ContextWrappers until an Activity appears; a context that ends on no Activity
        // makes the cast throw ClassCastException.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        // Requires the activity to be a LifecycleOwner, as an AppCompatActivity is.
        return ((LifecycleOwner) getActivity()).getLifecycle();
    }
}
