/*
 * Sends LotteryApi's updateOrder request bound to the current view's lifecycle, handing the
 * response to a DialogCallback with 19.
 */
package presenter;

import io.reactivex.Observable;

import mvp.BaseView;
import rx.LifecycleBinder;
import rx.SchedulerTransformers;
import rx.SubscribeBuilder;
import app.api.LotteryApi;
import app.net.RetrofitManager;

import app.model.LotteryIdPageQuery;

public final class OrderPresenter extends com.quanelin.myframe.base.BasePresenter {
    public final void updateOrder(LotteryIdPageQuery data) {
        // The two separate guards together mean no request is built unless both the Retrofit
        // instance and mView are non-null.
        if (RetrofitManager.getRetrofit() == null) return;
        if (mView == null) return;
        Observable observable = RetrofitManager.getRetrofit().create(LotteryApi.class)
                .updateOrder(data)
                .compose(SchedulerTransformers.TRANSFORMER);
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new DialogCallback(this, 19));
    }
}
