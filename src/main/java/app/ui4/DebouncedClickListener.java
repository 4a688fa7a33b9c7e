/*
 * Forwards a click only when ViewUtilsKt.getCache().isThrottled(throttleMillis) returns false, and
 * drops it otherwise. The listener field holds either a View.OnClickListener (opcode 0) or an l_2
 * callback (opcode 1), set together by the constructor that was used.
 */
package app.ui4;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import rs.l_2;

public final class DebouncedClickListener implements View.OnClickListener {
    public final int effectiveOpcode;
    public final long throttleMillis;
    /**
     * Its runtime type follows effectiveOpcode, and the casts in onClick rely on both being set by
     * the same constructor.
     */
    public final Object listener;

    public DebouncedClickListener(long j, View.OnClickListener onClickListener) {
        this.effectiveOpcode = 0;
        this.throttleMillis = j;
        this.listener = onClickListener;
    }

    public DebouncedClickListener(long j, l_2 function1) {
        this.effectiveOpcode = 1;
        this.throttleMillis = j;
        this.listener = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.effectiveOpcode) {
            case 0:
                long j = this.throttleMillis;
                View.OnClickListener onClickListener = (View.OnClickListener) this.listener;
                Intrinsics.checkNotNullParameter(onClickListener, "$listener");
                if (!ViewUtilsKt.getCache().isThrottled(j)) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            default:
                long j2 = this.throttleMillis;
                l_2 function1 = (l_2) this.listener;
                Intrinsics.checkNotNullParameter(function1, "$listener");
                if (!ViewUtilsKt.getCache().isThrottled(j2)) {
                    // On the l_2 path a null view throws here before the callback runs.
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    function1.b(view);
                    return;
                }
                return;
        }
    }
}
