/*
 * Runs action once just before the view's next draw and removes itself first; returning true lets
 * that draw go ahead. Removal uses the view's current observer, so it must be registered on that
 * same view.
 */
package app.ui4;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import rs.a_2;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final a_2<Unit> action;

    public OneShotPreDrawListener(View view, a_2<Unit> action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public boolean onPreDraw() {
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.action.invoke();
        return true;
    }
}
