// Stand-in for androidx FragmentState under its shrunk name (androidx.fragment.app.e0_2; the real class is
// package-private): the saved state of one fragment, taken from the fragment as the real class does.
package androidx.fragment.app;

public class e0_2 {

    public final FragmentState real;

    public e0_2(Fragment fragment) {
        this.real = new FragmentState(fragment);
    }
}
