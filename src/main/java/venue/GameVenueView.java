/*
 * Callbacks a game venue screen implements: one per loaded response (banners, notices and tabs),
 * plus a layout id, an end-of-load signal and an empty state.
 */
package venue;

import bean.BannerResponse;
import bean.GameTabResponse;
import bean.NoticeResponse;
import mvp.BaseView;

/** The game venue as LotteryPresenter's loads answer it. */
public interface GameVenueView extends BaseView {
    void onBannerLoaded(BannerResponse response);

    void onNoticeLoaded(NoticeResponse response);

    void onTabsLoaded(GameTabResponse response);

    int getLayoutId();

    void onLoadFinished();

    void onEmpty();
}
