/*
 * Returns the fragment it was built with. FeedFragment passes it as the store owner so
 * FeedViewModel is kept in the fragment's own ViewModelStore.
 */
package feed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return fragment;
    }
    public final Fragment fragment;

    public FragmentProvider(Fragment mfragment) {
        super(0);
        fragment = mfragment;
    }
}
