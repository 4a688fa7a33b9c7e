package app.ui.support;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;

public final class BackPressCallback extends OnBackPressedCallback {
    /**
     * Runs on every call of handleOnBackPressed(), and its result is dropped.
     */
    public final rs.a_2<Unit> callback;

    public BackPressCallback(rs.a_2<Unit> callback) {
        super(true);
        this.callback = callback;
    }

    @Override
    public void handleOnBackPressed() {
        callback.invoke();
    }
}
