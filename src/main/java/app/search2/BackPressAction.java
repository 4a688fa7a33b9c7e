/*
 * Wraps a SearchFragment so that invoking it calls onBackPressed on the fragment's activity,
 * skipped when getActivity returns null, and then returns Unit.
 */
package app.search2;

import androidx.activity.ComponentActivity;

public final class BackPressAction extends ss.m_2 implements rs.a_2 {
    public final SearchFragment fragment;

    public BackPressAction(SearchFragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public final Object invoke() {
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        return kotlin.Unit.INSTANCE;
    }
}
