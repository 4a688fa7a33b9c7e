// Stand-in for androidx FragmentStateManager under its shrunk name (androidx.fragment.app.f0_2; the real class
// is package-private): c = the fragment it manages. Its static helpers reach the Fragment members that only
// this package can see and that the shrunk code names D (mAdded), f_3 (mWho), U (mRetainInstance),
// V (mRetainInstanceChangedWhileDetached) and U1 (findFragmentByWho).
package androidx.fragment.app;

public class f0_2 {

    public final Fragment c;

    public f0_2(Fragment fragment) {
        this.c = fragment;
    }

    public static void setAdded(Fragment fragment, boolean added) {
        fragment.mAdded = added;
    }

    public static String who(Fragment fragment) {
        return fragment.mWho;
    }

    public static boolean retainInstance(Fragment fragment) {
        return fragment.mRetainInstance;
    }

    public static boolean retainInstanceChangedWhileDetached(Fragment fragment) {
        return fragment.mRetainInstanceChangedWhileDetached;
    }

    public static void setRetainInstanceChangedWhileDetached(Fragment fragment, boolean changed) {
        fragment.mRetainInstanceChangedWhileDetached = changed;
    }

    public static Fragment findFragmentByWho(Fragment fragment, String who) {
        return fragment.findFragmentByWho(who);
    }
}
