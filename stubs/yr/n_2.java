// Stand-in for io.reactivex.internal.schedulers.ComputationScheduler (obfuscated name yr.n_2): the real
// Schedulers.computation() behind the jr.p_2 adapter.
package yr;

public class n_2 extends jr.p_2 {

    public n_2() {
        super(io.reactivex.schedulers.Schedulers.computation());
    }
}
