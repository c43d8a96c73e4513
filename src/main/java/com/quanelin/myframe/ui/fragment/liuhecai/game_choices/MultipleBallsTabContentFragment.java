/*
 * Shows the whole list of game groups in one RecyclerView. Unlike the single-group screens, it
 * sets no title and no layout manager here. setupViews builds the adapter over all groups once,
 * attaches a BallItemClickListener and then calls setupListeners. refreshData clears selectedBalls
 * and gives the adapter the full list again.
 */
package com.quanelin.myframe.ui.fragment.liuhecai.game_choices;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.dreamscape7721.R;

import java.util.ArrayList;
import java.util.List;

import adapter.BallAdapter;

import utils.TextUtils2;

import base.BaseFragment;

import handler.BallItemClickListener;

import presenter.LotteryPresenter;

/**
 * @ClassName MultipleBallsTabContentFragment
 * @Description 公用Tab页里的多球
 */
public class MultipleBallsTabContentFragment extends BaseFragment<LotteryPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public final List gameGroups;

    public MultipleBallsTabContentFragment() {
        this(new ArrayList<>());
    }

    public MultipleBallsTabContentFragment(List gameGroups) {
        this.gameGroups = keep(gameGroups);
    }

    public BallAdapter adapter = null;
    public final ArrayList selectedBalls = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_liuhecai_common_multiple_ball_recyclerview;
    }

    @Override
    public final void setupViews() {

        if (adapter == null) {
            // Takes the whole gameGroups list, not one group's models, using the constructor form
            // with the number first.
            adapter = new BallAdapter(11, gameGroups);
        }

        recyclerView.setAdapter(adapter);
        // The cache size follows the group count, so with 4 groups up to 4 off-screen item views
        // are kept without being rebound.
        recyclerView.setItemViewCacheSize(gameGroups.size());
        adapter.listener = new BallItemClickListener(
                2,
                MultipleBallsTabContentFragment.this
        );

        // Runs last, after the adapter and its listener are in place.
        setupListeners();

    }

    @Override
    public final void refreshData() {
        // Requires setupViews to have run, since adapter starts as null.
        selectedBalls.clear();
        adapter.setData(gameGroups);
    }

    @Override
    public final void createPresenter() {
        TextUtils2.init();
        presenter = new LotteryPresenter();
    }

}
