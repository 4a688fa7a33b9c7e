/*
 * Returns the fragment it was built with; WebViewFragment passes it to ViewModelProvider as
 * ownerProducer, so that fragment becomes the view-model store owner.
 */
package webview;

import androidx.fragment.app.Fragment;

public final class FragmentProvider extends ss.m_2 implements rs.a_2 {
    public final Fragment $this_viewModel;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override
    public Object invoke() {
        return this.$this_viewModel;
    }
}
