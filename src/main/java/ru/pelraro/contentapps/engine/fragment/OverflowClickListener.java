/*
 * Overflow button handler that passes the current sort order to toggleSortOrder, which switches to
 * the other order and reloads.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.view.View;

final class OverflowClickListener implements View.OnClickListener {
    final CommentFragment fragment;

    OverflowClickListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.toggleSortOrder(this.fragment.sortOrder);
    }

}
