package com.my.target;

import android.content.Context;
import android.view.View;

/**
 * The empty view ViewabilityTracker adds to a tracked view group to learn when the group's window
 * is shown or hidden, attached or detached; it tells its listener whether it is now visible.
 */
public final class ViewabilityView extends View {

    public interface StateChangedListener {
        void onStateChanged(boolean visible);
    }

    private StateChangedListener listener;

    public ViewabilityView(Context context) {
        super(context);
    }

    public void setStateChangedListener(StateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        notifyState(getWindowVisibility() == VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        notifyState(false);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        notifyState(visibility == VISIBLE);
    }

    private void notifyState(boolean visible) {
        StateChangedListener current = listener;
        if (current != null) {
            current.onStateChanged(visible);
        }
    }
}
