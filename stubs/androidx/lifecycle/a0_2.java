// Stand-in for androidx.lifecycle.MediatorLiveData (obfuscated name androidx.lifecycle.a0_2; only
// made and set by the code): l(value) = setValue.
package androidx.lifecycle;

public class a0_2<T> extends MediatorLiveData<T> {

    public a0_2() {
        super();
    }

    public void l(T value) {
        setValue(value);
    }
}
