/*
 * Pages the withdrawal detail list from a smart refresh layout: a pull reloads page 1 and a
 * load-more moves to the next page. Both paths write the page into the shared PagedIdQuery and
 * hand it to the activity's presenter.
 */
package app.withdrawal.click;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quanelin.myframe.ui.activity.withdrawal.WithdrawalDetailActivity;

import app.model.PagedIdQuery;

import app.presenter.WithdrawalDetailPresenter;

public final class WithdrawalDetailRefreshListener implements OnRefreshListener,
        OnLoadMoreListener {
    /**
     * One query object is reused for every load, so each call overwrites its page number.
     */
    public final PagedIdQuery request;
    public final WithdrawalDetailActivity activity;

    public WithdrawalDetailRefreshListener(WithdrawalDetailActivity
                                                   withdrawalDetailActivity, PagedIdQuery
                                                   pagedIdQuery) {
        this.activity = withdrawalDetailActivity;
        this.request = pagedIdQuery;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout it) {
        // Both the activity's counter and the query are reset, so the next load-more asks for page
        // 2.
        activity.page = 1;
        request.setPageNum(1);
        ((WithdrawalDetailPresenter) activity.presenter).loadRecords(request);
        // The layout's animation ends as soon as loadRecords returns.
        it.finishRefresh();
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout it) {
        // The counter moves before the load, so from page 1 the request asks for page 2 and
        // activity.page already reads 2.
        int pageNow = ++activity.page;
        request.setPageNum(pageNow);
        ((WithdrawalDetailPresenter) activity.presenter).loadRecords(request);
        it.finishLoadMore();
    }
}
