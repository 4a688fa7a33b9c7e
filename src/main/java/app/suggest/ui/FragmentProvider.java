/*
 * A zero-argument Kotlin function that returns the fragment it was built with. FavoriteFragment
 * passes it to ViewModelFactory as the owner producer, and ViewModelFactory casts the result to
 * ViewModelStoreOwner.
 */
package app.suggest.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
