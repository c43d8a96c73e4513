/*
 * Handles a ball tap in the colour-wave fragment (mode 28) or the head/tail-numbers fragment (any
 * other mode). It flips the ball's selected flag and asks the adapter to redraw from the full
 * model list and that fragment's selectedBalls list.
 */
package listener;

import androidx.fragment.app.Fragment;

import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.GameColorWaveFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.GameHeadTailNumbersFragment;

import java.util.List;

import adapter.BallAdapter;
import model.GameModel;

/** 28 colour waves, 29 head/tail numbers: a tap selects or deselects the ball; any number may be chosen. */
public final class GameClickListener implements BallAdapter.Listener {
    public final int mode;
    public final Fragment fragment;
    public final List<GameModel> models;

    public GameClickListener(int mode, Fragment fragment, List<GameModel> models) {
        this.mode = mode;
        this.fragment = fragment;
        this.models = models;
    }

    @Override
    public void onBallClick(BallAdapter adapter, GameModel ball) {
        ball.selected = !ball.selected;
        // A fragment that does not match the mode fails here with ClassCastException.
        List selectedBalls = mode == 28 ? ((GameColorWaveFragment) fragment).selectedBalls
                : ((GameHeadTailNumbersFragment) fragment).selectedBalls;
        adapter.showSelection(models, selectedBalls);
    }
}
