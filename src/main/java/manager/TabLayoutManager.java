/*
 * Lays every item out in a single row with equal slots across the RecyclerView's width; it does
 * not scroll, so all items are laid out at once.
 */
package manager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** 0: the "mine" tabs side by side, each an equal share of the row. */
public final class TabLayoutManager extends RecyclerView.LayoutManager {
    public final int mode;

    public TabLayoutManager(int mode) {
        this.mode = mode;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first lets each pass rebuild the row from the recycler without duplicating
        // views.
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0) return;
        // Integer division: 1000 px over 3 tabs gives 333 px each, leaving 1 px unused at the
        // right.
        int width = getWidth() / count;
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            // widthUsed is everything outside this slot, so the child measures within its share:
            // with 1080 px and 3 tabs, 1080 − 360 = 720 leaves 360 px.
            measureChildWithMargins(view, getWidth() - width, 0);
            layoutDecorated(view, i * width, 0, (i + 1) * width, getDecoratedMeasuredHeight(view));
        }
    }
}
