/*
 * Routes venue answers by caseId to the matching GameVenueView method, with no code check, unlike
 * its base class.
 */
package presenter;

import com.quanelin.myframe.base.BasePresenter;

import bean.BannerResponse;
import bean.GameTabResponse;
import bean.NoticeResponse;
import bean.SimpleResponse;
import venue.GameVenueView;

/**
 * Answers the game venue's loads, whatever their code (the venue shows a non-zero code's msg):
 * 0 loadList, 1 loadHistory, 2 loadSummary.
 */
public final class PageCallback extends ApiCallback {
    public PageCallback(BasePresenter presenter, int caseId) {
        super(presenter, caseId);
    }

    @Override
    public void onNext(SimpleResponse response) {
        // Also false when no view is attached, so a detached or non-venue view gets nothing.
        if (!(view() instanceof GameVenueView)) return;
        GameVenueView view = (GameVenueView) view();
        switch (caseId) {
            case 0:
                view.onTabsLoaded((GameTabResponse) response);
                break;
            case 1:
                view.onBannerLoaded((BannerResponse) response);
                break;
            // Any caseId other than 0 or 1 is treated as a notice answer.
            default:
                view.onNoticeLoaded((NoticeResponse) response);
                break;
        }
    }
}
