package app.ui4;

import android.view.View;
import android.view.ViewTreeObserver;

import hs.x_2;
import rs.a_2;

public final class OneShotGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final a_2<x_2> action;

    public OneShotGlobalLayoutListener(View view, a_2<x_2> action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself before acting, so the action runs once even if it triggers
        // another layout pass.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.action.invoke();
    }
}
