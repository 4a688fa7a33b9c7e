// Stand-in for androidx.activity.OnBackPressedCallback (obfuscated name androidx.activity.f_2): a thin adapter
// whose back press goes to a().
package androidx.activity;

public abstract class f_2 extends OnBackPressedCallback {

    public f_2(boolean enabled) {
        super(enabled);
    }

    public abstract void a();

    @Override
    public void handleOnBackPressed() {
        a();
    }
}
