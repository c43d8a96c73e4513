/*
 * Declares the Retrofit endpoints for the home screen, balance, profile, bets, records and orders.
 * Each returns an RxJava Observable that sends its request only when subscribed. GET calls take no
 * arguments, and each POST call sends one object as its JSON body through RetrofitManager's Gson.
 * Paths are relative to the base URL RetrofitManager was built with.
 */
package app.api;

import app.model.AnchorPageQuery;
import app.model.GuardPropRequest;
import app.model.LotteryIdPageQuery;
import app.model.MountRequest;
import app.model.RoomGuardRequest;
import bean.BannerResponse;
import bean.GameTabResponse;
import bean.HistoryResponse;
import bean.ListResponse;
import bean.NoticeResponse;
import bean.SimpleResponse;
import bean.UserInfoResponse;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The lottery and home-screen endpoints. Bodies travel as JSON under their JsonKey names. */
public interface LotteryApi {
    @GET("api/game/tabs")
    Observable<GameTabResponse> loadList();

    @GET("api/banner/list")
    Observable<BannerResponse> loadHistory();

    @GET("api/notice/list")
    Observable<NoticeResponse> loadSummary();

    /**
     * The balance arrives as a Double in the SimpleResponse data.
     */
    @GET("api/user/balance")
    Observable<SimpleResponse<Double>> loadBalance();

    /**
     * Same path as UserApi.userInfo.
     */
    @GET("api/user/info")
    Observable<UserInfoResponse> loadProfile();

    /** A page of the user's open bets. */
    @POST("api/bet/page")
    Observable<ListResponse<Object>> submitBet(@Body AnchorPageQuery query);

    /** Places (or raises) a bet of {@code type} on the item {@code mountId}. */
    @POST("api/bet/place")
    Observable<SimpleResponse<Object>> updateBet(@Body MountRequest request);

    /**
     * deleteBet, changeStatus and addFavorite send the same MountRequest body as updateBet, each
     * to its own path.
     */
    @POST("api/bet/delete")
    Observable<SimpleResponse<Object>> deleteBet(@Body MountRequest request);

    @POST("api/bet/status")
    Observable<SimpleResponse<Object>> changeStatus(@Body MountRequest request);

    @POST("api/bet/favorite")
    Observable<SimpleResponse<Object>> addFavorite(@Body MountRequest request);

    /**
     * cancelBet and removeRecord both take a RoomGuardRequest body.
     */
    @POST("api/bet/cancel")
    Observable<SimpleResponse<Object>> cancelBet(@Body RoomGuardRequest request);

    @POST("api/record/remove")
    Observable<SimpleResponse<Object>> removeRecord(@Body RoomGuardRequest request);

    @POST("api/record/history")
    Observable<HistoryResponse> queryHistory(@Body GuardPropRequest request);

    /**
     * A lottery-id page query whose items come back untyped.
     */
    @POST("api/order/page")
    Observable<ListResponse<Object>> updateOrder(@Body LotteryIdPageQuery query);
}
