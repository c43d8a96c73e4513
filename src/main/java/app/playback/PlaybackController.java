/*
 * A scaled layout that keeps a video ad playback view's listeners and a fallback duration.
 */
package app.playback;

import android.content.Context;

import com.huawei.hms.ads.fn;
import com.huawei.openalliance.ad.views.AutoScaleSizeRelativeLayout;

import java.util.concurrent.CopyOnWriteArraySet;

/** A video ad's playback view: its listeners, and the duration it shows until the video tells its own. */
public class PlaybackController extends AutoScaleSizeRelativeLayout {
    /**
     * Copy-on-write, so listeners may be added or removed while the set is iterated; as a set it
     * ignores duplicates.
     */
    public final CopyOnWriteArraySet<fn> listeners = new CopyOnWriteArraySet<>();
    public int defaultDuration;

    public PlaybackController(Context context) {
        super(context);
    }

    public void setDefaultDuration(int duration) {
        defaultDuration = duration;
    }
}
