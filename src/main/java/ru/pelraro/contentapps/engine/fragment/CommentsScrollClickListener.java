/*
 * Taps on free action bar space jump the comment list to one end. In mode 1 it goes to position 0,
 * offset by the list's current scrollY. In mode 0 it goes to the last comment, at the header count
 * plus the adapter count minus one.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.view.View;
import android.widget.ListView;

final class CommentsScrollClickListener implements View.OnClickListener {
    final CommentFragment fragment;

    CommentsScrollClickListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        if (this.fragment.sortOrder == 1) {
            ((ListView)this.fragment.refreshList.getRefreshableView()).setSelectionFromTop(0, ((ListView)this.fragment.refreshList.getRefreshableView()).getScrollY());
        } else {
            ((ListView) this.fragment.refreshList.getRefreshableView()).setSelection(((ListView) this.fragment.refreshList.getRefreshableView()).getHeaderViewsCount() + this.fragment.commentsAdapter.getCount() - 1);
        }

    }

}
