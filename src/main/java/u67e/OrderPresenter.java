package u67e;

import io.reactivex.Observable;

import u3f2b.BaseView;
import u304e.LifecycleBinder;
import u16a5.SchedulerTransformers;
import u1d84.SubscribeBuilder;
import u35ce.DialogCallback;
import u80a.LotteryApi;
import u97b.RetrofitManager;

import app.model.LotteryIdPageQuery;

public final class OrderPresenter extends com.quanelin.myframe.base.BasePresenter {
    /**
     * When Retrofit is not built or no view is attached, this returns without a request or
     * callback. Results go to DialogCallback with 19.
     */
    public final void updateOrder(LotteryIdPageQuery data) {
        if (RetrofitManager.getRetrofit() == null) return;
        if (mView == null) return;
        Observable observable = RetrofitManager.getRetrofit().create(LotteryApi.class)
                .updateOrder(data)
                .compose(SchedulerTransformers.TRANSFORMER);
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new DialogCallback(this, 19));
    }
}
