package app.ui4;

import android.view.View;
import android.view.ViewTreeObserver;

import hs.x_2;
import rs.a_2;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final a_2<x_2> action;

    public OneShotPreDrawListener(View view, a_2<x_2> action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself before acting, so the action runs once. Returning true lets
        // the current frame draw.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.action.invoke();
        return true;
    }
}
