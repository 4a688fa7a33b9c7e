package handlers;

import android.view.View;

/**
 * Click listener that runs a no-argument action; kind tells the callers' listeners apart.
 */
public final class ClickListener implements View.OnClickListener {
    public final rs.a_2<?> action;
    public final int kind;

    public ClickListener(rs.a_2<?> action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        action.invoke();
    }
}
