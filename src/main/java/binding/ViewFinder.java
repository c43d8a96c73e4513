/*
 * Forwards view lookups to butterknife's Utils and puts the id argument first, so the binding
 * classes call them in one shape.
 */
package binding;

import android.view.View;

import butterknife.internal.Utils;

/** The _ViewBinding classes' view lookups, on butterknife's. */
public final class ViewFinder {
    public static View findRequiredView(int id, View source, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /**
     * Casts the view to cls and passes id and who on to butterknife, which uses them in its error
     * message.
     */
    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
