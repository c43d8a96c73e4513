package app.withdrawal.click;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanelin.myframe.ui.activity.withdrawal.WithdrawalDetailActivity;

import app.model.PagedIdQuery;

import app.presenter.WithdrawalDetailPresenter;

public final class WithdrawalDetailRefreshListener implements u2112.u38b3_2,
        u2112.u1505_2{
    public final PagedIdQuery request;
    public final WithdrawalDetailActivity activity;

    public WithdrawalDetailRefreshListener(WithdrawalDetailActivity
                                                   withdrawalDetailActivity, PagedIdQuery
                                                   pagedIdQuery) {
        this.activity = withdrawalDetailActivity;
        this.request = pagedIdQuery;
    }

    /**
     * Resets page to 1 on both the activity and the shared request, so the next load-more asks for
     * page 2.
     */
    @Override
    public final void ຕ(SmartRefreshLayout it) {
        WithdrawalDetailActivity withdrawalDetailActivity = activity;
        withdrawalDetailActivity.page = 1;
        PagedIdQuery pagedIdQuery = request;
        pagedIdQuery.setPageNum(1);
        ((WithdrawalDetailPresenter) withdrawalDetailActivity.presenter).loadRecords(pagedIdQuery);
        it.㟌();
    }

    @Override
    public final void 䂧(ub19.u1e8b it) {
        WithdrawalDetailActivity withdrawalDetailActivity = activity;
        // Pre-increment: page 3 becomes 4 and page 4 is requested. The same request object is
        // reused each time.
        int pageNow = ++withdrawalDetailActivity.page;
        PagedIdQuery pagedIdQuery = request;
        pagedIdQuery.setPageNum(pageNow);
        ((WithdrawalDetailPresenter) withdrawalDetailActivity.presenter).loadRecords(pagedIdQuery);
        ((SmartRefreshLayout) it).䋭();
    }
}
