/*
 * Tests LotteryPresenter and OrderPresenter against the local backend through Recorder. Recorder
 * appends everything it is told to a list, so each await waits for the list to reach a size and
 * each assertion reads entries by position. Calls are therefore issued one at a time. Recorder is
 * also a LifecycleOwner, whose state the tests move to show that answers stop once it is
 * destroyed. The last test calls the callback classes directly to show which view method each kind
 * of answer reaches.
 */
package presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.JsonParser;
import com.quanelin.myframe.AppTest;
import com.quanelin.myframe.bean.liuhecai.parameter.OddsParameter;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.model.GuardPropRequest;
import app.model.LotteryIdPageQuery;
import app.model.MountRequest;
import app.model.RoomGuardRequest;
import app.net.RetrofitManager;
import bean.BannerResponse;
import bean.GameTabResponse;
import bean.NoticeResponse;
import bean.SimpleResponse;
import model.GameGroup;
import mvp.BaseView;
import util.PreferenceStore;
import venue.GameVenueView;

public class LotteryCallsTest extends AppTest {

    /** A view that records what it is told. */
    static class Recorder implements GameVenueView, LifecycleOwner {
        /**
         * Responses, lists and "error:" strings all go into one list in arrival order, so the
         * tests read them back by index.
         */
        final List<Object> told = new ArrayList<>();
        /**
         * createUnsafe skips LifecycleRegistry's main-thread checks, so the test thread can change
         * the state directly.
         */
        final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);

        /**
         * An error is recorded as "error:" plus its message, so the test can compare it to a
         * string.
         */
        public void httpError(String msg) { told.add("error:" + msg); }
        public void onListLoaded(LinkedList list) { told.add(list); }
        public void onResponse(Object response) { told.add(response); }
        public void onBannerLoaded(BannerResponse response) { told.add("banners"); }
        public void onNoticeLoaded(NoticeResponse response) { told.add("notices"); }
        public void onTabsLoaded(GameTabResponse response) { told.add("tabs"); }
        public int getLayoutId() { return 0; }
        public void onLoadFinished() { }
        public void onEmpty() { }
        @NonNull public Lifecycle getLifecycle() { return lifecycle; }
    }

    private static MountRequest mount(int type, int mountId) {
        MountRequest request = new MountRequest();
        request.setType(type);
        request.setMountId(mountId);
        return request;
    }

    /**
     * Reads a numeric data field as a double, whatever number type Gson produced.
     */
    private static double data(Object response) {
        return ((Number) ((SimpleResponse) response).getData()).doubleValue();
    }

    @Test
    public void tokenGatedCallsCarryTheTokenAndBodyAndTheBalanceFollowsTheBets() throws Exception {
        loggedIn();
        LotteryPresenter presenter = new LotteryPresenter();
        Recorder view = new Recorder();
        presenter.attachView(view);
        presenter.loadBalance();
        await("the balance", () -> view.told.size() == 1);
        double start = data(view.told.get(0));

        // Bets of type 5 and type 2 lower the balance by 7. Cancelling the first bet later returns
        // 5, so the balance ends at start − 2.
        presenter.updateBet(mount(5, 3));
        await("the bet", () -> view.told.size() == 2);
        backend.BackendServer.Request sent = server.requests("api/bet/place").get(0);
        assertEquals(PreferenceStore.getInstance().getString("token"), sent.token);
        assertEquals(JsonParser.parseString("{\"type\":5,\"mountId\":3}"), JsonParser.parseString(sent.body));
        // The bet's id is read from the map in the first bet's response data.
        int betId = ((Number) ((java.util.Map) ((SimpleResponse) view.told.get(1)).getData()).get("id")).intValue();
        presenter.updateBet(mount(2, 4));
        await("the second bet", () -> view.told.size() == 3);
        presenter.loadBalance();
        await("the balance after the bets", () -> view.told.size() == 4);
        assertEquals(start - 7, data(view.told.get(3)), 0.001);

        RoomGuardRequest bet = new RoomGuardRequest();
        // The bet id is sent in RoomGuardRequest's roomId field.
        bet.setRoomId(betId);
        presenter.cancelBet(bet);
        await("the cancel", () -> view.told.size() == 5);
        presenter.loadBalance();
        await("the balance after the cancel", () -> view.told.size() == 6);
        presenter.queryHistory(new GuardPropRequest());
        await("the history after the cancel", () -> view.told.size() == 7);
        assertEquals(start - 2, data(view.told.get(5)), 0.001);
        List history = (List) ((SimpleResponse) view.told.get(6)).getData();
        assertEquals(betId, ((Number) ((java.util.Map) history.get(0)).get("id")).intValue());

        LotteryIdPageQuery orders = new LotteryIdPageQuery();
        orders.setPageNum(1);
        orders.setPageSize(10);
        OrderPresenter orderPresenter = new OrderPresenter();
        orderPresenter.attachView(view);
        orderPresenter.updateOrder(orders);
        await("the orders", () -> view.told.size() == 8);
        // Both bets are still listed among the orders, so the page holds 2 entries.
        assertEquals(2, ((List) ((SimpleResponse) view.told.get(7)).getData()).size());

        // After removal the history is empty, and cancelling the removed bet reaches httpError
        // with the server's message.
        presenter.removeRecord(bet);
        await("the removal", () -> view.told.size() == 9);
        presenter.queryHistory(new GuardPropRequest());
        await("the history after the removal", () -> view.told.size() == 10);
        assertTrue(((List) ((SimpleResponse) view.told.get(9)).getData()).isEmpty());
        presenter.cancelBet(bet);
        await("the cancel of a bet that is gone", () -> view.told.size() == 11);
        assertEquals("error:注单不存在", view.told.get(10));
    }

    @Test
    public void viewOnlyCallsNeedNoTokenAndAnswerTheirList() {
        resolved();
        LotteryPresenter presenter = new LotteryPresenter();
        Recorder view = new Recorder();
        presenter.attachView(view);
        // Odds need no token: the request carries an empty token, and the answer arrives through
        // onListLoaded as a LinkedList of GameGroup.
        presenter.fetchOdds(new OddsParameter(1));
        await("the odds", () -> !view.told.isEmpty());
        LinkedList groups = (LinkedList) view.told.get(0);
        assertTrue(groups.get(0) instanceof GameGroup);
        assertEquals("", server.requests("api/lottery/odds").get(0).token);
    }

    @Test
    public void withoutTokenOrViewNothingIsSentAndAServerErrorReachesHttpError() throws Exception {
        resolved();
        LotteryPresenter presenter = new LotteryPresenter();
        Recorder view = new Recorder();
        // fetchOdds before attachView, and updateBet and loadProfile before login, send nothing.
        // Only the bet placed after loggedIn reaches the server, so the request count minus the
        // login requests is 1.
        presenter.fetchOdds(new OddsParameter(1));
        presenter.attachView(view);
        presenter.updateBet(mount(1, 1));
        presenter.loadProfile();
        loggedIn();
        server.errors.put("api/bet/place", "已封盘");
        presenter.updateBet(mount(1, 1));
        await("the error", () -> !view.told.isEmpty());
        assertEquals("error:已封盘", view.told.get(0));
        assertEquals(1, server.requests.size() - server.requests("api/login").size());
    }

    @Test
    public void answersStopWhenTheViewsLifecycleEnds() throws Exception {
        resolved();
        LotteryPresenter presenter = new LotteryPresenter();
        Recorder view = new Recorder();
        // The tabs request goes out while the view is resumed. Once the lifecycle is destroyed,
        // nothing reaches the view and loadSummary sends no notice request.
        view.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        presenter.attachView(view);
        presenter.loadList();
        while (server.requests("api/game/tabs").isEmpty()) Thread.sleep(10);
        Thread.sleep(300);
        view.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        presenter.loadSummary();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(view.told.isEmpty());
        assertTrue(server.requests("api/notice/list").isEmpty());
    }

    @Test
    public void eachCallbackRoutesItsCaseToItsViewMethod() {
        LotteryPresenter presenter = new LotteryPresenter();
        Recorder view = new Recorder();
        presenter.attachView(view);
        // Case 0 reaches onTabsLoaded, case 1 onBannerLoaded and case 2 onNoticeLoaded.
        new PageCallback(presenter, 0).onNext(new GameTabResponse());
        new PageCallback(presenter, 1).onNext(new BannerResponse());
        new PageCallback(presenter, 2).onNext(new NoticeResponse());
        assertEquals(List.of("tabs", "banners", "notices"), view.told);

        view.told.clear();
        // Code 0 counts as success; code 3 is refused and carries msg "no".
        SimpleResponse ok = RetrofitManager.GSON.fromJson("{\"code\":0,\"data\":[1]}", SimpleResponse.class);
        SimpleResponse refused = RetrofitManager.GSON.fromJson("{\"code\":3,\"msg\":\"no\"}", SimpleResponse.class);
        new ListCallback(presenter, 1).onNext(ok);
        new TokenCallback(presenter, 2).onNext(ok);
        new StatusCallback(presenter, 0).onNext(refused);
        new DialogCallback(presenter, 7).onError(new java.io.IOException("timeout"));
        // ListCallback copies the data array into a LinkedList, where Gson has read 1 as 1.0.
        // TokenCallback passes the response unchanged, a refused StatusCallback reports its msg,
        // and DialogCallback's onError reports the exception's message.
        assertEquals(List.of(new LinkedList<>(List.of(1.0)), ok, "error:no", "error:timeout"), view.told);

        // With mView cleared, answers are dropped, so the list stays at four entries.
        presenter.mView = null;
        new TokenCallback(presenter, 0).onNext(ok);
        assertFalse(view.told.size() > 4);
    }
}
