/*
 * Shows the first game group of a lottery choice screen as a list of balls. setupViews puts the
 * group's name in the title view and in the host activity's title. It builds a BallAdapter over
 * that group's game models once and attaches a GameClickListener to it. refreshData empties
 * selectedBalls and gives the same adapter the first group's models again. The host must be a
 * LotteryGameChoiceActivity, or the cast in setupViews throws ClassCastException.
 */
package com.quanelin.myframe.ui.fragment.liuhecai.game_choices;

import android.widget.TextView;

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
 * @ClassName GameColorWaveFragment
 * @Description 六合彩：色波玩法
 */
public class GameColorWaveFragment extends BaseFragment<LotteryPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public final List<GameGroup> gameGroups;

    public GameColorWaveFragment() {
        this(new ArrayList<>());
    }

    public GameColorWaveFragment(List<GameGroup> gameGroups) {
        this.gameGroups = keep(gameGroups);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_liuhecai_color_wave;
    }

    @Override
    public final void setupViews() {

        // gameGroups must hold at least one group by the time views are set up, because get(0) on
        // an empty list throws IndexOutOfBoundsException.
        String groupTitle = gameGroups.get(0).getName();
        tvTitle.setText(groupTitle);
        ((LotteryGameChoiceActivity) activity).setGameTitle(groupTitle);

        List<GameModel> gameModels = gameGroups.get(0).getGameModels();

        // The null check keeps the adapter made on the first call, so a rebuilt view gets the same
        // adapter object again.
        if (adapter == null) {
            adapter = new BallAdapter(gameModels, 9);
        }

        recyclerView.setAdapter(adapter);

        // A new listener replaces the old one on every setupViews call, and it gets the models
        // list read in this call.
        adapter.listener = new GameClickListener(
                28,
                GameColorWaveFragment.this,
                gameModels
        );

    }

    @Override
    public final void refreshData() {
        // adapter is only created in setupViews, so calling refreshData before setupViews
        // dereferences null.
        selectedBalls.clear();
        adapter.setData(gameGroups.get(0).getGameModels());
    }

    public BallAdapter adapter = null;
    public final ArrayList selectedBalls = new ArrayList<>();

    @Override
    public final void createPresenter() {
        TextUtils2.init();
        presenter = new LotteryPresenter();
    }

}
