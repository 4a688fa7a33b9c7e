/*
 * Registers itself for a view's pre-draw passes. On the first pass where the view's measured width
 * and height are both positive, it unregisters and hands that size to the callback, which must be
 * an ActionDispatcher. The view is held only weakly.
 */
package app.ui3;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import app.ads.ActionDispatcher;

public class PreDrawSizeWatcher implements ViewTreeObserver.OnPreDrawListener {

    public final WeakReference<View> viewRef;
    public final SizeCallback callback;

    public PreDrawSizeWatcher(final View view, SizeCallback callback) {
        this.viewRef = new WeakReference<>(view);
        this.callback = callback;
        // Registration happens in the constructor, so the view must already have its
        // ViewTreeObserver when the watcher is created.
        view.getViewTreeObserver().addOnPreDrawListener(this);
    }

    // Reports the measured size once, then stops listening
    @Override
    public boolean onPreDraw() {
        final View view = this.viewRef.get();
        // Once the view has been garbage-collected there is nothing to measure. Returning true
        // still lets drawing proceed.
        if (view == null) return true;

        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // A dead observer cannot be used to remove the listener, so this pass is skipped.
        if (!viewTreeObserver.isAlive()) return true;

        final int width = view.getMeasuredWidth();
        final int height = view.getMeasuredHeight();
        // A pass with a zero size keeps the listener attached so that a later pass can try again.
        if ((width > 0) && (height > 0)) {
            viewTreeObserver.removeOnPreDrawListener(this);
            ((ActionDispatcher) this.callback).animateSlideIn(width, height);
        }
        // Always true, so the frame is never cancelled.
        return true;
    }

    public interface SizeCallback {}
}
