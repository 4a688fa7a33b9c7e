// Stand-in for io.reactivex.internal.schedulers.SingleScheduler (obfuscated name yr.f_2): the real
// Schedulers.single() behind the jr.p_2 adapter.
package yr;

public class f_2 extends jr.p_2 {

    public f_2() {
        super(io.reactivex.schedulers.Schedulers.single());
    }
}
