/*
 * Handles taps on the special two-sides balls by flipping the tapped model's selected flag and
 * clearing its partner's, then redraws the adapter.
 */
package callback;

import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.GameSpecialTwoSidesFragment;

import java.util.List;

import adapter.BallAdapter;
import model.GameModel;

/**
 * 0: the special two sides come in pairs (大/小, 单/双, ...: balls 2k and 2k+1). A tap selects or
 * deselects a side; selecting one deselects the other side of its pair.
 */
public final class TwoSidesClickListener implements BallAdapter.Listener {
    public final GameSpecialTwoSidesFragment fragment;
    public final List<GameModel> models;
    public final int mode;

    public TwoSidesClickListener(GameSpecialTwoSidesFragment fragment, List<GameModel> models, int mode) {
        this.fragment = fragment;
        this.models = models;
        this.mode = mode;
    }

    @Override
    public void onBallClick(BallAdapter adapter, GameModel ball) {
        // A tap on a selected ball clears only that ball and leaves its partner unchanged.
        ball.selected = !ball.selected;
        int index = models.indexOf(ball);
        // index ^ 1 flips the lowest bit and so gives the pair partner: 4 gives 5 and 5 gives 4.
        // The size check covers a list of odd size, where the last ball has no partner: index 6 of
        // 7 gives 7, which is skipped.
        if (ball.selected && (index ^ 1) < models.size()) {
            models.get(index ^ 1).selected = false;
        }
        // Redraws from the models together with the fragment's selected balls.
        adapter.showSelection(models, fragment.selectedBalls);
    }
}
