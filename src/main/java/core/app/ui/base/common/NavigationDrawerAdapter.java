/*
 * Binds drawer rows from a list of items. Each row shows the item's text with its icon on the
 * left. The row at selectedPosition gets the highlight color and the others stay transparent. A
 * tap forwards the row's current adapter position to the listener, which may be unset.
 */
package core.app.ui.base.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.ILoveYouQuotes.R;

import java.util.List;

/**
 * Drawer rows of icon and text; the selected row is highlighted and a tap tells the listener.
 */
public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.ViewHolder> {
    public final List<NavigationItem> items;
    public NavigationDrawerCallbacks listener;
    /**
     * Starts at 0, so the first row is highlighted until this is changed. Rows already on screen
     * keep their background until they are bound again.
     */
    public int selectedPosition;

    public NavigationDrawerAdapter(List<NavigationItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NavigationItem item = items.get(position);
        holder.textView.setText(item.text);
        // The icon is drawn at its intrinsic size to the left of the text.
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(item.drawable, null, null, null);
        // The background is set on every bind, so a recycled row does not keep a stale highlight.
        holder.itemView.setBackgroundResource(position == selectedPosition ? R.color.selected_row : android.R.color.transparent);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time because rows may have moved since binding. It is -1
            // if the row is being removed.
            if (listener != null) listener.onNavigationDrawerItemSelected(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_name);
        }
    }
}
