/*
 * Serves as an Observer in one of two roles, fixed by which constructor is used. Wrapping a
 * PendingLiveData and another Observer, it forwards a value only when the live data's pending flag
 * is set, clearing the flag in the same atomic step. Holding a city-select binding and its
 * fragment, it shows or hides the new-query progress bar for each Boolean it receives and then
 * tells the fragment its content changed.
 */
package app.cityselect2;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import app.livedata.PendingLiveData;
import app.ui.binding.MultiLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer
{
    // 0: new-query loading indicator, 1: pending-only delivery
    public final int kind;
    public final Object source;
    public final Object observer;
    
    public LiveDataObserver(final PendingLiveData source, final Observer observer) {
        this.kind = 1;
        this.source = source;
        this.observer = observer;
    }
    
    public LiveDataObserver(final MultiLayoutBinding source, final CitySelectFragment observer) {
        this.kind = 0;
        this.source = source;
        this.observer = observer;
    }
    
    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            default: {
                final PendingLiveData pendingLiveData = (PendingLiveData)this.source;
                final Observer wrapped = (Observer)this.observer;
                Intrinsics.checkNotNullParameter(pendingLiveData, "this$0");
                Intrinsics.checkNotNullParameter(wrapped, "$observer");
                // compareAndSet clears the flag while testing it, so each time pending is set at
                // most one value is forwarded. If several wrappers share one PendingLiveData, only
                // the first to run receives it.
                if (pendingLiveData.pending.compareAndSet(true, false)) {
                    wrapped.onChanged(o);
                }
                return;
            }
            case 0: {
                final MultiLayoutBinding multiLayoutBinding = (MultiLayoutBinding)this.source;
                final CitySelectFragment citySelectFragment = (CitySelectFragment)this.observer;
                final Boolean b = (Boolean)o;
                final CitySelectFragment.Companion companion = CitySelectFragment.Companion;
                Intrinsics.checkNotNullParameter(multiLayoutBinding, "$this_with");
                Intrinsics.checkNotNullParameter(citySelectFragment, "this$0");
                final ProgressBar newQueryLoading = (ProgressBar)multiLayoutBinding.progressView;
                Intrinsics.checkNotNullExpressionValue(newQueryLoading, "citySelectNewQueryLoading");
                Intrinsics.checkNotNullExpressionValue(b, "it");
                // true shows the bar (0, VISIBLE) and false hides it (8, GONE); a null Boolean
                // fails the check above first.
                newQueryLoading.setVisibility(!b.booleanValue() ? 8 : 0);
                // Runs after every change, whether the bar was shown or hidden.
                citySelectFragment.onContentChanged();
                return;
            }
        }
    }
}
