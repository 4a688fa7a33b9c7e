package app.news.engine.base.gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;

/**
 * Tells its callback of a sideways fling over a list row: the callback finds the row under the
 * fling's start and handles the swipe. A tap on a row is told the same way (onHolderClicked).
 */
public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public interface Callback {
        /** True when the swipe was handled. */
        boolean onSwiped(RecyclerViewHolder holder);

        RecyclerViewHolder findHolder(MotionEvent event);

        /** A tap on a row: true when handled (a list row opens its item). */
        default boolean onHolderClicked(RecyclerViewHolder holder) {
            return false;
        }
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Drops the callback; later flings do nothing. */
    public void release() {
        callback = null;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (callback == null || e == null) {
            return false;
        }
        RecyclerViewHolder holder = callback.findHolder(e);
        return holder != null && callback.onHolderClicked(holder);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (callback == null || e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
            return false;
        }
        RecyclerViewHolder holder = callback.findHolder(e1);
        return holder != null && callback.onSwiped(holder);
    }
}
