// Stand-in for androidx FragmentTransaction under its shrunk name (androidx.fragment.app.h0_2), as
// CitySelectActivity calls it: m(containerId, fragment) puts the fragment in the container, g() commits.
// A thin adapter onto the served FragmentManager's transaction.
package androidx.fragment.app;

public abstract class h0_2 {

    private final FragmentTransaction transaction;

    protected h0_2(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    public h0_2 m(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public int g() {
        return transaction.commit();
    }
}
