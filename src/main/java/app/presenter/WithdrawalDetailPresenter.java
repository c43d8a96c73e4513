/*
 * Presenter for the withdrawal-record screen. It asks UserApi for a page of records, switches
 * threads with the shared transformer, and ties the subscription to the view's lifecycle through
 * LifecycleBinder. The page then goes to a ListCallback.
 */
package app.presenter;

import com.quanelin.myframe.base.BasePresenter;

import app.api.UserApi;
import app.model.PagedIdQuery;
import app.net.RetrofitManager;
import mvp.BaseView;
import presenter.ListCallback;
import rx.LifecycleBinder;
import rx.SchedulerTransformers;
import rx.SubscribeBuilder;

public final class WithdrawalDetailPresenter extends BasePresenter<BaseView> {
    /** A page of the withdrawal records, to the view's onListLoaded. */
    public void loadRecords(PagedIdQuery query) {
        // Does nothing while the base URL is unresolved or no view is attached, so the view then
        // gets no answer at all.
        if (RetrofitManager.getRetrofit() == null || mView == null) return;
        ((SubscribeBuilder) LifecycleBinder.bind(mView, RetrofitManager.getRetrofit().create(UserApi.class)
                .withdrawRecords(query).compose(SchedulerTransformers.TRANSFORMER)))
                .subscribe(new ListCallback(this, 5));
    }
}
