package ru.pelraro.contentapps.engine.fragment;

import android.widget.ListView;

/**
 * Run once new rows came in above (order 0): keeps the row that was on top at the given position
 * and lets scrolling start loads again.
 */
final class CommentPositionRunnable implements Runnable {
    final CommentFragment fragment;
    final int position;

    CommentPositionRunnable(CommentFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        if (fragment.refreshList != null) {
            final ListView list = (ListView) fragment.refreshList.getRefreshableView();
            if (list.getFirstVisiblePosition() != position) {
                list.setSelection(position);
            }
        }
        fragment.isLoading = false;
    }
}
