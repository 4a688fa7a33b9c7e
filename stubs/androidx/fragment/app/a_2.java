// Stand-in for androidx BackStackRecord under its shrunk name (androidx.fragment.app.a_2): the transaction
// a FragmentManager opens (see h0_2).
package androidx.fragment.app;

public final class a_2 extends h0_2 {

    public a_2(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
