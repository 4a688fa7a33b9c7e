/*
 * RecyclerView adapter that shows each MigrationInfoItem in items as a full-width
 * VkMigrationItemView, with the item's title as text and iconId as drawable. onCreateViewHolder
 * builds one holder kind from the parent's context. onBindViewHolder fills that holder by
 * position, and the payload overload falls back to the same full bind. Nothing here signals
 * changes, so code that edits items must call a RecyclerView notify method itself.
 */
package app.migration;

import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.font.Intrinsics;

import com.vk.auth.ui.migration.VkMigrationItemView;

import java.util.ArrayList;
import java.util.List;

public final class MigrationInfoAdapter extends RecyclerView.Adapter {
    /**
     * Raw list: onBindViewHolder casts each entry to MigrationInfoItem, so any other type fails
     * with ClassCastException at bind time.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Value pair compared by title and iconId.
     */
    public static final class MigrationInfoItem {
        public String title;
        public int iconId;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MigrationInfoItem)) {
                return false;
            }
            MigrationInfoItem migrationInfoItem = (MigrationInfoItem) obj;
            if (!Intrinsics.areEqual(this.title, migrationInfoItem.title)) {
                return false;
            }
            if (this.iconId != migrationInfoItem.iconId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // title must be non-null to hash. Example: title "A" (hash 65) and iconId 3 give 3 +
            // 65 * 31 = 2018.
            return Integer.hashCode(this.iconId) + (this.title.hashCode() * 31);
        }

        @Override
        public String toString() {
            return "MigrationInfoItem(title=" + this.title + ", iconId=" + this.iconId + ')';
        }
    }

    public static final class MigrationItemViewHolder extends RecyclerView.ViewHolder {
        public final VkMigrationItemView migrationItemView;

        public MigrationItemViewHolder(ViewGroup view) {
            super(new VkMigrationItemView(view.getContext(), (AttributeSet) null, 0, 6));
            VkMigrationItemView vkMigrationItemView = (VkMigrationItemView) this.itemView;
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
            // content.
            vkMigrationItemView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            this.migrationItemView = vkMigrationItemView;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerView, int i) {
        MigrationItemViewHolder migrationItemViewHolder = (MigrationItemViewHolder) recyclerView;
        Intrinsics.checkNotNullParameter(migrationItemViewHolder, "holder");
        // Position indexes items directly; a position outside the list throws
        // IndexOutOfBoundsException.
        MigrationInfoItem migrationInfoItem = (MigrationInfoItem) this.items.get(i);
        Intrinsics.checkNotNullParameter(migrationInfoItem, "infoItem");
        migrationItemViewHolder.migrationItemView.setText(migrationInfoItem.title);
        migrationItemViewHolder.migrationItemView.setDrawable(migrationInfoItem.iconId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerView, int i, List list) {
        MigrationItemViewHolder migrationItemViewHolder = (MigrationItemViewHolder) recyclerView;
        Intrinsics.checkNotNullParameter(migrationItemViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // The superclass version calls the two-argument bind above, so payloads never cause a
        // partial update.
        super.onBindViewHolder(migrationItemViewHolder, i, list);
    }

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * viewType i is ignored, since every item uses the same holder.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new MigrationItemViewHolder(viewGroup);
    }
}
