/*
 * Places a tooltip anchor once the target view has been laid out. It measures the anchor view's
 * visible rectangle on screen, shifts it down by 4 dp, and tries three placement strategies on the
 * owning controller in turn.
 */
package app.superapp.bridge;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import app.ui3.DensityUtils;
import tooltip.AnchorHolder;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutChangeAnchor implements View.OnLayoutChangeListener {
    public final Activity activity;
    public final AnchorHolder anchorHolder;
    public final BridgeController owner;

    public LayoutChangeAnchor(AnchorHolder anchorHolder, BridgeController owner_, Activity activity) {
        this.anchorHolder = anchorHolder;
        this.owner = owner_;
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Removing itself first makes the listener run only on the first layout change after
        // registration.
        view.removeOnLayoutChangeListener(this);
        AnchorHolder anchorHolder = this.anchorHolder;
        Objects.requireNonNull(anchorHolder);
        Rect rect = new Rect();
        anchorHolder.anchorView.getGlobalVisibleRect(rect);
        rect.offset(0, DensityUtils.dpToPx(4));
        // A null result means a strategy could not place the anchor. So scroll placement is tried
        // only when holder placement fails, and fallback only when both fail.
        if (BridgeController.anchorByHolder(this.owner, this.activity, rect) == null && BridgeController.anchorByScroll(this.owner, this.activity, rect) == null) {
            BridgeController.anchorByFallback(this.owner, this.activity, rect);
        }
        // The flag is set whichever strategy ran.
        this.owner.layoutAnchored = true;
    }
}
