// Stand-in for androidx.lifecycle.ViewModel (obfuscated name androidx.lifecycle.r0_2): c() = onCleared.
package androidx.lifecycle;

public abstract class r0_2 extends ViewModel {

    public void c() {
    }

    @Override
    protected void onCleared() {
        c();
    }
}
