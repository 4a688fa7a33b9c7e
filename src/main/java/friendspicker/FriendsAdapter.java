/*
 * Binds friends into RecyclerView rows and keeps the picked ids in an insertion-ordered set. The
 * row layout follows multiSelect through the view type. Each tap edits selectedIds, rebinds only
 * that row, then passes the same set instance, not a copy, to onSelectionChanged.
 */
package friendspicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vk.dto.common.id.UserId;

import java.util.LinkedHashSet;
import java.util.List;

import app.list.UserItem;

/**
 * The friends of the picker, one row each with the friend's name (and a check mark when several may
 * be picked). A tap selects the friend (or, with multiSelect, toggles it) and hands the selected ids,
 * in the order picked, to onSelectionChanged.
 */
public final class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.FriendViewHolder> {
    public final List<UserItem> items;
    public final rs.l_2 onSelectionChanged;
    /**
     * Insertion order is kept: tapping A then B iterates A, B, and tapping A again in multi mode
     * leaves just B.
     */
    public final LinkedHashSet<UserId> selectedIds = new LinkedHashSet<>();
    public boolean multiSelect;

    public FriendsAdapter(List<UserItem> items, rs.l_2 onSelectionChanged) {
        this.items = items;
        this.onSelectionChanged = onSelectionChanged;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one type, 1 with multiSelect and 0 without, so only multi mode inflates
        // the check-mark layout.
        return multiSelect ? 1 : 0;
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new FriendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendViewHolder holder, int position) {
        UserItem user = items.get(position);
        holder.text.setText(user.firstName + " " + user.lastName);
        // Only the multiple-choice layout's text1 is a CheckedTextView, so single mode draws no
        // check mark.
        if (holder.text instanceof CheckedTextView) {
            ((CheckedTextView) holder.text).setChecked(selectedIds.contains(user.id));
        }
        // The position is read when the click happens, because the row may have moved since it was
        // bound.
        holder.itemView.setOnClickListener(v -> onUserClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onUserClick(int position) {
        // NO_POSITION means the holder is no longer tied to an item, so the tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        UserId id = items.get(position).id;
        if (multiSelect && selectedIds.contains(id)) {
            selectedIds.remove(id);
        } else {
            selectedIds.add(id);
        }
        // Rebinds this row so its check mark matches the set.
        notifyItemChanged(position);
        onSelectionChanged.b(selectedIds);
    }

    public static final class FriendViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public FriendViewHolder(View view) {
            super(view);
            this.text = view.findViewById(android.R.id.text1);
        }
    }
}
