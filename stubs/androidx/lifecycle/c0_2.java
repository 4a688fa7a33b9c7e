// Stand-in for androidx.lifecycle.MutableLiveData (obfuscated name androidx.lifecycle.c0_2):
// l(value) = setValue, j(value) = postValue, d() = getValue.
package androidx.lifecycle;

public class c0_2<T> extends MutableLiveData<T> {

    public c0_2() {
        super();
    }

    public c0_2(T value) {
        super(value);
    }

    public void l(T value) {
        setValue(value);
    }

    public void j(T value) {
        postValue(value);
    }

    public T d() {
        return getValue();
    }
}
