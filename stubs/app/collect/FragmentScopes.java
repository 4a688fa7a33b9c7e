// Stand-in for Koin's scope lookup of a fragment under a recovered name (app.collect.FragmentScopes):
// getFragmentScope(fragment) = the Koin scope the fragment resolves from (the global Koin's root scope).
package app.collect;

import androidx.fragment.app.Fragment;

public final class FragmentScopes {

    private FragmentScopes() {
    }

    public static scope.Scope getFragmentScope(Fragment fragment) {
        return ScopeUtils.getKoin(fragment);
    }
}
