/*
 * When invoked, returns the held fragment, letting it serve as its own ViewModelStoreOwner so the
 * view model lives only as long as the fragment.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import runtime.Lambda;

import functions.Function0;

public final class FragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
