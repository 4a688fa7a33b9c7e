package app.ui.support;

import androidx.activity.OnBackPressedCallback;

import hs.x_2;

public final class BackPressCallback extends OnBackPressedCallback {
    /**
     * Runs on every call of handleOnBackPressed(), and its result is dropped.
     */
    public final rs.a_2<x_2> callback;

    public BackPressCallback(rs.a_2<x_2> callback) {
        super(true);
        this.callback = callback;
    }

    @Override
    public void handleOnBackPressed() {
        callback.invoke();
    }
}
