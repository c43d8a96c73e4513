/*
 * Shows a four-item tab strip in a RecyclerView and handles the result callbacks of the TextUtils2
 * interface. The constructor calls initView, which inflates the layout and builds the recharge,
 * withdraw, VIP and earn items. Each item gets a MineTabClickListener holding this view and an
 * index from 0 to 3, and the list goes to a MineTabAdapter. Of the callbacks, only onUserInfo
 * acts. It stores the balance and account, merges the profile into the user held by UserManager,
 * marks the VIP item and opens VipCenterActivity.
 */
package widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.dreamscape7721.R;
import com.quanelin.myframe.ui.activity.vip.VipCenterActivity;

import java.util.ArrayList;
import java.util.LinkedList;

import bean.DetailResponse;
import bean.ListResponse;
import bean.UserInfoResponse;
import bean.SummaryResponse;
import bean.HistoryResponse;
import bean.ResultResponse;
import bean.UserInfo;

import user.UserPresenter;

import base.BaseView;

import contract.TextUtils2;

import manager.TabLayoutManager;

import user.UserManager;

import format.MoneyFormatter;

import ui.MineTabAdapter;
import ui.MineTabClickListener;
import ui.MineTabItem;

import util.PreferenceStore;

public class CPTabView extends BaseView implements TextUtils2 {

   public final Context context;
    public RecyclerView tabList;
    /**
     * Starts as an empty UserInfo and is replaced by the response data on each successful
     * onUserInfo.
     */
    public UserInfo userInfo = new UserInfo();
    public UserPresenter presenter;
    public MineTabAdapter adapter;
    public View rootView = null;
    /**
     * Kept as fields so single items stay reachable after the list is built; onUserInfo sets
     * vipItem.selected.
     */
    public MineTabItem rechargeItem, withdrawItem, earnItem, vipItem;

    public CPTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        // Inflating with this view as the root attaches cp_mine_tab_layout to it, which is why
        // findViewById on this view finds rvTabs on the next line.
        rootView = View.inflate(context, R.layout.cp_mine_tab_layout, this);
        tabList = findViewById(R.id.rvTabs);

        TabLayoutManager manager = new TabLayoutManager(0);
        tabList.setLayoutManager(manager);

        // The list order matches the listener index: recharge 0, withdraw 1, VIP 2, earn 3. The
        // adapter position of each item therefore equals the index given to its
        // MineTabClickListener.
        ArrayList<MineTabItem> list = new ArrayList<>();
        rechargeItem = new MineTabItem(R.mipmap.ic_mine_recharge, "充值", new MineTabClickListener(this, 0));
        withdrawItem = new MineTabItem(R.mipmap.ic_mine_withdrawal, "提现", new MineTabClickListener(this, 1));
        vipItem = new MineTabItem(R.mipmap.ic_mine_vip, "VIP", new MineTabClickListener(this, 2));
        earnItem = new MineTabItem(R.mipmap.ic_mine_make_money, "赚钱", new MineTabClickListener(this, 3));

        list.add(rechargeItem);
        list.add(withdrawItem);
        list.add(vipItem);
        list.add(earnItem);

        adapter = new MineTabAdapter(list);

        if (tabList != null) {
            tabList.setAdapter(adapter);
        } else {
            initView();
        }

        if (tabList != null) {
            if (adapter != null) {
                tabList.setAdapter(adapter);
            }
        } else {
            initView();
        }
    }

    /**
     * This and the other empty overrides exist to satisfy TextUtils2, and this view ignores their
     * responses.
     */
    @Override
    public final void onSummary(SummaryResponse response) {

    }

    @Override
    public final void onDetail(DetailResponse response) {

    }

    @Override
    public final void onHistory(HistoryResponse response) {

    }

    @Override
    public final void onUserInfo(UserInfoResponse response) {
        // Only a response code of 0 is handled; any other code leaves the stored user, the
        // preferences and the items untouched.
        if (response.getCode() == 0){
            userInfo = response.getData();

            int vip = userInfo.getVip();
            // userMoney stores the total account run through MoneyFormatter as text, while account
            // stores the raw id from the response.
            PreferenceStore.getInstance().put("userMoney", MoneyFormatter.format(response.getData().getTotal_account()));
            PreferenceStore.getInstance().put("account", response.getData().getId());

            // Fields are copied one by one onto the object getUser returns. Any field not listed
            // here, such as the level integrals, keeps its stored value. saveUser then persists
            // the merged object.
            UserInfo localUser = UserManager.getInstance().getUser();
            localUser.setId(userInfo.getId());
            localUser.setPhone(userInfo.getPhone());
            localUser.setTotal_account(userInfo.getTotal_account());
            localUser.setNick_name(userInfo.getNick_name());
            localUser.setVip(vip);
            localUser.setHead_img(userInfo.getHead_img());

            UserManager.getInstance().saveUser(localUser);

            Intent intent = new Intent(context, VipCenterActivity.class);

            if (userInfo == null) {
                intent.putExtra("vip", UserManager.getInstance().getUser().getVip());
                intent.putExtra("Level_integral", UserManager.getInstance().getUser().getLevel_integral());
                intent.putExtra("Next_level_integral", UserManager.getInstance().getUser().getNext_level_integral());
            } else
            {
                // The extras carry the VIP level and the current and next level integrals. Any
                // receiver must use the exact key strings vip, Level_integral and
                // Next_level_integral, including their casing.
                intent.putExtra("vip", userInfo.getVip());
                intent.putExtra("Level_integral", userInfo.getLevel_integral());
                intent.putExtra("Next_level_integral", userInfo.getNext_level_integral());
            }

            // Only the item's selected flag changes here; no adapter refresh is requested in this
            // method.
            if (vipItem != null){
                vipItem.selected = true;
            }
            // The activity starts from the constructor's context each time a successful user info
            // response arrives.
            context.startActivity(intent);
        }
    }

    @Override
    public final void onList(ListResponse response) {

    }

    @Override
    public final void onResult(ResultResponse result) {

    }

    @Override
    public final void httpError(String error) {

    }

    @Override
    public final void onLoadStart() {

    }

    @Override
    public final void onLoadFinish() {

    }

    @Override
    public final void onNoData() {

    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onListLoaded(LinkedList list) {

    }
}
