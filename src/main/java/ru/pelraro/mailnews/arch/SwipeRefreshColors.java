package ru.pelraro.mailnews.arch;

/**
 * The colour scheme arrays of the swipe refresh views; each one is the R.array id of the same name.
 */
public final class SwipeRefreshColors {

    private SwipeRefreshColors() {
    }

    public static final int default_swipe_refresh_color_scheme = R.array.default_swipe_refresh_color_scheme;
}
