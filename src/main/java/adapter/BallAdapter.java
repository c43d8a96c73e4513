/*
 * Shows a lottery play's balls in a RecyclerView and hands each tap to a listener. The mode fixes
 * the item shape: in mode 11 each item is a GameGroup drawn as a named row with one inflated ball
 * view per GameModel, in mode 12 a group shows only its first ball, and in the other modes each
 * item is a GameModel. The selection lives in each GameModel's selected flag. The adapter itself
 * only clears flags, so the listener sets them and then calls showSelection to collect them and
 * redraw.
 */
package adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.dreamscape7721.R;

import java.util.List;

import model.GameGroup;
import model.GameModel;
import utils.TextUtils2;

/**
 * A play's balls: 9 colour waves, 10 head/tail numbers, 13 special two sides (items are balls);
 * 11 multiple balls (items are groups, each a row of its balls), 12 one ball (items are groups,
 * each its ball). A tap goes to listener, which keeps the selection.
 */
public final class BallAdapter extends RecyclerView.Adapter<BallAdapter.Holder> {
    public final int mode;
    /**
     * A raw List because modes 11 and 12 hold GameGroup items and the other modes GameModel items;
     * binding casts by mode, so a list of the wrong kind throws ClassCastException.
     */
    public List items;
    /**
     * Read when the tap happens, not when the row is bound, so it may be set after the rows are
     * drawn; while it is null, taps do nothing.
     */
    public Listener listener;

    public interface Listener {
        void onBallClick(BallAdapter adapter, GameModel ball);
    }

    public BallAdapter(List<GameModel> balls, int mode) {
        // Only swaps the arguments; the typed list suits the modes whose items are balls.
        this(mode, balls);
    }

    public BallAdapter(int mode, List items) {
        this.mode = mode;
        this.items = items;
    }

    /** New data starts with no ball chosen. */
    public void setData(List items) {
        this.items = items;
        // Flags live on the models, so the new items are cleared before the redraw, or balls
        // chosen elsewhere would show amber.
        clearSelection();
        notifyDataSetChanged();
    }

    /** Leaves no ball chosen: the listeners read the selection from the flags. */
    public void clearSelection() {
        // A group clears every ball it holds, even in mode 12 where only its first ball is shown.
        for (Object item : items) {
            if (item instanceof GameGroup) {
                for (GameModel ball : ((GameGroup) item).getGameModels()) ball.selected = false;
            } else {
                ((GameModel) item).selected = false;
            }
        }
    }

    /** Fills selected with the chosen balls of models, in their order, and redraws them. */
    public void showSelection(List<GameModel> models, List selected) {
        // Emptied first so repeated calls don't duplicate entries; for models A (selected), B, C
        // (selected), selected ends as [A, C].
        selected.clear();
        for (GameModel model : models) {
            if (model.selected) selected.add(model);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mode 11 rows need the group layout, with a name view and a balls container; the other
        // modes bind one ball into item_ball.
        int layout = mode == 11 ? R.layout.item_ball_group : R.layout.item_ball;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        if (mode == 11) {
            GameGroup group = (GameGroup) item;
            holder.name.setText(group.getName());
            // A recycled row still holds the previous group's ball views, so they are dropped
            // before one view per ball is inflated.
            holder.balls.removeAllViews();
            for (GameModel ball : group.getGameModels()) {
                View view = LayoutInflater.from(holder.balls.getContext()).inflate(R.layout.item_ball, holder.balls, false);
                bindBall((TextView) view, ball);
                holder.balls.addView(view);
            }
        } else {
            // In mode 12 an empty group throws IndexOutOfBoundsException here.
            bindBall(holder.name, mode == 12 ? ((GameGroup) item).getGameModels().get(0) : (GameModel) item);
        }
    }

    /** A ball shows its name and odds, in its wave's colour, or amber while selected. */
    private void bindBall(TextView view, GameModel ball) {
        view.setText(ball.odds == null ? ball.name : ball.name + "\n" + ball.odds);
        view.setBackgroundColor(ball.selected ? Color.parseColor("#FFB300") : TextUtils2.colorOf(ball.name));
        view.setSelected(ball.selected);
        // Each bind makes a fresh click listener that captures the ball now shown, so a recycled
        // view never reports the ball it showed before; passing this lets one listener serve
        // several adapters.
        view.setOnClickListener(v -> {
            if (listener != null) listener.onBallClick(this, ball);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final LinearLayout balls;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.ballName);
            balls = view.findViewById(R.id.balls);
        }
    }
}
