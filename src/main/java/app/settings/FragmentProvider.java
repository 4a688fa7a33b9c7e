/*
 * Returns the captured fragment itself. SettingsFragment passes it as the owner producer of
 * SettingsViewModelProvider, so the view model is kept in that fragment's own ViewModelStore.
 */
package app.settings;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment $this_viewModel;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.$this_viewModel;
    }
}
