/*
 * Long-click handler on a comment row: it stores the comment at position - 1 as the fragment's
 * selection. It then shows the reply-only popup if that row's id was already complained about, and
 * otherwise the popup with the complaint item.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.view.View;
import android.widget.AdapterView;

final class CommentLongClickListener implements AdapterView.OnItemLongClickListener {
    final CommentFragment fragment;

    CommentLongClickListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.selectedComment = this.fragment.commentsAdapter.getCommentAt(position - 1);

        if (this.fragment.complainedIds.contains(id)) {
            this.fragment.menuReplyOnly.showAt(view);
        } else {
            this.fragment.menuWithComplaint.showAt(view);
        }

        return true;
    }
}
