/*
 * Shows the first game group as a three-column vertical grid of balls. setupViews sets the group
 * name on the title view and on the host LotteryGameChoiceActivity. It builds a BallAdapter over
 * the group's models only when none exists yet and installs a GameClickListener. refreshData
 * clears selectedBalls and reloads the first group's models into that adapter. The host activity
 * must be a LotteryGameChoiceActivity, or the cast fails.
 */
package com.quanelin.myframe.ui.fragment.liuhecai.game_choices;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.dreamscape7721.R;
import com.quanelin.myframe.ui.activity.liuhecai.game_choice.LotteryGameChoiceActivity;

import java.util.ArrayList;
import java.util.List;

import adapter.BallAdapter;

import utils.TextUtils2;

import model.GameGroup;
import model.GameModel;

import base.BaseFragment;

import listener.GameClickListener;

import presenter.LotteryPresenter;

/**
 * @ClassName GameHeadTailNumbersFragment
 * @Description 头尾数/特码头尾数
 */
public class GameHeadTailNumbersFragment extends BaseFragment<LotteryPresenter> {
@BindView(R.id.recyclerView)
RecyclerView recyclerView;
@BindView(R.id.tvTitle)
TextView tvTitle;

public static final int DEFAULT_TYPE = 0;

public final List<GameGroup> gameGroups;

public GameHeadTailNumbersFragment() {
        this(new ArrayList<>());
}

public GameHeadTailNumbersFragment(List<GameGroup> gameGroups) {
        this.gameGroups = keep(gameGroups);
        }

@Override
public final int getLayoutId() {
        return R.layout.fragment_liuhecai_head_tail_numbers;
        }

@Override
public final void setupViews() {

        // Requires a non-empty gameGroups list, since get(0) on an empty list throws
        // IndexOutOfBoundsException before any view is filled.
        String groupTitle = gameGroups.get(0).getName();
        tvTitle.setText(groupTitle);
        ((LotteryGameChoiceActivity) activity).setGameTitle(groupTitle);

        // 三列纵向排列
        RecyclerView.LayoutManager lm=new GridLayoutManager(requireContext(),3);
        ((GridLayoutManager)lm).setOrientation(RecyclerView.VERTICAL);
        // A new grid manager is set on each setupViews call; with span 3, models fill rows left to
        // right, so 10 models give rows of 3, 3, 3 and 1.
        recyclerView.setLayoutManager(lm);//给RecyclerView设置布局管理器.

        List<GameModel> gameModels = gameGroups.get(0).getGameModels();

        // The adapter is made only once, so later setupViews calls re-attach the same instance to
        // the new RecyclerView.
        if (adapter == null) {
        adapter = new BallAdapter(gameModels, 10);
        }

        recyclerView.setAdapter(adapter);

        // The listener is replaced each time and holds this call's models list together with this
        // fragment.
        adapter.listener = new GameClickListener(
                29,
                GameHeadTailNumbersFragment.this,
        gameModels
        );

        }

@Override
public final void refreshData() {
        // Depends on setupViews having created adapter first; otherwise adapter is still null
        // here.
        selectedBalls.clear();
        adapter.setData(gameGroups.get(0).getGameModels());
        }

public BallAdapter adapter;
public final ArrayList selectedBalls = new ArrayList<>();

@Override
public final void createPresenter() {
        TextUtils2.init();
        presenter = new LotteryPresenter();
        }
}
