// Stand-in for io.reactivex.ObservableOnSubscribe (obfuscated name jr.l_2): a(emitter) = subscribe.
package jr;

public interface l_2<T> {

    void a(k_2<T> emitter) throws Exception;
}
