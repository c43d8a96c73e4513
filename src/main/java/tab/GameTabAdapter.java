/*
 * Shows a RecyclerView of game tabs, each row inflated from the given layout and filled with the
 * item's icon and name. The row at selectedPosition gets a fixed highlight colour, and every other
 * row gets a transparent background. A tap goes to onItemClickListener with the row's current
 * position. The listener decides what selecting means, and the adapter learns the choice only
 * through setSelectedPosition.
 */
package tab;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.dreamscape7721.R;

import java.util.ArrayList;

import bean.GameTabItem;
import widget.GameVenue;

/** 18: the game venue's tab list; the selected tab is highlighted, a tap goes to onItemClickListener. */
public final class GameTabAdapter extends RecyclerView.Adapter<GameTabAdapter.Holder> {
    /**
     * Inflated for every row, so the layout must contain tabIcon and tabName, which Holder looks
     * up.
     */
    public final int layoutRes;
    public final ArrayList<GameTabItem> items;
    public final Context context;
    public final int mode;
    public OnItemClickListener onItemClickListener;
    /** A new list starts on the venue's default tab, as its pager does. */
    public int selectedPosition = GameVenue.DEFAULT_TYPE;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public GameTabAdapter(int layoutRes, ArrayList items, Context context, int mode) {
        this.layoutRes = layoutRes;
        // Stored by reference, so changes to the caller's list show here once the adapter is
        // notified of them.
        this.items = items;
        this.context = context;
        this.mode = mode;
    }

    public void setSelectedPosition(int position) {
        // Only records the index; a row shows or drops its highlight when it is next bound.
        selectedPosition = position;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GameTabItem item = items.get(position);
        holder.icon.setImageResource(item.icon);
        holder.name.setText(item.name);
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.parseColor("#FFE0B2") : Color.TRANSPARENT);
        // The listener is set again on every bind and reads getAdapterPosition() at tap time, so a
        // recycled row reports where it is now, not where it was first bound.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.tabIcon);
            name = view.findViewById(R.id.tabName);
        }
    }
}
