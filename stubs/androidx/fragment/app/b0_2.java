// Stand-in for androidx FragmentManagerViewModel under its shrunk name (androidx.fragment.app.b0_2; the real
// class is package-private): e = addRetainedFragment, h = removeRetainedFragment, on the real view model.
package androidx.fragment.app;

public class b0_2 {

    public final FragmentManagerViewModel real;

    public b0_2(boolean stateAutomaticallySaved) {
        this.real = new FragmentManagerViewModel(stateAutomaticallySaved);
    }

    public void e(Fragment fragment) {
        real.addRetainedFragment(fragment);
    }

    public void h(Fragment fragment) {
        real.removeRetainedFragment(fragment);
    }
}
