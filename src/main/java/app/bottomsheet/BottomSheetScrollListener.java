/*
 * Shows or hides a sheet's header shadow as its list scrolls, tracking the vertical scroll offset.
 * onScrolled adds each delta and re-posts hideRunnable on the main looper, so the runnable runs 16
 * ms after the last scroll event. onScrollStateChanged resets the offset from the list itself,
 * which corrects any drift in the summed deltas.
 */
package app.bottomsheet;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.task.SwitchRunnable;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class BottomSheetScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;

    public final BottomSheetBase owner;

    /**
     * Main-looper handler, created on first use by HandlerHolder.
     */
    public final Lazy handler$delegate;

    public final Runnable hideRunnable;

    public int scrollOffset;

    public boolean scrolling;

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        this.scrolling = false;
        this.scrollOffset = this.recyclerView.computeVerticalScrollOffset();
        final View headerShadow = this.owner.headerShadow;
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the shadow appears only past
        // SHADOW_THRESHOLD and keeps its layout space while hidden.
        headerShadow.setVisibility((this.scrollOffset <= BottomSheetBase.SHADOW_THRESHOLD) ? 4 : 0);
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        this.scrollOffset += dy;
        final Handler handler = (Handler) this.handler$delegate.getValue();
        final Runnable hideRunnable = this.hideRunnable;
        // Removing the callback first keeps one pending run; for example, ten events 5 ms apart
        // leave a single run 16 ms after the last one.
        handler.removeCallbacks(hideRunnable);
        this.scrolling = true;
        ((Handler) this.handler$delegate.getValue()).postDelayed(this.hideRunnable, 16L);
        final View headerShadow = this.owner.headerShadow;
        headerShadow.setVisibility((this.scrollOffset <= BottomSheetBase.SHADOW_THRESHOLD) ? 4 : 0);
    }

    public BottomSheetScrollListener(final RecyclerView recyclerView, final BottomSheetBase owner) {
        super();
        this.recyclerView = recyclerView;
        this.owner = owner;
        this.handler$delegate = LazyKt.lazy(HandlerHolder.INSTANCE);
        this.hideRunnable = new SwitchRunnable(this, recyclerView);
    }
}
