package app.presenter;

import com.quanelin.myframe.base.BasePresenter;

import app.model.PagedIdQuery;
import u16a5.SchedulerTransformers;
import u1d84.SubscribeBuilder;
import u304e.LifecycleBinder;
import u3f2b.BaseView;
import u403d.ListCallback;
import u80a.UserApi;
import u97b.RetrofitManager;

public final class WithdrawalDetailPresenter extends BasePresenter<BaseView> {
    /** A page of the withdrawal records, to the view's onListLoaded. */
    public void loadRecords(PagedIdQuery query) {
        if (RetrofitManager.getRetrofit() == null || mView == null) return;
        ((SubscribeBuilder) LifecycleBinder.bind(mView, RetrofitManager.getRetrofit().create(UserApi.class)
                .withdrawRecords(query).compose(SchedulerTransformers.TRANSFORMER)))
                .subscribe(new ListCallback(this, 5));
    }
}
