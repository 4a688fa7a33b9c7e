/*
 * Runs action once on the next global layout of the view's tree, removing itself first so a layout
 * triggered by action does not call it again. It must be added to the same view's observer,
 * because removal goes through view.getViewTreeObserver().
 */
package app.ui4;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import rs.a_2;

public final class OneShotGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final a_2<Unit> action;

    public OneShotGlobalLayoutListener(View view, a_2<Unit> action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onGlobalLayout() {
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.action.invoke();
    }
}
