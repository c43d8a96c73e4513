/*
 * Serves two roles for one GameVenue. A pull-to-refresh fires the presenter's history, summary and
 * list loads in that order, without waiting for any of them. A tab tap passes its position
 * straight to GameVenue.selectTabOnClick, which owns the selection logic.
 */
package ui;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import tab.GameTabAdapter;
import widget.GameVenue;

/** The game venue's pull to refresh (reloads banners, notices and tabs) and its tab taps. */
public final class GameVenueListener implements OnRefreshListener, GameTabAdapter.OnItemClickListener {
    public final GameVenue venue;

    public GameVenueListener(GameVenue venue) {
        this.venue = venue;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        venue.presenter.loadHistory();
        venue.presenter.loadSummary();
        venue.presenter.loadList();
    }

    @Override
    public void onItemClick(int position) {
        GameVenue.selectTabOnClick(venue, position);
    }
}
