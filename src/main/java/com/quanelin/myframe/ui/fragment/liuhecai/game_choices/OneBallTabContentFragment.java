/*
 * Shows all game groups in a three-column grid RecyclerView with no title view. setupViews creates
 * the BallAdapter over the whole list once, sets a GridLayoutManager, attaches the adapter and
 * installs a BallItemClickListener. refreshData empties selectedBalls and gives the adapter the
 * full list again.
 */
package com.quanelin.myframe.ui.fragment.liuhecai.game_choices;

import androidx.recyclerview.widget.GridLayoutManager;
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
 * @ClassName OneBallTabContentFragment
 * @Description 公用Tab页里的单个球
 */
public class OneBallTabContentFragment extends BaseFragment<LotteryPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public final List gameGroups;

    public OneBallTabContentFragment() {
        this(new ArrayList<>());
    }

    public OneBallTabContentFragment(List gameGroups) {
        this.gameGroups = keep(gameGroups);
    }

    public BallAdapter adapter;
    public final ArrayList selectedBalls = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_liuhecai_common_one_ball_recyclerview;
    }

    @Override
    public final void setupViews() {

        if (adapter == null) {
            // The adapter is built only once and reused on later setupViews calls.
            adapter = new BallAdapter(12, gameGroups);
        }

        // With span 3, 7 groups lay out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));

        recyclerView.setAdapter(adapter);
        // Keeps as many off-screen item views as there are groups, so scrolling back does not
        // rebind them.
        recyclerView.setItemViewCacheSize(gameGroups.size());
        adapter.listener = new BallItemClickListener(
                3,
                OneBallTabContentFragment.this
        );

    }

    @Override
    public final void refreshData() {
        // Works only after setupViews has created adapter.
        selectedBalls.clear();
        adapter.setData(gameGroups);
    }

    @Override
    public final void createPresenter() {
        TextUtils2.init();
        presenter = new LotteryPresenter();
    }

}
