/*
 * Shows a banner, a notice marquee and a vertical tab list tied to a horizontal ViewPager2, all
 * inside a pull-to-refresh layout. The constructor finds these views, attaches a LotteryPresenter
 * to this view and starts three loads. Results arrive through the GameVenueView callbacks.
 * onBannerLoaded fills the banner with cover images, and onNoticeLoaded builds the marquee text.
 * onTabsLoaded builds both the tab list and the pager from the same tab data. selectTabOnClick and
 * selectTabOnPageChange both lead into setActiveTabs, which keeps the list selection and the pager
 * page in step through currentTab. The banner and tab callbacks, onLoadFinished and httpError each
 * end the refresh.
 */
package widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.dreamscape7721.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.quanelin.myframe.MyApplication;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import bean.NoticeResponse;
import bean.GameTabResponse;
import bean.BannerBean;
import bean.GameTab;
import bean.BannerResponse;
import bean.GameTabItem;
import bean.Notice;

import venue.GameVenueView;

import base.BaseView;

import listener.ViewClickListener;

import home.BannerImageAdapter;

import util.ToastUtil;

import presenter.LotteryPresenter;

import ui.GameVenueListener;
import ui.GameVenuePageCallback;

import tab.GameTabAdapter;

import pager.GamePagerAdapter;

public class GameVenue extends BaseView implements GameVenueView {

    public final Context context;
    public LotteryPresenter presenter = null;
    public FragmentActivity activity;
    public Banner banner;
    public TextView marqueeView;
    public RecyclerView tabRecycler;

    public ViewPager2 tabPager;

    /**
     * Holds the cover image URLs of the latest banner response. It is cleared on every banner
     * callback, so a failed response leaves it empty.
     */
    public final ArrayList bannerUrls = new ArrayList<>();
    /**
     * Holds the type 0 notices of the latest successful notice response, in response order.
     */
    public final ArrayList marqueeNotices = new ArrayList<>();
    /**
     * Eight icons, read by tab position in onTabsLoaded. Tabs past the eighth get no icon.
     */
    public final ArrayList tabIcons = new ArrayList<>(Arrays.asList(R.mipmap.ic_game_rm, R.mipmap.ic_game_cp, R.mipmap.ic_game_by, R.mipmap.ic_game_qp, R.mipmap.ic_game_dz, R.mipmap.ic_game_ty, R.mipmap.ic_game_zr, R.mipmap.ic_game_dj));
    /**
     * Holds one GameTabItem per tab and is rebuilt on each tabs callback. It is cleared even when
     * the response fails.
     */
    public final ArrayList gameTabs = new ArrayList();

    /**
     * -1 means no tab has been chosen yet, so the first setActiveTabs(0) is not skipped by the
     * equality check.
     */
    public int currentTab = -1;
    public GameTabAdapter gameAdapter;
    /**
     * Raw tab list from the last successful tabs response, shared by the tab rows and
     * GamePagerAdapter.
     */
    public List tabsData;
    public SmartRefreshLayout refreshLayout;
    /**
     * The tab index selected after each successful tabs load.
     */
    public static final int DEFAULT_TYPE = 0;

    public GameVenue(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // These lookups run right after super, so the views must already be present once
        // BaseView's constructor returns. A null refreshLayout would fail on the next line.
        refreshLayout = findViewById(R.id.gameSmartRefresh);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context, null));
        banner = findViewById(R.id.gameBanner);
        marqueeView = findViewById(R.id.marqueeView);
        tabRecycler = findViewById(R.id.tabRecycler);
        tabPager = findViewById(R.id.tabViewPager2);

        // The view is attached before the three loads start, so their results can reach this view.
        presenter = new LotteryPresenter();
        presenter.attachView(this);
        presenter.loadHistory();
        presenter.loadSummary();
        presenter.loadList();

        // The activity is taken either from the context itself or from a ContextWrapper's base.
        // Only one level is unwrapped, and otherwise activity stays null. onTabsLoaded hands this
        // value to GamePagerAdapter.
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        } else if (context instanceof ContextWrapper) {
            if (((ContextWrapper) context).getBaseContext() instanceof FragmentActivity) {
                activity = (FragmentActivity) ((ContextWrapper) context).getBaseContext();
            }
        }

        // Both the page callback and the refresh listener are given this view.
        tabPager.registerOnPageChangeCallback(new GameVenuePageCallback(this));
        refreshLayout.setOnRefreshListener(new GameVenueListener(this));
    }

    @Override
    public final void onBannerLoaded(BannerResponse response) {
        // The list is cleared before the code check, so a failed response also empties it.
        bannerUrls.clear();
        if (response.getCode() == 0) {
            List<BannerBean> data = response.getData();
            for (int i = 0; i < data.size(); i++) {
                bannerUrls.add(data.get(i).getCover_img());
            }

            // The adapter is set only when at least one URL exists. With none, the banner keeps
            // whatever adapter it already had.
            if (bannerUrls.size() != 0) {
                banner.setAdapter(new BannerImageAdapter(GameVenue.this, bannerUrls, 1))
                        .addBannerLifecycleObserver(GameVenue.this).setIndicator(new CircleIndicator(getActivity()));
            }
        } else {
            if (response.getMsg() != null) {
                ToastUtil.show(response.getMsg());
            }
        }
        // Runs on both success and failure, ending any pull-to-refresh in progress.
        refreshLayout.finishRefresh();
    }


    @Override
    public final void onNoticeLoaded(NoticeResponse response) {
        // marqueeNotices is cleared only on success. Only notices of type 0 are kept, and each title gets
        // two trailing spaces.
        if (response.getCode() == 0) {
            marqueeNotices.clear();
            StringBuilder text = new StringBuilder();
            List notices = response.getData();
            // The whole response is stored on MyApplication.instance, including notices of every
            // type, not only the filtered ones.
            MyApplication.instance.noticeResponse = response;
            for (int i = 0; i < notices.size(); i++) {
                Notice notice = (Notice) notices.get(i);
                if (notice.getType() == 0) {
                    marqueeNotices.add(notices.get(i));
                    text.append(notice.getTitle() + "  ");
                }
            }

            // Example: titles A (type 0), B (type 1) and C (type 0) give the text "A  C  ". Unlike
            // the banner and tab callbacks, this callback does not end the refresh.
            marqueeView.setText(text);
            marqueeView.setOnClickListener(new ViewClickListener(20, GameVenue.this));
        } else {
            if (response.getMsg() != null) {
                ToastUtil.show(response.getMsg());
            }
        }
    }

    @Override
    public final void onTabsLoaded(GameTabResponse response) {
        // The list is cleared before the code check. A failed response therefore leaves the tab
        // items empty, while tabsData and both adapters keep their earlier values.
        gameTabs.clear();
        if (response.getCode() == 0) {
            tabsData = response.getData();

            for (int i = 0; i < tabsData.size(); i++) {
                GameTab tab = (GameTab) tabsData.get(i);
                // With 10 tabs, positions 0 to 7 take their tabIcons entries in order, and
                // positions 8 and 9 receive 0.
                gameTabs.add(new GameTabItem(tab.getName(), i < tabIcons.size() ? (Integer) tabIcons.get(i) : 0));
            }

            // The layout manager and adapter are created anew on every successful load rather than
            // updated.
            tabRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            gameAdapter = new GameTabAdapter(R.layout.cp_tab, gameTabs, context, 18);
            tabRecycler.setAdapter(gameAdapter);
            // Caching as many item views as there are tabs keeps every tab row alive off-screen.
            tabRecycler.setItemViewCacheSize(tabsData.size());

            // Row clicks go to a GameVenueListener bound to this view. The refresh layout holds a
            // separate instance of the same class.
            gameAdapter.onItemClickListener = new GameVenueListener(GameVenue.this);

            tabPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            // The pager gets the same tabsData list as the tab rows, so page i and row i describe
            // the same tab.
            tabPager.setAdapter(new GamePagerAdapter(activity, tabsData));
            // ViewPager2 rejects a limit below 1, other than its default of -1, so an empty tab
            // list keeps a limit of 1.
            tabPager.setOffscreenPageLimit(Math.max(1, tabsData.size()));
            // setActiveTabs skips an index equal to currentTab, so this call only takes effect on
            // the first load or when another tab was active.
            setActiveTabs(DEFAULT_TYPE);
        } else {
            if (response.getMsg() != null) {
                ToastUtil.show(response.getMsg());
            }
        }
        refreshLayout.finishRefresh();
    }

    /**
     * Static wrappers give callers outside this class a route to the private setActiveTabs; the
     * click and page-change versions do the same thing.
     */
    public static void selectTabOnClick(GameVenue venue, int index) {
        venue.setActiveTabs(index);
    }

    public static void selectTabOnPageChange(GameVenue venue, int index) {
        venue.setActiveTabs(index);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cp_game_venue_layout;
    }

    /**
     * Ends any pending refresh; httpError below does the same and ignores the error text.
     */
    @Override
    public final void onLoadFinished() {
        refreshLayout.finishRefresh();
    }

    @Override
    public final void httpError(String error) {
        refreshLayout.finishRefresh();
    }

    @Override
    public final void onEmpty() {

    }

    @Override
    public final void onListLoaded(LinkedList gameList) {

    }

    /**
     * Skips when index equals currentTab, so repeated requests for the same tab from the list or
     * the pager do no work. gameAdapter must already exist, which holds only after a successful
     * onTabsLoaded. Otherwise the list scrolls, every row is redrawn with the new selection, the
     * pager moves, and the index is recorded last.
     */
    private void setActiveTabs(int index) {
        if (currentTab != index) {
            tabRecycler.smoothScrollToPosition(index);
            gameAdapter.setSelectedPosition(index);
            gameAdapter.notifyDataSetChanged();
            tabPager.setCurrentItem(index);
            currentTab = index;
        }
    }
}
