/*
 * Single-argument transaction step that replaces the navigator's container contents with the held
 * fragment and tag. replaceFragment builds one per call and passes it to commitTransaction, which
 * opens, extends and commits the transaction.
 */
package news.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import rs.l_2;

import ss.m_2;

public final class AddFragmentChecked extends m_2 implements l_2 {
    public final BaseFragmentNavigator navigator;
    public final Fragment fragment;
    public final String tag;

    public AddFragmentChecked(BaseFragmentNavigator navigator, Fragment fragment, String tag) {
        super(1);
        this.navigator = navigator;
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public Object b(Object transaction) {
        FragmentTransaction fragmentTransaction = (FragmentTransaction) transaction;
        Intrinsics.checkNotNullParameter(fragmentTransaction, "$this$executeFragmentTransaction");
        // The container id is read when the step runs, not when it is built.
        int containerId = this.navigator.getContainerId();
        Fragment fragment = this.fragment;
        String tag = this.tag;

        // A zero id throws before the transaction is touched, so nothing is queued.
        if (containerId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        // op 2 replaces the fragments in the container
        fragmentTransaction.replace(containerId, fragment, tag);
        return fragmentTransaction;
    }
}
