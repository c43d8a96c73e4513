/*
 * Reads the lottery id from the intent (0 when the extra is absent), asks LotteryPresenter for
 * that lottery's odds, and receives the groups in onListLoaded. There the groups are bucketed by
 * play type in first-seen order. Each bucket becomes one ViewPager2 page, whose fragment class is
 * chosen by that type.
 */
package com.quanelin.myframe.ui.activity.liuhecai.game_choice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.android.dreamscape7721.R;
import com.quanelin.myframe.bean.liuhecai.parameter.OddsParameter;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.GameColorWaveFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.GameHeadTailNumbersFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.GameSpecialTwoSidesFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.MultipleBallsTabContentFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.OneBallTabContentFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import base.BaseActivity;
import model.GameGroup;
import presenter.LotteryPresenter;

/** Mark Six game choice: the lottery's plays from the server, one page per play type. */
public class LotteryGameChoiceActivity extends BaseActivity {
    public static final String EXTRA_LOTTERY_ID = "lotteryId";
    public ViewPager2 pager;
    public final List<List<GameGroup>> pages = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_lottery_game_choice;
    }

    @Override
    public void initServices() {
        initBase();
        // fetchOdds in onCreate casts this field to LotteryPresenter, so it must be set by then.
        presenter = new LotteryPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up before the fetch, because onListLoaded sets the pager's adapter.
        pager = findViewById(R.id.pager);
        ((LotteryPresenter) presenter).fetchOdds(new OddsParameter(getIntent().getIntExtra(EXTRA_LOTTERY_ID, 0)));
    }

    public void setGameTitle(String title) {
        setTitle(title);
    }

    /** The plays, grouped by play type in the server's order. */
    @Override
    public void onListLoaded(LinkedList groups) {
        // A LinkedHashMap keeps the play types in first-seen order: groups typed a, b, a give the
        // pages [a, a] and [b].
        Map<String, List<GameGroup>> byType = new LinkedHashMap<>();
        for (Object group : groups) {
            // Creates the list the first time a type appears, then appends to it.
            byType.computeIfAbsent(((GameGroup) group).getPlayType(), type -> new ArrayList<>()).add((GameGroup) group);
        }
        // Cleared first so a second load replaces the pages instead of adding to them.
        pages.clear();
        pages.addAll(byType.values());
        // A new adapter on every load, so the pager rebuilds its fragments from the new pages.
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                List<GameGroup> page = pages.get(position);
                // get(0) always exists, since a bucket is only made when a group is added, and
                // every group in a page shares this type.
                switch (page.get(0).getPlayType()) {
                    case "color_wave":
                        return new GameColorWaveFragment(page);
                    case "head_tail":
                        return new GameHeadTailNumbersFragment(page);
                    case "two_sides":
                        return new GameSpecialTwoSidesFragment(page);
                    case "multiple_balls":
                        return new MultipleBallsTabContentFragment(page);
                    // Any other type, including one not listed here, gets the one-ball page.
                    default:
                        return new OneBallTabContentFragment(page);
                }
            }

            @Override
            public int getItemCount() {
                // Reads the current pages list, which a later load clears and refills.
                return pages.size();
            }
        });
    }
}
