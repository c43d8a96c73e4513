/*
 * Robolectric tests drive the main activity's game venue, mine tabs and wallet views against the
 * HTTP server held by the base class. They check both what the views show and which requests
 * reached the server. Most tests start through venue(), which waits until banners, notices and
 * tabs have all loaded, because these arrive asynchronously. Between steps a test changes the
 * server by putting a path into server.errors, which makes that endpoint fail with the given
 * message, or by replacing server.tabs. It then pulls to refresh and detects the reload by waiting
 * for a new GameTabAdapter instance. The last test checks MoneyFormatter alone, with no activity.
 */
package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.dreamscape7721.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.quanelin.myframe.AppTest;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.vip.VipCenterActivity;
import com.quanelin.myframe.ui.activity.withdrawal.WithdrawalActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import bean.UserInfo;
import format.MoneyFormatter;
import money.WalletDetails;
import tab.GameTabAdapter;
import user.UserManager;
import util.PreferenceStore;

public class HomeTest extends AppTest {

    private GameVenue venue() throws Exception {
        loggedIn();
        GameVenue venue = launch(MainActivity.class).findViewById(R.id.gameVenue);
        // All three conditions are awaited because banners, notices and tabs come from separate
        // requests that can finish in any order, and reading one before it arrives would fail only
        // sometimes.
        await("the venue's loads", () -> venue.gameAdapter != null && !venue.bannerUrls.isEmpty()
                && venue.marqueeView.getText().length() > 0);
        return venue;
    }

    @Test
    public void gameVenueShowsBannersNoticesAndTabsOfTheServer() throws Exception {
        GameVenue venue = venue();
        // The first banner URL is the server's base plus img/banner/1.png, so the server must list
        // banner 1 first.
        assertEquals(server.base() + "img/banner/1.png", venue.bannerUrls.get(0));
        assertEquals(venue.tabsData.size(), venue.gameAdapter.getItemCount());
        assertEquals(R.mipmap.ic_game_rm, venue.gameAdapter.items.get(0).icon);
        assertEquals(venue.tabsData.size(), venue.tabPager.getAdapter().getItemCount());

        venue.marqueeView.performClick();
        // Clicking the marquee opens an alert dialog whose message starts with the first marquee
        // notice's title.
        String shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(shown.startsWith(((bean.Notice) venue.marqueeNotices.get(0)).getTitle()));
    }

    @Test
    public void marqueeRunsOnlyTypeZeroNotices() throws Exception {
        GameVenue venue = venue();
        // The expected text is built from the notice response kept on the application instance,
        // the same data the venue used.
        bean.NoticeResponse notices = com.quanelin.myframe.MyApplication.instance.noticeResponse;
        StringBuilder expected = new StringBuilder();
        int others = 0;
        for (bean.Notice notice : notices.getData()) {
            // Each type-0 title is followed by two spaces, including the last, so titles A and B
            // give "A  B  ".
            if (notice.getType() == 0) expected.append(notice.getTitle()).append("  ");
            else others++;
        }
        // The data must hold at least one notice of another type, or the filter would go untested.
        assertTrue(others > 0);
        assertEquals(expected.toString(), venue.marqueeView.getText().toString());
        assertEquals(notices.getData().size() - others, venue.marqueeNotices.size());
    }

    @Test
    public void tabTapsMoveThePagerAndSwipesMoveTheTab() throws Exception {
        GameVenue venue = venue();
        assertEquals(0, venue.gameAdapter.selectedPosition);
        // Calling the listener directly bypasses the view click and tests only the wiring from tab
        // to pager.
        venue.gameAdapter.onItemClickListener.onItemClick(2);
        assertEquals(2, venue.tabPager.getCurrentItem());
        assertEquals(2, venue.gameAdapter.selectedPosition);

        // The pager is moved without smooth scrolling, and the tab follows through a page-change
        // callback, so the test waits for it.
        venue.tabPager.setCurrentItem(1, false);
        await("the tab", () -> venue.gameAdapter.selectedPosition == 1);
        assertEquals(1, venue.currentTab);
    }

    @Test
    public void pullToRefreshReloadsAndStopsAlsoAfterAnError() throws Exception {
        GameVenue venue = venue();
        GameTabAdapter loaded = venue.gameAdapter;
        // autoRefresh(0) starts the refresh with no delay.
        venue.refreshLayout.autoRefresh(0);
        // A reload replaces the adapter, so a change of instance shows that the new tabs have
        // arrived.
        await("the reload", () -> venue.gameAdapter != loaded);
        await("the header to stop", () -> venue.refreshLayout.getState() == RefreshState.None);
        // Two requests are expected, the initial load and this refresh, which proves banners and
        // notices are fetched again too.
        assertEquals(2, server.requests("api/banner/list").size());
        assertEquals(2, server.requests("api/notice/list").size());
        assertEquals(0, venue.gameAdapter.selectedPosition);

        GameTabAdapter tapped = venue.gameAdapter;
        tapped.onItemClickListener.onItemClick(2);
        // Idling the main looper lets the pager finish its scroll and callbacks before the page is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager settles on page 2
        assertEquals(2, venue.tabPager.getCurrentItem());
        venue.refreshLayout.autoRefresh(0);
        await("the reloaded tabs", () -> venue.gameAdapter != tapped);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a refresh both the selection and the pager go back to the first tab, even though
        // page 2 was showing before.
        assertEquals(0, venue.gameAdapter.selectedPosition);
        assertEquals(0, venue.tabPager.getCurrentItem());

        // From here on the tabs endpoint fails with this message.
        server.errors.put("api/game/tabs", "维护中");
        venue.refreshLayout.autoRefresh(0);
        // Four tab requests are expected: the initial load, two refreshes and this one.
        await("the third reload", () -> server.requests("api/game/tabs").size() == 4);
        await("the server's msg", () -> "维护中".equals(ShadowToast.getTextOfLatestToast()));
        await("the header to stop after the error", () -> venue.refreshLayout.getState() == RefreshState.None);
        // A failed load leaves the tab list empty and does not keep the previous tabs.
        assertEquals(0, venue.gameTabs.size());
    }

    @Test
    public void tabsPastTheEighthHaveNoIconAndAnEmptyListShowsNone() throws Exception {
        GameVenue venue = venue();
        server.tabs = new JsonArray();
        // Nine tabs with no games replace the server's usual tabs.
        for (int i = 0; i < 9; i++) server.tabs.add(JsonParser.parseString("{\"name\":\"t" + i + "\",\"games\":[]}"));
        GameTabAdapter loaded = venue.gameAdapter;
        venue.refreshLayout.autoRefresh(0);
        await("the nine tabs", () -> venue.gameAdapter != loaded);
        assertEquals(9, venue.tabPager.getAdapter().getItemCount());
        // Positions 0 to 7 get icons, with index 7 getting ic_game_dj, and index 8 gets 0, which
        // means no icon.
        assertEquals(R.mipmap.ic_game_dj, venue.gameAdapter.items.get(7).icon);
        assertEquals(0, venue.gameAdapter.items.get(8).icon);

        server.tabs = new JsonArray();
        GameTabAdapter nine = venue.gameAdapter;
        venue.refreshLayout.autoRefresh(0);
        await("no tabs", () -> venue.gameAdapter != nine);
        assertEquals(0, venue.tabPager.getAdapter().getItemCount());
        // When no tabs are loaded, the offscreen page limit is still 1.
        assertEquals(1, venue.tabPager.getOffscreenPageLimit());
    }

    @Test
    public void mineTabsOpenWithdrawalAndTheVipCenterWithTheServersUser() throws Exception {
        loggedIn();
        MainActivity home = launch(MainActivity.class);
        CPTabView tabs = home.findViewById(R.id.cpTabView);
        assertEquals(4, tabs.tabList.getAdapter().getItemCount());
        // The four labels appear in this order, one per line, in the view's text.
        assertTrue(textOf(tabs).contains("充值\n提现\nVIP\n赚钱"));

        tabs.withdrawItem.listener.onClick(tabs);
        // Withdrawal starts at once, so no wait is needed here, unlike the VIP center below.
        assertEquals(WithdrawalActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tabs.vipItem.listener.onClick(tabs);
        // The VIP center starts only after an asynchronous step, so the test waits for the intent.
        await("the VIP center", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent vip = shadowOf(home).getNextStartedActivity();
        assertEquals(VipCenterActivity.class.getName(), vip.getComponent().getClassName());
        UserInfo user = UserManager.getInstance().getUser();
        assertEquals(user.getVip(), vip.getIntExtra("vip", -1));
        assertEquals(tabs.userInfo.getNext_level_integral(), vip.getIntExtra("Next_level_integral", -1));
        assertEquals(tabs.userInfo.getNick_name(), user.getNick_name());
        // Opening the VIP center also stores the formatted balance and the user id in the
        // preferences.
        assertEquals(MoneyFormatter.format(user.getTotal_account()), PreferenceStore.getInstance().getString("userMoney"));
        assertEquals(user.getId(), PreferenceStore.getInstance().getString("account"));
        assertTrue(tabs.vipItem.selected);

        tabs.rechargeItem.listener.onClick(tabs);
        // Recharge opens nothing and only shows this toast.
        await("the recharge notice", () -> "充值暂未开放".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void walletShowsTheStoredUserThenTheServersAndRefreshes() throws Exception {
        loggedIn();
        // A stored user with balance 7.5 is saved, and user/info is made to fail, so the wallet
        // first shows the stored "7.50".
        UserInfo stored = new UserInfo();
        stored.setTotal_account("7.5");
        UserManager.getInstance().saveUser(stored);
        server.errors.put("api/user/info", "稍后再试");
        WalletDetails wallet = launch(MainActivity.class).findViewById(R.id.walletDetails);
        assertEquals("7.50", wallet.moneyText.getText().toString());
        await("the server's msg", () -> "稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        server.errors.clear();
        wallet.refreshButton.performClick();
        // After the refresh the money changes from the stored value, which means the server's user
        // was applied.
        await("the server's user", () -> !"7.50".equals(wallet.moneyText.getText().toString()));
        String money = wallet.moneyText.getText().toString();
        assertTrue(money.matches("\\d+\\.\\d\\d"));
        assertFalse(wallet.usernameText.getText().toString().isEmpty());
        assertEquals(money, PreferenceStore.getInstance().getString("userMoney"));
        // Two requests are expected: the failed one at launch and the one from the refresh button.
        assertEquals(2, server.requests("api/user/info").size());
    }

    @Test
    public void moneyIsShownWithTwoDecimalsRoundedHalfUp() {
        // Even whole cents are padded to two decimals.
        assertEquals("12.50", MoneyFormatter.format("12.5"));
        // The third decimal 5 rounds up, giving 3.46.
        assertEquals("3.46", MoneyFormatter.format(3.455));
        // An empty string formats as zero.
        assertEquals("0.00", MoneyFormatter.format(""));
        // Large amounts are written in plain digits and not in exponent form.
        assertEquals("1000000.00", MoneyFormatter.format(1.0E6));
    }
}
