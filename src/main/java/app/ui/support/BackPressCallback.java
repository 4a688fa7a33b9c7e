package app.ui.support;

import androidx.activity.f_2;

import hs.x_2;

public final class BackPressCallback extends f_2 {
    /**
     * Runs on every call of a(), and its result is dropped.
     */
    public final rs.a_2<x_2> callback;

    public BackPressCallback(rs.a_2<x_2> callback) {
        super(true);
        this.callback = callback;
    }

    @Override
    public void a() {
        callback.invoke();
    }
}
