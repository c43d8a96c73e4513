/*
 * Delivers a successful answer's data to the view as a list rather than the whole response.
 */
package presenter;

import com.quanelin.myframe.base.BasePresenter;

import java.util.LinkedList;

import bean.SimpleResponse;
import mvp.BaseView;

/**
 * Answers with their lists: LotteryPresenter's 0 queryDraw, 1 fetchOdds, 2 queryStatistics,
 * 3 fetchResult, 4 fetchDetail; 5 WithdrawalDetailPresenter.loadRecords.
 */
public final class ListCallback extends ApiCallback {
    public ListCallback(BasePresenter presenter, int caseId) {
        super(presenter, caseId);
    }

    @Override
    public void onNext(SimpleResponse response) {
        BaseView view = view();
        if (view == null) return;
        if (response.getCode() == 0) {
            // getData must be a List and is copied into a fresh LinkedList, so the view can change
            // it without touching the response; null data throws here.
            view.onListLoaded(new LinkedList((java.util.List) response.getData()));
        } else {
            view.httpError(response.getMsg());
        }
    }
}
