/*
 * LiveData observer that forwards each new value to a stored callback by calling its b method. The
 * index chooses a switch branch. Case 0 touches the SettingsFragment companion and the other cases
 * touch the WebViewFragment companion, but every branch runs the same null check and forward. A
 * second constructor wraps a Kotlin Function1 in an l_2 whose invoke calls that function.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import webview.WebViewFragment;

public final class ChangeObserver implements Observer {
    public final /* synthetic */ int index;
    public final /* synthetic */ rs.l_2 callback;

    /**
     * Only stores the branch index and callback; neither is checked here.
     */
    public /* synthetic */ ChangeObserver(rs.l_2 function1, int i) {
        this.index = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Any index outside 0–4 falls into default, which behaves like cases 1–4, so every int is
        // accepted.
        switch (this.index) {
            case 0:
                rs.l_2 function1 = this.callback;
                SettingsFragment.SettingsCompanion settingsCompanion = SettingsFragment.Companion;
                // If the callback is null, checkNotNullParameter throws and names $tmp0, so a null
                // callback fails when the first value arrives, not at construction.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.b(obj);
                return;
            case 1:
                rs.l_2 function12 = this.callback;
                WebViewFragment.Factory factory = WebViewFragment.Companion;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.b(obj);
                return;
            case 2:
                rs.l_2 function13 = this.callback;
                WebViewFragment.Factory factory2 = WebViewFragment.Companion;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.b(obj);
                return;
            case 3:
                rs.l_2 function14 = this.callback;
                WebViewFragment.Factory factory3 = WebViewFragment.Companion;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.b(obj);
                return;
            case 4:
                rs.l_2 function15 = this.callback;
                WebViewFragment.Factory factory4 = WebViewFragment.Companion;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.b(obj);
                return;
            default:
                rs.l_2 function16 = this.callback;
                WebViewFragment.Factory factory5 = WebViewFragment.Companion;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.b(obj);
                return;
        }
    }

    /** The observers written as plain Function1 lambdas reach their callback through l_2's b. */
    public ChangeObserver(final kotlin.jvm.functions.Function1 function1, int i) {
        this(new rs.l_2() {
            @Override
            public Object invoke(Object value) {
                return function1.invoke(value);
            }
        }, i);
    }
}
