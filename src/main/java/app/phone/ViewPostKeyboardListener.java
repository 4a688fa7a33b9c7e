/*
 * Keyboard observer that, on every show event, removes any pending copy of its TaskRunnable from
 * the view's queue and posts it again, so several show events before it runs lead to one run; hide
 * events do nothing.
 */
package app.phone;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.auth.login3.TaskRunnable;

public final class ViewPostKeyboardListener implements KeyboardObserverRegistry.KeyboardObserver {
    public final Function0<Unit> action;
    public final Runnable runnable;

    public final View view;

    @Override
    public void onKeyboardHidden() {
    }

    public ViewPostKeyboardListener(View view, Function0<Unit> m) {
        this.view = view;
        this.action = m;
        this.runnable = new TaskRunnable(this);
    }

    @Override
    public void onKeyboardShown(int height) {
        View view = this.view;
        if (view != null) {
            view.removeCallbacks(this.runnable);
        }
        View view2 = this.view;
        if (view2 != null) {
            view2.post(this.runnable);
        }
    }

}
