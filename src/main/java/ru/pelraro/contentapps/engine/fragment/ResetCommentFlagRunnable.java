package ru.pelraro.contentapps.engine.fragment;

/** Run once the list settled after new rows (order 1): scrolling may start loads again. */
final class ResetCommentFlagRunnable implements Runnable {
    final CommentFragment fragment;

    ResetCommentFlagRunnable(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.isLoading = false;
    }
}
