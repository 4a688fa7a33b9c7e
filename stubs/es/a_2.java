// Stand-in for io.reactivex.schedulers.Schedulers (obfuscated name es.a_2): a = single, b = computation,
// d = trampoline.
package es;

import io.reactivex.schedulers.Schedulers;

public final class a_2 {

    public static final jr.p_2 a = new jr.p_2(Schedulers.single());
    public static final jr.p_2 b = new jr.p_2(Schedulers.computation());
    public static final jr.p_2 d = new jr.p_2(Schedulers.trampoline());

    private a_2() {
    }
}
