package ru.pelraro.contentapps.engine.fragment;

import android.widget.ListView;

/** Shows the list's last row (where the loading footer is, in order 1). */
final class ScrollToEndRunnable implements Runnable {
    final CommentFragment fragment;

    ScrollToEndRunnable(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.refreshList != null) {
            final ListView list = (ListView) fragment.refreshList.getRefreshableView();
            list.setSelection(list.getCount() - 1);
        }
    }
}
