/*
 * Builds one Retrofit request per public method against LotteryApi or ResultApi, runs the returned
 * Observable through SchedulerTransformers.TRANSFORMER, binds it to mView through LifecycleBinder
 * and subscribes a callback built from this presenter and an integer. Each method first returns
 * without a request when RetrofitManager has no Retrofit instance. All but loadList, removeRecord,
 * loadSummary and loadHistory also return when mView is null, and eight methods also require a
 * non-empty "token" string from PreferenceStore. The five ResultApi methods append io and
 * main-thread schedulers after the shared transformer.
 */
package presenter;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.model.DrawQuery;
import app.model.ResultQuery;
import app.model.StatQuery;
import mvp.BaseView;
import rx.LifecycleBinder;
import rx.SchedulerTransformers;
import rx.SubscribeBuilder;
import util.PreferenceStore;
import app.api.LotteryApi;
import app.api.ResultApi;
import app.net.RetrofitManager;

import app.model.AnchorPageQuery;
import app.model.GuardPropRequest;
import app.model.MountRequest;
import app.model.RoomGuardRequest;

// Issues API requests and binds each one to the view's lifecycle before subscribing a callback.
public final class LotteryPresenter extends com.quanelin.myframe.base.BasePresenter {
    
    /**
     * Only the Retrofit instance is guarded, so this request is built and subscribed even when
     * mView is null or no token is stored; loadHistory and loadSummary follow the same shape with
     * PageCallback integers 1 and 2.
     */
    public void loadList() {
        if (RetrofitManager.getRetrofit() == null) return;
        Observable observable = RetrofitManager.getRetrofit().create(LotteryApi.class)
                .loadList()
                .compose(SchedulerTransformers.TRANSFORMER);
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new PageCallback(this, 0));
    }
    
    public void submitBet(AnchorPageQuery data) {
        // The token is read only as a gate and is never passed to the request; TextUtils.isEmpty
        // treats null and "" alike, so either skips the call.
        String token = PreferenceStore.getInstance().getString("token");
        // The null check must come before the next line, which calls getRetrofit() again and would
        // invoke create on null without it.
        if (RetrofitManager.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) return;
        // Retrofit.create returns a new LotteryApi implementation on every call; the transformer
        // is composed before binding, so the Observable handed to LifecycleBinder already includes
        // it.
        Observable observable = RetrofitManager.getRetrofit().create(LotteryApi.class)
                .submitBet(data)
                .compose(SchedulerTransformers.TRANSFORMER);
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new DialogCallback(this, 7));
    }
    
    /**
     * Same guards as submitBet, but the response goes to TokenCallback with 0; queryHistory,
     * loadProfile, changeStatus, addFavorite and deleteBet pass 1, 2, 3, 4 and 5, so each integer
     * belongs to exactly one method.
     */
    public void updateBet(MountRequest data) {
        String token = PreferenceStore.getInstance().getString("token");
        if (RetrofitManager.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) return;
        Observable observable = RetrofitManager.getRetrofit().create(LotteryApi.class)
                .updateBet(data)
                .compose(SchedulerTransformers.TRANSFORMER);
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new TokenCallback(this, 0));
    }
    
    /**
     * StatusCallback gets 0 here and 1 from removeRecord, the only two StatusCallback uses; this
     * one requires a view and a token, removeRecord neither.
     */
    public void cancelBet(RoomGuardRequest data) {
        String token = PreferenceStore.getInstance().getString("token");
        if (RetrofitManager.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) return;
        Observable observable = RetrofitManager.getRetrofit().create(LotteryApi.class)
                .cancelBet(data)
                .compose(SchedulerTransformers.TRANSFORMER);
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new StatusCallback(this, 0));
    }
    
    public void deleteBet(MountRequest data) {
        String token = PreferenceStore.getInstance().getString("token");
        if (RetrofitManager.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) return;
        Observable observable = RetrofitManager.getRetrofit().create(LotteryApi.class)
                .deleteBet(data)
                .compose(SchedulerTransformers.TRANSFORMER);
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new TokenCallback(this, 5));
    }
    
    /**
     * Needs a view but no token; observeOn is the last operator in the chain, so ListCallback is
     * invoked on the Android main thread whatever the transformer sets.
     */
    public void fetchOdds(com.quanelin.myframe.bean.liuhecai.parameter.OddsParameter data) {
        if (RetrofitManager.getRetrofit() == null || mView == null) return;
        Observable observable = RetrofitManager.getRetrofit().create(ResultApi.class)
                .fetchOdds(data)
                .compose(SchedulerTransformers.TRANSFORMER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new ListCallback(this, 1));
    }
    
    /**
     * Token-gated like submitBet; takes a GuardPropRequest and hands the response to TokenCallback
     * with 1.
     */
    public void queryHistory(GuardPropRequest data) {
        String token = PreferenceStore.getInstance().getString("token");
        if (RetrofitManager.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) return;
        Observable observable = RetrofitManager.getRetrofit().create(LotteryApi.class)
                .queryHistory(data)
                .compose(SchedulerTransformers.TRANSFORMER);
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new TokenCallback(this, 1));
    }
    
    /**
     * Unlike cancelBet, which takes the same RoomGuardRequest type, only the Retrofit instance is
     * checked; mView is passed to bind as it stands.
     */
    public void removeRecord(RoomGuardRequest data) {
        if (RetrofitManager.getRetrofit() == null) return;
        Observable observable = RetrofitManager.getRetrofit().create(LotteryApi.class)
                .removeRecord(data)
                .compose(SchedulerTransformers.TRANSFORMER);
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new StatusCallback(this, 1));
    }
    
    /**
     * ResultQuery is also the argument type of fetchDetail; the two differ in endpoint and in the
     * ListCallback integer, 3 here and 4 there.
     */
    public void fetchResult(ResultQuery data) {
        if (RetrofitManager.getRetrofit() == null || mView == null) return;
        Observable observable = RetrofitManager.getRetrofit().create(ResultApi.class)
                .fetchResult(data)
                .compose(SchedulerTransformers.TRANSFORMER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new ListCallback(this, 3));
    }
    
    /**
     * No view or token guard; PageCallback receives 2.
     */
    public void loadSummary() {
        if (RetrofitManager.getRetrofit() == null) return;
        Observable observable = RetrofitManager.getRetrofit().create(LotteryApi.class)
                .loadSummary()
                .compose(SchedulerTransformers.TRANSFORMER);
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new PageCallback(this, 2));
    }
    
    /**
     * Checks the view but not the token; DialogCallback gets 6 here, while submitBet uses 7.
     */
    public void loadBalance() {
        if (RetrofitManager.getRetrofit() == null || mView == null) return;
        Observable observable = RetrofitManager.getRetrofit().create(LotteryApi.class)
                .loadBalance()
                .compose(SchedulerTransformers.TRANSFORMER);
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new DialogCallback(this, 6));
    }
    
    /**
     * Shares fetchResult's guards and scheduler chain; only the endpoint and ListCallback integer
     * 4 differ.
     */
    public void fetchDetail(ResultQuery data) {
        if (RetrofitManager.getRetrofit() == null || mView == null) return;
        Observable observable = RetrofitManager.getRetrofit().create(ResultApi.class)
                .fetchDetail(data)
                .compose(SchedulerTransformers.TRANSFORMER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new ListCallback(this, 4));
    }
    
    /**
     * Same guard and chain as loadList; PageCallback receives 1.
     */
    public void loadHistory() {
        if (RetrofitManager.getRetrofit() == null) return;
        Observable observable = RetrofitManager.getRetrofit().create(LotteryApi.class)
                .loadHistory()
                .compose(SchedulerTransformers.TRANSFORMER);
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new PageCallback(this, 1));
    }
    
    /**
     * Token-gated; MountRequest is also the argument type of updateBet, deleteBet and addFavorite,
     * which differ only in endpoint and TokenCallback integer, 3 here.
     */
    public void changeStatus(MountRequest data) {
        String token = PreferenceStore.getInstance().getString("token");
        if (RetrofitManager.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) return;
        Observable observable = RetrofitManager.getRetrofit().create(LotteryApi.class)
                .changeStatus(data)
                .compose(SchedulerTransformers.TRANSFORMER);
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new TokenCallback(this, 3));
    }
    
    /**
     * ResultApi request with io and main-thread schedulers; ListCallback receives 2.
     */
    public void queryStatistics(StatQuery data) {
        if (RetrofitManager.getRetrofit() == null || mView == null) return;
        Observable observable = RetrofitManager.getRetrofit().create(ResultApi.class)
                .queryStatistics(data)
                .compose(SchedulerTransformers.TRANSFORMER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new ListCallback(this, 2));
    }
    
    /**
     * Across the five ResultApi methods ListCallback receives 0 to 4: queryDraw 0, fetchOdds 1,
     * queryStatistics 2, fetchResult 3, fetchDetail 4.
     */
    public void queryDraw(DrawQuery data) {
        if (RetrofitManager.getRetrofit() == null || mView == null) return;
        Observable observable = RetrofitManager.getRetrofit().create(ResultApi.class)
                .queryDraw(data)
                .compose(SchedulerTransformers.TRANSFORMER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new ListCallback(this, 0));
    }
    
    /**
     * Takes no argument yet still requires a stored token before the request is built;
     * TokenCallback receives 2.
     */
    public void loadProfile() {
        String token = PreferenceStore.getInstance().getString("token");
        if (RetrofitManager.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) return;
        Observable observable = RetrofitManager.getRetrofit().create(LotteryApi.class)
                .loadProfile()
                .compose(SchedulerTransformers.TRANSFORMER);
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new TokenCallback(this, 2));
    }
    
    /**
     * Token-gated like the other MountRequest methods; TokenCallback receives 4.
     */
    public void addFavorite(MountRequest data) {
        String token = PreferenceStore.getInstance().getString("token");
        if (RetrofitManager.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) return;
        Observable observable = RetrofitManager.getRetrofit().create(LotteryApi.class)
                .addFavorite(data)
                .compose(SchedulerTransformers.TRANSFORMER);
        ((SubscribeBuilder) LifecycleBinder.bind((BaseView) mView, observable))
                .subscribe(new TokenCallback(this, 4));
    }
}
