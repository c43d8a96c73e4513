/*
 * Forwards each page the venue's pager settles on to GameVenue.selectTabOnPageChange, so the tab
 * list keeps in step with swipes.
 */
package ui;

import androidx.viewpager2.widget.ViewPager2;

import widget.GameVenue;

/** A swipe of the game venue's pager selects the same tab in the list. */
public final class GameVenuePageCallback extends ViewPager2.OnPageChangeCallback {
    public final GameVenue venue;

    public GameVenuePageCallback(GameVenue venue) {
        this.venue = venue;
    }

    @Override
    public void onPageSelected(int position) {
        GameVenue.selectTabOnPageChange(venue, position);
    }
}
