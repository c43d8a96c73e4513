/*
 * Adds nothing to base.BaseView; its (Context, AttributeSet) constructor lets layouts inflate it
 * from XML.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;

/** The wallet header's base: a base.BaseView. */
public class BaseLayoutView extends base.BaseView {
    public BaseLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
