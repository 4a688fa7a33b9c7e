/*
 * Rx consumer for both outcomes of a FlowState list load, chosen by kind. Success stores items and
 * cursor, marks the state loaded, refreshes and shows the empty state for a null or empty list;
 * failure clears items and cursor, refreshes and always shows the empty state when a callback
 * exists.
 */
package app.browser.menu;

import java.util.List;

import app.host.MenuCallback;

public final class ResultConsumer implements io.reactivex.functions.Consumer {

    public final int kind;
    public final FlowState owner;

    public ResultConsumer(FlowState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Kind 0 handles a loaded result (cursor and items), any other kind handles an error.
    @Override
    public final void accept(Object p0) {
        switch (this.kind) {
            case 0:
                FlowState lb = this.owner;
                // The value must be a Pair of next cursor and item list; another type fails the
                // cast.
                kotlin.Pair result = (kotlin.Pair) p0;
                String cursor = (String) result.getFirst();
                List list = (List) result.getSecond();
                lb.items = list;
                lb.loaded = true;
                lb.hasMore = true;
                lb.nextCursor = cursor;
                lb.refreshUi();
                // Checked after refreshUi, so the UI is redrawn before the empty state is
                // requested.
                List items = lb.items;
                if (items == null || items.isEmpty()) {
                    MenuCallback cb = lb.callback;
                    if (cb != null) {
                        ((FlowState.Empty) cb).showEmpty();
                    }
                }
                break;
            default:
                FlowState lb2 = this.owner;
                Throwable error = (Throwable) p0;
                lb2.items = null;
                lb2.nextCursor = null;
                lb2.refreshUi();
                MenuCallback cb2 = lb2.callback;
                if (cb2 != null) {
                    ((FlowState.Empty) cb2).showEmpty();
                }
                break;
        }
    }
}
