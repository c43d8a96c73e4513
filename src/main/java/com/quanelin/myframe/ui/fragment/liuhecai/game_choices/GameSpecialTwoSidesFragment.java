/*
 * Shows the first game group as a two-column vertical grid of balls. setupViews sets the group
 * name on the title view and on the host activity. It builds the adapter once, then sets the
 * layout manager and adapter and attaches a TwoSidesClickListener over that group's models.
 * refreshData clears selectedBalls and reloads the same group's models.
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

import callback.TwoSidesClickListener;

import utils.TextUtils2;

import model.GameGroup;
import model.GameModel;

import base.BaseFragment;

import presenter.LotteryPresenter;

/**
 * @ClassName GameSpecialTwoSidesFragment
 * @Description 六合彩：特码两面
 */
public class GameSpecialTwoSidesFragment extends BaseFragment<LotteryPresenter> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public final List<GameGroup> gameGroups;

    public GameSpecialTwoSidesFragment() {
        this(new ArrayList<>());
    }

    public GameSpecialTwoSidesFragment(List<GameGroup> gameGroups) {
        this.gameGroups = keep(gameGroups);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_liuhecai_special_two_sides;
    }

    @Override
    public final void setupViews() {

        // gameGroups must not be empty here, because get(0) throws IndexOutOfBoundsException on an
        // empty list.
        String groupTitle = gameGroups.get(0).getName();
        tvTitle.setText(groupTitle);
        ((LotteryGameChoiceActivity) activity).setGameTitle(groupTitle);

        List<GameModel> gameModels = gameGroups.get(0).getGameModels();

        // The adapter survives view rebuilds: it is created on the first call and reused after
        // that.
        if (adapter == null) {
            adapter = new BallAdapter(gameModels, 13);
        }

        // 设置为两列
        RecyclerView.LayoutManager lm = new GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false);
        // The vertical, non-reversed two-span grid fills rows in pairs, so 5 models make rows of
        // 2, 2 and 1.
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);

        // Each setupViews call installs a new TwoSidesClickListener built from this fragment, this
        // call's models and the value 0.
        adapter.listener = new TwoSidesClickListener(
                GameSpecialTwoSidesFragment.this,
                gameModels,
                0
        );

    }

    @Override
    public final void refreshData() {
        // Only valid after setupViews, which is where adapter gets created.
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
