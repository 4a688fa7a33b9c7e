// Stand-in for androidx.lifecycle.MutableLiveData (obfuscated name androidx.lifecycle.c0_2).
package androidx.lifecycle;

public class c0_2<T> extends MutableLiveData<T> {

    public c0_2() {
        super();
    }

    public c0_2(T value) {
        super(value);
    }
}
