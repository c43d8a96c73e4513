/*
 * Tests the lottery play-choice screens and the click listeners that decide which balls stay
 * selected. The first test goes from the home venue to the Mark Six choice screen, taps balls in
 * the first play, refreshes it, then switches to the last play and recreates the activity. The
 * other tests build fragments and adapters directly, without attaching them, and call onBallClick
 * to check each model's selected flag and the fragment's selectedBalls list. group parses JSON
 * with the app's Gson so that models are filled the way server data would fill them. find searches
 * a view tree for a TextView with an exact text.
 */
package com.quanelin.myframe.ui.fragment.liuhecai.game_choices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.dreamscape7721.R;
import com.quanelin.myframe.AppTest;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.liuhecai.game_choice.LotteryGameChoiceActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import adapter.BallAdapter;
import app.net.RetrofitManager;
import bean.GameTab;
import callback.TwoSidesClickListener;
import handler.BallItemClickListener;
import model.GameGroup;
import model.GameModel;
import widget.GameVenue;

public class GameChoiceTest extends AppTest {

    /**
     * For example, group("一", "01", "02") parses
     * {"name":"一","models":[{"name":"01"},{"name":"02"}]}; a comma goes only before the second and
     * later models.
     */
    private static GameGroup group(String name, String... balls) {
        StringBuilder models = new StringBuilder();
        for (String ball : balls) models.append(models.length() == 0 ? "" : ",").append("{\"name\":\"").append(ball).append("\"}");
        return RetrofitManager.GSON.fromJson("{\"name\":\"" + name + "\",\"models\":[" + models + "]}", GameGroup.class);
    }

    /**
     * Searches depth first in child order and returns the first exact match, or null when none is
     * found.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void markSixFromTheVenueShowsThePlaysAndTapsSelectAndDeselectBalls() throws Exception {
        loggedIn();
        MainActivity home = launch(MainActivity.class);
        GameVenue venue = home.findViewById(R.id.gameVenue);
        await("the tabs", () -> venue.tabsData != null);
        // Every tab holding a game with a nonzero lottery_id is clicked, once per such game, so
        // that its games are shown in the pager where find can reach them.
        for (int i = 0; i < venue.tabsData.size(); i++) {
            for (GameTab.Game game : ((GameTab) venue.tabsData.get(i)).getGames()) {
                if (game.lottery_id != 0) venue.gameAdapter.onItemClickListener.onItemClick(i);
            }
        }
        await("the Mark Six game", () -> find(venue.tabPager, "六合彩") != null);
        find(venue.tabPager, "六合彩").performClick();
        // The intent the venue started is passed to launch, so the choice screen receives the same
        // extras.
        Intent open = shadowOf(home).getNextStartedActivity();
        LotteryGameChoiceActivity choice = launch(LotteryGameChoiceActivity.class, open);
        await("the plays", () -> !choice.getSupportFragmentManager().getFragments().isEmpty());
        // Opening the screen makes exactly one odds request.
        assertEquals(1, server.requests("api/lottery/odds").size());
        GameColorWaveFragment fragment = (GameColorWaveFragment) choice.getSupportFragmentManager().getFragments().get(0);
        // The first fragment's title is the name of the first group on the first page, and the
        // activity title is set to match it.
        assertEquals(choice.pages.get(0).get(0).getName(), fragment.tvTitle.getText().toString());
        assertEquals(fragment.tvTitle.getText().toString(), choice.getTitle().toString());
        await("the balls", () -> fragment.recyclerView.getChildCount() > 0);

        View ball = fragment.recyclerView.getChildAt(0);
        GameModel model = fragment.gameGroups.get(0).getGameModels().get(0);
        ball.performClick();
        // A tap sets the model's selected flag and appends the model to selectedBalls; a second
        // ball makes the list two long.
        assertTrue(model.selected);
        assertEquals(Arrays.asList(model), fragment.selectedBalls);
        fragment.recyclerView.getChildAt(1).performClick();
        assertEquals(2, fragment.selectedBalls.size());
        // Idling runs posted main-thread work before the first ball is tapped again, which
        // deselects it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        fragment.recyclerView.getChildAt(0).performClick();
        assertFalse(model.selected);
        assertEquals(1, fragment.selectedBalls.size());

        // refreshData empties selectedBalls, gives the adapter the first group's models again and
        // clears their flags, so the next tap starts a new selection.
        fragment.refreshData();
        assertTrue(fragment.selectedBalls.isEmpty());
        assertEquals(fragment.gameGroups.get(0).getGameModels(), fragment.adapter.items);
        assertFalse(fragment.gameGroups.get(0).getGameModels().get(1).selected);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        fragment.recyclerView.getChildAt(0).performClick();
        assertEquals(Arrays.asList(model), fragment.selectedBalls);

        // Jumping straight to the last page creates the OneBallTabContentFragment. After recreate,
        // the restored fragment's adapter holds as many items as that page.
        choice.pager.setCurrentItem(choice.pages.size() - 1, false);
        await("the last play", () -> choice.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof OneBallTabContentFragment));
        LotteryGameChoiceActivity again = recreate(choice);
        OneBallTabContentFragment restored = (OneBallTabContentFragment) again.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof OneBallTabContentFragment).findFirst().get();
        assertEquals(choice.pages.get(choice.pages.size() - 1).size(), restored.adapter.getItemCount());
    }

    @Test
    public void choosingOneSideOfATwoSidesPairDropsTheOther() {
        // In this test 大 is dropped by 小 while 双 stays: choosing 大 and then 双 and then 小 leaves 小
        // and 双, and the expected list puts 小 before 双.
        GameGroup sides = group("特码两面", "大", "小", "单", "双");
        List<GameModel> models = sides.getGameModels();
        GameSpecialTwoSidesFragment fragment = new GameSpecialTwoSidesFragment(Arrays.asList(sides));
        BallAdapter adapter = new BallAdapter(models, 13);
        TwoSidesClickListener listener = new TwoSidesClickListener(fragment, models, 0);
        listener.onBallClick(adapter, models.get(0));
        listener.onBallClick(adapter, models.get(3));
        listener.onBallClick(adapter, models.get(1));
        assertFalse(models.get(0).selected);
        assertEquals(Arrays.asList(models.get(1), models.get(3)), fragment.selectedBalls);
        // Tapping a chosen side again removes only that side.
        listener.onBallClick(adapter, models.get(1));
        assertEquals(Arrays.asList(models.get(3)), fragment.selectedBalls);
    }

    @Test
    public void oneBallKeepsASingleChoiceWhileMultipleBallsKeepsEach() {
        List<GameGroup> groups = Arrays.asList(group("鼠", "鼠"), group("牛", "牛"));
        GameModel rat = groups.get(0).getGameModels().get(0), ox = groups.get(1).getGameModels().get(0);
        OneBallTabContentFragment one = new OneBallTabContentFragment(groups);
        BallAdapter oneAdapter = new BallAdapter(12, groups);
        // In the one-ball fragment, choosing the ox clears the rat, so at most one choice is kept,
        // and tapping the ox again empties the list.
        new BallItemClickListener(3, one).onBallClick(oneAdapter, rat);
        new BallItemClickListener(3, one).onBallClick(oneAdapter, ox);
        assertFalse(rat.selected);
        assertEquals(Arrays.asList(ox), one.selectedBalls);
        new BallItemClickListener(3, one).onBallClick(oneAdapter, ox);
        assertTrue(one.selectedBalls.isEmpty());

        List<GameGroup> rows = Arrays.asList(group("一", "01", "02"));
        MultipleBallsTabContentFragment many = new MultipleBallsTabContentFragment(rows);
        BallAdapter manyAdapter = new BallAdapter(11, rows);
        List<GameModel> balls = rows.get(0).getGameModels();
        // In the multiple-balls fragment both balls stay selected, and a second tap removes only
        // the ball tapped.
        new BallItemClickListener(2, many).onBallClick(manyAdapter, balls.get(0));
        new BallItemClickListener(2, many).onBallClick(manyAdapter, balls.get(1));
        assertEquals(balls, many.selectedBalls);
        new BallItemClickListener(2, many).onBallClick(manyAdapter, balls.get(0));
        assertEquals(Arrays.asList(balls.get(1)), many.selectedBalls);
        // Calling setData again with the same rows clears the selected flags on the models.
        manyAdapter.setData(rows);
        assertFalse(balls.get(1).selected);
    }
}
