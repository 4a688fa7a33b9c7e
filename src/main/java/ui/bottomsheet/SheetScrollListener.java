/*
 * Passes a bottom sheet list's scroll position to the BottomSheetController it was created with.
 * onScrolled turns whether rvList can scroll up and down into a ScrollState and hands it to
 * onStateChanged. onScrollStateChanged clears the list's focus when a drag begins and autoCollapse
 * is on. Both methods read the controller's fields on every event, so rvList must be assigned
 * before this listener gets events, and changes to the flags take effect immediately.
 */
package ui.bottomsheet;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.font.Intrinsics;

import app.ui3.FocusUtils;

import kotlin.Unit;

import popup.ScrollState;

import functions.Function1;

public final class SheetScrollListener extends RecyclerView.OnScrollListener {
    public final BottomSheetController sheet;

    public SheetScrollListener(BottomSheetController controller) {
        super();
        this.sheet = controller;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        BottomSheetController controller = this.sheet;
        // 1 is RecyclerView.SCROLL_STATE_DRAGGING; idle and settling states leave focus alone.
        if (controller.autoCollapse && i == 1) {
            RecyclerView recyclerView2 = controller.rvList;
            if (recyclerView2 != null) {
                FocusUtils.clearFocus(recyclerView2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rvList");
                throw null;
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        BottomSheetController controller = this.sheet;
        // Checks the controller's rvList, not the recyclerView argument.
        ViewGroup viewGroup = controller.rvList;
        ScrollState scrollState = null;
        if (viewGroup != null) {
            boolean canScrollUp = viewGroup.canScrollVertically(-1);
            RecyclerView recyclerView2 = controller.rvList;
            if (recyclerView2 != null) {
                boolean canScrollDown = recyclerView2.canScrollVertically(1);
                Function1<? super ScrollState, Unit> listener = controller.onStateChanged;
                if (listener != null) {
                    // Example: in the middle of a list both checks are true, giving
                    // CAN_SCROLL_BOTH; at the top only downward scrolling is possible, giving
                    // CAN_SCROLL_BOTTOM; a list shorter than its view gives CANT_SCROLL.
                    if (canScrollUp && canScrollDown) {
                        scrollState = ScrollState.CAN_SCROLL_BOTH;
                    } else if (canScrollDown) {
                        scrollState = ScrollState.CAN_SCROLL_BOTTOM;
                    } else if (canScrollUp) {
                        scrollState = ScrollState.CAN_SCROLL_TOP;
                    } else if (!canScrollUp && !canScrollDown) {
                        scrollState = ScrollState.CANT_SCROLL;
                    }
                    // Sent on every scroll callback, even when the state matches the previous one.
                    listener.invoke(scrollState);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rvList");
        throw null;
    }
}
