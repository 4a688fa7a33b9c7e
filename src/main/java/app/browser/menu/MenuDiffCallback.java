/*
 * Tells DiffUtil how to compare two MenuItem2 lists: rows count as the same item when their getId
 * values match, and as unchanged when the items are equal by equals.
 */
package app.browser.menu;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class MenuDiffCallback extends DiffUtil.Callback {
    public final List<MenuItem2> newItems;

    public final List<MenuItem2> oldItems;


    public MenuDiffCallback(@NotNull List<? extends MenuItem2> oldList, @NotNull List<? extends MenuItem2> newItems) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");

        this.oldItems = (List<MenuItem2>) oldList;
        this.newItems = (List<MenuItem2>) newItems;
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItemPosition == this.oldItems.size() && newItemPosition == this.newItems.size() ? true : Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        if (oldItemPosition == this.oldItems.size() && newItemPosition == this.newItems.size()) {
            return true;
        } else {
            // Example: an old and a new item with the same id but different data are the same item
            // with changed contents, so DiffUtil reports a change rather than a removal plus an
            // insertion.
            return ((MenuItem2)this.oldItems.get(oldItemPosition)).getId() != ((MenuItem2)this.newItems.get(newItemPosition)).getId() ? false : true;
        }
    }
}
