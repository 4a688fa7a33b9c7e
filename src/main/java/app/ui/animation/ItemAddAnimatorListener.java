/*
 * Finishes an item-add animation: when the ViewPropertyAnimator ends, it puts the view back in its
 * resting state and hands holder.newHolder back to the AnimationAdapter, which keeps a
 * pendingHolders collection.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class ItemAddAnimatorListener extends AnimatorListenerAdapter {

    public final AnimationAdapter adapter;
    public final AnimationAdapter.ItemChangeInfo holder;
    public final ViewPropertyAnimator animator;
    public final View view;
    public final RecyclerView.b0_2 viewHolder;


    public ItemAddAnimatorListener(AnimationAdapter adapter, AnimationAdapter.ItemChangeInfo holder, ViewPropertyAnimator animator, View view, RecyclerView.b0_2 viewHolder) {
        this.adapter = adapter;
        this.holder = holder;
        this.animator = animator;
        this.view = view;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Nothing to do when the animation starts.
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Detach first: a view's ViewPropertyAnimator is reused, so a later animation on the same
        // view would otherwise call this listener again.
        animator.setListener(null);
        // Alpha comes from the adapter for this view holder, and both translations are zeroed so a
        // reused view is not left offset.
        view.setAlpha(adapter.getAlphaFor(viewHolder));
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        adapter.dispatchAnimFinished(holder.newHolder);
        // Removing the holder before dispatchFinishedWhenDone means that call no longer finds it
        // among pendingHolders.
        adapter.pendingHolders.remove(holder.newHolder);
        adapter.dispatchFinishedWhenDone();
    }
}
