/*
 * Action bar back-button handler that forwards the click to the comment fragment's activity as a
 * system back press.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final CommentFragment fragment;

    BackClickListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getActivity().onBackPressed();
    }

}
