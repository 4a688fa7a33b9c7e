package ru.pelraro.contentapps.engine.fragment;

/** An empty comment list asked for more (order 0): it loads its first page. */
final class RefreshRunnable implements Runnable {
    final CommentFragment fragment;

    RefreshRunnable(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.loadFirstPage();
    }
}
