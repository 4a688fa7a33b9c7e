/*
 * Posts action to run on view after delayMillis, wrapped in an ActionRunnable with opcode 0, on
 * every layout change it is told about. It never removes itself, so each layout change schedules
 * one more run.
 */
package app.ui4;

import android.view.View;

import kotlin.Unit;
import rs.a_2;

public final class DelayedLayoutListener implements View.OnLayoutChangeListener {
    public final View view;
    public final a_2<Unit> action;
    public final long delayMillis;

    public DelayedLayoutListener(View view, a_2<Unit> action, long delayMillis) {
        this.view = view;
        this.action = action;
        this.delayMillis = delayMillis;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View view2, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        View view3 = this.view;
        // The post goes through the stored view, not the view that reported the change.
        view3.postDelayed(new ActionRunnable(this.action, 0), this.delayMillis);
    }
}
