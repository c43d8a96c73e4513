/*
 * Declares the Retrofit endpoints for the account. Each returns an RxJava Observable that sends
 * its request when subscribed, and each POST call carries one object as its JSON body through
 * RetrofitManager's Gson. InviterLogic uses targetInstall, and WithdrawalDetailPresenter uses
 * withdrawRecords.
 */
package app.api;

import app.model.AppDownloadRequest;
import app.model.AppVersionInfo;
import app.model.BankCard;
import app.model.LoginRequest;
import app.model.PagedIdQuery;
import app.model.PayRequest;
import app.model.PhoneValidateRequest;
import bean.ListResponse;
import bean.LoginResponse;
import bean.SimpleResponse;
import bean.UserInfoResponse;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The account endpoints: login, user info, inviter lookup and report, bound accounts and withdrawals. */
public interface UserApi {
    @POST("api/login")
    Observable<LoginResponse> login(@Body LoginRequest request);

    /**
     * Same path as LotteryApi.loadProfile.
     */
    @GET("api/user/info")
    Observable<UserInfoResponse> userInfo();

    /**
     * The data is a string map. InviterLogic reads its inviter_code, ip and download_page_url
     * entries, and only when the response code is 0.
     */
    @POST("api/inviter/lookup")
    Observable<SimpleResponse<java.util.Map<String, String>>> targetInstall(@Body AppDownloadRequest request);

    @POST("api/report/new_account")
    Observable<SimpleResponse<Object>> reportNewAccount(@Body AppVersionInfo info);

    @POST("api/user/bind_phone")
    Observable<SimpleResponse<Object>> bindPhone(@Body PhoneValidateRequest request);

    /** Binds a bank card (type 0) or an Alipay (1), GoPay (2) or OkPay (3) account. */
    @POST("api/account/bind")
    Observable<SimpleResponse<Object>> bindAccount(@Body BankCard card);

    /**
     * Each bound account comes back as an untyped map.
     */
    @GET("api/account/list")
    Observable<ListResponse<java.util.Map<String, Object>>> accounts();

    /** Withdraws {@code money} to the bound account {@code payChannelId}. */
    @POST("api/withdraw")
    Observable<SimpleResponse<Object>> withdraw(@Body PayRequest request);

    @POST("api/withdraw/records")
    Observable<ListResponse<Object>> withdrawRecords(@Body PagedIdQuery query);
}
