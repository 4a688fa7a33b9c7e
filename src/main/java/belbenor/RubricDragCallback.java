/*
 * Lets the user reorder rubrics by dragging. On each move over a target row it checks that the
 * target is an added, unlocked rubric, logs the move, shifts the dragged item to the target
 * position in a copy of the view model's list, and writes that copy back with updateRubrics. It
 * reads the adapter and the view model through the fragment it is given, so it can run only after
 * the fragment's onViewCreated has set the adapter.
 */
package belbenor;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r_2;
import androidx.recyclerview.widget.x_2;

import analytics2.ActionType;
import analytics2.BaseAnalytics;
import analytics2.ElementType;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class RubricDragCallback extends r_2.g_2 {
    public final BelbeNorFragment fragment;

    public RubricDragCallback(BelbeNorFragment belbeNorFragment) {
        // Drag directions up (1) and down (2), as ItemTouchHelper numbers them; no swipe.
        super(1 | 2, 0);
        this.fragment = belbeNorFragment;
    }

    /**
     * Returns false when the holder's position falls outside the adapter's list, such as
     * RecyclerView.NO_POSITION (-1), because getOrNull then yields null. Headers and the hint also
     * give false.
     */
    public final boolean canDropOn(RecyclerView.ViewHolder holder) {
        x_2 listAdapter = this.fragment.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        List currentList = listAdapter.c.f;
        Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
        BelbeNorItem belbeNorItem = (BelbeNorItem) CollectionsKt.getOrNull(currentList, holder.getBindingAdapterPosition());
        boolean canDrop = false;
        if (belbeNorItem != null && belbeNorItem instanceof BelbeNorItem.Rubric) {
            BelbeNorItem.Rubric rubric = (BelbeNorItem.Rubric) belbeNorItem;
            if (rubric.isAdded && !rubric.isLocked) {
                canDrop = true;
            }
        }
        return canDrop;
    }

    @Override // androidx.recyclerview.widget.r_2.g_2
    public boolean i(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        boolean canDropOn = canDropOn(target);
        if (canDropOn) {
            BelbeNorViewModel viewModel = this.fragment.getViewModel();
            int from = source.getBindingAdapterPosition();
            int to = target.getBindingAdapterPosition();
            // The dragged item is read from the view model's list rather than the adapter's, and
            // the event is logged only when that item is a rubric.
            Object orNull = CollectionsKt.getOrNull(viewModel.rubrics, from);
            BelbeNorItem.Rubric rubric;
            if (orNull instanceof BelbeNorItem.Rubric) {
                rubric = (BelbeNorItem.Rubric) orNull;
            } else {
                rubric = null;
            }
            if (rubric != null) {
                BaseAnalytics baseAnalytics = viewModel.preferences;
                long rubricId = rubric.rubricId;
                String title = rubric.title;
                Objects.requireNonNull(baseAnalytics);
                Intrinsics.checkNotNullParameter(title, "rubricName");
                String value = ActionType.CLICK.getValue();
                Pair<String, String>[] pairs = new Pair[5];
                pairs[0] = ElementType.RUBRIC_MOVE.toParam();
                pairs[1] = new Pair<>("rubric_id", String.valueOf(rubricId));
                pairs[2] = new Pair<>("rubric_name", title);
                pairs[3] = new Pair<>("from_position", String.valueOf(from));
                pairs[4] = new Pair<>("to_position", String.valueOf(to));
                baseAnalytics.logEvent(value, pairs);
            }
            List<BelbeNorItem> mutableList = CollectionsKt.toMutableList(viewModel.rubrics);
            // Moving forward bubbles the item with adjacent swaps. From 1 to 3 it swaps (1,2) then
            // (2,3), which leaves the item at 3 and moves the two items in between down by one
            // index.
            if (from < to) {
                int position = from;
                while (position < to) {
                    int next = position + 1;
                    Collections.swap(mutableList, position, next);
                    position = next;
                }
            } else {
                // Moving backward swaps down toward the target. From 4 to 2, stop is 3, so it
                // swaps (4,3), then (3,2), and then ends. When from equals to, stop exceeds from
                // and no swap happens, but the list is still written back.
                int stop = to + 1;
                if (stop <= from) {
                    while (true) {
                        int previous = from - 1;
                        Collections.swap(mutableList, from, previous);
                        if (from == stop) {
                            break;
                        }
                        from = previous;
                    }
                }
            }
            viewModel.updateRubrics(mutableList, true);
        }
        return canDropOn;
    }

    @Override // androidx.recyclerview.widget.r_2.g_2
    public void j(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
