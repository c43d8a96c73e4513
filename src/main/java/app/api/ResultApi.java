/*
 * Declares the Retrofit POST endpoints for a lottery's odds, results, detail, statistics and
 * draws, each sending one query object as the JSON body and returning an RxJava Observable.
 */
package app.api;

import app.model.DrawQuery;
import app.model.ResultQuery;
import app.model.StatQuery;
import bean.ListResponse;
import com.quanelin.myframe.bean.liuhecai.parameter.OddsParameter;
import io.reactivex.Observable;
import model.GameGroup;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Draw results, odds and statistics of a lottery. */
public interface ResultApi {
    /**
     * Odds come back as GameGroup lists, the item shape BallAdapter shows in its group modes.
     */
    @POST("api/lottery/odds")
    Observable<ListResponse<GameGroup>> fetchOdds(@Body OddsParameter parameter);

    /**
     * This and the calls below return untyped list items, left for the caller to convert.
     */
    @POST("api/lottery/results")
    Observable<ListResponse<Object>> fetchResult(@Body ResultQuery query);

    @POST("api/lottery/detail")
    Observable<ListResponse<Object>> fetchDetail(@Body ResultQuery query);

    @POST("api/lottery/statistics")
    Observable<ListResponse<Object>> queryStatistics(@Body StatQuery query);

    @POST("api/lottery/draw")
    Observable<ListResponse<Object>> queryDraw(@Body DrawQuery query);
}
