/*
 * Backs a paged view with one page per tab, each a vertical column of game names built in code. A
 * game with a non-zero lottery_id opens LotteryGameChoiceActivity with that id as an extra; a game
 * whose id is 0 gets a row without a click listener.
 */
package pager;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelin.myframe.ui.activity.liuhecai.game_choice.LotteryGameChoiceActivity;

import java.util.List;

import bean.GameTab;

/** The game venue's pages, one per tab, each listing the tab's games; a Mark Six game opens its game choice. */
public final class GamePagerAdapter extends RecyclerView.Adapter<GamePagerAdapter.Page> {
    public final FragmentActivity activity;
    public final List tabs;

    public GamePagerAdapter(FragmentActivity activity, List tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public Page onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout games = new LinearLayout(parent.getContext());
        games.setOrientation(LinearLayout.VERTICAL);
        games.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Page(games);
    }

    @Override
    public void onBindViewHolder(Page page, int position) {
        // Pages are recycled, so a reused page is emptied first; otherwise the previous tab's rows
        // would stay above the new ones.
        page.games.removeAllViews();
        // The raw tabs list is cast per item, and a non-GameTab element fails here with
        // ClassCastException.
        for (GameTab.Game game : ((GameTab) tabs.get(position)).getGames()) {
            TextView item = new TextView(page.games.getContext());
            item.setText(game.name);
            // setPadding takes raw pixels, not dp, so row spacing varies with screen density.
            item.setPadding(24, 24, 24, 24);
            if (game.lottery_id != 0) {
                // The lambda captures this game, so each row opens its own lottery.
                item.setOnClickListener(v -> activity.startActivity(new Intent(activity, LotteryGameChoiceActivity.class)
                        .putExtra(LotteryGameChoiceActivity.EXTRA_LOTTERY_ID, game.lottery_id)));
            }
            page.games.addView(item);
        }
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public static final class Page extends RecyclerView.ViewHolder {
        public final LinearLayout games;

        Page(LinearLayout games) {
            super(games);
            this.games = games;
        }
    }
}
