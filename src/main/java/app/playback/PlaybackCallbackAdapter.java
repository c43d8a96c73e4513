/*
 * Relays the int callbacks Code and V of fn according to a mode fixed at construction: to every
 * listener in the target PlaybackController's set, to a weakly held PlaybackCallbackAdapter while
 * it is still reachable, or, for Code only, into the default duration of a PlaybackController
 * reached through ue0f_2.L.
 */
package app.playback;

import com.huawei.hms.ads.fn;
import com.huawei.openalliance.ad.views.AutoScaleSizeRelativeLayout;
import com.huawei.openalliance.ad.views.ue0f_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PlaybackCallbackAdapter implements fn {

    // 0: fan out to the controller's listeners, 1: forward to a weakly held adapter, otherwise: update the view's controller
    public final int mode;
    public final Object target;

    /**
     * Forces mode 1 and holds the wrapped adapter through a WeakReference, so this relay does not
     * keep it reachable.
     */
    public PlaybackCallbackAdapter(PlaybackCallbackAdapter playbackCallbackAdapter) {
        this.mode = 1;
        this.target = new WeakReference(playbackCallbackAdapter);
    }

    /**
     * Any mode other than 0 or 1 selects the path that sets the default duration in Code.
     */
    public PlaybackCallbackAdapter(AutoScaleSizeRelativeLayout autoScaleSizeRelativeLayout, int mode) {
        this.mode = mode;
        this.target = autoScaleSizeRelativeLayout;
    }

    @Override
    public final void Code(int value) {
        switch (mode) {
            case 0:
                for (fn listener : (CopyOnWriteArraySet<fn>) ((PlaybackController) target).listeners) {
                    listener.Code(value);
                }
                return;
            case 1:
                // A cleared reference yields null, and the value is then dropped.
                fn adapter = (fn) ((WeakReference) target).get();
                if (adapter != null) {
                    adapter.Code(value);
                    return;
                }
                return;
            default:
                PlaybackController playbackController = ue0f_2.L((ue0f_2) target).䂧;
                if (playbackController != null) {
                    playbackController.setDefaultDuration(value);
                    return;
                }
                return;
        }
    }

    @Override
    public final void V(int value) {
        switch (mode) {
            case 0:
                for (fn listener : (CopyOnWriteArraySet<fn>) ((PlaybackController) target).listeners) {
                    listener.V(value);
                }
                return;
            case 1:
                fn adapter = (fn) ((WeakReference) target).get();
                if (adapter != null) {
                    adapter.V(value);
                    return;
                }
                return;
            // V has no duration path, so this mode ignores it.
            default:
                return;
        }
    }
}
