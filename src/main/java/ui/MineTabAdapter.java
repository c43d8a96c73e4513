/*
 * Lists the mine tabs with GameTabAdapter's Holder and the cp_tab row layout, so they look like
 * the venue's tabs. Unlike that adapter, each item carries its own highlight flag and click
 * listener.
 */
package ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.dreamscape7721.R;

import java.util.ArrayList;

import tab.GameTabAdapter;

/** The "mine" tab row (each tab as the game venue's cp_tab item). */
public final class MineTabAdapter extends RecyclerView.Adapter<GameTabAdapter.Holder> {
    public final ArrayList<MineTabItem> items;

    public MineTabAdapter(ArrayList<MineTabItem> items) {
        this.items = items;
    }

    @Override
    public GameTabAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Takes the inflater from the parent's context, since this adapter holds no context of its
        // own.
        return new GameTabAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(GameTabAdapter.Holder holder, int position) {
        MineTabItem item = items.get(position);
        holder.icon.setImageResource(item.icon);
        holder.name.setText(item.name);
        // The highlight follows each item's own flag, so several items, or none, may be
        // highlighted at once.
        holder.itemView.setBackgroundColor(item.selected ? Color.parseColor("#FFE0B2") : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(item.listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
