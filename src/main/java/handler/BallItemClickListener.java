/*
 * Handles a ball tap in two pick modes: mode 2 toggles the ball in a multiple-balls fragment's
 * selection, while any other mode treats the fragment as a one-ball fragment and keeps at most one
 * ball chosen. Each ball's selected flag and the fragment's own selectedBalls list change
 * together, then the adapter redraws.
 */
package handler;

import androidx.fragment.app.Fragment;

import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.MultipleBallsTabContentFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.OneBallTabContentFragment;

import java.util.List;

import adapter.BallAdapter;
import model.GameModel;

/** 2 multiple balls: a tap selects or deselects a ball. 3 one ball: at most one ball is chosen. */
public final class BallItemClickListener implements BallAdapter.Listener {
    public final int mode;
    public final Fragment fragment;

    public BallItemClickListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onBallClick(BallAdapter adapter, GameModel ball) {
        // Read before the one-ball path clears everything, so tapping the already chosen ball
        // deselects it and leaves no ball chosen.
        boolean select = !ball.selected;
        List selectedBalls;
        if (mode == 2) {
            selectedBalls = ((MultipleBallsTabContentFragment) fragment).selectedBalls;
        } else {
            selectedBalls = ((OneBallTabContentFragment) fragment).selectedBalls;
            adapter.clearSelection();
            selectedBalls.clear();
        }
        ball.selected = select;
        if (select) selectedBalls.add(ball);
        else selectedBalls.remove(ball);
        adapter.notifyDataSetChanged();
    }
}
