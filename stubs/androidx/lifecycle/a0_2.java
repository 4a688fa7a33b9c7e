// Stand-in for androidx.lifecycle.MediatorLiveData (obfuscated name androidx.lifecycle.a0_2):
// l(value) = setValue, m(source, observer) = addSource, n(source) = removeSource.
package androidx.lifecycle;

public class a0_2<T> extends MediatorLiveData<T> {

    public a0_2() {
        super();
    }

    public void l(T value) {
        setValue(value);
    }

    public <S> void m(LiveData<S> source, Observer<? super S> onChanged) {
        addSource(source, onChanged);
    }

    public <S> void n(LiveData<S> source) {
        removeSource(source);
    }
}
