/*
 * Supplies the fragment's host activity on demand. FeedFragment uses it as the store owner for
 * MainViewModel, so that model is kept with the activity.
 */
package feed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Fragment frag = fragment;
        // Throws IllegalStateException if the fragment is not attached to an activity.
        FragmentActivity activity = frag.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return activity;
    }


    public ActivityProvider(Fragment mfragment) {
        super(0);
        fragment = mfragment;
    }
}
