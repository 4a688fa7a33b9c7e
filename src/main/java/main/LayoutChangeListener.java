/*
 * Registered on a view, it acts on that view's next layout change, reading the list from the
 * binding at that moment and the row from the target fixed at construction.
 */
package main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ConstraintListBinding;

/**
 * Scrolls the list to its target once it has been laid out, then stops listening.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final ConstraintListBinding binding;
    public final ScrollTarget target;

    public LayoutChangeListener(ConstraintListBinding binding, ScrollTarget target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first, so only the first layout change after registration scrolls and later ones
        // are ignored.
        view.removeOnLayoutChangeListener(this);
        RecyclerView list = binding.list;
        if (list != null) {
            // The target must be a ScrollTarget.Position, because any other subclass fails this
            // cast.
            list.smoothScrollToPosition(((ScrollTarget.Position) target).position);
        }
    }
}
